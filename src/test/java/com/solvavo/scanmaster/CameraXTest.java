/*
 * Runs the camera screen through its lifecycle on Robolectric. After setup, the view is in image
 * capture mode and holds an unreleased camera. Tapping three views adds exactly one log line each
 * under the package-name tag. Pausing and then stopping the screen releases that same camera.
 */
package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import androidx.camera.view.CameraView;

import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.activity.CameraXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 15: the camera screen holds the camera while started and logs its card taps. */
@RunWith(RobolectricTestRunner.class)
public class CameraXTest {

    @Test
    public void cameraOpenWhileStartedAndCardTapsLogged() {
        ActivityController<CameraXActivity> controller = Robolectric.buildActivity(CameraXActivity.class).setup();
        CameraXActivity screen = controller.get();
        assertEquals(CameraView.CaptureMode.IMAGE, screen.cameraView.captureMode);
        // The camera is captured before the taps, so the release check after stop looks at the
        // object that was opened during setup.
        Camera camera = screen.cameraView.camera;
        assertFalse(shadowOf(camera).isReleased());

        // Clearing the log first means the count of 3 measures only the taps, not lines logged
        // while the screen started.
        ShadowLog.clear();
        for (int id : new int[]{R.id.image_cancel, R.id.image_photo, R.id.image_choose}) {
            click(screen.findViewById(id));
        }
        assertEquals(3, ShadowLog.getLogsForTag(screen.getPackageName()).size());

        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
    }
}
