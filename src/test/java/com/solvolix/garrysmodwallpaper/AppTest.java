/*
 * Drives the app the way a launcher starts it, from Splash, against the local WallpaperHost, and
 * checks what the user sees. The @Before reset gives every test a fresh start. The tests cover the
 * settings the splash reads from the host, the home grid, drawer navigation and Back, the storage
 * permission, the interstitial schedule ending, and a chosen theme surviving a restart. Colours
 * are read from the centre pixel of a bitmap drawable through Launch.colour.
 */
package com.solvolix.garrysmodwallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start, the main screen, the Info screen and the personalization, from Splash. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * ARGB values compared with Launch.colour. RED is expected under theme 1, which newProcess
     * restores. PURPLE is expected after the third theme is picked. SPLASH is the splash
     * background.
     */
    static final int RED = 0xFFD32F2F, PURPLE = 0xFF7B1FA2, SPLASH = 0xFF263238;

    @Before
    public void newProcess() throws Exception {
        // Puts Utils' statics back to the values of a new start, pointed at the shared host, so no
        // test sees the list, prefix or theme of an earlier one.
        Launch.newProcess();
    }

    @Test
    public void startReadsTheHostAndOpensTheHomeGrid() throws Exception {
        ActivityController<Splash> splash = Launch.splash();
        assertEquals(SPLASH, Launch.colour(splash.get().findViewById(R.id.splash_main).getBackground()));
        // AppsInfo.txt names another app first: its line is passed over.
        assertEquals("wp", Utils.imagePrefix);
        // Comes from the info the host serves for the wp category.
        assertEquals(5, Utils.imageCount);

        MainActivity main = Launch.main(splash);
        assertEquals("Wallpapers", main.toolbar.getTitle());
        // Each of the five cells must show host image i+1 in order. Launch.showing polls until the
        // colour matches HOST_COLOURS, because the thumbnails arrive asynchronously.
        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(5, grid.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            Launch.showing(i + 1, (ImageView) grid.getChildAt(i));
        }
    }

    @Test
    public void aHostThatNeverAnswersHoldsTheSplashOnlyBriefly() throws Exception {
        // Port 0 picks a free port, and the backlog of 50 lets connections queue. The test never
        // calls accept, so a request the app sends gets no reply.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // It takes the connections and answers none; after ten seconds it closes.
            new Thread(() -> {
                try {
                    // The helper thread sleeps 10 s and then closes the socket. An interrupt is
                    // rethrown unchecked, since the lambda can't throw checked exceptions.
                    Thread.sleep(10_000);
                    silent.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
            Launch.newProcess("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + silent.getLocalPort() + "/");
            long started = System.nanoTime();
            ActivityController<Splash> splash = Launch.splash();
            // Splash setup must return in under 6 s (6,000,000,000 ns). The app therefore must not
            // block on the silent host for the full 10 s.
            assertTrue(System.nanoTime() - started < 6_000_000_000L);
            assertEquals(SPLASH, Launch.colour(splash.get().findViewById(R.id.splash_main).getBackground()));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() throws Exception {
        MainActivity main = Launch.main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Each pick is expected to push a fragment: Favorite, then Download, then Info, then Main.
        // Lists are told apart by their CONTENT argument.
        Fragment favourites = Launch.pick(main, R.id.nav_favourites);
        assertEquals("Favorite", favourites.getArguments().getString("CONTENT"));
        assertEquals("Download", Launch.pick(main, R.id.nav_downloads).getArguments().getString("CONTENT"));
        assertTrue(Launch.pick(main, R.id.nav_info) instanceof Fragment_Info);
        assertEquals("Main", Launch.pick(main, R.id.nav_home).getArguments().getString("CONTENT"));

        drawer.openDrawer(GravityCompat.START, false);
        Fragment home = Launch.shownFragment(main);
        // With the drawer open, Back is expected to close the drawer and leave the same fragment
        // shown.
        main.onBackPressed();
        assertSame(home, Launch.shownFragment(main));

        drawer.closeDrawer(GravityCompat.START, false);
        // The back stack, traced: Favorite, Download, Info, Main. One Back shows Info. Two more
        // show Download and then Favorite, the very instance picked first.
        main.onBackPressed();
        assertTrue(Launch.shownFragment(main) instanceof Fragment_Info);
        main.onBackPressed();
        main.onBackPressed();
        assertSame(favourites, Launch.shownFragment(main));
    }

    @Test
    public void storagePermissionIsAskedAndItsAnswerToldAndTheFolderMadeWhenGranted() throws Exception {
        MainActivity main = Launch.main();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(WRITE_EXTERNAL_STORAGE, asked[0]);
        // The request code must match the app's own constant, or the answer wouldn't be routed to
        // its toast.
        main.onRequestPermissionsResult(MainActivity.REQUEST_WRITE_STORAGE, asked, new int[] {PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed"));
        main.onRequestPermissionsResult(MainActivity.REQUEST_WRITE_STORAGE, asked, new int[] {PERMISSION_GRANTED});
        assertEquals("The app was allowed to write to your storage!", ShadowToast.getTextOfLatestToast());

        File folder = new File(Environment.getExternalStorageDirectory(), "Wallpaper");
        // Granting at the prompt alone doesn't create the folder in this run.
        assertFalse(folder.exists());
        // With the permission already held, a fresh start is expected to make the Wallpaper folder
        // during startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Launch.newProcess();
        Launch.main();
        assertTrue(folder.isDirectory());
    }

    @Test
    public void leavingTheAppStopsTheInterstitialSchedule() throws Exception {
        Launch.main();
        // Counts the threads of scheduled pools before leaving. The app's interstitial timer is
        // expected to be one of them.
        long running = schedulers();
        Launch.mainController.get().finish();
        Launch.mainController.pause().stop().destroy();
        // Polls, because a pool's worker ends asynchronously after shutdown. Exactly one pool
        // thread fewer must remain.
        Launch.waitFor(() -> schedulers() == running - 1);
    }

    /** Live threads of scheduled pools, such as the one that loads the interstitial every 90 s. */
    static long schedulers() {
        // An idle worker of a scheduled pool waits in
        // ScheduledThreadPoolExecutor$DelayedWorkQueue.take, so its stack frames name that class.
        return Thread.getAllStackTraces().entrySet().stream().filter(thread -> thread.getKey().isAlive()
                && Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().contains("ScheduledThreadPoolExecutor"))).count();
    }

    @Test
    public void infoShowsTheThemedLogo() throws Exception {
        MainActivity main = Launch.main();
        Fragment info = Launch.pick(main, R.id.nav_info);
        // Under the default theme, the Info logo must be tinted RED.
        assertEquals(RED, Launch.colour(((ImageView) info.getView().findViewById(R.id.imageView2)).getDrawable()));
    }

    @Test
    public void chosenThemeColoursTheScreenAndIsUsedAgainAtTheNextStart() throws Exception {
        MainActivity main = Launch.main();
        assertEquals(RED, Launch.colour(main.toolbar.getBackground()));
        // Opens the personalization screen from the options menu.
        shadowOf(main).clickMenuItem(R.id.action_personalization);
        Fragment_Personalization personalization = (Fragment_Personalization) Launch.shownFragment(main);
        // temaRB3 is the third theme. This test expects it to be named Purple and stored as 3.
        personalization.temaRB3.performClick();
        personalization.tema_ayarlama_butonu.performClick();
        assertEquals("Choosed Theme Name : Purple", ShadowToast.getTextOfLatestToast());
        assertPurple(main);

        Launch.newProcess();
        main = Launch.main();
        // newProcess had set lastThemeNumber back to 1. Reading 3 here shows the choice was stored
        // and read again at the next start.
        assertEquals(3, Utils.lastThemeNumber);
        assertPurple(main);
    }

    private static void assertPurple(MainActivity main) throws Exception {
        assertEquals(PURPLE, Launch.colour(main.toolbar.getBackground()));
        assertEquals(PURPLE, Launch.colour(main.menuItemHome.getIcon()));
        // The toolbar and the home icon are checked at once. The navigation header image is polled
        // until it turns purple.
        Launch.waitFor(() -> Launch.colour(main.navHeaderImage.getDrawable()) == PURPLE);
    }
}
