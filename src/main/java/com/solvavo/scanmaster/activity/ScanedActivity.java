/*
 * Result screen for one scanned text passed as the "DATA" extra. It shows the text, derives a URL
 * from it, and starts loading that URL in a ScanedNetResultDialog. The dialog's callback brings
 * back the pull-up hint, hides the progress bar and restarts the hint's nudge animation. The
 * buttons go back, open the URL in a Custom Tab, or share or copy the text; tapping the hint
 * reloads the URL in a new dialog.
 */
package com.solvavo.scanmaster.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.snackbar.Snackbar;
import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.dialog.ScanedNetResultDialog;

import app.crypto.SecretStrings;

public class ScanedActivity extends BaseActivity {
    public String pendingText = "";
    public TextView scan_result;
    public View pull_up_detail;//上拉提示框
    public ContentLoadingProgressBar contentLoadingProgressBar;

    public String scanUrl;
    /**
     * Holds the current nudge animator so that the next nudge and onDestroy can cancel it.
     */
    public ObjectAnimator pullUpAnimator;

    public final void animatePullUp() {
        try {
            // Moves the hint up 3 px and back over 100 ms. After a 2000 ms delay it repeats until
            // the next nudge replaces it or the screen is destroyed.
            if (pullUpAnimator != null) pullUpAnimator.cancel();
            ObjectAnimator animator = ObjectAnimator.ofFloat(pull_up_detail, "translationY", 0, -3, 0);
            animator.setDuration(100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(2000);
            animator.start();
            pullUpAnimator = animator;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.link:
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    int color = getResources()
                            .getColor(R.color.colorPrimary);
                    builder.setToolbarColor(color);
                    builder.setSecondaryToolbarColor(color);
                    builder.setShowTitle(true);
                    // The toolbar and secondary toolbar both use colorPrimary, and the tab shows
                    // the page title.
                    builder.build().launchUrl(context, Uri.parse(scanUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.share:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Shares the text shown on screen, which is the scanned text set in onCreate.
                    share.putExtra(Intent.EXTRA_TEXT, scan_result.getText());
                    share.setType("text/plain");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip has a null label; the snackbar confirms the copy.
                ClipData clip = ClipData.newPlainText(null, scan_result.getText());
                clipboard.setPrimaryClip(clip);
                Snackbar.make(scan_result, R.string.copy_to_clipboard, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.pull_up_detail:
                // The spinner shows and the hint hides until the new dialog's callback restores
                // them.
                contentLoadingProgressBar.show();
                pull_up_detail.setVisibility(View.GONE);
                ScanedNetResultDialog resultDialog = new ScanedNetResultDialog(context, () -> {
                    pull_up_detail.setVisibility(View.VISIBLE);
                    contentLoadingProgressBar.hide();
                    animatePullUp();
                });
                try {
                    resultDialog.webView.loadUrl(scanUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = extras.getString("DATA");
        // Null or empty text closes the screen before any view is touched.
        if (TextUtils.isEmpty(text)) {
            finish();
            return;
        }
        scan_result.setText(text);
        // text that is not an http or https link is put into the lookup URL template
        scanUrl = text.startsWith("http://") || text.startsWith("https://") ? text : String.format(SecretStrings.decrypted, Uri.encode(text));
        ScanedNetResultDialog resultDialog = new ScanedNetResultDialog(context, () -> {
            pull_up_detail.setVisibility(View.VISIBLE);
            contentLoadingProgressBar.hide();
            animatePullUp();
        });
        try {
            resultDialog.webView.loadUrl(scanUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The nudge repeats without end, so it is stopped here.
        if (pullUpAnimator != null) pullUpAnimator.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scaned;
    }
}
