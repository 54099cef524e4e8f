/*
 * Wires CameraXActivity's layout. It looks up the camera view and three card buttons by id, stores
 * them in the activity's fields, and routes each button's clicks to the activity's onClick. unbind
 * undoes both by clearing the fields and the listeners.
 */
package com.solvavo.scanmaster.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.camera.view.CameraView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvavo.scan.master.R;

public class CameraXActivity_ViewBinding implements Unbinder {
    private CameraXActivity target;
    private View viewImageCancel;
    private View viewImagePhoto;
    private View viewImageChoose;

    @UiThread
    public CameraXActivity_ViewBinding(final CameraXActivity target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from the inflated layout, so a layout that
        // drops one of these views fails at bind time.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_cancel, "field 'image_cancel' and method 'onClick'");
        // The view is kept here so that unbind can detach its listener.
        viewImageCancel = view;
        target.image_cancel = Utils.castView(view, R.id.image_cancel, "field 'image_cancel'", CardView.class);
        // The debouncing listener drops rapid repeat taps before forwarding to onClick, which
        // tells the buttons apart by view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'onClick'");
        viewImagePhoto = view;
        target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_choose, "field 'image_choose' and method 'onClick'");
        viewImageChoose = view;
        target.image_choose = Utils.castView(view, R.id.image_choose, "field 'image_choose'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once: target is nulled here, so a second call throws NullPointerException.
     */
    @Override
    public void unbind() {
        target.cameraView = null;
        target.image_cancel = null;
        target.image_photo = null;
        target.image_choose = null;
        target = null;
        viewImageCancel.setOnClickListener(null);
        viewImageCancel = null;
        viewImagePhoto.setOnClickListener(null);
        viewImagePhoto = null;
        viewImageChoose.setOnClickListener(null);
        viewImageChoose = null;
    }
}
