/*
 * Starts the app against a local WallpaperHost over the shared files and renders the main screen
 * to target/start-main.png, so the start can be seen rather than asserted.
 */
package com.solvolix.garrysmodwallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the wallpaper host stand-in on this machine, points the app at it, launches
 * Splash as a launcher does and saves a screenshot of the main screen it opens (mvn test -Pstart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // try-with-resources stops the server when the run ends.
        try (WallpaperHost host = new WallpaperHost(WallpaperHost.FILES)) {
            Launch.newProcess(host.url());
            MainActivity main = Launch.main();
            GridView grid = main.findViewById(R.id.gridView);
            // Waits until the last laid-out cell has a drawable, so the screenshot shows loaded
            // thumbnails.
            Launch.waitFor(() -> grid.getChildCount() > 0
                    && ((ImageView) grid.getChildAt(grid.getChildCount() - 1)).getDrawable() != null);
            // Runs one more second of main-looper time, so posted work settles before drawing.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            View screen = main.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws the whole decor view, toolbar included, into the bitmap.
            screen.draw(new Canvas(shot));
            File file = new File("target/start-main.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + main.getClass().getSimpleName() + "; screenshot: " + file);
        }
    }
}
