/*
 * Sets up the home tabs: five titled tabs are added by hand, and a PagerAdapter with a count of 5
 * drives the pager, so tab i must correspond to page i.
 */
package com.example.sakhi.live_scoure.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.adapter.PagerAdapter;

/**
 * Launcher screen: five tabs (live, recent, schedule, news, session) over a pager, kept in step
 * both ways.
 */
public class MainActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("LIVE"));
        tabLayout.addTab(tabLayout.newTab().setText("RECENT"));
        tabLayout.addTab(tabLayout.newTab().setText("SCHEDULE"));
        tabLayout.addTab(tabLayout.newTab().setText("NEWS"));
        tabLayout.addTab(tabLayout.newTab().setText("SESSION"));

        viewPager = (ViewPager) findViewById(R.id.pager);
        // This count must equal the number of tabs added above; the tabs are not built from the
        // adapter, so their titles come only from the setText calls.
        adapter = new PagerAdapter(getSupportFragmentManager(), 5);
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and the listener below moves the pager when a tab is
        // tapped; together they keep both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
