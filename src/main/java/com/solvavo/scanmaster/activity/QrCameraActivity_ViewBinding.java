/*
 * Binds QrCameraActivity's layout. The required ZXing view goes into the activity's field, and the
 * flash button forwards debounced clicks to onClick. unbind clears the field and the listener and
 * must run only once, since it nulls target.
 */
package com.solvavo.scanmaster.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.solvavo.scan.master.R;

public class QrCameraActivity_ViewBinding implements Unbinder {
    private QrCameraActivity target;
    private View viewFlashStatus;

    @UiThread
    public QrCameraActivity_ViewBinding(final QrCameraActivity target, View source) {
        this.target = target;
        target.zXingView = Utils.findRequiredViewAsType(source, R.id.zXingView, "field 'zXingView'", ZXingView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.flash_status, "method 'onClick'");
        viewFlashStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.zXingView = null;
        target = null;
        viewFlashStatus.setOnClickListener(null);
        viewFlashStatus = null;
    }
}
