/*
 * Holds the app's shared static state and helpers for a wallpaper gallery: image records in a
 * DatabaseHandler, the chosen colour theme, Picasso image loading, and saving or deleting
 * downloaded JPEGs. The calls must come in order: Utils(Context) stores the context that every
 * later call uses, setup opens the database and loads or seeds the theme number, and initAllImages
 * rebuilds the image records and picks external or internal storage. The theme number is a 1-based
 * index into parallel resource arrays of five colours. A download starts with an empty file and a
 * Picasso target, and the target later writes the bitmap or rolls the download back through
 * downloadFailed.
 */
package com.solvolix.garrysmodwallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uygulama için gerekli diğer classlar başlatılır.
 **/
public class Utils {
	/** Tüm verileri database aktaracak ve databaseden çekecektir. **/

	public static DatabaseHandler dbMain;
	/**
	 * Snapshot of all image records, taken at the end of initAllImages; getListImageInfo("Main")
	 * returns this list rather than querying again.
	 */
	static List<ImageInfo> iiMain;
	
	/**
	 * Static, so the context passed to any Utils(Context) is used by every instance, including
	 * ones built with the no-argument constructor.
	 */
	static Context picassoContext;
	/**
	 * Ranges from 1 to 5 and is used as index lastThemeNumber - 1 into the per-theme arrays below,
	 * so a value outside that range makes those lookups throw.
	 */
	public static int lastThemeNumber = 1;
	/**
	 * These four are marker values put in an ImageInfo's name or URL field so that
	 * loadSingleImage(ImageButton) draws a themed button instead of loading a remote image.
	 */
	public static String setwallpaperButtonName = "setWallPaperButton";
	public static String hasntImageButtonName = "hasntImageButton";
	public static String hasntImageRightButtonName = "RightButton";
	public static String hasntImageLeftButtonName = "LeftButton";
	/**
	 * Wrapped around the zero-padded id in createImageNameFromId.
	 */
	static String imagePrefix = "";
	static String imagePostfix = ".jpg";
	/**
	 * Must be set before initAllImages, which compares it with the stored record count and creates
	 * ids 1 to imageCount.
	 */
	public static int imageCount;
	/**
	 * Width that ids are zero-padded to in createImageNameFromId.
	 */
	static int imageCountDecimal = 1;
	public static String categoryName = "";
	public static String categoryInfoFile = "info.txt";
	public static String appInfoFile = "AppsInfo.txt";

	/**
	 * Path segments for the URL, with their own trailing slash; getSmallSize and getOriginalSize
	 * return the slash-less tokens that select between them.
	 */
	static String smallSize = "1920x1080/";
	static String originalSize = "originalSize1/";
	public static String mainPath = "https://www.wallpaper-host.example/wallpaper/";
	public static String nullImageUrl = "https://www.wallpaper-host.example/categories/cars/error.jpg";

	/**
	 * Folder name made under the Downloads directory or the app files directory by
	 * getAlbumStorageDir.
	 */
	static String storageFolderName = "Wallpaper";

	// Tema bilgisini tutmak için bir DataInfo
	public static String themeFileName = "LastTheme";

	public static String internalStorageAvailable = "InternalStorage";
	public static String externalStorageAvailable = "ExternalStorage";

	/**
	 * Stays empty until initAllImages sets one of the two values above, so getAlbumStorageDir uses
	 * the internal directory before then.
	 */
	public static String avaliableStorage = "";
	/**
	 * Instance field written by writeStorage, deleteFromStorage and the download target; it holds
	 * only the result of the latest of these calls.
	 */
	boolean success = false;

	// Picasso holds a target weakly, so each download's target is kept here until it is done.
	static List<Target> downloadTargets = new ArrayList<Target>();

	// Settings for Themes
	public static int[] themes = { R.drawable.kirmizi_tema_radio_button,
			R.drawable.mavi_tema_radio_button, R.drawable.mor_tema_radio_button,
			R.drawable.sari_tema_radio_button,
			R.drawable.turuncu_tema_radio_button };

	/**
	 * Each per-theme array lists red, blue, purple, yellow and orange in that order, matching
	 * themes and theme numbers 1 to 5.
	 */
	public static int[] addButtons = { R.mipmap.red_add, R.mipmap.blue_add,
			R.mipmap.purple_add, R.mipmap.yellow_add, R.mipmap.orange_add };

