package com.solvolix.garrysmodwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.WallpaperHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a launcher does, from Splash, and waits as the user would. */
final class Launch {
    private Launch() {
    }

    /** Clears what a new process would not have; mainPath points at the host stand-in. */
    static void newProcess(String mainPath) {
        Utils.mainPath = mainPath;
        Utils.lastThemeNumber = 1;
        Utils.imagePrefix = "";
        Utils.categoryName = "";
        Utils.imageCount = 0;
        Utils.imageCountDecimal = 1;
        Utils.avaliableStorage = "";
        Utils.iiMain = null;
    }

    static ActivityController<Splash> splash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launcher).setup();
        // Screens of an earlier start may have started others, the permission prompt among them.
        while (shadowOf(splash.get()).getNextStartedActivity() != null) {
            continue;
        }
        return splash;
    }

    private static WallpaperHost host;

    /** A new process pointed at the host stand-in, which starts once for all the tests. */
    static void newProcess() throws IOException {
        if (host == null) {
            host = new WallpaperHost(WallpaperHost.FILES);
        }
        newProcess(host.url());
    }

    /** The controller of the MainActivity that main() opened last. */
    static ActivityController<MainActivity> mainController;

    static MainActivity main() throws Exception {
        return main(splash());
    }

    /** Runs Splash until its timer starts the next screen, then opens the activity that answers its intent. */
    static MainActivity main(ActivityController<Splash> splash) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0);
        @SuppressWarnings("unchecked")
        Class<MainActivity> type = (Class<MainActivity>) Class.forName(target.activityInfo.name);
        mainController = Robolectric.buildActivity(type, next[0]).setup();
        splash.pause().stop().destroy();
        idle();
        return mainController.get();
    }

    static Fragment shownFragment(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks an item of the drawer as a tap on it does. */
    static Fragment pick(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return shownFragment(main);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Moves the clock and waits a little, as Picasso delivers only when time passes. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 150) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    /** Waits until the view shows the host's image (1 to 5), told by its colour. */
    static void showing(int image, ImageView view) throws InterruptedException {
        waitFor(() -> near(colour(view.getDrawable()), HOST_COLOURS[image - 1]));
    }

    /** The colour at the middle of a bitmap drawable, 0 for none. */
    static int colour(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 30;
    }

    /** The solid colours of stubs/host/files/wp/1920x1080/wp1.jpg to wp5.jpg. */
    static final int[] HOST_COLOURS = {0xFF00897B, 0xFFC62828, 0xFFF9A825, 0xFF3949AB, 0xFF6D4C41};
}
