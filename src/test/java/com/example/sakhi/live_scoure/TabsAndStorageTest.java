/*
 * Tests MainActivity's NEWS and SESSION tabs against replies from StandIn, covering a good reply,
 * a session reply that is not a success, a missing session feed and a missing news feed. It also
 * checks that a registration id saved through LocalSharedStorage is read back by a new instance.
 * Each tab is opened by selecting it on the TabLayout, and page() waits until that fragment exists
 * with a view before its content is polled. Row texts are joined with '|', so empty cells stay
 * visible in the expected strings.
 */
package com.example.sakhi.live_scoure;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sakhi.live_scoure.App.LocalSharedStorage;
import com.example.sakhi.live_scoure.Fragments.Lastestnews;
import com.example.sakhi.live_scoure.Fragments.SessionFragment;
import com.example.sakhi.live_scoure.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The NEWS and SESSION tabs of MainActivity, and the stored registration id. */
@RunWith(RobolectricTestRunner.class)
public class TabsAndStorageTest {

    /**
     * One column more than in the overview; the values match runs per hundred balls, where 40 off
     * 25 gives 160 and 5 off 5 gives 100.
     */
    private static final int[] PLAYER = {R.id.txtname, R.id.txtrun, R.id.txtball, R.id.txt4s, R.id.txt6s,
            R.id.txtstrike};

    @Test
    public void newsTabListsEachNewsItem() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            // NEWS is tab 3; the news reply arrives after the page is made, so the row count is
            // polled.
            View news = page(openTab(3), Lastestnews.class);
            ViewGroup list = news.findViewById(R.id.listview);
            StandIn.waitFor(() -> list.getChildCount() == 3);
            assertEquals("Dhoni keeps Chennai in the chase|A late flurry from the captain leaves the game open "
                    + "going into the last overs.", cells(list.getChildAt(0), R.id.headline, R.id.intro));
            assertEquals("Bengaluru and Kolkata meet on Sunday|Both sides need a win to stay in touch with the "
                    + "top four.", cells(list.getChildAt(2), R.id.headline, R.id.intro));
        }
    }

    @Test
    public void sessionTabShowsTheSessionReply() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            // SESSION is tab 4.
            View session = page(openTab(4), SessionFragment.class);
            RecyclerView batting = session.findViewById(R.id.rv_batting);
            // The header, the ball strip and the bowling list are read after this wait without
            // waits of their own, so they must be filled by then.
            StandIn.waitFor(() -> batting.getChildCount() == 2);
            // The expected values agree with one another: 16.2 overs is 98 balls or 16.33 overs,
            // so 130 runs gives 7.96 an over, and 40 needed off the 22 balls left of 120 gives
            // 10.9.
            assertEquals("MI vs CSK 12 May 20:00|Runs/W :130/4|Target :130/170|Overs :16.2/20|7.96|10.9"
                            + "|CSK won the toss and chose to bowl|45|47|CSK|150|16.3|20 over|16|16.2",
                    cells(session, R.id.txtheading, R.id.txtrun_wicket, R.id.txttarget, R.id.txtover, R.id.txtcrr,
                            R.id.txtrrr, R.id.txttoss, R.id.txtmarket_from, R.id.txtmarket_to, R.id.txtfavroit,
                            R.id.txtrun, R.id.txtball, R.id.txtsession, R.id.txtmarket_over, R.id.txtcurrent_ball));
            RecyclerView balls = session.findViewById(R.id.rv_balls);
            // Ball texts are concatenated with no separator, so "140W62" fixes the joined text but
            // not the number of ball rows.
            StringBuilder strip = new StringBuilder();
            for (int i = 0; i < balls.getChildCount(); i++) {
                strip.append(cells(balls.getChildAt(i), R.id.txtball));
            }
            assertEquals("140W62", strip.toString());
            assertEquals("Dhoni *|40|25|3|2|160", cells(batting.getChildAt(0), PLAYER));
            assertEquals("Bravo|5|5|0|0|100", cells(batting.getChildAt(1), PLAYER));
            RecyclerView bowling = session.findViewById(R.id.rv_balling);
            assertEquals(1, bowling.getChildCount());
            // The last column agrees with 25 runs over 3.2 overs read as 20 balls: 25 / 20 * 6 =
            // 7.5.
            assertEquals("Bumrah|3.2|0|25|2|7.5", cells(bowling.getChildAt(0), PLAYER));
        }
    }

    @Test
    public void failedSessionAndNewsReplyToastAndLeaveTheViews() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        // The news key is removed so that feed has no data; the session value becomes a JSON
        // string holding a reply whose response is "error".
        data.remove("news");
        data.put("session", "{\"response\":\"error\"}");
        try (StandIn feeds = StandIn.with(data.toString())) {
            // a reply that is not "success", and no news feed
            MainActivity main = openTab(4);
            View session = page(main, SessionFragment.class);
            // The toast is awaited first, so the views are checked only after the failure has been
            // handled.
            StandIn.waitFor(() -> ShadowToast.showedToast("Something went wrong"));
            assertUntouched(session);
            View news = page(main, Lastestnews.class);
            StandIn.waitFor(() -> news.findViewById(R.id.txtnodata).isShown());
            assertEquals(0, ((ViewGroup) news.findViewById(R.id.listview)).getChildCount());
        }
        // With the key gone the session request gets no data at all; the data still lacks news
        // from the first part.
        data.remove("session");
        try (StandIn feeds = StandIn.with(data.toString())) {
            // no reply from the session API at all
            ShadowToast.reset();
            View session = page(openTab(4), SessionFragment.class);
            StandIn.waitFor(() -> ShadowToast.showedToast("Something went wrong"));
            assertUntouched(session);
        }
    }

    @Test
    public void savedRegistrationIdIsReturnedAlsoByANewInstance() {
        // On a fresh storage the default argument comes back; a second instance built on the same
        // application context returns the saved id, so the value is kept outside the object.
        LocalSharedStorage storage = new LocalSharedStorage(RuntimeEnvironment.getApplication());
        assertEquals("none", storage.getFCMRegId("none"));
        storage.saveFCMRegId("reg-42");
        assertEquals("reg-42", storage.getFCMRegId("none"));
        assertEquals("reg-42", new LocalSharedStorage(RuntimeEnvironment.getApplication()).getFCMRegId("none"));
    }

    /** Starts MainActivity and selects the tab, as a user does. */
    private static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        return main;
    }

    /** The view of the tab's page, once the pager has made it. */
    private static View page(MainActivity main, Class<?> screen) {
        // Selecting a tab does not make its page at once, so this polls until a fragment of that
        // exact class has a view, and the loop below then returns it.
        StandIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == screen && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == screen && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError();
    }

    private static void assertUntouched(View session) {
        // "||" is three empty texts joined, so the heading, score and favourite views must all
        // still be blank.
        assertEquals("||", cells(session, R.id.txtheading, R.id.txtrun_wicket, R.id.txtfavroit));
        // The batting rows and ball rows must add up to zero, so both lists are empty.
        assertEquals(0, ((ViewGroup) session.findViewById(R.id.rv_batting)).getChildCount()
                + ((ViewGroup) session.findViewById(R.id.rv_balls)).getChildCount());
    }

    /**
     * Separator '|' rather than a space, so the expected strings show where each view's text
     * begins and ends.
     */
    private static String cells(View row, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        return String.join("|", texts);
    }
}