	public static int[] leftHasntImageButton = { R.mipmap.red_left,
			R.mipmap.blue_left, R.mipmap.purple_left, R.mipmap.yellow_left,
			R.mipmap.orange_left };

	public static int[] rightHasntImageButton = { R.mipmap.red_right,
			R.mipmap.blue_right, R.mipmap.purple_right, R.mipmap.yellow_right,
			R.mipmap.orange_right };

	public static int[] downloadImageButton = { R.mipmap.red_downloads,
			R.mipmap.blue_downloads, R.mipmap.purple_downloads,
			R.mipmap.yellow_downloads, R.mipmap.orange_downloads };

	public static int[] favoriteImageButton = { R.mipmap.red_favourites,
			R.mipmap.blue_favourites, R.mipmap.purple_favourites,
			R.mipmap.yellow_favourites, R.mipmap.orange_favourites };

	public static int[] splashImage = { R.drawable.splash_image,
			R.drawable.splash_image, R.drawable.splash_image,
			R.drawable.splash_image, R.drawable.splash_image };
	public static int[] setwallpaperImageButton = {
			R.drawable.setwallpaper_red, R.drawable.setwallpaper_blue,
			R.drawable.setwallpaper_purple, R.drawable.setwallpaper_yellow,
			R.drawable.setwallpaper_orange };

	public static int[] logos = { R.mipmap.logo_red, R.mipmap.logo_blue,
			R.mipmap.logo_purple, R.mipmap.logo_yellow, R.mipmap.logo_orange };

	/**
	 * Sets nothing, so it relies on a context already stored by an earlier Utils(Context).
	 */
	public Utils() {

	}

	/**
	 * Picasso ve veritabanı için kullanılacak Context kaydedilir
	 **/
	public Utils(Context context) {
		picassoContext = context;
	}

	/**
	 * Uygulama için gerekli bilgilerin tutulduğu veritabanı başlatılır
	 * **/
	public void setup() {
		// Needs picassoContext, so a Utils(Context) must have been built first.
		dbMain = new DatabaseHandler(picassoContext);
		DataInfo dataInfo = dbMain.getDataInfo(themeFileName);
		if (dataInfo == null) {
			// First run: the default theme number 1 is stored so that later getDataInfo calls for
			// the theme find a record.
			dbMain.addDataInfo(new DataInfo(themeFileName, String
					.valueOf(lastThemeNumber)));
		} else {
			// Reads the record again through getThemeData and parses it; content that is not an
			// integer throws NumberFormatException.
			lastThemeNumber = Integer.valueOf(getThemeData(themeFileName));
		}
	}

	/**
	 * Main ve diğer bilgiler veritabanına kaydedilir tüm bilgiler burada
	 * alınacak ve kaydedilecektir
	 **/
	public void initAllImages(Context context) {
		Log.d("initAllImages", "started");
		// A rebuild happens only when the stored count differs from imageCount; with equal counts
		// the existing records, names and URLs are kept as they are.
		if (dbMain.getImageInfosCount() != imageCount) {
			Log.d("initAllImages", "There are new images");

			int[] imageIds = new int[imageCount];

			// Favourite and downloaded records are read before clearDB so that their flags can be
			// put back on the new records.
			List<ImageInfo> favoriteInfos = dbMain.getFavoritedImages();
			List<ImageInfo> downloadInfos = dbMain.getDownloadedImages();

			dbMain.clearDB();
			for (int i = 0; i < imageIds.length; i++) {
				// Ids start at 1, so with imageCount 3 the records are built for ids 1, 2 and 3.
				imageIds[i] = i + 1;
				String imgName = createImageNameFromId(imageIds[i]);
				dbMain.addImageInfo(new ImageInfo(imgName,
						createImageUrlFromName(imgName, getSmallSize())));
			}
			// Applied by name after the fresh records exist; a saved name that is no longer among
			// the new ids has no record to update.
			for (int i = 0; i < favoriteInfos.size(); i++) {
				dbMain.updateImageInfobyName(favoriteInfos.get(i));
			}
			for (int i = 0; i < downloadInfos.size(); i++) {
				dbMain.updateImageInfobyName(downloadInfos.get(i));
			}

		} else {
			Log.d("initAllImages", "There aren't new images");
		}

		iiMain = dbMain.getAllImageInfos();

		// This choice decides the directory getAlbumStorageDir returns for every later save or
		// delete.
		if (isExternalStorageWritable()) {
			avaliableStorage = externalStorageAvailable;
		} else {
			avaliableStorage = internalStorageAvailable;
		}
		Log.d("initAllSettings", "Finished");
	}

