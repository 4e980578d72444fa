/*
 * Opens LiveMatch_Activity through open() with the extras that the list tabs send. It then finds
 * each page's fragment by class with page() and compares its visible text, collected by
 * MatchListsTest.text, against expected strings. Where a test needs a failing, empty or altered
 * reply, it edits a copy of StandIn.shippedData(). Views kept from one StandIn block have their
 * fab pressed under the next block, so a reload meets the new data. The 1600 dp tall screen lets
 * long pages lay out more rows at once. The last test destroys every screen before its requests
 * fail and expects no toast.
 */
package com.example.sakhi.live_scoure;

import static com.example.sakhi.live_scoure.MatchListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.InfoFragment;
import com.example.sakhi.live_scoure.Fragments.Live_Match_Detail_Fragment;
import com.example.sakhi.live_scoure.Fragments.ScoreBoardFragment;
import com.example.sakhi.live_scoure.Fragments.SessionFragment;
import com.example.sakhi.live_scoure.activity.LiveMatch_Activity;
import com.example.sakhi.live_scoure.activity.MainActivity;
import com.example.sakhi.live_scoure.activity.SquadeActivty;
import com.example.sakhi.live_scoure.activity.full_scoreboard;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** LiveMatch_Activity's INFO, LIVE and SCOREBOARD pages and the squads screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MatchScreenTest {
    /**
     * Data path of the shipped MI vs CSK match. It is used as match_data and as the key into the
     * scorecard and commentary data.
     */
    private static final String MI_CSK = "2018/ipl/mi-csk-1001/";

    @Test
    public void infoPageShowsTheMatchAndATeamNameOpensBothSquads() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            // The date extra is empty, and the time extra is passed as a string of seconds.
            LiveMatch_Activity match = open(MI_CSK, "1001", "", "1526032800");
            View info = page(match, InfoFragment.class);
            StandIn.waitFor(() -> text(info).contains("Mumbai Indians"));
            // Info rows in order, each label followed by its value. The Toss row shows the match
            // status text here.
            assertEquals("Umpires|Nitin Menon,Chris Gaffaney|3rd Umpire|Anil Chaudhary|Referee|Manu Nayyar|"
                    + "Match|11th Match|Series|Indian Premier League 2018|Date|May 12 2018,May 12 2018|"
                    + "Time|14:30,Your Time|Toss|CSK need 40 runs in 22 balls|Venue|Wankhede Stadium,Mumbai|",
                    text(info.findViewById(R.id.rv_info)));
            // Capacity reads N/A here but NA in the next test, where the details come from another
            // reply.
            assertEquals("Stadium|Wankhede Stadium|City|Mumbai|Capacity|N/A|Hosts to|Mumbai|",
                    text(info.findViewById(R.id.rv_venue)));

            // Clicking the second team's name still opens the squads screen with both teams as
            // tabs.
            info.findViewById(R.id.txtteam2).performClick();
            SquadeActivty squads = Robolectric.buildActivity(SquadeActivty.class,
                    shadowOf(match).getNextStartedActivity()).setup().visible().get();
            TabLayout tabs = squads.findViewById(R.id.tab_layout);
            assertEquals("MI vs CSK|MI|CSK", ((TextView) squads.findViewById(R.id.txtheading)).getText() + "|"
                    + tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());
            // The expected first player and role on the first and second tab.
            String[] first = {"Rohit Sharma|Batsman|", "Shane Watson|All rounder|"};
            for (int i = 0; i < 2; i++) {
                RecyclerView list = squad(squads, i).findViewById(R.id.rvsquade);
                // Each squad list must reach four rows before its text and first photo are read.
                StandIn.waitFor(() -> list.getChildCount() == 4);
                assertTrue(text(list), text(list).startsWith(first[i]));
                ImageView photo = list.getChildAt(0).findViewById(R.id.imgplayer);
                // the stand-in's 8 x 8 placeholder image, not the drawable shown while it loads
                StandIn.waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 8);
            }
        }
    }

    @Test
    public void infoPageReadsDetailsForAShortPathOrAShortReplyAndShowsNoDataOnFailure() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        // Empty scorecards for MI_CSK and none-7 make the info page ask the match details instead.
        data.getJSONObject("scorecard").put(MI_CSK, new JSONObject()).put("2018/ipl/none-7/", new JSONObject());
        // Details for match 7 are empty too, so that screen has nothing to fall back on.
        data.getJSONObject("match").put("7", new JSONObject());
        // The default zone is saved here and restored in finally, so Asia/Kolkata does not carry
        // over into other tests.
        TimeZone zone = TimeZone.getDefault();
        // the time argument is in seconds, shown in the device's zone
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try (StandIn feeds = StandIn.with(data.toString())) {
            // a short match_data: the match details by series_id, with the given date and time
            LiveMatch_Activity match = open("", "2001", "20,May 2018", "1526826600");
            View info = page(match, InfoFragment.class);
            StandIn.waitFor(() -> text(info).contains("Mumbai Indians"));
            // 1526826600 seconds read in Asia/Kolkata is expected as 08:00 PM, and the date extra
            // is shown exactly as passed.
            assertEquals("Match|20th Match|Series|Indian Premier League 2018|Date|20,May 2018|Time|08:00 PM|"
                    + "Toss|NA|Venue|Mumbai|", text(info.findViewById(R.id.rv_info)));
            assertEquals("Stadium|Wankhede Stadium|City|Mumbai|Capacity|NA|Hosts to|Mumbai|",
                    text(info.findViewById(R.id.rv_venue)));
            info.findViewById(R.id.txtteam1).performClick();
            Intent squads = shadowOf(match).getNextStartedActivity();
            // The squad intent carries the details' series id and both team ids, not the extras
            // this screen was opened with.
            assertEquals("2676|62|58", squads.getStringExtra("series_id") + "|"
                    + squads.getStringExtra("teamid_1") + "|" + squads.getStringExtra("teamid_2"));

            // an empty scorecard: asked again of the match details
            View retried = page(open(MI_CSK, "1001", "", "1526826600"), InfoFragment.class);
            StandIn.waitFor(() -> text(retried).contains("Mumbai Indians"));
            // The fallback fills match, series, time, toss and venue. Date stays blank because
            // series_date was empty.
            assertTrue(text(retried), text(retried).contains("Match|11th Match|Series|Indian Premier League 2018|"
                    + "Date|Time|08:00 PM|Toss|NA|Venue|Mumbai|"));

            // the match details empty too: asked once, then no data
            View empty = page(open("2018/ipl/none-7/", "7", "", "1526826600"), InfoFragment.class);
            StandIn.waitFor(() -> text(empty).equals("No Data Available|"));

            // a request that fails
            View failed = page(open("2018/ipl/none-9/", "9", "", "1526826600"), InfoFragment.class);
            StandIn.waitFor(() -> text(failed).equals("No Data Available|"));

            // a squad the stand-in lacks
            SquadeActivty none = Robolectric.buildActivity(SquadeActivty.class, squads.putExtra("series_id", "2700"))
                    .setup().visible().get();
            // Both squad pages must show the no-data message.
            StandIn.waitFor(() -> text(squad(none, 0)).equals("No Data Available|")
                    && text(squad(none, 1)).equals("No Data Available|"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void livePageShowsTheScoreTheBatsmenTheBowlerAndTheCommentary() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            View live = page(open(MI_CSK, "1001", "", "1526032800"), Live_Match_Detail_Fragment.class);
            StandIn.waitFor(() -> text(live).contains("Commentary|BallNo"));
            // CRR 7.96 is 130 runs over 16.2 overs, that is 98 balls: 130 × 6 / 98 ≈ 7.959. Strike
            // rate and economy read NA on this page, and the commentary lists the newest ball
            // first.
            assertEquals("CSK|2 inn|130/4|(16.2)|CRR |7.96|CSK need 40 runs in 22 balls|P'SHIP 45(30)|"
                    + "Batsman|R|B|4s|6s|SR|Dhoni|40|25|3|2|NA|Bravo|5|5|0|0|NA|"
                    + "Bowler|O|M|R|W|ECO|Bumrah|3.2|0|25|2|NA|Commentary|"
                    + "BallNo: 16.2|Events: FOUR|Bumrah to Dhoni, FOUR, full and wide, driven past cover|"
                    + "BallNo: 16.1|Events: NONE|Bumrah to Bravo, 1 run, pushed to long on|"
                    + "BallNo: 15.6|Events: SIX|Pandya to Dhoni, SIX, pulled over deep midwicket|"
                    + "BallNo: 15.5|Events: WICKET|Pandya to Raina, out lbw, trapped in front|", text(live));
        }
    }

    @Test
    public void livePageReloadsOnItsButtonAndAsksNothingForAShortPath() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        JSONObject commentary = data.getJSONObject("commentary");
        // Path "abc" is given the full commentary, so an empty page for it comes from the path's
        // length, not from missing data.
        commentary.put("abc", commentary.get(MI_CSK));
        // Declared outside the try so that the second StandIn block can press their buttons.
        View live, shortPath, failed;
        try (StandIn feeds = StandIn.with(data.toString())) {
            live = page(open(MI_CSK, "1001", "", "1526032800"), Live_Match_Detail_Fragment.class);
            StandIn.waitFor(() -> text(live).startsWith("CSK|2 inn|130/4|"));
            // The late-5 path has no commentary in this data, so its page shows no data.
            failed = page(open("2018/ipl/late-5/", "5", "", "1526032800"), Live_Match_Detail_Fragment.class);
            StandIn.waitFor(() -> text(failed).equals("No Data Available|"));
            // a path of 3 characters gets nothing, though the stand-in has its commentary
            shortPath = page(open("abc", "1001", "", "1526032800"), Live_Match_Detail_Fragment.class);
            // Two passes: the first checks the page as opened, the second checks it after one
            // press of fab. The final press is not checked.
            for (int i = 0; i < 2; i++) {
                long end = System.currentTimeMillis() + 1000;
                StandIn.waitFor(() -> System.currentTimeMillis() > end);
                assertEquals("No Data Available|", text(shortPath));
                // The score view stays empty, so nothing from any reply was shown.
                assertEquals("", ((TextView) shortPath.findViewById(R.id.txtscore)).getText().toString());
                shortPath.findViewById(R.id.fab).performClick();
            }
        }
        // the first team now bats
        commentary.getJSONObject(MI_CSK).getJSONObject("miniscore").put("batteamid", "62").put("batteamscore", "150/5");
        // The page that failed can now find the same commentary.
        commentary.put("2018/ipl/late-5/", commentary.get(MI_CSK));
        try (StandIn feeds = StandIn.with(data.toString())) {
            // The press must read again, not reuse the earlier reply.
            live.findViewById(R.id.fab).performClick();
            StandIn.waitFor(() -> text(live).startsWith("MI|2 inn|150/5|(16.2)|"));
            // the page that failed shows the reply that its button brings
            failed.findViewById(R.id.fab).performClick();
            StandIn.waitFor(() -> text(failed).startsWith("MI|2 inn|150/5|(16.2)|"));
        }
    }

    @Test
    public void scoreboardShowsEachInningsWithTheLastOpenAndATapOpensAnother() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            View board = page(open(MI_CSK, "1001", "", "1526032800"), ScoreBoardFragment.class);
            RecyclerView innings = board.findViewById(R.id.rv_main_score);
            // Two innings rows are expected; the fall-of-wickets text shows that the last innings
            // is expanded.
            StandIn.waitFor(() -> innings.getChildCount() == 2 && text(innings).contains("Fall of wickets"));
            assertEquals("CSK need 40 runs in 22 balls|", text(board.findViewById(R.id.txtstatus)));
            // A collapsed innings shows only its heading and total.
            assertEquals("Mumbai Indians 1st inning|169-6(20)|", text(innings.getChildAt(0)));
            // Strike rate is runs × 100 / balls: Watson's 20 off 15 gives 133.3, and Dhoni's 40
            // off 25 gives 160.0. Extras total 5, from b 1, lb 1 and w 3.
            assertEquals("Chennai Super Kings 2nd inning|130-4(16.2)|Batsman|R|B|4s|6s|SR|"
                    + "Shane Watson|c Rohit b Bumrah|20|15|3|0|133.3|Ambati Rayudu|run out (Kishan)|35|28|3|1|125.0|"
                    + "Suresh Raina|lbw b Pandya|15|12|1|0|125.0|MS Dhoni|not out|40|25|3|2|160.0|"
                    + "Extras: |5 b 1,lb1,w3,nb0,p0|Total: |130-4(16.2)  CRC 7.96|Yet to bat: |Jadeja, Chahar|"
                    + "Bowler|O|M|R|W|ECO|Jasprit Bumrah|3.2|0|25|2|7.81|Hardik Pandya|3|0|28|1|9.33|"
                    + "Fall of wickets|Score|Over|Shane Watson|31-1|3.4|Ambati Rayudu|85-2|11.2|",
                    text(innings.getChildAt(1)));

            // Opening the first innings closes the second, so only one innings is expanded at a
            // time.
            innings.getChildAt(0).findViewById(R.id.rlheading).performClick();
            StandIn.waitFor(() -> text(innings.getChildAt(1)).equals("Chennai Super Kings 2nd inning|130-4(16.2)|"));
            assertTrue(text(innings.getChildAt(0)), text(innings.getChildAt(0)).startsWith(
                    "Mumbai Indians 1st inning|169-6(20)|Batsman|R|B|4s|6s|SR|Rohit Sharma|c Dhoni b Chahar|"));
        }
    }

    @Test
    public void scoreboardNamesFourInningsAndSaysNotStartedForAShortPath() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        JSONObject scorecards = data.getJSONObject("scorecard");
        // "abc" gets a valid scorecard, so the later empty page comes from the short path and not
        // from missing data.
        scorecards.put("abc", scorecards.get(MI_CSK));
        // players is replaced by the number 0, and the page for that reply is expected to show no
        // data.
        scorecards.put("2018/ipl/bad-6/", new JSONObject(scorecards.get(MI_CSK).toString()).put("players", 0));
        View broken;
        try (StandIn feeds = StandIn.with(data.toString())) {
            broken = page(open("2018/ipl/bad-6/", "6", "", "1526032800"), ScoreBoardFragment.class);
            StandIn.waitFor(() -> text(broken).equals("No Data Available|"));
            View board = page(open("2018/eng-ind/eng-ind-1002/", "1002", "", "1526032800"), ScoreBoardFragment.class);
            RecyclerView innings = board.findViewById(R.id.rv_main_score);
            // The Test match has four innings rows; the fall-of-wickets text confirms that the
            // fourth is expanded.
            StandIn.waitFor(() -> innings.getChildCount() == 4 && text(innings).contains("Fall of wickets"));
            innings.getChildAt(2).findViewById(R.id.rlheading).performClick();
            // Tapping the third heading collapses the fourth innings to its heading and total.
            StandIn.waitFor(() -> text(innings.getChildAt(3)).equals("India 4th inning|162-10(54.2)|"));
            assertEquals("England 1st inning|287-10(89.4)|India 2nd inning|274-10(76)|",
                    text(innings.getChildAt(0)) + text(innings.getChildAt(1)));
            // With all ten wickets down, the Yet to bat line reads No One to Bat.
            assertTrue(text(innings.getChildAt(2)), text(innings.getChildAt(2)).matches(
                    "England 3rd inning\\|180-10\\(53\\)\\|Batsman.*\\|Yet to bat: \\|No One to Bat\\|.*"));

            View notStarted = page(open("abc", "1001", "", "1526032800"), ScoreBoardFragment.class);
            long end = System.currentTimeMillis() + 1000;
            StandIn.waitFor(() -> System.currentTimeMillis() > end);
            // After a second the page still shows only Match Not Started Yet, although "abc" has
            // data.
            assertEquals("Match Not Started Yet|", text(notStarted));
        }
        // bad-6 now maps to a valid scorecard.
        scorecards.put("2018/ipl/bad-6/", scorecards.get(MI_CSK));
        try (StandIn feeds = StandIn.with(data.toString())) {
            // The fab on the page kept from the first block reloads it, showing the status and
            // then the first innings.
            broken.findViewById(R.id.fab).performClick();
            StandIn.waitFor(() -> text(broken).startsWith("CSK need 40 runs in 22 balls|Mumbai Indians 1st inning|"));
        }
    }

    @Test
    public void screensClosedBeforeTheirRequestsFailHearNothingMore() throws Exception {
        try (StandIn.Silent network = new StandIn.Silent()) {
            Intent match = new Intent(RuntimeEnvironment.getApplication(), LiveMatch_Activity.class)
                    .putExtra("match_data", MI_CSK).putExtra("series_id", "1001");
            Intent squads = new Intent(RuntimeEnvironment.getApplication(), SquadeActivty.class)
                    .putExtra("series_id", "2676").putExtra("teamid_1", "62").putExtra("teamid_2", "58");
            Intent board = new Intent(RuntimeEnvironment.getApplication(), full_scoreboard.class)
                    .putExtra("datapath", MI_CSK);
            // the LIVE, RECENT and SCHEDULE tabs, then NEWS and SESSION; the match screen's three
            // pages; both squads; the full scoreboard's two pages
            List<ActivityController<? extends FragmentActivity>> screens = Arrays.asList(
                    Robolectric.buildActivity(MainActivity.class), Robolectric.buildActivity(MainActivity.class),
                    Robolectric.buildActivity(LiveMatch_Activity.class, match),
                    Robolectric.buildActivity(SquadeActivty.class, squads),
                    Robolectric.buildActivity(full_scoreboard.class, board));
            // setup takes each screen through create, start, resume and visible, so every page is
            // built while Silent is open.
            for (ActivityController<?> screen : screens) {
                screen.setup();
            }
            ((TabLayout) screens.get(0).get().findViewById(R.id.tab_layout)).getTabAt(1).select();
            ((TabLayout) screens.get(1).get().findViewById(R.id.tab_layout)).getTabAt(4).select();
            // Waits until the second MainActivity has a SessionFragment attached, so that page
            // exists before the screens close.
            StandIn.waitFor(() -> page(screens.get(1).get(), SessionFragment.class) != null);
            for (ActivityController<?> screen : screens) {
                // Every screen is paused, stopped and destroyed before hangUp is called.
                screen.pause().stop().destroy();
            }
            // Clears toasts shown so far, so only later ones are counted.
            ShadowToast.reset();
            network.hangUp();
            // Allows 1.5 seconds for the failures to come back.
            long end = System.currentTimeMillis() + 1500;
            StandIn.waitFor(() -> System.currentTimeMillis() > end);
            // No toast appears, so the closed screens show nothing for the failed requests.
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    /** The match screen opened with the extras that the RECENT and SCHEDULE tabs give it. */
    private static LiveMatch_Activity open(String path, String id, String date, String time) {
        // match_name is always left empty, and the caller's four values fill the other extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatch_Activity.class)
                .putExtra("match_data", path).putExtra("match_name", "").putExtra("series_id", id)
                .putExtra("series_date", date).putExtra("series_time", time);
        return Robolectric.buildActivity(LiveMatch_Activity.class, intent).setup().visible().get();
    }

    /**
     * Returns the view of the first fragment of exactly that class in the activity, or null when
     * none is attached.
     */
    private static View page(FragmentActivity activity, Class<?> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) {
                return f.getView();
            }
        }
        return null;
    }

    /** The squads screen's page at that position. */
    private static View squad(SquadeActivty squads, int position) {
        // "android:switcher:" + pager id + ":" + position is the tag FragmentPagerAdapter gives
        // its pages, so this finds page 0 or 1 without needing the adapter. The call throws if
        // that page has not been created yet.
        return squads.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .getView();
    }
}
