package com.solvolix.garrysmodwallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Shows the list named under CONTENT (Main, Favorite or Download) as a grid of thumbnails; a tap
 * opens that image of that list on the swipe screen.
 */
public class Fragment_GridView extends Fragment {
    GridView gridView;
    String content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = (GridView) inflater.inflate(R.layout.fragment_gridview, container, false);
        content = getArguments().getString("CONTENT");
        gridView.setAdapter(new ImageAdapter(getActivity(), content));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).openOtherFragment("Swipe", content, position);
            }
        });
        return gridView;
    }
}
