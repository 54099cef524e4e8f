package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image picker library's builder, which no registry here serves. start() starts
 * ImagePickerActivity for result with request code 553.
 */
public class ImagePicker {
    public final Config config = new Config();
    private final Activity activity;

    ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.THEME, config.theme), 553);
    }

    /** The builder made from an Activity. */
    public static class ImagePickerWithActivity extends ImagePicker {
        public ImagePickerWithActivity(Activity activity) {
            super(activity);
        }
    }

    /** The picker's settings: theme, toolbar arrow colour, show camera, mode (1 picks one image). */
    public static class Config {
        public int theme;
        public int arrowColor;
        public boolean showCamera;
        public int mode;

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public void setArrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
