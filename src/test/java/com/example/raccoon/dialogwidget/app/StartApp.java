/*
 * Resolves the launcher activity from the package manager's launch intent and builds it through
 * its lifecycle with that intent. It then idles the main looper, draws the decor view into a
 * bitmap and walks the view trees of the screen and of every showing dialog, depth first.
 */
package com.example.raccoon.dialogwidget.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a test: the README's start command (mvn -q test -Dtest=StartApp; no test pattern matches
 * this name, so mvn test leaves it out). It starts the app under Robolectric as Android does — the
 * manifest's Application and its launcher activity — writes a PNG screenshot of that screen to
 * target/main-screen.png (or the path in -Dscreenshot) and prints the texts of the screen and of
 * the dialogs shown over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this is null, and the next statement
        // fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the decor view is
        // laid out and has a size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets the posted work run: the preview cards' builds and the welcome snackbar.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Sized by the laid-out decor view; on the configured 360dp by 720dp xhdpi screen that is
        // at most 720 by 1440 pixels, and a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Made absolute so the printed path names the file whatever the working directory is.
        File file = new File(System.getProperty("screenshot", "target/main-screen.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher activity: " + launcher.getName());
        System.out.println("Screenshot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        System.out.println("Screen texts:");
        printTexts(screen);
        // getShownDialogs also returns dialogs that have since been dismissed, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog texts:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // Continuation lines get the same two-space indent as the first line.
                System.out.println("  " + text.toString().replace("\n", "\n  "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
