/*
 * Builds MainActivity through its full start-up in Robolectric and drains the main looper. It then
 * draws the window's decor view into an ARGB bitmap at the size laid out for a 360×640 dp xhdpi
 * screen and writes it out as a PNG.
 */
package com.example.a14409.overtimerecord;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.a14409.overtimerecord.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (Robolectric stands in for the device) and saves a PNG of the
 * home page. Not a test: run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the views are in their final
        // state before drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path comes from the screenshot system property and defaults to
        // target/main.png, relative to the working directory.
        File file = new File(System.getProperty("screenshot", "target/main.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the home page: " + file);
    }
}
