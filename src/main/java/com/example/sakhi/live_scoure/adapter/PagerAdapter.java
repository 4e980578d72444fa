package com.example.sakhi.live_scoure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.sakhi.live_scoure.Fragments.Lastestnews;
import com.example.sakhi.live_scoure.Fragments.SessionFragment;
import com.example.sakhi.live_scoure.Fragments.iplschedule;
import com.example.sakhi.live_scoure.Fragments.livecricket;
import com.example.sakhi.live_scoure.Fragments.recent;

/**
 * Each page is a new fragment built on demand; the state pager may destroy and recreate it as the
 * user swipes.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 4 map to the five tabs, so mNumOfTabs above 5 would return null for the
        // extra pages.
        switch (position) {
            case 0:
                livecricket tab1 = new livecricket();
                return tab1;
            case 1:
                recent tab2 = new recent();
                return tab2;
            case 2:
                iplschedule tab3 = new iplschedule();
                return tab3;
            case 3:
                Lastestnews tab4 = new Lastestnews();
                return tab4;

            case 4:
                SessionFragment tab5 = new SessionFragment();
                return tab5;
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
