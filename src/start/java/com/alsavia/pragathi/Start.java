/*
 * Starts the Backend with 0 and passes the address string it returns to the app as the
 * pragathi.server system property, then builds the first activity from screen() and
 * launchIntent(). The loop idles the main looper about every 50 ms. Whenever the current activity
 * has started another one, the loop builds that one with the same intent and restarts a 3-second
 * quiet timer, and it ends once 3 seconds pass with no new screen. The final screen is then
 * measured and laid out at the display size, print() walks its views, and it is drawn into a
 * bitmap.
 */
package com.alsavia.pragathi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the backend replacement and the app under Robolectric. It launches the LAUNCHER
 * activity, or the one named by -Dscreen with the extras of -Dextras ("key=value,..."), follows the
 * screens it starts, prints the screen it lands on with its visible texts, and saves a PNG of it
 * under target/. -Duser=7 starts as that signed-in user of data.json (institute 1, PSC course).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Server.installProviders();
        Backend backend = new Backend();
        System.setProperty("pragathi.server", backend.start(0));
        // The host's media: every audio link is a minute long, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // This runs only when -Duser is set and non-empty. The value is parsed as an int, so a
        // non-numeric value throws NumberFormatException, while institute and course are fixed at
        // 1.
        if (!System.getProperty("user", "").isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", android.content.Context.MODE_PRIVATE).edit()
                    .putInt("user_id", Integer.parseInt(System.getProperty("user"))).putInt("institute_id", 1).putInt("selected_course", 1).apply();
        }
        // setup() creates, starts, resumes and shows the activity, so the first screen is fully up
        // before the loop begins.
        Activity activity = Robolectric.buildActivity(Class.forName(screen()).asSubclass(Activity.class), launchIntent()).setup().get();
        long quietSince = System.currentTimeMillis();
        // Suppose screen A starts screen B at 1.2 s: quietSince moves to 1.2 s and the loop runs
        // until at least 4.2 s. A chain of screens keeps the loop going for as long as it lasts.
        while (System.currentTimeMillis() - quietSince < 3000) {
            // Runs the tasks queued on the main looper, so that replies posted there can act and
            // start further screens.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as one that only names an action and data, is not
            // followed, and the loop stays on the current screen.
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                // The previous activity is left as it was built; only the newest one is tracked
                // from here on.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // The sleep lets real time pass for work running on other threads before the looper is
            // idled again.
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The qualifiers give 360dp by 640dp at xhdpi (2 pixels per dp), which is 720 by 1280
        // pixels. Measuring with EXACTLY specs and laying out here gives the views that size
        // before they are drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        System.out.println("start: landed on " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the simple class name, so landing on the same screen again
        // overwrites it. If the target directory is missing, FileOutputStream throws.
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + png.getAbsolutePath());
        // The backend is stopped only when nothing above has thrown.
        backend.stop();
    }

    private static String screen() {
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            return screen;
        }
        // setPackage limits the lookup to this app, so a launcher activity from another package
        // cannot be chosen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.alsavia.pragathi");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (launcher == null) {
            throw new IllegalStateException("no LAUNCHER activity yet: name one with -Dscreen=");
        }
        return launcher.activityInfo.name;
    }

    private static Intent launchIntent() throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen()));
        // For example, "id=4,isLogin=true,phone=98x" gives an int 4, a boolean true and a String
        // "98x". An empty property splits into a single empty entry, and that entry is skipped
        // because it has no '='.
        for (String extra : System.getProperty("extras", "").split(",")) {
            // The split uses the first '=', so a value may itself contain '='; a value cannot
            // contain a comma, because commas separate the entries.
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            // A run of digits that is too large for an int still matches the pattern, and parseInt
            // then throws NumberFormatException.
            if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed. Button is a TextView subclass, so button
        // labels appear as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
