/*
 * Tests the result screen that is built from a "DATA" extra. It covers the shown text, the lookup
 * dialog that stays hidden until its WebView finishes, copy, share, custom-tab open, back, and the
 * pull-up hint that reloads the lookup. The LoadingWebView shadow records each WebView that loads
 * a URL. finishLatestLoad calls onPageFinished on the newest one, which drives the dialog and the
 * hint. Until that call the hint stays gone and the progress bar visible.
 */
package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.activity.ScanedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8 to 13: the result screen, its lookup dialog, copy, share, open, back and pull-up hint. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResultTest.LoadingWebView.class)
public class ResultTest {
    /**
     * This link has a scheme, so the screen loads it as it is rather than encoding it into a
     * lookup.
     */
    private static final String LINK = "http://example.com/a";

    /** Keeps each WebView that loads a page, so that a test can finish the load as the web would. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * This list is static and shared by every WebView. start clears it, so each test counts
         * only its own loads.
         */
        static final List<WebView> loading = new ArrayList<>();
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Calling super keeps ShadowWebView's record of the last URL, which finishLatestLoad
            // reads back.
            super.loadUrl(url);
            loading.add(real);
        }
    }

    private static String finishLatestLoad() {
        WebView view = LoadingWebView.loading.get(LoadingWebView.loading.size() - 1);
        ShadowWebView web = shadowOf(view);
        // This calls the WebViewClient that ScanedNetResultDialog installed, so the dialog shows
        // itself and runs its callback. idle then runs anything the callback posted.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        idle(0);
        return web.getLastLoadedUrl();
    }

    private ActivityController<ScanedActivity> start(String text) {
        LoadingWebView.loading.clear();
        return Robolectric.buildActivity(ScanedActivity.class,
                new Intent(app(), ScanedActivity.class).putExtra("DATA", text)).setup();
    }

    private ScanedActivity open(String text) {
        return start(text).get();
    }

    private static void assertHintShown(ScanedActivity screen, boolean shown) {
        // The two are asserted as opposites: a VISIBLE hint goes with a GONE progress bar, and the
        // reverse.
        assertEquals(shown ? View.VISIBLE : View.GONE, screen.pull_up_detail.getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, screen.contentLoadingProgressBar.getVisibility());
    }

    @Test
    public void showsTextAndLookupDialogRevealsHint() {
        ScanedActivity screen = open(LINK);
        assertEquals(LINK, screen.scan_result.getText().toString());
        assertHintShown(screen, false);
        // No dialog exists yet, because the dialog calls show only from onPageFinished.
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(LINK, finishLatestLoad());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertHintShown(screen, true);
    }

    @Test
    public void linksLoadAsTheyAreOtherTextIsLookedUpEncodedAndNoTextCloses() {
        open("hello world");
        // The space is percent-encoded as %20, while the https link below keeps its exact form.
        assertEquals("hello%20world", finishLatestLoad());
        open("https://example.com/b");
        assertEquals("https://example.com/b", finishLatestLoad());

        // A null extra and an empty extra both finish the screen at once.
        assertTrue(open(null).isFinishing());
        assertTrue(open("").isFinishing());
    }

    @Test
    public void copyShareOpenAndBack() {
        ScanedActivity screen = open(LINK);

        click(screen.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.copy_to_clipboard), snackbarText(screen));

        click(screen.findViewById(R.id.share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(LINK, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        click(screen.findViewById(R.id.link));
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(LINK, tab.getDataString());
        // The toolbar colour must equal colorPrimary. The 0 is only the value returned if the
        // extra is missing.
        assertEquals(screen.getResources().getColor(R.color.colorPrimary),
                tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));

        click(screen.findViewById(R.id.back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hintTapReloadsLookupInNewDialog() {
        ScanedActivity screen = open(LINK);
        finishLatestLoad();

        click(screen.pull_up_detail);
        // After the tap and 600 ms, the hint is hidden again and a second WebView has loaded. This
        // shows the lookup reloads in a new dialog rather than the first one.
        idle(600);
        assertHintShown(screen, false);
        assertEquals(2, LoadingWebView.loading.size());

        assertEquals(LINK, finishLatestLoad());
        assertHintShown(screen, true);
    }

    @Test
    public void eachNudgeReplacesTheLastAndStopsWithTheScreen() {
        ActivityController<ScanedActivity> controller = start(LINK);
        // Frames come only as the clock advances, so the nudges keep running as on a device.
        ShadowChoreographer.setPaused(true);
        finishLatestLoad();
        click(controller.get().pull_up_detail);
        idle(20); // one frame, so that the bindings take taps again
        finishLatestLoad();
        // Two loads have finished, yet only one animation runs, so each new nudge replaces the
        // previous one instead of adding to it.
        assertEquals(1, AnimationHandler.getAnimationCount());

        controller.pause().stop().destroy();
        // Destroying the screen must end the running nudge, leaving no animation registered.
        assertEquals(0, AnimationHandler.getAnimationCount());
    }
}
