package com.solvolix.garrysmodwallpaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseHandler - This is the sqlite databse Handler class.
 */

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "Wallpaper";

    // Imageinfo table name
    private static final String TABLE_NAME = "MAIN";

    // Imageinfos Table Columns names
    private static final String KEY_ID = "id";
    /**
     * One table holds both image rows and data rows; isImage and isData tell them apart by the
     * strings "true" and "false".
     */
    private static final String KEY_IMAGE_NAME = "imagename";
    private static final String KEY_IMAGE_URL = "imageurl";
    private static final String KEY_IMAGE_SIZE = "imagesize";
    /**
     * Declared but never created in onCreate, so it must not be used in queries.
     */
    private static final String KEY_IMAGE_CATEGORY = "imagecategory";
    private static final String KEY_IMAGE_FAVORITE = "favorite";
    private static final String KEY_IMAGE_DOWNLOAD = "download";
    private static final String KEY_IS_IMAGE = "isImage";
    private static final String KEY_IS_DATA = "isData";
    private static final String KEY_DATA_NAME = "dataName";
    private static final String KEY_DATA_CONTENT = "dataContent";

    /**
     * DatabaseHandler - Constructs the database needed for the app
     * @param context - the context where this database is initialized
     */
    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION runs onUpgrade, which drops the table and all stored favorites
        // and downloads.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: the read methods fetch by index, with 3 favorite, 4 download and 5
        // isImage.
        String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_IMAGE_NAME + " TEXT,"
                + KEY_IMAGE_URL + " TEXT,"
                + KEY_IMAGE_FAVORITE + " TEXT,"
                + KEY_IMAGE_DOWNLOAD + " TEXT,"
                + KEY_IS_IMAGE + " TEXT,"
                + KEY_IS_DATA + " TEXT,"
                + KEY_DATA_NAME + " TEXT,"
                + KEY_DATA_CONTENT + " TEXT"
                +")";
        db.execSQL(CREATE_TABLE);
        Log.d("Database Ready", TABLE_NAME);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    // All CRUD(Create, Read, Update, Delete) Operations
    /**
     * addDataInfo - adds a data item to the table the MAIN
     * @param data - the data item object
     */
    public void addDataInfo(DataInfo data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Image columns get empty strings, not null, so the equals checks in the image reads never
        // meet null here.
        values.put(KEY_IMAGE_NAME, ""); // data name
        values.put(KEY_IMAGE_URL, ""); // data url
        values.put(KEY_IMAGE_FAVORITE, ""); // data favorite toggled
        values.put(KEY_IMAGE_DOWNLOAD, ""); // data downloaded
        values.put(KEY_IS_IMAGE, "false"); // is this an image or not
        values.put(KEY_IS_DATA, "true"); // is this a data info object or not
        values.put(KEY_DATA_NAME, data.getDataName()); // data name
        values.put(KEY_DATA_CONTENT, data.getDataContent()); // data content

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        // Closes the shared connection from getWritableDatabase; other methods leave it open.
        db.close(); // Closing database connection
    }

    /**
     * getDataInfo - gets a data item from the table with specified dataName
     * @param dataName - the name of the data item we getting
     * @return the dataInfo item
     */
    public DataInfo getDataInfo(String dataName) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_ID,
                        KEY_DATA_NAME, KEY_DATA_CONTENT }, KEY_DATA_NAME + "=?",
                new String[] { dataName }, null, null, null, null);
        // Returns null when no row has this dataName; only the first match is returned if there
        // are several.
        DataInfo dataInfo = null;
        if (cursor != null) {
            if(cursor.moveToFirst())
                dataInfo = new DataInfo(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1), cursor.getString(2));
            cursor.close();
        }
        return dataInfo;
    }

    /**
     * updateDataInfo - updates the data item
     * @param data - the updated data item object
     */
    public int updateDataInfo(DataInfo data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only name and content change; the row is chosen by data.getID(), so an id of 0 updates
        // no row.
        values.put(KEY_DATA_NAME, data.getDataName()); // data name
        values.put(KEY_DATA_CONTENT, data.getDataContent()); // data content

        // updating row
        return db.update(TABLE_NAME, values, KEY_ID + " = ?",
                new String[] { String.valueOf(data.getID()) });
    }

    /**
     * addImageInfo - adds an image item to the table the MAIN
     * @param data - the image item object
     */
    public void addImageInfo(ImageInfo data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, data.getImageName()); // image name
        values.put(KEY_IMAGE_URL, data.getImageUrl()); // image url
        values.put(KEY_IMAGE_FAVORITE, data.getFavorited()); // if is favorited
        values.put(KEY_IMAGE_DOWNLOAD, data.getDownloaded()); // if downloaded
        values.put(KEY_IS_IMAGE, "true"); // the image is image info then yes
        values.put(KEY_IS_DATA, "false"); // the image is image info so the data part is false
        values.put(KEY_DATA_NAME, ""); // data name
        values.put(KEY_DATA_CONTENT, ""); // data content

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * getImageInfo - gets an image item from the table with specified imageName
     * @param imageName - the name of the image item we getting
     * @return the image item object
     */
    public ImageInfo getImageInfo(String imageName) {
        // Reads match by name alone, so a data row with an empty name could match an empty
        // imageName.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_ID,
                        KEY_IMAGE_NAME, KEY_IMAGE_URL, KEY_IMAGE_FAVORITE, KEY_IMAGE_DOWNLOAD }, KEY_IMAGE_NAME + "=?",
                new String[] { imageName }, null, null, null, null);
        // Returns null when no row has this imageName.
        ImageInfo imageInfo = null;
        if (cursor != null) {
            if (cursor.moveToFirst())
                imageInfo = new ImageInfo(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
            cursor.close();
        }
        return imageInfo;
    }

    /**
     * getAllImageInfos - gets all the image items
     * @return the list of image items
     */
    public List<ImageInfo> getAllImageInfos() {
        List<ImageInfo> imagesList = new ArrayList<ImageInfo>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ImageInfo image = new ImageInfo();
                // Column 5 is isImage; rows stored by addDataInfo hold "false" and are skipped.
                if(cursor.getString(5).equals("true")){
                    image.setID(Integer.parseInt(cursor.getString(0)));
                    image.setImageName(cursor.getString(1));
                    image.setImageUrl(cursor.getString(2));
                    image.setFavorited(cursor.getString(3));
                    image.setDownloaded(cursor.getString(4));
                    // Adding image to list
                    imagesList.add(image);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return image list
        return imagesList;
    }

    /**
     * getFavoritedImages - gets all the favorited image items
     * @return the list of favorited image items
     */
    public List<ImageInfo> getFavoritedImages() {
        List<ImageInfo> imagesList = new ArrayList<ImageInfo>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ImageInfo image = new ImageInfo();
                Log.d("getFavoritedImages", cursor.getString(0));
                // Column 3 must equal ImageInfo.favorited exactly, and the row must be an image
                // row.
                if(cursor.getString(3).equals(ImageInfo.favorited) && cursor.getString(5).equals("true")) {
                    Log.d(cursor.getString(1), cursor.getString(3));
                    image.setID(Integer.parseInt(cursor.getString(0)));
                    image.setImageName(cursor.getString(1));
                    image.setImageUrl(cursor.getString(2));
                    image.setFavorited(cursor.getString(3));
                    image.setDownloaded(cursor.getString(4));
                    // Adding image to list
                    imagesList.add(image);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return image list
        return imagesList;
    }

    /**
     * getDownloadedImages - gets all the downloaded image items
     * @return the list of downloaded image items
     */
    public List<ImageInfo> getDownloadedImages() {
        List<ImageInfo> imagesList = new ArrayList<ImageInfo>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ImageInfo image = new ImageInfo();
                // Column 4 must equal ImageInfo.downloaded exactly, and the row must be an image
                // row.
                if(cursor.getString(4).equals(ImageInfo.downloaded) && cursor.getString(5).equals("true")) {
                    image.setID(Integer.parseInt(cursor.getString(0)));
                    image.setImageName(cursor.getString(1));
                    image.setImageUrl(cursor.getString(2));
                    image.setFavorited(cursor.getString(3));
                    image.setDownloaded(cursor.getString(4));
                    // Adding image to list
                    imagesList.add(image);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return image list
        return imagesList;
    }

    /**
     * getImageNames - gets a list of image names database has
     * @return the list of image names
     */
    public List<String> getImageNames() {
        List<String> imagesNamesList=new ArrayList<String>();
        List<ImageInfo> imageList= getAllImageInfos();
        // Names come back in table order, and duplicates are kept.
        for(int x=0; x<imageList.size(); x++){
            imagesNamesList.add(imageList.get(x).getImageName());
        }
        return imagesNamesList;
    }

    /**
     * getImageInfosCount - gets how many imagesInfos are available
     * @return how many imagesInfos are available
     */
    public int getImageInfosCount() {
        // Counts only image rows by reading every row, so the cost grows with table size.
        int countData=0;
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and counting the image rows
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(5).equals("true")) {
                    countData++;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return countData;
    }

    /**
     * updateImageInfo - updates the image item
     * @param data - the updated image item object
     */
    public int updateImageInfo(ImageInfo data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, data.getImageName()); // image name
        values.put(KEY_IMAGE_URL, data.getImageUrl()); // image url
        values.put(KEY_IMAGE_FAVORITE, data.getFavorited()); // favorited
        values.put(KEY_IMAGE_DOWNLOAD, data.getDownloaded()); // downloaded

        // updating row
        return db.update(TABLE_NAME, values, KEY_ID + " = ?",
                new String[] { String.valueOf(data.getID()) });
    }

    /**
     * updateImageInfobyName - updates the image item using images name
     * @param data - the updated image item object
     */
    public int updateImageInfobyName(ImageInfo data) {
        // Updates every row whose name matches, so duplicate names are all changed together.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, data.getImageName()); // image name
        values.put(KEY_IMAGE_URL, data.getImageUrl()); // image url
        values.put(KEY_IMAGE_FAVORITE, data.getFavorited()); // favorited
        values.put(KEY_IMAGE_DOWNLOAD, data.getDownloaded()); // downloaded

        // updating row
        return db.update(TABLE_NAME, values, KEY_IMAGE_NAME + " = ?",
                new String[]{String.valueOf(data.getImageName())});
    }

    /**
     * deleteImageInfo - deletes the image info item
     * @param data - the image info item to delete
     */
    public void deleteImageInfo(ImageInfo data) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches by id; an ImageInfo without a set id deletes nothing.
        db.delete(TABLE_NAME, KEY_ID + " = ?",
                new String[] { String.valueOf(data.getID()) });
        db.close();
    }

    /**
     * clearDB - deletes all the image items in the database
     */
    public void clearDB() {
        // Deletes image rows one at a time by id; data rows are kept.
        List<ImageInfo> listOfImages=getAllImageInfos();
        for(int x=0; x<listOfImages.size();x++){
            deleteImageInfo(listOfImages.get(x));
        }
    }

    /**
     * DatabaseManager - manages the database for the app by this we do not need to open and close multiple times
     */
    public enum DatabaseManager {
        /**
         * Single shared instance, so one open connection is reused across the app.
         */
        INSTANCE;

        DatabaseHandler dbHelper;
        private boolean isDbClosed = true;
        private SQLiteDatabase db;

        /**
         * A new helper is built on every call, but the database opens only while isDbClosed is
         * true.
         */
        public void init(Context ctx) {
            // no need to call sqLiteOpenHelper.close() when using this method
            dbHelper = new DatabaseHandler(ctx);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        /**
         * Only closes if init opened a connection; a second call does nothing.
         */
        public void closeDatabase() {
// no need to call sqLiteDatabase.close() and sqLiteOpenHelper.close()
// when using this method
            if (!isDbClosed) {
                if (db != null) {
                    isDbClosed = true;
                    db.close();
                    dbHelper.close();
                }
            }
        }
    }
}