	/** Theme Bilgi değiştirme **/
	/** Verilen DataInfo (themeFileName)'nin int değerini değiştirir **/
	public void setThemeData(DataInfo dataInfo) {
		dbMain.updateDataInfo(dataInfo);
		Log.d("setThemeData", dataInfo.getDataName() + " updated to = "
				+ dataInfo.getDataContent());
		// Throws NumberFormatException after the database update if the content is not an integer,
		// leaving the stored value and lastThemeNumber out of step.
		lastThemeNumber = Integer.valueOf(dataInfo.getDataContent());
	}

	/** DataInfo (themeFileName) == dataName olan content alınır **/
	public String getThemeData(String themeFileName) {
		// Assumes the record exists, which setup ensures by seeding it.
		DataInfo dataInfo = dbMain.getDataInfo(themeFileName);
		String dataContent = dataInfo.getDataContent();
		Log.d("getThemeData", "Data Content= " + dataContent);
		return dataContent;
	}

	/** Seçilen Themenin Drawablei döndürülecektir **/
	public Drawable getThemeDrawable() {
		DataInfo dataInfo = dbMain.getDataInfo(themeFileName);
		String dataContent = dataInfo.getDataContent();
		// Content "1" to "5" maps to the red, blue, purple, yellow and orange drawables; anything
		// else gives null.
		if (dataContent.equals(String.valueOf(1))) {
			return picassoContext.getResources().getDrawable(
					R.drawable.kirmizi_tema_radio_button);
		} else if (dataContent.equals(String.valueOf(2))) {
			return picassoContext.getResources().getDrawable(
					R.drawable.mavi_tema_radio_button);
		} else if (dataContent.equals(String.valueOf(3))) {
			return picassoContext.getResources().getDrawable(
					R.drawable.mor_tema_radio_button);
		} else if (dataContent.equals(String.valueOf(4))) {
			return picassoContext.getResources().getDrawable(
					R.drawable.sari_tema_radio_button);
		} else if (dataContent.equals(String.valueOf(5))) {
			return picassoContext.getResources().getDrawable(
					R.drawable.turuncu_tema_radio_button);
		} else {
			return null;
		}
	}

	public int getThemeResourceId() {
		DataInfo dataInfo = dbMain.getDataInfo(themeFileName);
		String dataContent = dataInfo.getDataContent();
		// Same mapping as getThemeDrawable but returns the resource id, with 0 for unknown
		// content.
		if (dataContent.equals(String.valueOf(1))) {
			return R.drawable.kirmizi_tema_radio_button;
		} else if (dataContent.equals(String.valueOf(2))) {
			return R.drawable.mavi_tema_radio_button;
		} else if (dataContent.equals(String.valueOf(3))) {
			return R.drawable.mor_tema_radio_button;
		} else if (dataContent.equals(String.valueOf(4))) {
			return R.drawable.sari_tema_radio_button;
		} else if (dataContent.equals(String.valueOf(5))) {
			return R.drawable.turuncu_tema_radio_button;
		} else {
			return 0;
		}
	}

	/**
	 * ListImageInfolar getirilir String str.
	 *
	 * @return Main,Favorite ve Download ()
	 */
	public List<ImageInfo> getListImageInfo(String str) {
		List<ImageInfo> listImageInfo = null;
		// Keys are compared with == against these literals, so callers pass the same literals; an
		// unmatched key returns null. Main returns the cached snapshot, while Favorite and
		// Download query the database on each call.
		if (str == "Main") {
			listImageInfo = iiMain;
		} else if (str == "Favorite") {
			Log.d("getListImageInfo", "Favorite");
			listImageInfo = dbMain.getFavoritedImages();
		} else if (str == "Download") {

			Log.d("getListImageInfo", "Download");
			listImageInfo = dbMain.getDownloadedImages();
		}
		return listImageInfo;
	}

