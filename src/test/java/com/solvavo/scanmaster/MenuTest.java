/*
 * Tests the menu screen in four areas. The history list must match what Utility stores. The camera
 * permission is requested at start and on scan taps. A swipe deletes an entry and the snackbar
 * undo restores it. An interstitial appears on return from the scanner. History is written through
 * Utility before the screen is built, so the screen loads it from storage. Helpers read row texts
 * after the looper runs and build a horizontal swipe from raw touch events.
 */
package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.activity.MenuMainActivity;
import com.solvavo.scanmaster.activity.QrCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.session.InterstitialAdManager;
import util.Utility;

/** Jobs 2, 3, 4 and 14: history list, camera permission, swipe to delete with undo, interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * This is the action of the intent that is started when the screen requests a permission. The
     * tests match it to tell a permission request apart from opening the scanner.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static String[] rows(RecyclerView list) {
        // The looper runs first so the RecyclerView lays out its children, since getChildCount
        // counts only laid-out children.
        idle(0);
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) list.getChildAt(i)).getText().toString();
        }
        return texts;
    }

    @Test
    public void listShowsStoredHistoryAndIsRebuiltOnResume() {
        // Commas, quotes and line breaks must survive storage whole.
        Utility.historyCache(app(), Arrays.asList("a, b", "\"q\"", "line\nbreak"));
        ActivityController<MenuMainActivity> controller = Robolectric.buildActivity(MenuMainActivity.class).setup();
        assertArrayEquals(new String[]{"a, b", "\"q\"", "line\nbreak"}, rows(controller.get().recyclerView));

        Utility.historyCache(app(), Arrays.asList("new", "a, b"));
        // Pause and resume must replace the rows with the newly stored list: the result is two
        // rows, "new" and "a, b", not five.
        controller.pause().resume();
        assertArrayEquals(new String[]{"new", "a, b"}, rows(controller.get().recyclerView));
    }

    @Test
    public void scanAsksForCameraUntilGranted() {
        MenuMainActivity menu = Robolectric.setupActivity(MenuMainActivity.class);
        // Setup alone requests CAMERA with code 1007. The cancelled result that follows leaves the
        // permission ungranted.
        assertEquals(1007, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        Intent asked = shadowOf(menu).getNextStartedActivity();
        assertEquals(REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(menu).receiveResult(asked, Activity.RESULT_CANCELED, null);

        // Without the permission a tap asks again and opens no scanner.
        click(menu.findViewById(R.id.scan_code));
        assertEquals(REQUEST_PERMISSIONS, shadowOf(menu).getNextStartedActivity().getAction());
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(menu.findViewById(R.id.scan_code));
        assertEquals(QrCameraActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private static void swipeRow(RecyclerView list, int row, float dx) {
        float y = list.getChildAt(row).getY() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Ten moves, 10 ms apart, spread dx evenly. For dx = -300 the x goes 70, 40, 10 and on
        // down to -200, and the up event lands at 100 + dx.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100 + dx * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100 + dx, y, 0));
        // The 1000 ms idle lets animations and delayed work started by the swipe finish before the
        // caller checks the list.
        idle(1000);
    }

    @Test
    public void swipeEitherWayDeletesAndUndoRestoresAtSameIndex() {
        Utility.historyCache(app(), Arrays.asList("a", "b", "c"));
        MenuMainActivity menu = Robolectric.setupActivity(MenuMainActivity.class);
        idle(0);

        // Row 1 holds "b". A left swipe of 300 px removes it from both the adapter and storage.
        swipeRow(menu.recyclerView, 1, -300);
        assertEquals(Arrays.asList("a", "c"), menu.adapter.items);
        assertEquals(Arrays.asList("a", "c"), Utility.historyCache(app()));
        assertEquals(menu.getString(R.string.del_history_tip), snackbarText(menu));

        // Undo must put "b" back at index 1, between "a" and "c", not at the end, and it must
        // store the restored list as well.
        click(menu.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(Arrays.asList("a", "b", "c"), menu.adapter.items);
        assertEquals(Arrays.asList("a", "b", "c"), Utility.historyCache(app()));

        // A right swipe on row 0 deletes too, so both directions remove an entry.
        swipeRow(menu.recyclerView, 0, 300);
        assertEquals(Arrays.asList("b", "c"), menu.adapter.items);
        assertEquals(Arrays.asList("b", "c"), Utility.historyCache(app()));
    }

    @Test
    public void returnFromScannerReplacesInterstitialAndDestroyReleasesIt() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MenuMainActivity> controller = Robolectric.buildActivity(MenuMainActivity.class).setup();
        MenuMainActivity menu = controller.get();

        // A restart without a scan tap leaves interstitial null, so only a return from the scanner
        // creates one.
        controller.pause().stop().restart().start().resume();
        idle(0);
        assertNull(menu.interstitial);

        click(menu.findViewById(R.id.scan_code));
        controller.pause().stop().restart().start().resume();
        idle(0);
        // The first ad is kept so the test can check, after the next return, that it was destroyed
        // when replaced.
        InterstitialAd first = menu.interstitial.interstitialAd;
        assertTrue(first.shown);

        click(menu.findViewById(R.id.scan_code));
        controller.pause().stop().restart().start().resume();
        idle(0);
        InterstitialAdManager manager = menu.interstitial;
        InterstitialAd second = manager.interstitialAd;
        assertTrue(first.destroyed);
        assertTrue(second.shown);

        // Destroying the screen must destroy the current ad and mark its manager released.
        // InterstitialAdManager checks released, so an ad that loads later is not shown.
        controller.pause().stop().destroy();
        assertTrue(second.destroyed);
        assertTrue(manager.released);
    }
}
