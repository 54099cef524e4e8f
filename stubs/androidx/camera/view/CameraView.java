package androidx.camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the camera library's view, which no registry here serves. Bound to a lifecycle, it
 * holds the camera (android.hardware.Camera) open while the owner is started. It takes no picture.
 */
public class CameraView extends FrameLayout {
    public enum CaptureMode {
        IMAGE
    }

    public CaptureMode captureMode;
    public Camera camera;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                camera = Camera.open();
            } else if (event == Lifecycle.Event.ON_STOP && camera != null) {
                camera.release();
                camera = null;
            }
        });
    }
}
