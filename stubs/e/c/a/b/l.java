package e.c.a.b;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image picker library's builder, which no registry here serves, under the names
 * the menu uses. a() starts ImagePickerActivity for result with request code 553.
 */
public class l {
    public final Config a_5 = new Config();
    private final Activity activity;

    l(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.THEME, a_5.theme), 553);
    }

    /** The builder made from an Activity. */
    public static class a_2 extends l {
        public a_2(Activity activity) {
            super(activity);
        }
    }

    /** The picker's settings: theme, toolbar arrow colour, show camera, mode (1 picks one image). */
    public static class Config {
        public int theme;
        public int arrowColor;
        public boolean showCamera;
        public int mode;

        public void d(int theme) {
            this.theme = theme;
        }

        public void a(int arrowColor) {
            this.arrowColor = arrowColor;
        }

        public void b(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void c(int mode) {
            this.mode = mode;
        }
    }
}
