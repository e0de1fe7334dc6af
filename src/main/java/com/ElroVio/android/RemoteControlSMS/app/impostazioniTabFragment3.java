/*
 * Settings tab holding one toggle, centralina3, used as a push button. Each click turns it back
 * off and calls free with the fragment's context on the host activity, which must be an
 * Impostazioni or the cast throws ClassCastException.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

public class impostazioniTabFragment3 extends Fragment implements View.OnClickListener{
    private ToggleButton centralina3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.impostazioni_tab_fragment3, container, false);
        centralina3 = (ToggleButton) v.findViewById(R.id.centralina3);
        centralina3.setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ToggleButton flips its checked state before calling the listener, so
            // setChecked(false) undoes that flip and the button never stays on.
            case (R.id.centralina3):centralina3.setChecked(false); ((Impostazioni)getActivity()).free(getContext()); break;
            default: break;
        }
    }
}
