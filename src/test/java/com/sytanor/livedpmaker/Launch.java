/*
 * Each pass of the loop builds the activity named by the current intent, idles the main looper,
 * prints and snapshots the screen, waits until it finishes, reports any new toast, and then takes
 * the activity it started as the next intent. A screen that starts nothing ends the run.
 */
package com.sytanor.livedpmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the manifest's launcher activity as a device would, follows each screen it
 * opens, and prints each screen's activity and visible texts, with a PNG under target/screens/.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Installed once, before the launcher activity is built.
        ConfigServer.install();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Toast toast = null;
        // Screen numbers count from 1 and prefix each PNG name, so the files sort in launch order.
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            // the splash fetches its config in the background, then moves on after 3 s
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // A toast is printed only if it differs from the last one reported, so one toast is
            // not repeated under later screens.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  message: " + ShadowToast.getTextOfLatestToast());
            }
            // null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The snapshot is taken right after set-up, before the wait, so it shows the screen as
        // first laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, because children of a view that is not visible
        // are not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that only visible wording is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
