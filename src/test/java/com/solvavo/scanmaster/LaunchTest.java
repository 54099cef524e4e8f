/*
 * Runs the splash screen on Robolectric's main looper, where idle advances the clock. This lets
 * the test check the menu start just before the delay, exactly at it, and after the splash has
 * already been destroyed.
 */
package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.solvavo.scanmaster.activity.IndexActivity;
import com.solvavo.scanmaster.activity.MenuMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the splash opens the menu after 1500 ms, unless it is closed sooner. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMenuAfterDelay() {
        IndexActivity splash = Robolectric.setupActivity(IndexActivity.class);
        assertTrue(splash.getWindow().getDecorView().isShown());
        // At 1400 ms, 100 ms short of the delay, nothing has started and the splash is still open.
        // The next idle of 100 ms reaches exactly 1500.
        idle(1400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idle(100);
        assertEquals(MenuMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingSplashSoonerCancelsMenu() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Destroying the splash first must cancel the pending start, so idling for 2000 ms, past
        // the 1500 ms delay, still shows no started activity.
        controller.pause().stop().destroy();
        idle(2000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
