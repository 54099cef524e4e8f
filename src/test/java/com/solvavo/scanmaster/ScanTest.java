package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.common.BitMatrix;
import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.activity.QrCameraActivity;
import com.solvavo.scanmaster.activity.ScanedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import util.Utility;

/** Jobs 5 and 6: live scan through the camera, and the flash. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private ActivityController<QrCameraActivity> controller;
    private Camera camera;

    @Before
    public void openScanner() {
        // The device: a back camera with a torch, and the scanner's surface once it is shown.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The scanner decodes each frame in an AsyncTask; here it runs at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(QrCameraActivity.class).setup();
        SurfaceView preview = ReflectionHelpers.getField(controller.get().zXingView, "mPreview");
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera = ReflectionHelpers.getField(controller.get().zXingView, "mCamera");
        shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
        // Decoding starts 1500 ms after resume.
        idle(1500);
    }

    /**
     * Hands the scanner an NV21 preview frame, white, with the QR code of text (if any) in it. As
     * on a device, the one-shot preview callback is used up by the frame.
     */
    private void frame(String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        BitMatrix code = text == null ? new BitMatrix(1) : qrCode(text, size.height);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                nv21[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        camera.setOneShotPreviewCallback(null);
        idle(0);
    }

    @Test
    public void codeInFrameGoesToHistoryOnceAndOpensResult() throws Exception {
        Utility.historyCache(app(), Arrays.asList("older", "hello scan"));
        QrCameraActivity scanner = controller.get();

        frame(null);
        assertNull(shadowOf(scanner).getNextStartedActivity());

        frame("hello scan");
        Intent result = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScanedActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("hello scan", result.getStringExtra("DATA"));
        assertEquals(Arrays.asList("hello scan", "older"), Utility.historyCache(app()));
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{0, 300}, shadowOf(vibrator).getPattern());
        assertNotNull(scanner.soundPool);

        // Decoding waits for the next start: a further frame opens nothing.
        frame("hello scan");
        assertNull(shadowOf(scanner).getNextStartedActivity());

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void flashTapsTurnTorchOnThenOff() {
        click(controller.get().findViewById(R.id.flash_status));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        click(controller.get().findViewById(R.id.flash_status));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
