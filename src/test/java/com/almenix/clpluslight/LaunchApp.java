/*
 * Launches the app as a user would and prints the launcher's class, the main screen's class, the
 * visible texts and the city page's URL. It then draws the main screen's window into
 * target/screen.png. Native graphics mode is needed for the draw to produce real pixels.
 */
package com.almenix.clpluslight;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.almenix.clpluslight.fragments.NewFragmentLocationWebView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its Robolectric host: `mvn -B test -Dtest=LaunchApp`. Prints what the screen
 * after the splash shows and draws it into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity splash = AppRun.launch().get();
        System.out.println("Launcher: " + splash.getClass().getName());
        Activity main = AppRun.open(AppRun.nextStarted(8000)).get();
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getName());
        System.out.println("Shows: " + AppRun.texts(screen));
        System.out.println("City page: " + NewFragmentLocationWebView.staticLocationWebView.getUrl());

        // The bitmap takes the decor view's laid-out size; a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn: target/screen.png");
    }
}
