/*
 * Binds MenuMainActivity's layout. The history RecyclerView goes into the activity's field, and
 * the scan and gallery buttons forward debounced clicks to onClick. unbind clears the field and
 * both listeners and must run at most once, since it nulls target.
 */
package com.solvavo.scanmaster.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvavo.scan.master.R;

public class MenuMainActivity_ViewBinding implements Unbinder {
    private MenuMainActivity target;
    private View viewScanCode;
    private View viewFromGallery;

    @UiThread
    public MenuMainActivity_ViewBinding(final MenuMainActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // These buttons have no activity field; the view is held only so that unbind can detach
        // its listener. A missing id throws at bind time.
        view = Utils.findRequiredView(source, R.id.scan_code, "method 'onClick'");
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_gallery, "method 'onClick'");
        viewFromGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.recyclerView = null;
        target = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewFromGallery.setOnClickListener(null);
        viewFromGallery = null;
    }
}
