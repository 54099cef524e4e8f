/*
 * Base for the app's screens. It inflates and binds each subclass's layout, keeps a single-sample
 * SoundPool, and owns the shared scan handler that each scanning path feeds. A decoded text is
 * moved to the front of the saved history, confirmed by a vibration and a sound, then shown on
 * ScanedActivity. Subclasses supply a layout through getLayoutId and override onClick. onDestroy
 * marks the screen destroyed so that a late sound load stays silent.
 */
package com.solvavo.scanmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lemeji.taoqi.BaseXActivity;

import app.scan.ScanResultHandler;

import util.Utility;

import java.io.IOException;
import java.util.List;

public abstract class BaseActivity extends BaseXActivity {
    public BaseActivity currentActivity;
    public SoundPool soundPool;//声音提示for Scan
    public int[] soundIds = new int[1];
    public String lastScanResult = "";
    public boolean destroyed;
    public final ScanResultHandler scanListener = new ScanResultHandler() {
        @Override
        public void onResult(String text) {
            List<String> histories = Utility.historyCache(context);
            // Removing before adding keeps one copy of each text: history [a, b, c] with a new
            // scan of b becomes [b, a, c].
            histories.remove(text);
            histories.add(0, text);
            Utility.historyCache(context, histories);
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.cancel();
                // Pattern {0, 300} starts at once and vibrates for 300 ms, and the -1 repeat index
                // plays it once; cancel first stops any vibration still running.
                vibrator.vibrate(new long[]{0, 300}, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SoundPool keeps its own copy of the descriptor, so this one is closed after the load.
            try (AssetFileDescriptor sound = getAssets().openFd("scaned.wav")) {
                playSound(sound, 0);
            } catch (IOException ignored) {
            }
            // ScanedActivity reads the text back from the "DATA" extra.
            startActivity(new Intent(context, ScanedActivity.class).putExtra("DATA", text));
        }
    };

    public final void releaseSoundPool() {
        try {
            if (null != soundPool) {
                soundPool.release();
                soundPool = null;
                // 0 marks "nothing loaded", which playSound checks before replaying.
                soundIds[0] = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = BaseActivity.this;
        int layoutId = getLayoutId();
        // A layout id of 0 skips both inflation and view binding, so the subclass's view fields
        // stay null.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(BaseActivity.this);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The load listener checks this flag, so a sound does not start once the screen is gone.
        destroyed = true;
        releaseSoundPool();
    }

    @Override
    public void onClick(View v) {

    }

    public final void playSound(AssetFileDescriptor sound, final int loop) {
        try {
            // An already-loaded sample is replayed, then the pool is rebuilt for the new
            // descriptor; loop 0 plays once.
            if (soundIds[0] != 0)
                soundPool.play(soundIds[0], 100, 100, 1, loop, 1);
            releaseSoundPool();
            // At most one stream plays at a time, on the system stream.
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 100);
            //  load完成之后的监听
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (destroyed) return;
                // Reads soundIds[0] when the load completes, and by then it holds the id returned
                // by load below.
                soundPool.play(soundIds[0], 100, 100, 1, loop, 1);
            });
            soundIds[0] = soundPool.load(sound, 1);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
