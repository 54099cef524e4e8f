/*
 * Main menu: it lists the saved scan history, starts the camera scanner or a gallery pick, and
 * decodes a picked image. Both scan paths end in the shared scanListener, which records the text
 * and opens the result screen. onResume reloads the list from the history cache each time, so new
 * scans appear on return. Swiping a row deletes it from both the list and the cache, with an undo
 * snackbar. The interstitial manager is rebuilt and loaded only on the restart that follows a
 * scanner launch, and it is released on destroy.
 */
package com.solvavo.scanmaster.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.adapter.ScanedListAdapter;

import decode.QrFileDecoder;

import e.c.a.c.b_2;

import app.session.InterstitialAdManager;

import util.Utility;

import java.util.List;

public class MenuMainActivity extends BaseActivity {
    public InterstitialAdManager interstitial;
    public ScanedListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set when the scanner opens. onRestart consumes it, so only a return from the scanner
     * triggers an ad load.
     */
    public boolean launchingScanner;
    public boolean hasCameraPermission;

    /**
     * Marks the manager released, destroys its ad, and drops its ad and context references; does
     * nothing when no manager exists.
     */
    public final void releaseInterstitial() {
        try {
            if (null != interstitial) {
                interstitial.released = true;
                InterstitialAd ad = interstitial.interstitialAd;
                if (null != ad) {
                    ad.destroy();
                }
                interstitial.interstitialAd = null;
                interstitial.context = null;
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 553 that carries data is handled; every other result is
        // ignored.
        boolean isImagePicked = resultCode == RESULT_OK && requestCode == 553 && data != null;
        if (isImagePicked) {
            Image image = null;
            try {
                List<Image> images = data == null
                        ? null
                        : data.getParcelableArrayListExtra("selectedImages");
                if (null != images && !images.isEmpty()) {
                    // Only the first selected image is used.
                    image = images.get(0);
                }
                if (null != image) {

                    String filePath = image.getPath();

                    if (TextUtils.isEmpty(filePath)) return;

                    // A null or empty decode result shows a failure snackbar. Otherwise the text
                    // goes through the same handler as a camera scan.
                    String result = QrFileDecoder.decode(filePath);
                    if (TextUtils.isEmpty(result)) {
                        Snackbar.make(recyclerView, R.string.identification_failure, Snackbar.LENGTH_SHORT).show();
                    } else {
                        scanListener.onResult(result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scan_code:
                hasCameraPermission = ContextCompat.checkSelfPermission(
                        MenuMainActivity.this,
                        Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED;
                // Without camera permission, the request is made and this tap returns without
                // opening the scanner, so opening it takes another tap.
                if (!hasCameraPermission) {
                    if (ContextCompat.checkSelfPermission(
                            MenuMainActivity.this,
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(
                                MenuMainActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                1007);
                    }
                    return;
                }
                // Read in onRestart when this screen comes back into view.
                launchingScanner = true;
                startActivity(new Intent(context, QrCameraActivity.class));
                break;
            case R.id.from_gallery:
                try {
                    ImagePicker imagePicker = new ImagePicker.ImagePickerWithActivity(currentActivity);
                    imagePicker.config.setTheme(R.style.AppTheme);
                    // -1 is the color int 0xFFFFFFFF, opaque white.
                    imagePicker.config.setArrowColor(-1);
                    imagePicker.config.setShowCamera(false);
                    imagePicker.config.setMode(1);
                    b_2.a().a = false;
                    imagePicker.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drag directions 0 with swipe LEFT|RIGHT: rows can be swiped away in either direction but
        // not reordered.
        ItemTouchHelper.SimpleCallback simpleCallBack = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            //当拖动的交被滑动的时候调用
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Position and value are captured before removal so that the undo action can
                // restore both.
                final int viewPosition = viewHolder.getAdapterPosition();
                String value = (String) adapter.getItem(viewPosition);
                final Snackbar snackbar = Snackbar.make(recyclerView, R.string.del_history_tip, Snackbar.LENGTH_LONG);
                // Undo reinserts the value at its old position, and removing it from the cache
                // first keeps a single copy. Example: [a, b, c] minus b is [a, c]; undo puts b
                // back at index 1, giving [a, b, c].
                snackbar.setAction(R.string.resume, view -> {
                    adapter.items.add(viewPosition, value);
                    adapter.notifyItemInserted(viewPosition);
                    List<String> histories = Utility.historyCache(context);
                    histories.remove(value);
                    histories.add(viewPosition, value);
                    Utility.historyCache(context, histories);
                });
                snackbar.show();

                adapter.items.remove(viewPosition);
                List<String> remaining = Utility.historyCache(adapter.context);
                // An int argument selects List.remove by index. This relies on the cache order
                // matching the adapter order, which onResume sets by filling the adapter from the
                // cache.
                remaining.remove(viewPosition);
                Utility.historyCache(adapter.context, remaining);
                adapter.notifyItemRemoved(viewPosition);


            }
        };

        // The adapter field must be set here, before any swipe or onResume uses it.
        recyclerView.setAdapter(adapter = new ScanedListAdapter(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        new ItemTouchHelper(simpleCallBack).attachToRecyclerView(recyclerView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseInterstitial();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (launchingScanner) {
            launchingScanner = false;
            releaseInterstitial();
            try {
                // A fresh manager replaces the old one, which was released just above so its ad is
                // destroyed.
                interstitial = new InterstitialAdManager(context, true, false);
                interstitial.loadNext();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> histories = Utility.historyCache(context);
        adapter.items.clear();
        adapter.addItems(histories);
        // Full refresh, because the whole list is replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        //过度验证权限
        if (ContextCompat.checkSelfPermission(
                MenuMainActivity.this,
                Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED) {

            // Asked on every start while the permission is missing, using the same 1007 request
            // code as the scan button.
            ActivityCompat.requestPermissions(
                    MenuMainActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    1007);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_main;
    }
}
