/*
 * Fragment that only inflates tab_fragment_2; passing false leaves attaching the view to the
 * fragment manager instead of the inflater.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TabFragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_fragment_2, container, false);
    }
}
