/*
 * Checks that MainActivity's five tabs and its ViewPager stay in step in both directions.
 * Selecting a tab must turn the pager to that page, with the matching fragment resumed and shown.
 * Setting the pager's page must select the matching tab. Titles and fragment classes sit in
 * parallel arrays indexed by tab position, so a tab's title, pager index and screen class are all
 * checked together.
 */
package com.example.sakhi.live_scoure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.sakhi.live_scoure.Fragments.Lastestnews;
import com.example.sakhi.live_scoure.Fragments.SessionFragment;
import com.example.sakhi.live_scoure.Fragments.iplschedule;
import com.example.sakhi.live_scoure.Fragments.livecricket;
import com.example.sakhi.live_scoure.Fragments.recent;
import com.example.sakhi.live_scoure.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabBringsItsScreenIntoView() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            ViewPager pager = activity.findViewById(R.id.pager);
            String[] titles = {"LIVE", "RECENT", "SCHEDULE", "NEWS", "SESSION"};
            Class<?>[] screens = {livecricket.class, recent.class, iplschedule.class, Lastestnews.class,
                    SessionFragment.class};

            assertEquals(titles.length, tabs.getTabCount());
            // Walking from the last tab down means every select moves away from the page shown
            // before, including the select of tab 0, which starts out selected.
            for (int i = titles.length - 1; i >= 0; i--) {
                assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
                tabs.getTabAt(i).select();
                // Lets pending work run after the select before the pager and fragments are read.
                StandIn.waitFor(() -> true);
                assertEquals(i, pager.getCurrentItem());
                assertTrue(titles[i], shows(activity, screens[i]));
            }
            // Checks the other direction: moving the pager directly must update the selected tab.
            pager.setCurrentItem(3);
            StandIn.waitFor(() -> true);
            assertEquals(3, tabs.getSelectedTabPosition());
        }
    }

    /** Whether the pager's current page is a resumed fragment of that class with its view shown. */
    private static boolean shows(MainActivity activity, Class<?> screen) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, not a subclass. The fragment must also be the
            // user-visible, resumed page with its view on screen, which excludes neighbouring
            // pages the pager keeps alive off screen.
            if (f.getClass() == screen && f.getUserVisibleHint() && f.isResumed() && f.getView().isShown()) {
                return true;
            }
        }
        return false;
    }
}
