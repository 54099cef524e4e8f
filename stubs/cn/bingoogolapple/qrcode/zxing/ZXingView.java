package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.scan.ScanResultHandler;

/**
 * Stand-in for the QR scanner view library, which no registry here serves. It opens the camera,
 * decodes its NV21 preview frames with zxing and hands a decoded text once to the delegate on the
 * main thread. Only the members that QrCameraActivity calls, by the names it calls them.
 */
public class ZXingView extends FrameLayout implements Camera.PreviewCallback {
    public Camera camera;
    private ScanResultHandler delegate;
    private boolean decoding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(ScanResultHandler delegate) {
        this.delegate = delegate;
    }

    /** Opens the camera and starts its preview. */
    public void i() {
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /** Starts decoding preview frames. */
    public void k() {
        decoding = true;
    }

    /** Stops decoding. */
    public void l() {
        decoding = false;
    }

    /** Stops the preview and releases the camera. */
    public void m() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Turns the flash on as a torch. */
    public void e() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    /** Turns the flash off. */
    public void a() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))))
                    .getText();
            decoding = false;
            mainHandler.post(() -> delegate.onResult(text));
        } catch (Exception ignored) {
            // No code in this frame: wait for the next one.
        }
    }
}
