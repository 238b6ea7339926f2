/*
 * Hosts the app's single screen: a toolbar, a navigation drawer and a fragment container whose
 * content is swapped as the user picks drawer or toolbar items. onCreate binds the views, asks for
 * storage write permission, applies the saved theme through setTheme and, on a fresh start, adds
 * the main grid fragment. openOtherFragment is the one path for later navigation, replacing the
 * container and pushing each change onto the back stack. changeTheme stores the chosen theme
 * number through Utils and recolours the toolbar, drawer header, header logo and drawer icons; it
 * runs both at startup and from the temaSec callback.
 */
package com.solvolix.garrysmodwallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,InterfaceTema{

    /**
     * Screen size in pixels, filled in onCreate and later used to size the drawer header logo in
     * changeTheme.
     */
    int screenWidth;
    int screenHeight;
    Menu navigationMenu;
    NavigationView navigationView;
    ImageView navHeaderImage;
    /**
     * Options menu built by the system, null until onCreateOptionsMenu stores it.
     */
    public Menu menu;
    public Toolbar toolbar;
    AppBarLayout appBarLayout;
    TextView txtView;
    TextView txtView2;

    /**
     * Drawer items whose icons changeTheme swaps per theme; they are bound in onCreate before
     * setTheme runs, since changeTheme dereferences them.
     */
    public MenuItem menuItemHome;
    public MenuItem menuItemFavourites;
    public MenuItem menuItemDownloads;
    public MenuItem menuItemInfo;
    public MenuItem menuItemSettings;

    /**
     * Created as a field initializer, so it exists before onCreate; it supplies the storage folder
     * name, theme persistence, the app bar drawable and the logos.
     */
    Utils utils = new Utils(this);

    /**
     * Request code that ties the prompt in requestPermission to its answer in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_WRITE_STORAGE = 112;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth= metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; syncState draws the icon
        // for the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        appBarLayout = findViewById(R.id.appBar);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the drawer show each icon in its own colours, which the per-theme
        // mipmap icons set in changeTheme rely on.
        navigationView.setItemIconTintList(null);

        // Header view 0 holds the logo image and title text that changeTheme restyles.
        View headerLayout = navigationView.getHeaderView(0);
        navHeaderImage = headerLayout.findViewById(R.id.navHeaderImage);

        navigationMenu = navigationView.getMenu();

        menuItemHome = navigationMenu.findItem(R.id.nav_home);
        menuItemFavourites = navigationMenu.findItem(R.id.nav_favourites);
        menuItemDownloads = navigationMenu.findItem(R.id.nav_downloads);
        menuItemInfo = navigationMenu.findItem(R.id.nav_info);
        menuItemSettings = (MenuItem)findViewById(R.id.action_personalization);

        txtView = navigationView.getHeaderView(0).findViewById(R.id.nav_header_one);
        txtView.setText(getResources().getString(R.string.app_name));

        // The permission request is asynchronous, so setTheme and the fragment setup go ahead
        // without waiting for the user's answer.
        requestPermission(this);

        // setTheme needs toolbar, appBarLayout, navigationView, navHeaderImage, txtView and the
        // drawer items bound above, so it has to stay after them.
        setTheme();

        if (findViewById(R.id.fragment_container) != null) {
            Log.d("MainActivity_Main","fragment_container");
            // When the activity is recreated the fragment manager restores the existing fragment,
            // so adding another would stack a duplicate; this early return also skips loading the
            // interstitial below.
            if (savedInstanceState != null) {
                return;
            }
            Fragment_GridView gridViewFragment = new Fragment_GridView();
            Bundle args = new Bundle();
            args.putString("CONTENT", "Main");
            gridViewFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, gridViewFragment).commit();
        }

        AdmobInterstitial.loadInterstitial(this);
    }

    /**
     * Builds one transaction that swaps the container to the named fragment and records it under
     * the back-stack name back, so Back returns to the previous screen. Content travels under the
     * CONTENT key only to the grid and swipe fragments; Info and Personalization are created
     * without arguments. A name matching no branch still commits a transaction that only adds a
     * back-stack entry.
     */
    public void openOtherFragment(String fragmentName,String content) {
        openOtherFragment(fragmentName, content, 0);
    }

    /**
     * The same, with the index of the image the swipe fragment starts on under POSITION.
     */
    public void openOtherFragment(String fragmentName,String content, int position) {
        Bundle args = new Bundle();
        args.putString("CONTENT", content);
        args.putInt("POSITION", position);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if(fragmentName == "GridView"){
            Fragment_GridView gridFragment = new Fragment_GridView();
            gridFragment.setArguments(args);

            ft.replace(R.id.fragment_container, gridFragment);
        }else if(fragmentName == "Swipe"){
            Fragment_Swipe   swipeFragment = new Fragment_Swipe();
            swipeFragment.setArguments(args);

            ft.replace(R.id.fragment_container, swipeFragment);
        }else if(fragmentName == "Info"){
            Fragment_Info   infoFragment = new Fragment_Info();
            ft.replace(R.id.fragment_container, infoFragment);
        }else if(fragmentName == "Personalization"){
            Fragment_Personalization   settingsFragment = new Fragment_Personalization();
            ft.replace(R.id.fragment_container, settingsFragment);
        }
        ft.addToBackStack("back");
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it pop the fragment
        // back stack or leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The inflated menu is kept in the public field so other code can reach it.
        this.menu = menu;
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The content string is not passed on to the personalization fragment, so its value has no
        // effect here.
        if (id == R.id.action_personalization){
            openOtherFragment("Personalization","null");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home, downloads and favourites all reuse the grid fragment, differing only in the
        // CONTENT string: Main, Download or Favorite.
        if (id == R.id.nav_home) {
            openOtherFragment("GridView","Main");
        } else if (id == R.id.nav_downloads) {
            openOtherFragment("GridView","Download");
        } else if (id == R.id.nav_favourites) {
            openOtherFragment("GridView","Favorite");
        } else if (id == R.id.nav_info) {
            openOtherFragment("Info","null");
        }

        // The drawer is closed and true returned for every item, including ones that match no
        // branch, so the tapped item is shown as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    protected void onPause() {
        // The shared static showable flag is cleared while this activity is paused and set again
        // on resume.
        AdmobInterstitial.showable = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        AdmobInterstitial.showable = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving the app ends the interstitial schedule; a recreated activity keeps it.
        if (isFinishing()) {
            AdmobInterstitial.stopInterstitial();
        }
        super.onDestroy();
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is missing, this starts the system prompt whose answer arrives in
     * onRequestPermissionsResult; otherwise it creates the folder named by utils.storageFolderName
     * under the external storage root. The folder is made only on the already-granted path, not
     * when a grant later arrives in the callback.
     */
    public void requestPermission(Activity context){
        boolean hasPermission = (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if(!hasPermission){
            ActivityCompat.requestPermissions(context,new String[]
                    {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE);
        }else {
            File storageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + utils.storageFolderName);
            // An existing folder is left alone; a failed mkdirs only logs the path and setup
            // continues.
            if(!storageDirectory.exists()){
                if(!storageDirectory.mkdirs()){
                    Log.d("deleteStorage", storageDirectory.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only this request code is handled; either outcome just shows a toast, and nothing is
            // retried after a denial.
            case REQUEST_WRITE_STORAGE: {
                //If permission is cancelled, result array would be empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "The app was allowed to write to your storage!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this,"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void setTheme(){
        // The theme is stored as a string, e.g. "3" becomes theme 3; Integer.valueOf throws
        // NumberFormatException if the stored value is not a whole number.
        changeTheme(Integer.valueOf(utils.getThemeData(utils.themeFileName)));
    }

    @Override
    public void temaSec(int numTema, String themeName) {
        Toast.makeText(this, "Choosed Theme Name : " + themeName, Toast.LENGTH_SHORT).show();
        changeTheme(numTema);
    }

    @SuppressLint("NewApi")
    public void changeTheme(int numTema){

        // The record holds the theme number as a string and takes the ID read from dbMain for
        // themeFileName before it is saved; the app bar background is read from utils afterwards,
        // so it reflects whatever setThemeData left there.
        DataInfo curentData = new DataInfo(utils.themeFileName, String.valueOf(numTema));
        curentData.setID(utils.dbMain.getDataInfo(utils.themeFileName).getID());
        utils.setThemeData(curentData);
        appBarLayout.setBackgroundDrawable(utils.getThemeDrawable());

        // The logo is picked by utils.lastThemeNumber minus one, so that number is 1-based; the
        // size is 35% of screen width by 20% of height, multiplied before dividing to keep integer
        // precision, e.g. 1080x1920 gives 1080*35/100 = 378 by 1920*20/100 = 384 pixels.
        Picasso.with(this).load(utils.logos[utils.lastThemeNumber-1]).resize(screenWidth*35/100,screenHeight*20/100).into(navHeaderImage);


        // Themes 1 to 5 each set their own icon set, toolbar background and header background;
        // theme 4 gives the toolbar title darkblue instead of white. Any other number hits default
        // and leaves icons and colours as they were, though it has already been saved above.
        switch (numTema){
            case 1:
                menuItemHome.setIcon(R.mipmap.red_home);
                menuItemInfo.setIcon(R.mipmap.red_info);
                menuItemDownloads.setIcon(R.mipmap.red_downloads);
                menuItemFavourites.setIcon(R.mipmap.red_favourites);

                toolbar.setBackgroundResource(R.drawable.kirmizi_tema_radio_button);
                navigationView.getHeaderView(0).setBackgroundColor(Color.BLACK);
                txtView.setTextColor(getResources().getColor(R.color.white));
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                menuItemHome.setIcon(R.mipmap.blue_home);
                menuItemInfo.setIcon(R.mipmap.blue_info);
                menuItemDownloads.setIcon(R.mipmap.blue_downloads);
                menuItemFavourites.setIcon(R.mipmap.blue_favourites);

                toolbar.setBackgroundResource(R.drawable.mavi_tema_radio_button);
                navigationView.getHeaderView(0).setBackgroundResource(R.drawable.mavi_tema_radio_button);

                txtView.setTextColor(getResources().getColor(R.color.white));
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                menuItemHome.setIcon(R.mipmap.purple_home);
                menuItemInfo.setIcon(R.mipmap.purple_info);
                menuItemDownloads.setIcon(R.mipmap.purple_downloads);
                menuItemFavourites.setIcon(R.mipmap.purple_favourites);

                toolbar.setBackgroundResource(R.drawable.mor_tema_radio_button);
                navigationView.getHeaderView(0).setBackgroundColor(Color.parseColor("#00313C"));

                txtView.setTextColor(getResources().getColor(R.color.white));
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));

                break;
            case 4:
                menuItemHome.setIcon(R.mipmap.yellow_home);
                menuItemInfo.setIcon(R.mipmap.yellow_info);
                menuItemDownloads.setIcon(R.mipmap.yellow_downloads);
                menuItemFavourites.setIcon(R.mipmap.yellow_favourites);

                toolbar.setBackgroundResource(R.drawable.sari_tema_radio_button);
                navigationView.getHeaderView(0).setBackgroundColor(Color.parseColor("#223249"));

                txtView.setTextColor(getResources().getColor(R.color.white));
                toolbar.setTitleTextColor(getResources().getColor(R.color.darkblue));


                break;
            case 5:
                menuItemHome.setIcon(R.mipmap.orange_home);
                menuItemInfo.setIcon(R.mipmap.orange_info);
                menuItemDownloads.setIcon(R.mipmap.orange_downloads);
                menuItemFavourites.setIcon(R.mipmap.orange_favourites);

                toolbar.setBackgroundResource(R.drawable.turuncu_tema_radio_button);
                navigationView.getHeaderView(0).setBackgroundColor(Color.parseColor("#90002C"));

                txtView.setTextColor(getResources().getColor(R.color.white));
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));

                break;


            default:
                break;
        }

    }

}
