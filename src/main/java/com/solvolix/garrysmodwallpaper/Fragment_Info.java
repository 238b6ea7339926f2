package com.solvolix.garrysmodwallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// This is the fragment which handles the information tab of the app.
public class Fragment_Info extends Fragment {

    ImageView infoLogo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Kept so onResume can change the logo each time the fragment is shown.
        infoLogo = view.findViewById(R.id.imageView2);
        return view;
    }
//It is called when the fragment is running
@Override
public void onResume() {
    super.onResume();
    // lastThemeNumber is 1-based and used minus 1 as the index into logos, so it must be from 1 up
    // to logos.length.
    infoLogo.setImageResource(Utils.logos[Utils.lastThemeNumber -1]);
}
}
