/*
 * Starts the catalogue server, launches MainActivity, waits until routing leaves the splash, then
 * prints that screen's entry name and writes a PNG of the whole window. NATIVE graphics mode makes
 * drawing produce real pixels, so the picture shows what was drawn.
 */
package com.garberel.eleven;

import static com.garberel.eleven.ScreenTestSupport.destination;
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the catalogue server stand-in, launches
 * MainActivity under Robolectric, prints the screen it shows and saves a picture of it as
 * target/start-screen.png. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ScreenTestSupport.startCatalogueServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any screen but the splash ends the wait, so it reports whichever screen the routing
        // chose.
        waitUntil(() -> destination() != R.id.splashScreenFragment);
        // Turns the destination id into its entry name, such as createTeamFragment.
        String screen = activity.getResources().getResourceEntryName(destination());

        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out window; a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory the tests run in.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; a false return fails the test.
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("MainActivity shows: " + screen + "; picture: " + file.getAbsolutePath());
    }
}
