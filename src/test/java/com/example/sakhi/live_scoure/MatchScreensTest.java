/*
 * Exercises the full scoreboard, its fourth-innings page, the commentary screen and the live-match
 * overview under Robolectric, against feed replies served by StandIn from the shipped JSON or an
 * edited copy of it. Each test opens a StandIn in try-with-resources, so the HTTP proxy points at
 * its server only for that block. The test then drives the screens as a user would, by tapping
 * list rows, tabs and text views. Each activity a tap requests is built from the Intent recorded
 * by the activity's shadow. Replies arrive asynchronously, so every check on loaded content sits
 * behind StandIn.waitFor, which idles the main looper until the condition holds. Helpers join the
 * texts of several views into one space-separated string, so a whole row is compared in one
 * assertion.
 */
package com.example.sakhi.live_scoure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.ScoreBoardFragment;
import com.example.sakhi.live_scoure.Fragments.bat_bowl_ining_4;
import com.example.sakhi.live_scoure.activity.LiveMatch_OververView;
import com.example.sakhi.live_scoure.activity.MainActivity;
import com.example.sakhi.live_scoure.activity.commentary;
import com.example.sakhi.live_scoure.activity.full_scoreboard;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The full scoreboard (with its fourth innings and commentary) and the match overview. */
@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

    /**
     * Key of this match's entry under the data's commentary object, and also the datapath the
     * overview is expected to hand to the full scoreboard.
     */
    private static final String MI_CSK = "2018/ipl/mi-csk-1001/";
    /** What the app's error branches show for the stand-in's 404 (a ServerError). */
    private static final String NOT_FOUND = "The server could not be found. Please try again after some time!!";

    @Test
    public void liveRowOpensFullScoreboardWithFourthInningsAndCommentary() throws Exception {
        // Row 1 of the LIVE list in the shipped data is expected to lead to a four-innings match,
        // ENG vs IND.
        try (StandIn feeds = StandIn.shipped()) {
            full_scoreboard board = openFromLiveRow(startMain(), 1);
            assertEquals("ENG vs IND", text(board, R.id.txtheading));
            assertEquals("England won by 31 runs", text(board, R.id.txtmatchstatus));
            TabLayout tabs = board.findViewById(R.id.tab_layout);
            assertEquals("SCOREBOARD", String.valueOf(tabs.getTabAt(0).getText()));
            assertEquals("4TH INNINGS", String.valueOf(tabs.getTabAt(1).getText()));

            // page() only searches the fragments the activity already holds; the innings list
            // fills from its own reply, so its child count is polled rather than read at once.
            RecyclerView innings = page(board, ScoreBoardFragment.class).findViewById(R.id.rv_main_score);
            StandIn.waitFor(() -> innings.getChildCount() == 4);
            assertEquals("England won by 31 runs", text(page(board, ScoreBoardFragment.class), R.id.txtstatus));
            int[] heading = {R.id.txtinningname, R.id.txtscoreheading};
            assertEquals("England 1st inning 287-10(89.4)", cells(innings.getChildAt(0), heading));
            assertEquals("India 4th inning 162-10(54.2)", cells(innings.getChildAt(3), heading));
            // Extras, total with run rate, and the yet-to-bat text of the last innings; because
            // cells joins with single spaces, a space inside a text cannot be told apart from a
            // separator.
            assertEquals("9 b 4,lb3,w1,nb1,p0 162-10(54.2)  CRC 2.98 No One to Bat",
                    cells(innings.getChildAt(3), R.id.txtextra, R.id.txttotal, R.id.txtyettobat));

            // The bowler rows of the fourth-innings page come from their own reply, hence the wait
            // for two children after the tab is selected.
            tabs.getTabAt(1).select();
            ViewGroup bowlers = page(board, bat_bowl_ining_4.class).findViewById(R.id.listview);
            StandIn.waitFor(() -> bowlers.getChildCount() == 2);
            int[] bowling = {R.id.bowlename, R.id.O, R.id.M, R.id.R, R.id.W, R.id.Nb, R.id.wd};
            assertEquals("304 15 4 39 3 0 1", cells(bowlers.getChildAt(0), bowling));
            assertEquals("305 14.2 3 44 4 1 0", cells(bowlers.getChildAt(1), bowling));

            // Robolectric records the started Intent but does not launch the activity, so the
            // commentary screen is built, set up and made visible here from that Intent.
            board.findViewById(R.id.txtcommentary).performClick();
            commentary comments = Robolectric.buildActivity(commentary.class,
                    shadowOf(board).getNextStartedActivity()).setup().visible().get();
            ViewGroup lines = comments.findViewById(R.id.listview);
            StandIn.waitFor(() -> lines.getChildCount() == 3);
            assertEquals("Events: WICKET BallNo: 54.2 Broad to Ashwin, out caught by Buttler, England win",
                    cells(lines.getChildAt(0), R.id.events, R.id.baalno, R.id.commentary));
            assertEquals("Events: FOUR BallNo: 53.6 Anderson to Ashwin, FOUR, edged past the slips",
                    cells(lines.getChildAt(2), R.id.events, R.id.baalno, R.id.commentary));
        }
    }

    @Test
    public void fullScoreboardWithoutFourthInningsPathOrFeeds() throws Exception {
        // Emptying the datapath of live row 1 is what later makes its scoreboard report that the
        // match has not started.
        JSONObject data = new JSONObject(StandIn.shippedData());
        data.getJSONArray("currentmatches").getJSONObject(1).put("datapath", "");
        // eight lines with their event, then eight without one
        JSONArray lines = new JSONArray();
        // Sixteen lines give the commentary list more rows than fit on screen; i runs 0 to 15,
        // giving ball numbers "1.0" to "1.15".
        for (int i = 0; i < 16; i++) {
            JSONObject line = new JSONObject().put("ballno", "1." + i).put("commtxt", "ball " + i);
            lines.put(i < 8 ? line.put("event", "FOUR") : line);
        }
        data.getJSONObject("commentary").getJSONObject(MI_CSK).put("commlines", lines);
        try (StandIn feeds = StandIn.with(data.toString())) {
            MainActivity main = startMain();
            // two innings: no fourth, the last one open; a tap on a heading opens that one alone
            full_scoreboard board = openFromLiveRow(main, 0);
            // The fourth-innings page is found and checked here without its tab being selected.
            View fourth = page(board, bat_bowl_ining_4.class).findViewById(R.id.txtnodata);
            StandIn.waitFor(() -> fourth.getVisibility() == View.VISIBLE);
            RecyclerView innings = page(board, ScoreBoardFragment.class).findViewById(R.id.rv_main_score);
            StandIn.waitFor(() -> innings.getChildCount() == 2);
            assertEquals("Chennai Super Kings 2nd inning Jadeja, Chahar",
                    cells(innings.getChildAt(1), R.id.txtinningname, R.id.txtyettobat));
            assertEquals("GONE VISIBLE", opened(innings));
            innings.getChildAt(0).findViewById(R.id.rlheading).performClick();
            // Only the tapped first row is checked here; the state of the second row is checked
            // after the scroll below.
            StandIn.waitFor(() -> opened(innings).startsWith("VISIBLE"));
            // After scrolling to position 1, the wait expects the tapped innings to be open and
            // the other to be closed.
            innings.scrollToPosition(1);
            StandIn.waitFor(() -> opened(innings).equals("VISIBLE GONE"));
            // rows of lines with an event, shown again for lines without one
            board.findViewById(R.id.txtcommentary).performClick();
            ListView sixteen = Robolectric.buildActivity(commentary.class, shadowOf(board).getNextStartedActivity())
                    .setup().visible().get().findViewById(R.id.listview);
            // getCount is the adapter's item count, so all sixteen lines are present even though
            // fewer rows are laid out.
            StandIn.waitFor(() -> sixteen.getCount() == 16);
            // The condition itself scrolls 100 pixels, so each retry moves the list further until
            // item 15 is on screen.
            StandIn.waitFor(() -> {
                sixteen.scrollListBy(100);
                return sixteen.getLastVisiblePosition() == 15;
            });
            assertEquals(" BallNo: 1.15 ball 15",
                    cells(sixteen.getChildAt(sixteen.getChildCount() - 1), R.id.events, R.id.baalno, R.id.commentary));

            // no datapath: the scoreboard says the match has not started
            board = openFromLiveRow(main, 1);
            TextView notStarted = page(board, ScoreBoardFragment.class).findViewById(R.id.txtnodata);
            View noPath = page(board, bat_bowl_ining_4.class).findViewById(R.id.txtnodata);
            // isShown needs the view and every ancestor to be visible and attached, while the
            // fourth-innings page's text is checked with getVisibility alone.
            StandIn.waitFor(() -> notStarted.isShown() && noPath.getVisibility() == View.VISIBLE);
            assertEquals("Match Not Started Yet", notStarted.getText().toString());

            // no scorecard and no commentary for the match: toasts and the no-data texts
            ShadowToast.reset();
            // Row 2's requests both fail with the message that NOT_FOUND holds.
            board = openFromLiveRow(main, 2);
            View noCard = page(board, ScoreBoardFragment.class).findViewById(R.id.txtnodata);
            View noFourth = page(board, bat_bowl_ining_4.class).findViewById(R.id.txtnodata);
            StandIn.waitFor(() -> noCard.isShown() && noFourth.getVisibility() == View.VISIBLE);
            // The two toasts differ only in the suffix each error branch appends; note the space
            // before "no internet" here.
            assertTrue(ShadowToast.showedToast(NOT_FOUND + " no internet"));
            assertTrue(ShadowToast.showedToast(NOT_FOUND + "income"));
            // Resetting before the commentary screen means the toast awaited next can only come
            // from that screen's request.
            ShadowToast.reset();
            board.findViewById(R.id.txtcommentary).performClick();
            commentary comments = Robolectric.buildActivity(commentary.class,
                    shadowOf(board).getNextStartedActivity()).setup().visible().get();
            View noLines = comments.findViewById(R.id.txtnodata);
            StandIn.waitFor(() -> noLines.isShown() && ShadowToast.showedToast(NOT_FOUND + "income"));
        }
    }

    @Test
    public void overviewShowsTheMatchAndMoreOpensFullScoreboard() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            // The overview gets its match as JSON in the Intent rather than from the LIVE list;
            // index 0 is the entry whose commentary key is MI_CSK.
            LiveMatch_OververView overview = startOverview(0);
            RecyclerView comments = overview.findViewById(R.id.rvcomment);
            // The score texts and player lists are read without a wait of their own, only after
            // the comment rows exist. The fourth test shows the score coming from the same
            // commentary reply.
            StandIn.waitFor(() -> comments.getChildCount() == 4);
            assertEquals("MI Vs CSK", text(overview, R.id.txtheading));
            // The search runs over the whole decor view, so views that sit in different containers
            // can be joined into one string.
            assertEquals("CSK 130/4 (16.2) 7.96 P'SHIP 45(30) CSK need 40 runs in 22 balls 2 inn",
                    cells(overview.getWindow().getDecorView(), R.id.txtteamname, R.id.txtscore, R.id.txtover,
                            R.id.txtcrc, R.id.txtpatnersip, R.id.txtstatus, R.id.txtinning));
            RecyclerView batting = overview.findViewById(R.id.rv_batting);
            RecyclerView bowling = overview.findViewById(R.id.rv_balling);
            assertEquals(2, batting.getChildCount());
            assertEquals("Dhoni 40 25 3 2", cells(batting.getChildAt(0), PLAYER));
            assertEquals("Bravo 5 5 0 0", cells(batting.getChildAt(1), PLAYER));
            assertEquals(1, bowling.getChildCount());
            assertEquals("Bumrah 3.2 0 25 2", cells(bowling.getChildAt(0), PLAYER));
            assertEquals("Events: FOUR BallNo: 16.2 Bumrah to Dhoni, FOUR, full and wide, driven past cover",
                    cells(comments.getChildAt(0), R.id.events, R.id.baalno, R.id.commentary));

            // The description extra is expected as "MI vs CSK" with a lower-case vs, while the
            // heading reads "MI Vs CSK".
            overview.findViewById(R.id.txtmore).performClick();
            Intent more = shadowOf(overview).getNextStartedActivity();
            assertEquals(full_scoreboard.class.getName(), more.getComponent().getClassName());
            assertEquals(MI_CSK, more.getStringExtra("datapath"));
            assertEquals("MI vs CSK", more.getStringExtra("matchDesc"));
        }
    }

    @Test
    public void overviewTeamOneBattingNoBowlerReloadAndMissingCommentary() throws Exception {
        JSONObject data = new JSONObject(StandIn.shippedData());
        JSONObject match = data.getJSONObject("commentary").getJSONObject(MI_CSK);
        // With batteamid changed, the team-name view is expected to read MI; the empty bowler
        // array is expected to leave the bowling list with no rows.
        match.getJSONObject("miniscore").put("batteamid", "62");
        match.put("bowler", new JSONArray());
        // Declared outside the first try so the same activity can be reloaded once the first
        // StandIn is closed.
        LiveMatch_OververView overview;
        try (StandIn feeds = StandIn.with(data.toString())) {
            overview = startOverview(0);
            RecyclerView comments = overview.findViewById(R.id.rvcomment);
            StandIn.waitFor(() -> comments.getChildCount() == 4);
            assertEquals("MI", text(overview, R.id.txtteamname));
            assertEquals(0, ((RecyclerView) overview.findViewById(R.id.rv_balling)).getChildCount());
        }
        // the round button loads the match again: the new reply's rows replace the old ones
        match.getJSONObject("miniscore").put("batteamscore", "134/4");
        // Only the first commentary line is kept, so the reload shows up as a drop in rows from
        // four to one.
        match.put("commlines", new JSONArray().put(match.getJSONArray("commlines").get(0)));
        // The new StandIn sets the proxy properties to its own port, so the activity's next
        // request reaches this server.
        try (StandIn later = StandIn.with(data.toString())) {
            overview.findViewById(R.id.fab).performClick();
            RecyclerView comments = overview.findViewById(R.id.rvcomment);
            // Waiting for exactly one row shows the old rows were replaced; appending would give
            // five.
            StandIn.waitFor(() -> comments.getChildCount() == 1);
            assertEquals("134/4", text(overview, R.id.txtscore));
            // Still two batting rows, because the edit touched only the score and the lines.
            assertEquals(2, ((RecyclerView) overview.findViewById(R.id.rv_batting)).getChildCount());

            // a match without commentary: the toast, and the views as they were
            ShadowToast.reset();
            // Match index 2 has no commentary entry; its toast has no space before "no internet",
            // unlike the scoreboard's.
            LiveMatch_OververView none = startOverview(2);
            // waitFor swallows any exception the condition throws, so the check is retried until
            // the latest toast has this text.
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast().equals(NOT_FOUND + "no internet"));
            // Joining both texts checks that each stayed empty, in one assertion.
            assertEquals("", text(none, R.id.txtheading) + text(none, R.id.txtscore));
            assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvcomment)).getChildCount());
        }
    }

    /**
     * Player row columns in the order the expected strings use: name, runs, balls, fours, sixes.
     */
    private static final int[] PLAYER = {R.id.txtname, R.id.txtrun, R.id.txtball, R.id.txt4s, R.id.txt6s};

    private static MainActivity startMain() {
        // setup() runs create, start and resume; visible() attaches the window, so the views are
        // laid out and can be clicked.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Taps the LIVE tab's row and starts the screen that the tap asked for. */
    private static full_scoreboard openFromLiveRow(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.listview);
        // The list fills from the live feed, so the row must exist before it can be selected.
        StandIn.waitFor(() -> list.getCount() > row);
        list.setSelection(row);
        // setSelection only asks the list to scroll, so the row's view exists only after the next
        // layout, hence this second wait.
        StandIn.waitFor(() -> list.getLastVisiblePosition() >= row);
        // ListView children are only the laid-out rows, so the child index is the position minus
        // the first visible position; row 2 with first visible 1 is child 1.
        list.getChildAt(row - list.getFirstVisiblePosition()).performClick();
        return Robolectric.buildActivity(full_scoreboard.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
    }

    private static LiveMatch_OververView startOverview(int match) throws Exception {
        // The match entry is read from the shipped file, not from the data the test's StandIn
        // serves, so a test's edits reach only the replies, never this Intent.
        String json = new JSONObject(StandIn.shippedData()).getJSONArray("currentmatches").get(match).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatch_OververView.class)
                .putExtra("match_data", json);
        return Robolectric.buildActivity(LiveMatch_OververView.class, intent).setup().visible().get();
    }

    /**
     * Matches the exact class only, so subclasses do not count; returns the first such fragment's
     * view, which is null if that fragment has no view yet.
     */
    private static View page(FragmentActivity activity, Class<?> screen) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == screen) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + screen.getSimpleName());
    }

    /** Whether each innings of the scoreboard is open (VISIBLE) or closed (GONE). */
    private static String opened(RecyclerView innings) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < innings.getChildCount(); i++) {
            // Any visibility other than VISIBLE, INVISIBLE included, is reported as GONE.
            int v = innings.getChildAt(i).findViewById(R.id.lncontent).getVisibility();
            // The separator goes only between entries, so two rows give for example "GONE
            // VISIBLE".
            s.append(i > 0 ? " " : "").append(v == View.VISIBLE ? "VISIBLE" : "GONE");
        }
        return s.toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the activity's whole window; an id that is not a TextView fails with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // Searches only the given view's subtree, so the same id in another row is not found.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An empty text still takes its place, so an empty first cell leaves a leading space, as in "
     * BallNo: 1.15 ball 15".
     */
    private static String cells(View row, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(row, ids[i]);
        }
        return String.join(" ", texts);
    }
}
