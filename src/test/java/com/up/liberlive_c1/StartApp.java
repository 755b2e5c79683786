/*
 * Boots the app from the launcher activity the manifest names, with ContentServer and
 * StandInInstrument started once for the class, then reports what is on screen. After about 1 s of
 * looper turns it prints the activity window's texts and draws that window into a bitmap. Each
 * showing dialog then has its texts printed and is drawn dimmed and centred over the window before
 * the PNG is written. Native graphics mode is what lets the views actually render into the bitmap.
 */
package com.up.liberlive_c1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
import java.io.IOException;

import instrument.StandInInstrument;
import stub.server.ContentServer;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher activity,
 * with the content server and instrument stand-ins, prints the texts the screen shows (activity
 * window, then any dialog) and saves a PNG screenshot to target/screenshot.png, or to
 * -Dscreenshot=PATH.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN") // the app's default language; any other makes App's LanguageUtils recreate the first activity
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        // Set before the app starts, so its requests go to this server.
        System.setProperty("app.baseUrl", server.baseUrl());
        StandInInstrument.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is found by name from the launch intent, so the test follows whatever
        // the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 20; i++) { // lets the start-up requests answer
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName());
        printTexts(root);
        // Sized from the laid-out decor view. This one bitmap is the whole screenshot, and the
        // dialogs are drawn into it as well.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs that were shown but have since closed are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            printTexts(window);
            // Alpha 0x99 black over everything drawn so far dims the activity under the dialog.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            // Centres the dialog: for example, a 480-wide root and a 400-wide dialog shift it 40
            // px right. save and restore undo the shift before the next dialog.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // -Dscreenshot overrides the default path. getAbsoluteFile ensures that even a bare file
        // name has a parent directory to create.
        File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the views depth-first in child order. isShown is false when the view or any ancestor
     * is hidden, which skips the whole subtree. Empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
