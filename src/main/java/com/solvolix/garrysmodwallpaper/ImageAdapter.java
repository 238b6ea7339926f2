/*
 * Supplies a grid with the ImageInfo list that utils returns for the name passed in. Each cell
 * gets its own grid_item view, and utils loads the item's image into it. The list is fetched once,
 * in the constructor, and position, item and count all come from it.
 */
package com.solvolix.garrysmodwallpaper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    Utils utils;
    List<ImageInfo> iiList;
    String name;

    public ImageAdapter(Context context, String name){
        mContext = context;
        this.name = name;
        utils = new Utils(context);
        iiList = utils.getListImageInfo(name);
    }
    @Override
    public int getCount() {
        return iiList.size();
    }

    @Override
    public Object getItem(int i) {
        return iiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the list position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new grid_item view with no parent, and the view argument passed in
        // is not used.
        View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_item, null);
        ImageView gridItemImage = v.findViewById(R.id.grid_item_image);
        Log.d("imageIds.length", String.valueOf(iiList.size()));
        Log.d("position", String.valueOf(i));
        Log.d("imageID", String.valueOf(iiList.get(i).getImageName()));
        if (gridItemImage == null) {
            Log.d("ImageView", "null");
        } else {
            Log.d("ImageView", "isNotNull");
        }
        utils.loadSingleImage(iiList.get(i), gridItemImage);
        return v;
    }
}
