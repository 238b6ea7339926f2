package com.solvolix.garrysmodwallpaper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * This class is the class which handles the settings page of the app;
 */

public class Fragment_Personalization extends Fragment {
    // This button functions as an object activating the selected theme.
    public Button tema_ayarlama_butonu;

    // This radio group contains the theme options.
    public RadioGroup rG;

    // These radio buttons represent the theme options in the settings menu.
    public RadioButton temaRB1 , temaRB2 , temaRB3 , temaRB4 , temaRB5;

    // This is the interface that we created
    public InterfaceTema interfaceTema;

    // This is the view of the fragment
    public View view;
    Utils utils ;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up the widgets from it.
        view = inflater.inflate(R.layout.fragment_personalization, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here, after the activity exists, because getActivity is cast to
        // InterfaceTema below.
        tema_ayarlama_butonu = view.findViewById(R.id.tema_ayarlama_butonu);
        rG = view.findViewById(R.id.radioGroup);
        temaRB1 = view.findViewById(R.id.temaRB1);
        temaRB2 = view.findViewById(R.id.temaRB2);
        temaRB3 = view.findViewById(R.id.temaRB3);
        temaRB4 = view.findViewById(R.id.temaRB4);
        temaRB5 = view.findViewById(R.id.temaRB5);
        // The host activity must implement InterfaceTema, or this cast throws ClassCastException.
        interfaceTema = (InterfaceTema)getActivity();
        tema_ayarlama_butonu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // The theme number passed is 1 to 5 in button order, together with the button's
                // label. With nothing checked the id is -1, no case matches, and nothing is sent.
                switch(rG.getCheckedRadioButtonId()) {
                    case R.id.temaRB1:
                        interfaceTema.temaSec(1 , String.valueOf(temaRB1.getText()));
                        break;
                    case R.id.temaRB2:
                        interfaceTema.temaSec(2 , String.valueOf(temaRB2.getText()));
                        break;
                    case R.id.temaRB3:
                        interfaceTema.temaSec(3 , String.valueOf(temaRB3.getText()));
                        break;
                    case R.id.temaRB4:
                        interfaceTema.temaSec(4 , String.valueOf(temaRB4.getText()));
                        break;
                    case R.id.temaRB5:
                        interfaceTema.temaSec(5 , String.valueOf(temaRB5.getText()));
                        break;
                }
            }
        });
    }
}