	/**
	 * ImageView içindeki Resim bilgileriyle ImageInfoya ulaşış indirme işlemi
	 * yapılızır.
	 */
	public boolean downloadImageToStorage(ImageInfo imageInfo) {
		Log.d("downloadImageToStorage", "START");

		// The URL is rebuilt from the name at the 1920x1080 size, whatever URL the given record
		// holds.
		ImageInfo tempImageInfo = new ImageInfo(imageInfo.getImageName(),
				createImageUrlFromName(imageInfo.getImageName(), getSmallSize()));

		Target target = picassoImageTarget(tempImageInfo);
		downloadTargets.add(target);
		// The load finishes asynchronously, so this method returns before the bitmap arrives and
		// the target's callbacks write or roll back the file later.
		Picasso.with(picassoContext).load(tempImageInfo.getImageUrl())
				.into(target);

		File file = new File(getAlbumStorageDir(storageFolderName),
				imageInfo.getImageName());
		try {
			// An empty file is created at once, so the result below reports that the file exists.
			// It does not report that the image bytes have been written yet; if the load or the
			// write fails, downloadFailed removes the file and the downloaded flag.
			if (!file.exists())
				file.createNewFile();
			Log.d("downloadImageToStorage", file.getAbsolutePath());
			// Right after createNewFile this is true unless creation threw, so the method in
			// effect returns false only on an IOException.
			if (file.exists()) {
				Log.d("downloadImageToStorage",
						file.getAbsolutePath() + " -> also exist");
				return true;

			} else {
				Log.d("downloadImageToStorage", file.getAbsolutePath()
						+ " -> doesn't exist");
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("downloadImageToStorage", "try-catch doesn't work");
			return false;
		}

	}

	/** Picasso'nun Targeti döndürülecektir **/
	private Target picassoImageTarget(ImageInfo imageInfo) {
		Log.d("picassoImageTarget", " picassoImageTarget");

		return new Target() {
			@Override
			public void onBitmapLoaded(final Bitmap bitmap,
					Picasso.LoadedFrom from) {
				// Removing the target in both callbacks drops the strong reference held in
				// downloadTargets once the load ends.
				downloadTargets.remove(this);
				// Overwrites the empty placeholder file made in downloadImageToStorage.
				success = writeStorage(imageInfo.getImageName(), bitmap);
				if (success) {
					Log.d("fileSaved", "true");
				} else {
					Log.d("fileSaved", "false");
					downloadFailed(imageInfo);
				}
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				downloadTargets.remove(this);
				downloadFailed(imageInfo);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};
	}

	/** Bir indirme başarısız olursa boş dosyası silinir ve indirildi bilgisi geri alınır **/
	private void downloadFailed(ImageInfo imageInfo) {
		// Removes the placeholder file, then reloads the stored record by name so that only its
		// downloaded flag changes before it is written back.
		deleteStorage(imageInfo.getImageName());
		ImageInfo storedInfo = dbMain.getImageInfo(imageInfo.getImageName());
		storedInfo.setDownloaded(ImageInfo.undownloaded);
		dbMain.updateImageInfo(storedInfo);
	}

	public boolean writeStorage(String imageName, Bitmap bitmap) {
		// Reset first so that an early return or a failed check leaves false.
		success = false;
		Log.d("writeStorage", "AvailableStorage: " + avaliableStorage);
		File imageFolder = getAlbumStorageDir(storageFolderName);

		File myFile = new File(imageFolder, imageName);
		Log.d("picassoImageTarget", myFile.getAbsolutePath());

		FileOutputStream ostream = null;
		try {
			// Truncates any existing file, such as the empty placeholder, before the compressed
			// bytes are written.
			ostream = new FileOutputStream(myFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}

		// JPEG at quality 100; the file name keeps whatever extension imageName has.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
		// Flush or close errors are only printed; the read-back below still decides the result.
		try {
			ostream.flush();
			ostream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (myFile.isFile()) {
			int flag = -1;
			try {
				FileInputStream istream = new FileInputStream(myFile);
				// read returns -1 on an empty file, so success needs at least one written byte; a
				// file left empty after a failed compress reports false.
				flag = istream.read();
				istream.close();
				if (flag != -1) {
					success = true;

				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return success;
	}

	/**
	 * ImageInfo içindeki resim bilgilerine ulaşılır ve telefondan silmiş olur.
	 */
	public boolean deleteFromStorage(ImageInfo otherImageInfo) {
		success = deleteStorage(otherImageInfo.getImageName());
		if (success) {
			Log.d("deleteFromStorage", "true");
		} else {
			Log.d("deleteFromStorage", "false");
		}
		return success;
	}

	public boolean deleteStorage(String imageName) {
		boolean flag = false;
		Log.d("deleteStorage", "AvailableStorage: " + avaliableStorage);
		File myFile = new File(getAlbumStorageDir(storageFolderName), imageName);

		// Only regular files are deleted; a missing path or a directory returns false without
		// touching anything.
		if (myFile.isFile() && myFile.exists()) {
			Log.d("deleteStorage deleting", myFile.getAbsolutePath());
			myFile.delete();
			// Success is judged by the file being gone afterwards rather than by delete's own
			// return value.
			if (!myFile.exists()) {
				flag = true;
				Log.d("deleteStorage", "deleted");
				return flag;
			} else {
				Log.d("deleteStorage caNot del", myFile.getAbsolutePath());

				return flag;
			}
		} else {
			return flag;
		}
	}

	/**
	 * Harici hafıza seçiliyse ve Api 8 veya üstündeyse Downloads dizini,
	 * değilse uygulamanın internal dizini kullanılır. Verilen isimdeki dizin
	 * yoksa oluşturuluyor.
	 *
	 * @param albumName
	 *            = isim
	 * @return Seçilen Hafızadan yapılan işlem için dizin
	 */
	public File getAlbumStorageDir(String albumName) {
		File file;
		// External storage is used only when initAllImages found it mounted and the device is API
		// 8 (FROYO) or later, since getExternalStoragePublicDirectory needs that level.
		if (avaliableStorage.equals(externalStorageAvailable)
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			file = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
					"/" + albumName);

		} else {

			// The leading slash in the child name is joined under the parent, giving
			// filesDir/Wallpaper rather than a root path.
			file = new File(picassoContext.getFilesDir(), "/" + albumName);
		}
		Log.d("getAlbumStorageDir", file.getAbsolutePath());

		if (file.isFile()) {
			Log.d("getAlbumStorageDir", "File");
		} else if (file.isDirectory()) {
			Log.d("getAlbumStorageDir", "Dir");
		}

		if (file.exists()) {
			Log.d("getAlbumStorageDir", "Directory also exist");
		} else {
			// mkdir creates only the last level, so if the parent is missing the directory is not
			// made and the path is still returned; later file operations in it then fail.
			if (file.mkdir()) {
				Log.d("getAlbumStorageDir", "Directory createded");
			} else {
				Log.d("getAlbumStorageDir", "Directory not created");
			}
		}

		if (!file.exists()) {
			Log.d("getAlbumStorageDir", "Directory doesn't exist");
		}
		return file;
	}

	/** Harici yazma alanının varlığını kontrol eder **/
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		// Only the fully mounted state counts as writable; read-only media gives false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/** Harici okuma alanının varlığını kontrol eder **/
	public boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		// Read-only media also counts as readable.
		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/** Verilen ImageViewe veriyi yükler **/
	public void loadSingleImage(ImageInfo imageinfo, ImageView imgView) {
		if (imageinfo != null) {
			// Turns on logging for the shared Picasso instance on every call; a null ImageInfo
			// loads nothing.
			Picasso.with(picassoContext).setLoggingEnabled(true);
			Picasso.with(picassoContext).load(imageinfo.getImageUrl())
					.priority(Picasso.Priority.HIGH).into(imgView);
		}
	}

	public void loadSingleImage(ImageInfo imageInfo, ImageButton imgButton) {
		// The name is compared with == against the marker fields, so marker records must carry
		// those same string instances; imageInfo must not be null here. Normal images are scaled
		// to 200 by 200.
		if (imageInfo.getImageName() != hasntImageButtonName
				&& imageInfo.getImageName() != setwallpaperButtonName) {
			Picasso.with(picassoContext).load(imageInfo.getImageUrl())
					.priority(Picasso.Priority.HIGH).resize(200, 200)
					.into(imgButton);
		} else {
			if (imageInfo.getImageName() == hasntImageButtonName) {
				int resId = 0;

				// For the arrow marker the URL field holds LeftButton or RightButton, and the
				// current theme picks the arrow colour; with theme 2 and RightButton this gives
				// blue_right.
				if (imageInfo.getImageUrl() == hasntImageLeftButtonName) {
					resId = leftHasntImageButton[lastThemeNumber - 1];
				} else if (imageInfo.getImageUrl() == hasntImageRightButtonName) {
					resId = rightHasntImageButton[lastThemeNumber - 1];
				}

				Picasso.with(picassoContext).load(resId)
						.priority(Picasso.Priority.HIGH).resize(200, 200)
						.into(imgButton);
			} else if (imageInfo.getImageName() == setwallpaperButtonName) {
				// For the set-wallpaper marker the URL field holds a drawable resource id as
				// decimal text, which is parsed and scaled to 670 by 180.
				Picasso.with(picassoContext)
						.load(Integer.valueOf(imageInfo.getImageUrl()))
						.priority(Picasso.Priority.HIGH).resize(670, 180)
						.into(imgButton);
			}
		}

	}

	public void loadSingleImage(ImageInfo imageInfo, final CropImageView imgView) {
		if (imageInfo != null) {
			Picasso.with(picassoContext).setLoggingEnabled(true);

			// Loads through a Target and hands the bitmap to the crop view with setImageBitmap; on
			// failure the view keeps its previous image.
			Picasso.with(picassoContext).load(imageInfo.getImageUrl())
					.priority(Picasso.Priority.HIGH).into(new Target() {

						@Override
						public void onBitmapLoaded(Bitmap bitmap,
								Picasso.LoadedFrom from) {
							imgView.setImageBitmap(bitmap);
						}

						@Override
						public void onBitmapFailed(Drawable errorDrawable) {
						}

						@Override
						public void onPrepareLoad(Drawable placeHolderDrawable) {
						}

					});
		}
	}

	/**
	 * Verilen Id ye göre ilk aşamada ImageCount'nun basamak sayısını buluyor
	 * verilen id nin basamağını içinde bulunuyor ve basamak sayısı - verilen id
	 * değeri kadar 0'ların gerekli olduğunu buluyor ( 0017.jpg istediği gibi )
	 *
	 * @param imageID
	 * @return bulduğu imageName yi döndürüyor
	 */
	public String createImageNameFromId(int imageID) {
		String imageName;

		// Starts one below the pad width and drops by one for each digit after the first, so it
		// ends as the number of zeros needed. With imageCountDecimal 4 and id 17: 3, then 2 after
		// one division, giving 0017. An id with more digits than the width makes it negative and
		// adds no zeros.
		int digit = imageCountDecimal - 1;
		int temp = imageID;

		while (temp / 10 >= 1) {
			digit = digit - 1;
			temp /= 10;
		}

		String zeros = "";
		int diffDigitsZero = imageCountDecimal - digit;

		// Runs digit times, since diffDigitsZero is imageCountDecimal - digit.
		for (int k = imageCountDecimal; k > diffDigitsZero; k--) {
			zeros += "0";
		}

		imageName = zeros + String.valueOf(imageID);
		imageName = imagePrefix + imageName + imagePostfix;
		Log.d("createImageNameFromId", imageName);

		return imageName;
	}

	/**
	 * Imagenin kategori adına göre FileName v.s. ayarlanıyor Gerekli mainPath,
	 * categoryName tempURL daha sonra imageSize da ekleniyor
	 *
	 * @param imageName
	 * @param imageSize
	 * @return createdName
	 */
	public String createImageUrlFromName(String imageName, String imageSize) {
		String imageURL = "NULL";

		// imageSize is compared with == against the token from getSmallSize or getOriginalSize;
		// any other value leaves the URL as the literal NULL. The small case yields mainPath +
		// categoryName + 1920x1080/ + imageName.
		if (imageSize == getSmallSize()) {
			imageURL = mainPath + categoryName + smallSize + imageName;
		} else if (imageSize == getOriginalSize()) {
			imageURL = mainPath + categoryName + originalSize + imageName;
		}
		Log.d("createInamgeUrlFromId", imageURL);
		return imageURL;
	}

	/** Verilen AdView ile oluşturulacak bannerı başlatır **/
	public void buildAndShowBannerAd(AdView view) {
		// A default request with no extra targeting, loaded into the given banner view.
		AdRequest adRequest = new AdRequest.Builder().build();
		view.loadAd(adRequest);
	}

	/**
	 * Key token matched in createImageUrlFromName; the URL itself uses the originalSize field with
	 * its trailing slash.
	 */
	public String getOriginalSize() {
		return "originalSize1";
	}

	/**
	 * Key token matched in createImageUrlFromName and passed by initAllImages and
	 * downloadImageToStorage; the URL uses the smallSize field.
	 */
	public String getSmallSize() {
		return "1920x1080";
	}

}
