/*
 * Camera screen that binds a CameraView to the activity lifecycle in image-capture mode; its three
 * card buttons only log the tapped view.
 */
package com.solvavo.scanmaster.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.cardview.widget.CardView;

import com.solvavo.scan.master.R;

import java.io.File;
import java.util.UUID;

public class CameraXActivity extends BaseActivity {

    public CardView image_cancel;
    public CardView image_photo;
    public CardView image_choose;
    public CameraView cameraView;

    public String pendingValue = "";


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Verbose log entry tagged with the package name.
        Log.v(getPackageName(), "onClick>>>" + view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != context) {
            try {
                new File(
                        context.getFilesDir(),
                        String.format("%s.jpg", UUID.randomUUID().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //拍照
        cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        // cameraView is assigned by view binding inside super.onCreate, so these calls must stay
        // after it. Binding to this lifecycle opens and closes the camera along with the screen.
        cameraView.bindToLifecycle(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camerax;
    }
}
