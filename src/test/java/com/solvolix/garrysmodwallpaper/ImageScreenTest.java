/*
 * Drives the grids and the image screen through real taps and flings, against the local host's
 * five solid-colour images. Every step waits on the colour each view shows, so Picasso's
 * asynchronous loads finish before a check. open() taps a grid cell and returns the image screen,
 * and other helpers read its three previews, the stored flags and the wallpaper set. The tests
 * cover wrapping navigation, favourite and download toggles on every list, writing and deleting
 * files, a download that fails, and setting the wallpaper whole or cropped.
 */
package com.solvolix.garrysmodwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The grids, the image screen, favourites, downloads and the wallpaper, from Splash. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScreenTest {
    MainActivity main;

    @Before
    public void start() throws Exception {
        Launch.newProcess();
        main = Launch.main();
    }

    /** Taps the thumbnail at index on the grid shown, and waits for the image screen to show that image. */
    Fragment_Swipe open(int index, int image) throws Exception {
        GridView grid = main.findViewById(R.id.gridView);
        // Cells are laid out asynchronously. Clicking before one exists would find no child.
        Launch.waitFor(() -> grid.getChildCount() > index);
        // Passes index as both position and id. The grid's listener opens the image screen on that
        // position of the shown list.
        grid.performItemClick(grid.getChildAt(index), index, index);
        Fragment_Swipe swipe = (Fragment_Swipe) Launch.shownFragment(main);
        // The image number runs from 1 while index runs from 0. On the home grid, index 2 shows
        // image 3.
        Launch.showing(image, swipe.Resim);
        return swipe;
    }

    static void showing(Fragment_Swipe swipe, int left, int centre, int right) throws Exception {
        // solBt previews the previous image, Resim the current one and sagBt the next.
        Launch.showing(left, swipe.solBt);
        Launch.showing(centre, swipe.Resim);
        Launch.showing(right, swipe.sagBt);
    }

    @Test
    public void tapOpensThatImageAndButtonsAndSwipesWrapAround() throws Exception {
        Fragment_Swipe swipe = open(2, 3);
        assertTrue(swipe.getView().findViewById(R.id.adViewBannerSwipe) instanceof AdView);
        showing(swipe, 2, 3, 4);
        swipe.sagBt.performClick();
        swipe.sagBt.performClick();
        // From image 3, two taps on the right show image 5. Its next neighbour wraps around to 1.
        showing(swipe, 4, 5, 1);
        swipe.sagBt.performClick();
        showing(swipe, 5, 1, 2);
        swipe.solBt.performClick();
        showing(swipe, 4, 5, 1);

        // A negative dx moves the finger right to left. It is expected to go forward, and a
        // positive dx to go back.
        fling(swipe.Resim, -300);
        showing(swipe, 5, 1, 2);
        fling(swipe.Resim, 300);
        showing(swipe, 4, 5, 1);
    }

    static void fling(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // The gesture is centred at x 150 and lasts 40 ms. With dx -300 the finger goes from 300
        // to 150 to 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150 - dx / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 150 + dx / 2, 200, 0));
    }

    @Test
    public void favouriteIsListedAloneWithThemedArrowsAndUnfavouriteTakesItOff() throws Exception {
        Fragment_Swipe swipe = open(1, 2);
        swipe.addFavFloatingButton.performClick();
        assertEquals("Added Fav", ShadowToast.getTextOfLatestToast());

        Launch.pick(main, R.id.nav_favourites);
        GridView grid = main.findViewById(R.id.gridView);
        // Only wp2 was favourited, so the Favorite list holds one image.
        assertEquals(1, grid.getAdapter().getCount());
        Fragment_Swipe favourite = open(0, 2);
        Launch.waitFor(() -> Launch.colour(favourite.solBt.getDrawable()) == AppTest.RED
                && Launch.colour(favourite.sagBt.getDrawable()) == AppTest.RED);
        // With a single image in the list, the right arrow is expected not to respond.
        assertFalse(favourite.sagBt.isClickable());
        // The image is already a favourite, so the button offers to remove it.
        assertEquals("Un Favorite", favourite.addFavFloatingButton.getLabelText());
        favourite.addFavFloatingButton.performClick();

        Launch.pick(main, R.id.nav_favourites);
        assertEquals(0, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void favouriteAndDownloadKeepEachOtherOnEveryScreen() throws Exception {
        Fragment_Swipe swipe = open(1, 2);
        // Walks wp2, wp3, wp4 and wp5, toggling in different orders. wp2 and wp3 end up with both
        // flags, so the order of the toggles doesn't matter.
        swipe.addFavFloatingButton.performClick();
        swipe.downloadFloatingButton.performClick();
        swipe.sagBt.performClick();
        swipe.downloadFloatingButton.performClick();
        swipe.addFavFloatingButton.performClick();
        swipe.sagBt.performClick();
        swipe.downloadFloatingButton.performClick();
        swipe.sagBt.performClick();
        swipe.addFavFloatingButton.performClick();
        assertFlags("wp2.jpg", ImageInfo.favorited, ImageInfo.downloaded);
        assertFlags("wp3.jpg", ImageInfo.favorited, ImageInfo.downloaded);

        Launch.pick(main, R.id.nav_downloads);
        // Downloads now holds wp2, wp3 and wp4, so index 2 is wp4. A download tap there is
        // expected to undo the download and keep the favourite.
        swipe = open(2, 4);
        swipe.addFavFloatingButton.performClick();
        swipe.downloadFloatingButton.performClick();
        assertFlags("wp4.jpg", ImageInfo.favorited, ImageInfo.undownloaded);

        Launch.pick(main, R.id.nav_favourites);
        // Favorites holds wp2, wp3, wp4 and wp5, so index 3 is wp5. Its favourite is removed and
        // the download is kept.
        swipe = open(3, 5);
        swipe.downloadFloatingButton.performClick();
        swipe.addFavFloatingButton.performClick();
        assertFlags("wp5.jpg", ImageInfo.unfavorited, ImageInfo.downloaded);
    }

    static void assertFlags(String name, String favourite, String download) {
        // Reads the flags from the database, not from the list in memory.
        ImageInfo stored = Utils.dbMain.getImageInfo(name);
        assertEquals(favourite, stored.getFavorited());
        assertEquals(download, stored.getDownloaded());
    }

    @Test
    public void downloadWritesTheImageAndDeleteOnDownloadsRemovesIt() throws Exception {
        Fragment_Swipe swipe = open(3, 4);
        // Not from the memory cache: the download waits for the host, through a garbage collection.
        Picasso.with(main).invalidate(swipe.iiList.get(3).getImageUrl());
        swipe.downloadFloatingButton.performClick();
        System.gc();
        File file = new File(new Utils().getAlbumStorageDir("Wallpaper"), "wp4.jpg");
        // The file is written off the main thread, so the test polls until it has bytes.
        Launch.waitFor(() -> file.length() > 0);
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved pixel must match wp4's solid colour, HOST_COLOURS[3].
        assertTrue(Launch.near(Launch.HOST_COLOURS[3], saved.getPixel(10, 10)));
        swipe.downloadFloatingButton.performClick();
        // A second tap on a downloaded image only shows a toast.
        assertEquals("Also Downloaded", ShadowToast.getTextOfLatestToast());

        Launch.pick(main, R.id.nav_downloads);
        swipe = open(0, 4);
        // On the Download list the same button deletes the file.
        assertEquals("Delete", swipe.downloadFloatingButton.getLabelText());
        swipe.downloadFloatingButton.performClick();
        assertFalse(file.exists());
        swipe.downloadFloatingButton.performClick();
        assertEquals("Also Deleted", ShadowToast.getTextOfLatestToast());

        Launch.pick(main, R.id.nav_downloads);
        assertEquals(0, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());

        // A download the host can't serve leaves no file and no downloaded flag.
        Launch.pick(main, R.id.nav_home);
        swipe = open(4, 5);
        // The category path now names a folder the host lacks, so the image request gets a 404.
        Utils.categoryName = "gone/";
        swipe.downloadFloatingButton.performClick();
        // After the failed fetch, the downloaded flag must fall back to undownloaded.
        Launch.waitFor(() -> Utils.dbMain.getImageInfo("wp5.jpg").getDownloaded().equals(ImageInfo.undownloaded));
        assertFalse(new File(file.getParentFile(), "wp5.jpg").exists());
    }

    @Test
    public void setWallpaperTakesTheWholeImageOrInCropModeTheDraggedWindow() throws Exception {
        Fragment_Swipe swipe = open(0, 1);
        // The left quarter red, the rest blue.
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 200; y++) {
                image.setPixel(x, y, Color.RED);
            }
        }
        swipe.Resim.setImageBitmap(image);

        swipe.setBt.performClick();
        // The whole image is scaled to the wallpaper, so the left edge is red and the right edge
        // blue.
        assertWallpaper(swipe, Color.RED, Color.BLUE);

        // An image not loaded yet, or that the host can't serve, leaves nothing to set or crop.
        swipe.Resim.setImageDrawable(null);
        // With no drawable, set and crop must do nothing and throw nothing. The bitmap is put back
        // afterwards.
        swipe.setBt.performClick();
        swipe.cropButton.performClick();
        swipe.Resim.setImageBitmap(image);

        swipe.cropButton.performClick();
        assertEquals(View.VISIBLE, swipe.cropImageView.getVisibility());
        assertEquals(View.INVISIBLE, swipe.Resim.getVisibility());
        // The window starts on the middle half: all blue.
        swipe.setBt.performClick();
        // The middle half spans x from 100 to 299, which is all blue.
        assertWallpaper(swipe, Color.BLUE, Color.BLUE);

        long t = SystemClock.uptimeMillis();
        swipe.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 150, 0));
        // Drags the window 160 px to the left. It is expected to reach the image's red left edge.
        swipe.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 0, 150, 0));
        swipe.setBt.performClick();
        assertWallpaper(swipe, Color.RED, Color.BLUE);

        swipe.cropButton.performClick();
        // A second tap on crop leaves crop mode and shows Resim again.
        assertEquals(View.INVISIBLE, swipe.cropImageView.getVisibility());
        assertEquals(View.VISIBLE, swipe.Resim.getVisibility());
    }

    static void assertWallpaper(Fragment_Swipe swipe, int left, int right) {
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper must take the fragment's wallpaperWidth and height.
        assertEquals(swipe.wallpaperWidth, wallpaper.getWidth());
        assertEquals(swipe.height, wallpaper.getHeight());
        // Samples 2 px in from the left edge and 3 px in from the right, at mid-height. The small
        // margin avoids blended edge pixels, and near allows a summed channel difference under 30.
        assertTrue(Launch.near(left, wallpaper.getPixel(2, wallpaper.getHeight() / 2)));
        assertTrue(Launch.near(right, wallpaper.getPixel(wallpaper.getWidth() - 3, wallpaper.getHeight() / 2)));
    }
}
