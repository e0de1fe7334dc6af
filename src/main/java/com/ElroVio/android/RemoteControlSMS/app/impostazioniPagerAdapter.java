/*
 * Supplies settings pages to a ViewPager: positions 0, 1 and 2 create impostazioniTabFragment1, 2
 * and 3, any other position yields null. The page count is whatever the caller passes in, and
 * getItem builds a new instance on each call.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class impostazioniPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public impostazioniPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new impostazioniTabFragment1();
            case 1:
                return new impostazioniTabFragment2();
            case 2:
                return new impostazioniTabFragment3();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
