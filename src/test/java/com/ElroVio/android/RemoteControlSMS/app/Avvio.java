package com.ElroVio.android.RemoteControlSMS.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android hosts the app, and here Robolectric is its host. It opens the launcher
 * activity, MainActivity, and writes its screen to target/MainActivity.png.
 */
public class Avvio {

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Schermo {
        @Test
        public void avvia() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View schermo = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(schermo.getWidth(), schermo.getHeight(), Bitmap.Config.ARGB_8888);
            schermo.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream("target/MainActivity.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
        }
    }

    public static void main(String[] args) {
        Result risultato = JUnitCore.runClasses(Schermo.class);
        System.out.println(risultato.wasSuccessful() ? "target/MainActivity.png" : risultato.getFailures().toString());
        System.exit(risultato.wasSuccessful() ? 0 : 1);
    }
}
