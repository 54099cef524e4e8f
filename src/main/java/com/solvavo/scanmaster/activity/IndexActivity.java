/*
 * Splash screen that shows its layout for 1500 ms, then closes itself and opens MenuMainActivity.
 */
package com.solvavo.scanmaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.solvavo.scan.master.R;

public class IndexActivity extends BaseActivity {
    public String pendingValue = "";


    /**
     * Created on the main thread during construction, so the runnable runs on that thread.
     */
    public final Handler handler = new Handler();
    public final Runnable navigateRunnable = () -> {
        try {
            finish();
            startActivity(new Intent(IndexActivity.this.context, MenuMainActivity.class));
        } catch (Exception ignored) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler.postDelayed(navigateRunnable, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a screen left early, for example with Back, from
        // opening the menu later.
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }


}
