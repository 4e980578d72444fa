/*
 * Supplies the pages of a tabbed pager. getItem maps positions 0 to 4 to new livecricket, recent,
 * iplschedule, Lastestnews and SessionFragment instances, and getCount reports the tab count given
 * to the constructor. Any position from five upward gets null instead of a fragment.
 */
package com.example.sakhi.live_scoure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.sakhi.live_scoure.Fragments.Lastestnews;
import com.example.sakhi.live_scoure.Fragments.SessionFragment;
import com.example.sakhi.live_scoure.Fragments.iplschedule;
import com.example.sakhi.live_scoure.Fragments.livecricket;
import com.example.sakhi.live_scoure.Fragments.recent;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a fresh fragment. FragmentStatePagerAdapter calls getItem only when it
        // has to create a page, and it restores saved state into that page.
        switch (position) {
            case 0:
                return new livecricket();
            case 1:
                return new recent();
            case 2:
                return new iplschedule();
            case 3:
                return new Lastestnews();

            case 4:
                return new SessionFragment();
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
