/*
 * Binds ScanedActivity's layout. The result text, pull-up hint and progress bar go into the
 * activity's fields. The hint and the copy, share, link and back buttons forward clicks to
 * onClick, which switches on the view id. Every lookup is required, so a missing id throws when
 * the activity binds in onCreate. unbind clears the three fields and all five listeners.
 */
package com.solvavo.scanmaster.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvavo.scan.master.R;

public class ScanedActivity_ViewBinding implements Unbinder {
    private ScanedActivity target;
    private View viewPullUpDetail;
    private View viewCopy;
    private View viewShare;
    private View viewLink;
    private View viewBack;

    @UiThread
    public ScanedActivity_ViewBinding(final ScanedActivity target, View source) {
        this.target = target;
        target.scan_result = Utils.findRequiredViewAsType(source, R.id.scan_result, "field 'scan_result'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pull_up_detail, "field 'pull_up_detail' and method 'onClick'");
        viewPullUpDetail = view;
        // The hint is both a field, shown and hidden by the activity, and a click target.
        target.pull_up_detail = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.contentLoadingProgressBar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        // The four buttons have no activity field; their views are kept only so that unbind can
        // detach the listeners.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
        viewLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once: target is nulled before the listeners are cleared, so a second call
     * throws.
     */
    @Override
    public void unbind() {
        target.scan_result = null;
        target.pull_up_detail = null;
        target.contentLoadingProgressBar = null;
        target = null;
        viewPullUpDetail.setOnClickListener(null);
        viewPullUpDetail = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewLink.setOnClickListener(null);
        viewLink = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
