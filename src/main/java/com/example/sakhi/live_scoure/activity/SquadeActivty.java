/*
 * Shows the squads of one match side by side. The launching intent's extras are copied into
 * fields, and a two-page FragmentPagerAdapter builds a SquadeFragment per team from them. The tab
 * strip takes its titles from those same fields. The header shows the match name, and the back
 * image closes the screen.
 */
package com.example.sakhi.live_scoure.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.SquadeFragment;
import com.example.sakhi.live_scoure.R;

/**
 * The two squads of a match, one tab per team, titled with the team names.
 */
public class SquadeActivty extends AppCompatActivity {

    public ViewPager pager;
    private MyPagerAdapter adapterViewPager;
    TabLayout tabLayout;
    TextView txtheading;
    ImageView imgback;
    /**
     * The empty defaults do not survive a missing extra: getStringExtra returns null and
     * overwrites them.
     */
    String teamid_1 = "";
    String teamid_2 = "";
    String series_id = "";
    String match_name = "";
    String teamname_1 = "";
    String teamname_2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squade);

        // Read before the adapter is set, because getItem builds the arguments from these fields.
        getintialData();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapterViewPager);
        // setupWithViewPager builds the tabs from the adapter, so their titles come from
        // getPageTitle.
        tabLayout.setupWithViewPager(pager);

        txtheading = (TextView) findViewById(R.id.txtheading);
        txtheading.setText(match_name);

        imgback = (ImageView) findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getintialData() {
        try {
            teamid_1 = getIntent().getStringExtra("teamid_1");
            teamid_2 = getIntent().getStringExtra("teamid_2");
            series_id = getIntent().getStringExtra("series_id");
            match_name = getIntent().getStringExtra("match_name");
            teamname_1 = getIntent().getStringExtra("teamname_1");
            teamname_2 = getIntent().getStringExtra("teamname_2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One SquadeFragment per team; each gets its team's id under "teamid_1".
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixes the page count at two; getItem and getPageTitle treat every position other than 0
         * as the second team.
         */
        private int NUM_ITEMS = 2;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            SquadeFragment squadeFragment = new SquadeFragment();
            Bundle bundle = new Bundle();
            // Position 0 takes the first team's id and any other position takes the second's,
            // while series_id is shared. FragmentPagerAdapter calls getItem only when no fragment
            // exists for that position, so a restored fragment keeps the arguments it was saved
            // with.
            bundle.putString("teamid_1", position == 0 ? teamid_1 : teamid_2);
            bundle.putString("series_id", series_id);
            squadeFragment.setArguments(bundle);
            return squadeFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? teamname_1 : teamname_2;
        }
    }
}
