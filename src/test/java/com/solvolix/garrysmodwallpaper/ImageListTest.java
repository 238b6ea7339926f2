/*
 * Tests of Utils on their own, without driving the screens. They check how image file names are
 * padded to the number of digits in the host's count, and that rebuilding the list for a new count
 * keeps favourite and download flags. They also check that a missing database row and a blocked
 * folder return null or false instead of throwing.
 */
package com.solvolix.garrysmodwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

import java.nio.file.Files;
import java.nio.file.Path;

import host.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the image list rests on: the names asked of the host, and flags kept across a rebuild. */
@RunWith(RobolectricTestRunner.class)
public class ImageListTest {

    @Test
    public void imageNamesArePaddedToTheDigitsOfTheHostsCount() throws Exception {
        // Builds a one-category host in a temporary folder with a count of 250, which has three
        // digits.
        Path folder = Files.createTempDirectory("host");
        Files.write(folder.resolve("AppsInfo.txt"), "Wallpapers:wallpapers:big\n".getBytes());
        Files.createDirectory(folder.resolve("big"));
        Files.write(folder.resolve("big/info.txt"), "count:250\n".getBytes());
        try (WallpaperHost host = new WallpaperHost(folder)) {
            Launch.newProcess(host.url());
            Utils utils = new Utils(RuntimeEnvironment.getApplication());
            // Runs the setup task directly on the test thread, so the count is in place before the
            // asserts below.
            new SetupSettings().doInBackground();
            assertEquals(250, Utils.imageCount);
            // Pads to three digits: 5 becomes "005" and 17 becomes "017". With the shared host's
            // count of 5 there is one digit, so the names are plain, such as wp2.jpg.
            assertEquals("big005.jpg", utils.createImageNameFromId(5));
            assertEquals("big017.jpg", utils.createImageNameFromId(17));
            assertEquals("big250.jpg", utils.createImageNameFromId(250));
            // The small size maps to the 1920x1080 folder under the category.
            assertEquals(host.url() + "big/1920x1080/big017.jpg",
                    utils.createImageUrlFromName("big017.jpg", utils.getSmallSize()));
        }
    }

    @Test
    public void aNewCountRebuildsTheListAndKeepsFavouritesAndDownloads() throws Exception {
        Launch.newProcess();
        Launch.main();
        ImageInfo second = Utils.iiMain.get(1);
        second.setFavorited(ImageInfo.favorited);
        second.setDownloaded(ImageInfo.downloaded);
        Utils.dbMain.updateImageInfo(second);

        // Raises the count from 5 to 6, as a host that had gained an image would report.
        Utils.imageCount = 6;
        new Utils(RuntimeEnvironment.getApplication()).initAllImages(RuntimeEnvironment.getApplication());
        assertEquals(6, Utils.iiMain.size());
        // After the rebuild, wp2.jpg must still be the one favourite and a download.
        assertEquals("wp2.jpg", Utils.dbMain.getFavoritedImages().get(0).getImageName());
        assertEquals("wp2.jpg", Utils.dbMain.getDownloadedImages().get(0).getImageName());
        assertEquals(1, Utils.dbMain.getFavoritedImages().size());
    }

    @Test
    public void aNameWithNoRowAndAFolderThatCantBeMadeAreReportedNotThrown() throws Exception {
        Launch.newProcess();
        Utils utils = new Utils(RuntimeEnvironment.getApplication());
        utils.setup();
        // setup alone creates no row for wp1.jpg, and the lookup returns null.
        assertNull(Utils.dbMain.getImageInfo("wp1.jpg"));

        // A file stands where the Wallpaper folder goes, so the image can't be written.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        new File(downloads, "Wallpaper").createNewFile();
        // Marks storage as available, so writeStorage tries to write rather than stopping early.
        Utils.avaliableStorage = Utils.externalStorageAvailable;
        // A plain file named Wallpaper stops the folder from being created. The write must return
        // false.
        assertFalse(utils.writeStorage("wp1.jpg", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }
}
