/*
 * Live QR scanner. The ZXing view delivers results to the shared scanListener, and the camera and
 * recognition run only between onResume and onPause. A flash button toggles the torch.
 */
package com.solvavo.scanmaster.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.solvavo.scan.master.R;

public class QrCameraActivity extends BaseActivity {
    public String pendingValue = "";
    public ZXingView zXingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // zXingView exists only after super.onCreate has bound the layout, so this must follow it.
        zXingView.setDelegate(scanListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ar_camera;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.flash_status:
                // The button's activated state mirrors the flash: when it is off the flash turns
                // on, and the reverse. The state then flips.
                if (!v.isActivated())
                    zXingView.openFlashlight();
                else
                    zXingView.closeFlashlight();
                v.setActivated(!v.isActivated());
                break;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Recognition stops before the camera it reads from; onResume starts them in the
            // reverse order.
            zXingView.stopSpot();
            zXingView.stopCamera();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            zXingView.startCamera();
            zXingView.startSpot();

        } catch (Exception ignored) {

        }
    }
}
