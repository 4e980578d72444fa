/*
 * Shows one match in three swiping tabs: INFO, LIVE and SCOREBOARD. onCreate reads the match
 * strings from the launching Intent into fields, then attaches a FragmentPagerAdapter whose
 * getItem builds each tab's fragment and passes those strings to it as arguments. The TabLayout
 * takes its labels from getPageTitle, and the screen opens on the LIVE tab. A back press first
 * dismisses each fragment's progress dialog and then lets the activity close.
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

import com.example.sakhi.live_scoure.Fragments.InfoFragment;
import com.example.sakhi.live_scoure.Fragments.Live_Match_Detail_Fragment;
import com.example.sakhi.live_scoure.Fragments.ScoreBoardFragment;
import com.example.sakhi.live_scoure.R;

public class LiveMatch_Activity extends AppCompatActivity {


    private static String TAG = MainActivity.class.getSimpleName();
    public ViewPager pager;
    private MyPagerAdapter adapterViewPager;
    TabLayout tabLayout;
    /**
     * The order must match getItem's positions (0 Info, 1 Live, 2 Scoreboard), since getPageTitle
     * indexes this array directly by position.
     */
    String[] tabname={"INFO","LIVE","SCOREBOARD"};

    /**
     * These hold the fragments getItem created most recently so onBackPressed can reach their
     * dialogs; a tab whose page was never built leaves its field null.
     */
    InfoFragment infoFragment;
    Live_Match_Detail_Fragment live_match_detail_fragment;
    ScoreBoardFragment scoreBoardFragment;
    /**
     * The empty defaults are replaced in getintialData, where getStringExtra gives null for any
     * extra the Intent lacks.
     */
    String dataPath="";
    String heading="";
    String match_id="";
    String dates="";
    String times="";

    TextView txtheading;
    ImageView imgback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_match_live);

        // Runs before the adapter is attached, so the fields already hold the Intent's values when
        // getItem copies them into fragment arguments.
        getintialData();


        tabLayout= (TabLayout)findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapterViewPager);
        // Creates one tab per adapter page and titles each one from getPageTitle.
        tabLayout.setupWithViewPager(pager);

        txtheading=(TextView)findViewById(R.id.txtheading);

        txtheading.setText(heading);


        imgback=(ImageView)findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        getintialData();
        try {
            // Index 1 is the LIVE page, so the screen opens there instead of on INFO.
            pager.setCurrentItem(1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Copies five string extras into fields; note the key mapping, e.g. "series_id" goes into
     * match_id and "match_name" into heading.
     */
    private void getintialData() {
        try {
            dataPath=getIntent().getStringExtra("match_data");
            heading=getIntent().getStringExtra("match_name");
            match_id=getIntent().getStringExtra("series_id");
            dates=getIntent().getStringExtra("series_date");
            times=getIntent().getStringExtra("series_time");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position that has no fragment yet.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private int NUM_ITEMS = 3;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: // Info page
                    try {
                        // Only the INFO page gets all four strings; LIVE and SCOREBOARD get just
                        // match_data.
                        infoFragment=new InfoFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("match_data",dataPath);
                        bundle.putString("series_id",match_id);
                        bundle.putString("series_date",dates);
                        bundle.putString("series_time",times);
                        infoFragment.setArguments(bundle);
                        return     infoFragment;

                    }catch (Exception e){
                        return null;
                    }
                case 1: // Live page
                    try {
                        live_match_detail_fragment=new Live_Match_Detail_Fragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("match_data",dataPath);
                        live_match_detail_fragment.setArguments(bundle);
                        return     live_match_detail_fragment;
                    }catch (Exception e){
                        return null;
                    }
                case 2: // Scoreboard page
                    try {
                        scoreBoardFragment= new ScoreBoardFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("match_data",dataPath);
                        scoreBoardFragment.setArguments(bundle);
                        return   scoreBoardFragment;
                    }catch (Exception e){
                        return null;
                    }
                default:
                    // Not reached in practice, because getCount reports 3 pages (positions 0 to
                    // 2).
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return tabname[position];
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // The dismisses run in order, and any exception, such as from a tab whose fragment was
            // never created, ends the block early; super.onBackPressed still runs afterward.
            live_match_detail_fragment.pDialog.dismiss();
            infoFragment.pDialog.dismiss();
            scoreBoardFragment.pDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onBackPressed();
    }
}
