/*
 * Exercises the RECENT and SCHEDULE tabs, which list matches in a RecyclerView with id
 * rvmatch_list, and the LiveMatch_Activity that a tapped row opens. Each test opens StandIn on the
 * shipped data or on an edited copy of StandIn.shippedData(). It then selects a tab through tab()
 * and waits with StandIn.waitFor until rows are bound. Rows are compared as the '|'-joined visible
 * text that text() collects, and taps go through tap() as raw touch events. The started Intent is
 * read from Robolectric's shadow of the activity. MatchScreenTest also imports text().
 */
package com.example.sakhi.live_scoure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.iplschedule;
import com.example.sakhi.live_scoure.Fragments.recent;
import com.example.sakhi.live_scoure.activity.LiveMatch_Activity;
import com.example.sakhi.live_scoure.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The RECENT and SCHEDULE tabs of MainActivity and the match screen they open. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    @Test
    public void recentTabListsTheMatchesAndOpensOneOnItsLivePage() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity main = tab(1);
            RecyclerView list = list(main, recent.class);
            // The adapter can report three items before any row is laid out, so both conditions
            // must hold before child 0 is read.
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
            // Row text in layout order is series, match title, then each team's short name with
            // its score. MI keeps 169/6, and CSK, the batting side in this feed, has 130/4.
            assertEquals("Indian Premier League 2018|11th Match * Mumbai|MI|169/6|CSK|130/4|CSK need 40 runs in 22 balls|",
                    text(list.getChildAt(0)));

            tap(list, 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LiveMatch_Activity.class.getName(), next.getComponent().getClassName());
            Bundle extras = next.getExtras();
            // The three extras are joined with '|' so that one assertion checks path, title and
            // series_id together.
            assertEquals("2018/ipl/mi-csk-1001/|MI vs CSK|1001", extras.getString("match_data") + "|"
                    + extras.getString("match_name") + "|" + extras.getString("series_id"));
            LiveMatch_Activity match = Robolectric.buildActivity(LiveMatch_Activity.class, next).setup().visible().get();
            TabLayout tabs = match.findViewById(R.id.tab_layout);
            // The match screen opens on page 1, whose tab reads LIVE, not on page 0.
            assertEquals(1, ((ViewPager) match.findViewById(R.id.pager)).getCurrentItem());
            assertEquals("LIVE", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            // The score view fills only after the live page's own request returns, hence the wait.
            StandIn.waitFor(() -> "130/4".equals(((TextView) match.findViewById(R.id.txtscore)).getText().toString()));
        }
    }

    @Test
    public void recentRowPutsTheBattingScoreOnTheFirstTeamWhenItBats() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        JSONObject match = data.getJSONArray("currentmatches").getJSONObject(0);
        // Swapping the two ids makes the first team the batting side. The batting score 130/4 is
        // then expected under MI, and 169/6 under CSK.
        match.getJSONObject("miniscore").put("batteamid", "62").put("bowlteamid", "58");
        // Only this edited match is kept, so the list has a single row.
        data.put("currentmatches", new JSONArray().put(match));
        try (StandIn feeds = StandIn.with(data.toString())) {
            RecyclerView list = list(tab(1), recent.class);
            StandIn.waitFor(() -> list.getChildCount() == 1);
            assertEquals("Indian Premier League 2018|11th Match * Mumbai|MI|130/4|CSK|169/6|CSK need 40 runs in 22 balls|",
                    text(list.getChildAt(0)));
        }
        // six matches with scores, then six without: rows made for the first show none for the last
        JSONArray matches = new JSONArray();
        // Each copy goes through toString and back, so every array element is a separate object.
        // The last six copies get a JSON null miniscore.
        for (int i = 0; i < 12; i++) {
            JSONObject copy = new JSONObject(match.toString());
            matches.put(i < 6 ? copy : copy.put("miniscore", JSONObject.NULL));
        }
        data.put("currentmatches", matches);
        try (StandIn feeds = StandIn.with(data.toString())) {
            RecyclerView list = list(tab(1), recent.class);
            StandIn.waitFor(() -> list.getChildCount() > 0);
            // Each poll scrolls 100 px further until position 11 is bound. Rows first bound for
            // scored matches are therefore reused for the score-less ones.
            StandIn.waitFor(() -> {
                list.scrollBy(0, 100);
                return list.findViewHolderForAdapterPosition(11) != null;
            });
            // Every row still laid out at the end must show no score text. That holds only if
            // binding a score-less match clears the scores that a reused row carried.
            for (int i = 0; i < list.getChildCount(); i++) {
                assertEquals("Indian Premier League 2018|11th Match * Mumbai|MI|CSK|CSK need 40 runs in 22 balls|",
                        text(list.getChildAt(i)));
            }
        }
    }

    @Test
    public void scheduleTabListsEachEntryDetailsAndOpensTheTappedOne() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity main = tab(2);
            // Three calendar entries with details in the shipped data give three rows once each
            // entry's details have loaded.
            StandIn.waitFor(() -> list(main, iplschedule.class).getAdapter().getItemCount() == 3);
            RecyclerView list = list(main, iplschedule.class);
            StandIn.waitFor(() -> list.getChildCount() > 1);
            assertEquals("Indian Premier League 2018|MI vs CSK, 20th Match|Mumbai Indians|02:30 PM|Chennai Super Kings|20,May 2018|",
                    text(list.getChildAt(0)));

            // Row 1 is the second calendar entry, so its extras carry series_id 2002 and that
            // entry's date as series_date.
            tap(list, 1);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LiveMatch_Activity.class.getName(), next.getComponent().getClassName());
            Bundle extras = next.getExtras();
            assertEquals("2018/ipl/rcb-kkr-2002/|RCB VS KKR|2002|21,May 2018", extras.getString("match_data") + "|"
                    + extras.getString("match_name") + "|" + extras.getString("series_id") + "|"
                    + extras.getString("series_date"));
        }
        // the second entry's details fail: the third still loads, and its row opens the third entry
        JSONObject data = new JSONObject(StandIn.shippedData());
        // Without details for 2002 that entry drops out, leaving two rows.
        data.getJSONObject("match").remove("2002");
        try (StandIn feeds = StandIn.with(data.toString())) {
            MainActivity main = tab(2);
            StandIn.waitFor(() -> list(main, iplschedule.class).getAdapter().getItemCount() == 2);
            RecyclerView list = list(main, iplschedule.class);
            StandIn.waitFor(() -> list.getChildCount() == 2);
            // Row 1 now opens entry 2003, so a tap follows the rows that loaded, not the calendar
            // positions.
            tap(list, 1);
            assertEquals("2003", shadowOf(main).getNextStartedActivity().getStringExtra("series_id"));

            // the entries' view made again lists each entry once
            FragmentManager entries = fragment(main, iplschedule.class).getChildFragmentManager();
            // The entries live in a child fragment inside R.id.container. Detaching and attaching
            // it with commitNow tears down its view and rebuilds it at once.
            Fragment shown = entries.findFragmentById(R.id.container);
            entries.beginTransaction().detach(shown).commitNow();
            entries.beginTransaction().attach(shown).commitNow();
            StandIn.waitFor(() -> list(main, iplschedule.class).getAdapter().getItemCount() == 2);
            // The condition turns true only once the clock passes end, so the next check comes at
            // least a second later. This leaves time for any repeated load to add rows.
            long end = System.currentTimeMillis() + 1000;
            StandIn.waitFor(() -> System.currentTimeMillis() > end);
            // Still two rows after the rebuild, not four: entries already held are not added
            // again.
            assertEquals(2, list(main, iplschedule.class).getAdapter().getItemCount());
        }
    }

    @Test
    public void scheduleAsksForAtMostFortyEntriesInOrderAndNothingForAnEmptyCalendar() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        JSONArray calendar = new JSONArray();
        // Each of the 45 entries copies entry 0 with matchid m0 to m44 and strtdt equal to its
        // index, and every id is given the details of 2001.
        for (int i = 0; i < 45; i++) {
            JSONObject entry = new JSONObject(data.getJSONArray("calendar").getJSONObject(0).toString());
            calendar.put(entry.put("matchid", "m" + i).put("strtdt", String.valueOf(i)));
            data.getJSONObject("match").put("m" + i, data.getJSONObject("match").get("2001"));
        }
        data.put("calendar", calendar);
        try (StandIn feeds = StandIn.with(data.toString())) {
            MainActivity main = tab(2);
            // The count is expected to reach 10, 20, 30 and 40 in turn, so entries arrive in
            // groups of ten. The variable rows copies n because the lambda needs an effectively
            // final value.
            for (int n = 10; n <= 40; n += 10) {
                int rows = n;
                StandIn.waitFor(() -> list(main, iplschedule.class).getAdapter().getItemCount() == rows);
            }
            long end = System.currentTimeMillis() + 1000;
            StandIn.waitFor(() -> System.currentTimeMillis() > end);
            RecyclerView list = list(main, iplschedule.class);
            // Still 40 after the pause, so entries 41 to 45 are never asked for.
            assertEquals(40, list.getAdapter().getItemCount());
            // Scrolls so that position 39 is bound before its date text is read.
            list.scrollToPosition(39);
            StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(39) != null);
            // Position 39 shows strtdt 39 in its date, so rows keep calendar order.
            assertEquals("39,May 2018", ((TextView) list.findViewHolderForAdapterPosition(39).itemView
                    .findViewById(R.id.txtdate)).getText().toString());
        }
        // An empty calendar, with the match details unchanged.
        data.put("calendar", new JSONArray());
        try (StandIn feeds = StandIn.with(data.toString())) {
            MainActivity main = tab(2);
            // The fragment's whole visible text is the no-data message, and the adapter stays
            // empty.
            StandIn.waitFor(() -> text(screen(main, iplschedule.class)).equals("No Data Available|"));
            assertEquals(0, list(main, iplschedule.class).getAdapter().getItemCount());
        }
    }

    /**
     * Builds and shows a fresh MainActivity, selects the tab at position, and waits until that
     * fragment's list exists. Position 1 means RECENT, and any other position means SCHEDULE.
     */
    private static MainActivity tab(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        StandIn.waitFor(() -> list(main, position == 1 ? recent.class : iplschedule.class) != null);
        return main;
    }

    /**
     * Returns the first attached fragment of exactly that class, or null when none is attached
     * yet.
     */
    private static Fragment fragment(MainActivity main, Class<?> screen) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == screen) {
                return f;
            }
        }
        return null;
    }

    private static View screen(MainActivity main, Class<?> screen) {
        Fragment f = fragment(main, screen);
        // Null when the fragment is missing; a fragment without a view also gives null.
        return f == null ? null : f.getView();
    }

    private static RecyclerView list(MainActivity main, Class<?> screen) {
        // Both list fragments use the same id for their RecyclerView.
        return screen(main, screen).findViewById(R.id.rvmatch_list);
    }

    /** A finger's tap at the centre of the row, as RecyclerItemClickListener sees it. */
    private static void tap(RecyclerView list, int row) {
        // getX and getY give the row's position relative to the list, which is the frame that
        // list.dispatchTouchEvent uses. For a row 100 px tall at y 200, the tap lands at y 250.
        View v = list.getChildAt(row);
        float x = v.getX() + v.getWidth() / 2f, y = v.getY() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down at the same point, so the pair forms a short
        // tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The visible, non-empty texts under the view, each followed by '|'. */
    static String text(View v) {
        // Walks depth-first, parent before children. A visible row holding "MI", an empty TextView
        // and a hidden "169/6" yields "MI|". A non-visible view drops its whole subtree, and any
        // TextView subclass is read, buttons included.
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                b.append(((TextView) v).getText()).append('|');
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
