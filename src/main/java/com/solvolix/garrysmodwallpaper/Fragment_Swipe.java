/*
 * Shows one wallpaper from a list in a full-size image view, with the previous and next entries on
 * two side buttons, and lets the user step through the list, crop the image and set it as the
 * system wallpaper. onCreate must run with arguments first: it fills iiList, size and position,
 * which every later step reads. onCreateView binds the views, and onViewCreated computes the
 * wallpaper size and calls initialize. initialize wires the floating download and favorite
 * buttons, the swipe detector and the crop view, then shows the starting image through
 * setBackgrounds(0). Swipes, side-button taps and the set and crop buttons all go through onClick,
 * which moves the shared index or toggles crop mode.
 */
package com.solvolix.garrysmodwallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Swipe extends Fragment implements SwipeListener.OnSwipeListener, View.OnClickListener {
    ImageButton setBt;
    ImageButton sagBt, solBt;
    ImageView Resim;
    Bitmap bitmap = null, mBitmap;
    int[] array;
    WallpaperManager myWallpaperManager;
    DisplayMetrics displayMetrics;
    int height;
    int width;
    int wallpaperWidth;
    /**
     * sira is the current list index, which setBackgrounds moves. idSol, idOrta and idSag are the
     * indices shown on solBt, Resim and sagBt, and idOrta is the item that the download and
     * favorite buttons act on. size is the list length read in onCreate.
     */
    int sira = 0, size = 0, idSol, idOrta, idSag;
    Utils utils;
    String activityType;
    /**
     * True while cropImageView is shown in place of Resim. The set button then takes the cropped
     * area instead of the whole image.
     */
    boolean cropEnabled = false;
    /**
     * Filled from the POSITION argument. setBackgrounds(0) copies it into sira, so it chooses the
     * first image shown.
     */
    int position = -1;
    View.OnTouchListener onTouchListener;
    List<ImageInfo> iiList;
    RelativeLayout rl;
    View swipeView;
    CropImageView cropImageView;
    FloatingActionButton downloadFloatingButton, addFavFloatingButton;
    FloatingActionMenu fabMenu;
    ImageView cropButton;
    int buttonTikSayisi = 0;
    int screenWidth, screenHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        utils = new Utils(context);
        if (getArguments() != null) {
            // Both arguments are needed later: CONTENT selects which list utils returns and is
            // compared against "Main", "Favorite" and "Download" throughout. POSITION is the
            // starting index.
            position = getArguments().getInt("POSITION");
            activityType = getArguments().getString("CONTENT");
            iiList = utils.getListImageInfo(activityType);
            size = iiList.size();
            // With a single image, the list is padded to three entries so the left, centre and
            // right views each have an item: placeholder, the real image, placeholder. size stays
            // 1, and setBackgrounds spots this layout by the first entry's name.
            if (size == 1) {
                List<ImageInfo> hasntIiList = new ArrayList<>();
                hasntIiList.add(new ImageInfo(Utils.hasntImageButtonName, Utils.hasntImageLeftButtonName, ImageInfo.favorited, ImageInfo.downloaded));
                hasntIiList.add(iiList.get(0));
                hasntIiList.add(new ImageInfo(Utils.hasntImageButtonName, Utils.hasntImageRightButtonName, ImageInfo.favorited, ImageInfo.downloaded));
                iiList.clear();
                iiList = hasntIiList;
            }
        }
    }

    /**
     * Inflates the layout, keeps the screen size used later to size the set-wallpaper button, and
     * labels the floating buttons by screen type. This assumes activityType is set, so the
     * fragment must be created with arguments.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeView = inflater.inflate(R.layout.fragment_swipe, container, false);
        fabMenu = swipeView.findViewById(R.id.fr_fab);
        downloadFloatingButton = swipeView.findViewById(R.id.fr_downloadFloatingButton);
        addFavFloatingButton = swipeView.findViewById(R.id.fr_addFavFloatingButton);

        // These screen dimensions are kept for onResume, which sizes the set-wallpaper button as a
        // percentage of them.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        sagBt = swipeView.findViewById(R.id.fr_BtSag);
        solBt = swipeView.findViewById(R.id.fr_BtSol);
        Resim = swipeView.findViewById(R.id.fr_Resim);

        cropImageView = swipeView.findViewById(R.id.cropImageView);
        cropButton = swipeView.findViewById(R.id.cropButton);

        setBt = swipeView.findViewById(R.id.fr_BtSet);

        sagBt.setOnClickListener(this);
        solBt.setOnClickListener(this);
        setBt.setOnClickListener(this);

        if (activityType.equals("Main")) {
            downloadFloatingButton.setLabelText("Download");
            addFavFloatingButton.setLabelText("Add Favorite");
        } else if (activityType.equals("Favorite")) {
            downloadFloatingButton.setLabelText("Download");
            addFavFloatingButton.setLabelText("Un Favorite");
        } else if (activityType.equals("Download")) {
            downloadFloatingButton.setLabelText("Delete");
            addFavFloatingButton.setLabelText("Add Favorite");
        }
        return swipeView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // height is the screen height in pixels and is used as the wallpaper height in
        // SetAsWallpaper.
        myWallpaperManager = WallpaperManager.getInstance(getActivity().getApplicationContext());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // Shifting left by 2 multiplies by 4, so wallpaperWidth ends up at twice the screen width.
        // For example, 1080 px gives width 4320 and wallpaperWidth 2160.
        width = displayMetrics.widthPixels << 2;
        wallpaperWidth = width / 2;

        utils.buildAndShowBannerAd(view.findViewById(R.id.adViewBannerSwipe));

        // initialize runs here and not in onCreateView because the banner and all listeners need
        // the bound views and the computed dimensions.
        initialize(savedInstanceState);
    }

    /**
     * Every listener reads idOrta and iiList when it fires, not when it is set up, so each one
     * always acts on whichever image is centred at that moment.
     */
    public void initialize(final Bundle savedInstanceState) {
        downloadFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are read from the database row found by image name, not from the list
                // item, so a change made earlier in this session is seen even though iiList still
                // holds old values.
                ImageInfo storedII = utils.dbMain.getImageInfo(iiList.get(idOrta).getImageName());
                Log.d("downloadFloatingButton", storedII.getDownloaded());
                // Any content type other than Main or Favorite takes the delete path. Main and
                // Favorite take the download path.
                if (!activityType.equals("Main") && !activityType.equals("Favorite") ) {
                    Log.d("activityType", "Download");
                    // Deletion happens only when the stored flag says downloaded. The database is
                    // updated only after deleteFromStorage returns true, so a failed delete leaves
                    // the flag unchanged.
                    if (storedII.getDownloaded().equals(ImageInfo.downloaded)) {
                        if (utils.deleteFromStorage(iiList.get(idOrta))) {
                            // A fresh record is built from the list item with one flag changed.
                            // The other flag is copied from the database row, as the list copy may
                            // be older.
                            ImageInfo newII = new ImageInfo();
                            newII.setID(iiList.get(idOrta).getID());
                            newII.setImageName(iiList.get(idOrta).getImageName());
                            newII.setImageUrl(iiList.get(idOrta).getImageUrl());
                            newII.setFavorited(storedII.getFavorited());
                            newII.setDownloaded(ImageInfo.undownloaded);
                            utils.dbMain.updateImageInfo(newII);

                            Toast.makeText(getActivity().getApplicationContext(), "Image Deleted And List Will Refresh When Open Download Again", Toast.LENGTH_LONG).show();
                        } else {
                            Log.d("downloadFloatingButton", "Cannot Delete Image");
                        }
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Also Deleted", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.d("activityType", "Main || Favorite");
                    // Downloading happens only when the stored flag says undownloaded. As with
                    // delete, the row changes only if downloadImageToStorage reports success.
                    if (storedII.getDownloaded().equals(ImageInfo.undownloaded)) {
                        if (utils.downloadImageToStorage(iiList.get(idOrta))) {
                            ImageInfo newII = new ImageInfo();
                            newII.setID(iiList.get(idOrta).getID());
                            newII.setImageName(iiList.get(idOrta).getImageName());
                            newII.setImageUrl(iiList.get(idOrta).getImageUrl());
                            newII.setFavorited(storedII.getFavorited());
                            newII.setDownloaded(ImageInfo.downloaded);
                            utils.dbMain.updateImageInfo(newII);

                            Toast.makeText(getActivity().getApplicationContext(), "Image Downloading", Toast.LENGTH_SHORT).show();
                            Toast.makeText(getActivity().getApplicationContext(), "Image Downloaded", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("downloadFloatingButton", "Cannot Download Image");
                        }
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Also Downloaded", Toast.LENGTH_SHORT).show();
                    }
                }
                // The menu closes on every path, including failures and the already-done cases.
                fabMenu.close(true);
            }
        });
        addFavFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageInfo storedII = utils.dbMain.getImageInfo(iiList.get(idOrta).getImageName());
                // Main and Download only add favorites, and Favorite only removes them. For any
                // other content type the click just closes the menu.
                if (activityType.equals("Main") || activityType.equals("Download")) {
                    // The new record keeps the stored download flag and sets only the favorite
                    // flag, so the two buttons never overwrite each other's state.
                    if (storedII.getFavorited().equals(ImageInfo.unfavorited)) {
                        ImageInfo newII = new ImageInfo();
                        newII.setID(iiList.get(idOrta).getID());
                        newII.setImageName(iiList.get(idOrta).getImageName());
                        newII.setImageUrl(iiList.get(idOrta).getImageUrl());
                        newII.setFavorited(ImageInfo.favorited);
                        newII.setDownloaded(storedII.getDownloaded());
                        utils.dbMain.updateImageInfo(newII);

                        Toast.makeText(getActivity().getApplicationContext(), "Wait a second", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getActivity().getApplicationContext(), "Added Fav", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Also in Fav", Toast.LENGTH_SHORT).show();
                    }
                } else if (activityType.equals("Favorite")) {
                    if (storedII.getFavorited().equals(ImageInfo.favorited)) {
                        ImageInfo newII = new ImageInfo();
                        newII.setID(iiList.get(idOrta).getID());
                        newII.setImageName(iiList.get(idOrta).getImageName());
                        newII.setImageUrl(iiList.get(idOrta).getImageUrl());
                        newII.setFavorited(ImageInfo.unfavorited);
                        newII.setDownloaded(storedII.getDownloaded());
                        utils.dbMain.updateImageInfo(newII);

                        Toast.makeText(getActivity().getApplicationContext(), "Image Unfavved And List Will Refresh When Open Favorite Again", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Also UnFavorited", Toast.LENGTH_SHORT).show();
                    }
                }
                fabMenu.close(true);
            }
        });

        // The fragment itself is passed in as the OnSwipeListener, so a detected swipe calls
        // swipeLeft or swipeRight below.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new SwipeListener(Fragment_Swipe.this));
        onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The detector's return value is passed back, so whether the touch counts as
                // consumed is decided by the detector.
                return gestureDetector.onTouchEvent(event);
            }
        };

        Resim.setOnTouchListener(onTouchListener);

        // The crop view starts without guidelines or overlay. The crop button turns them on only
        // when crop mode is entered.
        cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
        cropImageView.setShowCropOverlay(false);
        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // When a crop completes, the crop view's image is replaced by the cropped bitmap.
                cropImageView.setImageBitmap(result.getBitmap());
            }
        });

        cropButton.setOnClickListener(this);

        // Passing 0 makes setBackgrounds jump to the POSITION argument instead of stepping.
        setBackgrounds(0);
    }

    @Override
    public void swipeLeft() {
        // A left swipe does the same as tapping the right-hand button: it steps forward one entry.
        onClick(sagBt);
    }

    @Override
    public void swipeRight() {
        // A right swipe does the same as tapping the left-hand button: it steps back one entry.
        onClick(solBt);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fr_BtSag:
                setBackgrounds(1);
                buttonTikSayisi += 1;
                // Moving to another image leaves crop mode, so Resim, which now holds the new
                // image, is shown again. The crop view is hidden and reset, and the crop button is
                // dimmed to half alpha.
                if (cropEnabled) {
                    cropEnabled = false;

                    Resim.setVisibility(View.VISIBLE);
                    cropImageView.setVisibility(View.INVISIBLE);
                    cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                    cropImageView.setShowCropOverlay(false);
                    cropButton.setAlpha(0.5f);
                }
                break;
            case R.id.fr_BtSol:
                setBackgrounds(-1);
                buttonTikSayisi += 1;
                if (cropEnabled) {
                    cropEnabled = false;

                    Resim.setVisibility(View.VISIBLE);
                    cropImageView.setVisibility(View.INVISIBLE);
                    cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                    cropImageView.setShowCropOverlay(false);
                    cropButton.setAlpha(0.5f);
                }
                break;
            // In crop mode the cropped area is used. Otherwise the displayed bitmap is used, once
            // the image has loaded.
            case R.id.fr_BtSet:
                if (cropEnabled) {
                    SetAsWallpaper(cropImageView.getCroppedImage());
                } else if (Resim.getDrawable() != null) {
                    SetAsWallpaper(((BitmapDrawable) Resim.getDrawable()).getBitmap());
                }
                break;
            case R.id.cropButton:
                // Tapping the crop button toggles crop mode. Entering it needs a loaded image,
                // whose bitmap is copied into the crop view. Full alpha on the crop button marks
                // crop mode as on.
                if (cropEnabled) {
                    cropEnabled = false;
                    Resim.setVisibility(View.VISIBLE);
                    cropImageView.setVisibility(View.INVISIBLE);
                    cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                    cropImageView.setShowCropOverlay(false);
                    cropButton.setAlpha(0.5f);
                } else if (Resim.getDrawable() != null) {
                    cropEnabled = true;
                    Resim.setVisibility(View.INVISIBLE);
                    cropImageView.setVisibility(View.VISIBLE);
                    // The cast assumes the loaded drawable is a BitmapDrawable.
                    cropImageView.setImageBitmap(((BitmapDrawable) Resim.getDrawable()).getBitmap());
                    cropImageView.setGuidelines(CropImageView.Guidelines.ON);
                    cropImageView.setShowCropOverlay(true);
                    cropButton.setAlpha(1f);
                }
                Log.d("ON CLICK", "!!! NOTHING !!!");
                break;
            default:
                Log.d("ON CLICK", "!!! NOTHING !!!");
        }
    }

    /**
     * Scales the image to wallpaperWidth by height before setting it, and suggests the same size as
     * the desired wallpaper dimensions. Only an IOException is caught.
     */
    public void SetAsWallpaper(Bitmap image) {
        Toast.makeText(getActivity(), "Wait a wihile. Wallpaper is setting...", Toast.LENGTH_SHORT).show();
        // The bitmap is stretched to exactly wallpaperWidth by height whatever its own aspect
        // ratio. For example, on a 1080 by 1920 screen any image becomes 2160 by 1920.
        mBitmap = Bitmap.createScaledBitmap(image, wallpaperWidth, height, true);
        try {
            myWallpaperManager.setBitmap(mBitmap);
            myWallpaperManager.suggestDesiredDimensions(wallpaperWidth, height);

            Toast.makeText(getActivity(), "Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * durum 1 steps forward, -1 steps back and 0 jumps to position; any other value keeps sira.
     * Forward and back wrap around. For example, with size 5, stepping forward from 4 gives 0, and
     * stepping back from 0 gives 4.
     */
    public void setBackgrounds(int durum) {
        switch (durum) {
            case 1:
                sira += 1;
                if (sira > size - 1) {
                    sira = 0;
                }
                break;
            case -1:
                sira -= 1;
                if (sira < 0) {
                    sira = size - 1;
                }
                break;
            case 0:
                sira = position;
                break;
            default:
                break;
        }

        // The neighbours wrap at both ends. With size 5 and sira 0, the indices are left 4, centre
        // 0, right 1. With sira 4, they are left 3, centre 4, right 0. With size 2 and sira 0,
        // both neighbours are index 1.
        if (sira == 0) {
            idSol = size - 1;
            idOrta = sira;
            idSag = sira + 1;
        } else if (sira == size - 1) {
            idSol = sira - 1;
            idOrta = sira;
            idSag = 0;
        } else {
            idSol = sira - 1;
            idOrta = sira;
            idSag = sira + 1;
        }

        // The first entry only carries the placeholder name when onCreate padded a single-image
        // list.
        if (iiList.get(0).getImageName() != Utils.hasntImageButtonName) {
            utils.loadSingleImage(iiList.get(idSol), solBt);
            utils.loadSingleImage(iiList.get(idOrta), Resim);
            utils.loadSingleImage(iiList.get(idSag), sagBt);
        } else {
            // In the padded single-image case, the indices are fixed at 0, 1 and 2 whatever sira
            // is, so the real image always stays centred. The side buttons are made unclickable,
            // and a swipe that still reaches onClick redraws the same three entries.
            idSol = 0;
            idOrta = 1;
            idSag = 2;
            utils.loadSingleImage(iiList.get(0), solBt);
            utils.loadSingleImage(iiList.get(1), Resim);
            utils.loadSingleImage(iiList.get(2), sagBt);
            solBt.setClickable(false);
            sagBt.setClickable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume()", getContext().toString());
        ImageView fabIconNew = fabMenu.getMenuIconView();
        // Utils.lastThemeNumber is used as a 1-based index into each theme resource array, so the
        // icons follow the current theme every time the fragment resumes.
        fabIconNew.setImageResource(Utils.addButtons[Utils.lastThemeNumber - 1]);
        downloadFloatingButton.setImageResource(Utils.downloadImageButton[Utils.lastThemeNumber - 1]);
        addFavFloatingButton.setImageResource(Utils.favoriteImageButton[Utils.lastThemeNumber - 1]);
        // The set button image is resized to 58% of the screen width and 7% of the height. For
        // example, 1080 by 1920 gives 626 by 134 pixels after integer division.
        Picasso.with(Utils.picassoContext).load(Utils.setwallpaperImageButton[Utils.lastThemeNumber - 1]).resize((screenWidth*58)/100, (screenHeight*7)/100).into(setBt);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
