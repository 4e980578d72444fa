/*
 * Reads a match's datapath, status and description from the launching intent, shows the last two
 * in the header, and hosts a two-tab pager whose pages each get the datapath as their "match_data"
 * argument. The COMMENTARY label passes the same datapath on to the commentary screen. The adapter
 * keeps the page fragments it creates in two fields, so that back can dismiss their progress
 * dialogs before the screen closes.
 */
package com.example.sakhi.live_scoure.activity;

import android.content.Intent;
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

import com.example.sakhi.live_scoure.Fragments.ScoreBoardFragment;
import com.example.sakhi.live_scoure.Fragments.bat_bowl_ining_4;
import com.example.sakhi.live_scoure.R;

/**
 * Full scorecard of one match: its status, a COMMENTARY action, and two tabs (scoreboard, fourth
 * innings), all from the intent's datapath.
 */
public class full_scoreboard extends AppCompatActivity {

    public ViewPager pager;
    private MyPagerAdapter adapterViewPager;
    TabLayout tabLayout;
    /**
     * Indexed directly by getPageTitle, so it must hold at least NUM_ITEMS titles, in the same
     * order as the cases in getItem.
     */
    String[] tabname = {"SCOREBOARD", "4TH INNINGS"};

    /**
     * Like ining_4, set only inside getItem, so it stays null until the pager first asks for that
     * page.
     */
    ScoreBoardFragment scoreBoardFragment;
    bat_bowl_ining_4 ining_4;
    String datapath = "";
    /**
     * A missing extra makes this null, as it does matchDesc; TextView.setText then shows empty
     * text.
     */
    String status = "";
    String matchDesc = "";

    TextView txtheading, txtstatus, txtcommentary;
    ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scoreboard);

        // Read before the adapter is set, because getItem builds the arguments from datapath.
        getintialData();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps its pages in the fragment manager and calls getItem only for
        // a page it cannot find there, so pages restored after recreation come back without going
        // through getItem.
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapterViewPager);
        // Builds one tab per page, titled by getPageTitle.
        tabLayout.setupWithViewPager(pager);

        txtheading = (TextView) findViewById(R.id.txtheading);
        txtheading.setText(matchDesc);
        txtstatus = (TextView) findViewById(R.id.txtmatchstatus);
        txtstatus.setText(status);

        imgback = (ImageView) findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtcommentary = (TextView) findViewById(R.id.txtcommentary);
        txtcommentary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(full_scoreboard.this, commentary.class);
                // The commentary screen reads this same key in its onCreate.
                intent.putExtra("datapath", datapath);
                startActivity(intent);
            }
        });
    }

    /**
     * getStringExtra returns null for a missing key rather than throwing, so any absent extra
     * simply leaves its field null.
     */
    private void getintialData() {
        try {
            datapath = getIntent().getStringExtra("datapath");
            status = getIntent().getStringExtra("status");
            matchDesc = getIntent().getStringExtra("matchDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the scoreboard and fourth-innings pages, each given the datapath as "match_data".
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must agree with both the switch in getItem and the length of tabname; raising it to 3
         * would make getItem return null for position 2 and getPageTitle throw
         * ArrayIndexOutOfBoundsException.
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
            // A new Bundle on each call, so each page owns its own arguments.
            Bundle bundle = new Bundle();
            bundle.putString("match_data", datapath);
            switch (position) {
                case 0: // Scoreboard page
                    scoreBoardFragment = new ScoreBoardFragment();
                    scoreBoardFragment.setArguments(bundle);
                    return scoreBoardFragment;
                case 1: // Fourth innings page
                    ining_4 = new bat_bowl_ining_4();
                    ining_4.setArguments(bundle);
                    return ining_4;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabname[position];
        }
    }

    /**
     * Each page's dialog is dismissed before super, so none stays on screen once back closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        try {
            // A page not created yet leaves its field null; the exception skips the rest.
            scoreBoardFragment.pDialog.dismiss();
            ining_4.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so back always proceeds even when a dismiss failed.
        super.onBackPressed();
    }
}
