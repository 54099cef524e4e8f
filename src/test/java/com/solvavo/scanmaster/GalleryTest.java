/*
 * Drives the gallery path end to end. pick taps from_gallery and builds the image picker from the
 * captured intent. It answers the picker's system pick with a PNG written to a temporary folder,
 * then feeds the picker's own result back to the menu. The tests check two outcomes. A decoded
 * code opens ScanedActivity and enters history. An image without a code, or a cancelled pick,
 * opens nothing.
 */
package com.solvavo.scanmaster;

import static com.solvavo.scanmaster.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.zxing.common.BitMatrix;
import com.solvavo.scan.master.R;
import com.solvavo.scanmaster.activity.MenuMainActivity;
import com.solvavo.scanmaster.activity.ScanedActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import util.Utility;

/** Job 7: scan a QR code from a picked gallery image. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MenuMainActivity menu;

    @Before
    public void openMenu() {
        menu = Robolectric.setupActivity(MenuMainActivity.class);
    }

    /** Taps from_gallery, picks a PNG of the QR code of text (null: a plain one; no file: cancels). */
    private void pick(String text, boolean cancel) throws Exception {
        click(menu.findViewById(R.id.from_gallery));
        IntentForResult toPicker = shadowOf(menu).getNextStartedActivityForResult();
        // 553 is the code the menu starts the picker with. The result below is returned under the
        // same intent, so the menu receives it for that request.
        assertEquals(553, toPicker.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        IntentForResult toSystem = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, toSystem.intent.getAction());

        // An all-clear 300 by 300 matrix gives a blank white image, which holds no code to find.
        BitMatrix code = text == null ? new BitMatrix(300) : qrCode(text, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set bits become black (0) and clear bits become white (0xFFFFFF), giving dark
                // modules on a light ground.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        shadowOf(picker).receiveResult(toSystem.intent, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                cancel ? null : new Intent().setData(Uri.fromFile(file)));
        // Clearing the earlier starts means getNextStartedActivity in the tests returns only what
        // the menu starts in answer to this result.
        shadowOf(menu).clearNextStartedActivities();
        shadowOf(menu).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedCodeGoesLikeALiveScan() throws Exception {
        pick("from gallery", false);
        Intent result = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScanedActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("from gallery", result.getStringExtra("DATA"));
        assertEquals(Collections.singletonList("from gallery"), Utility.historyCache(app()));
    }

    @Test
    public void imageWithoutCodeShowsFailureAndCancelDoesNothing() throws Exception {
        pick(null, false);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.identification_failure), snackbarText(menu));

        // An image of "cancelled" is still written, but the cancel passes no data, so nothing
        // starts and history stays empty.
        pick("cancelled", true);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(Collections.emptyList(), Utility.historyCache(app()));
    }
}
