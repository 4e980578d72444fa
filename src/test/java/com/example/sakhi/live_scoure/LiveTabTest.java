/*
 * Builds MainActivity under Robolectric on a 411 by 731 dp screen and checks the LIVE list against
 * the feeds that StandIn provides. Each test opens a StandIn in try-with-resources before the
 * activity is built. It then calls StandIn.waitFor until the rows or a toast appear, because the
 * list fills after the activity is up. The helpers below read a row by view id: a TextView's text
 * or a view's own visibility flag. The three cases cover how each match state lays out its row,
 * what a tap passes to full_scoreboard, and what a failing feed leaves on screen.
 */
package com.example.sakhi.live_scoure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.activity.MainActivity;
import com.example.sakhi.live_scoure.activity.full_scoreboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The LIVE tab (livecricket with ListAdapter) as MainActivity shows it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class LiveTabTest {

    private static ListView liveList(MainActivity activity) {
        return activity.findViewById(R.id.listview);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView inside the row or the cast
     * throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the view's own flag, so a view counted as shown here can still sit inside a
     * hidden parent. INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowsShowEachMatchByItsState() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            ListView list = liveList(activity);
            // Exactly three laid-out rows are needed, one per match in the shipped feed: in
            // progress, complete and preview.
            StandIn.waitFor(() -> list.getChildCount() == 3);

            View inprogress = list.getChildAt(0);
            // The expected series text is the first 20 characters of the name followed by "...".
            // The 16-character name in the next row appears whole.
            assertEquals("Indian Premier Leagu...", text(inprogress, R.id.srs));
            assertEquals("MI", text(inprogress, R.id.team1));
            assertEquals("CSK", text(inprogress, R.id.team2));
            assertEquals("CSK: ", text(inprogress, R.id.sname));
            assertEquals("130/4", text(inprogress, R.id.bateamscore));
            // The overs value is followed directly by "Ovs", with no space.
            assertEquals("16.2Ovs", text(inprogress, R.id.overs));
            assertEquals("CSK need 40 runs in 22 balls", text(inprogress, R.id.status));
            assertTrue(shown(inprogress, R.id.layout2) && shown(inprogress, R.id.overs));
            // An in-progress row shows one score line with its overs, and hides the second score
            // block and the start time.
            assertTrue(!shown(inprogress, R.id.layout3) && !shown(inprogress, R.id.time));

            View complete = list.getChildAt(1);
            assertEquals("Test Series 2018", text(complete, R.id.srs));
            assertEquals("IND: ", text(complete, R.id.sname));
            // A complete match joins each team's innings with " & ", one line per team.
            assertEquals("274 & 162", text(complete, R.id.bateamscore));
            assertEquals("ENG: ", text(complete, R.id.scnd_sname));
            assertEquals("287 & 180", text(complete, R.id.bowlteamscore));
            assertTrue(shown(complete, R.id.layout2) && shown(complete, R.id.layout3));
            // Complete rows drop the overs and time views even though both score blocks are
            // visible.
            assertTrue(!shown(complete, R.id.overs) && !shown(complete, R.id.time));

            View preview = list.getChildAt(2);
            assertEquals("RCB", text(preview, R.id.team1));
            assertEquals("14:30", text(preview, R.id.time));
            assertEquals("Bengaluru", text(preview, R.id.grnd));
            // A preview row shows the start time, ground and match number instead of either score
            // block.
            assertTrue(shown(preview, R.id.time) && shown(preview, R.id.grnd) && shown(preview, R.id.mnum));
            assertTrue(!shown(preview, R.id.layout2) && !shown(preview, R.id.layout3));
        }
    }

    @Test
    public void tappingARowOpensItsFullScoreboard() throws Exception {
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            ListView list = liveList(activity);
            StandIn.waitFor(() -> list.getChildCount() == 3);

            // Row 1 is the complete match. Its click must start full_scoreboard with the match
            // path, the result text and the "ENG vs IND" title as extras.
            list.getChildAt(1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(full_scoreboard.class.getName(), intent.getComponent().getClassName());
            assertEquals("2018/eng-ind/eng-ind-1002/", intent.getStringExtra("datapath"));
            assertEquals("England won by 31 runs", intent.getStringExtra("status"));
            assertEquals("ENG vs IND", intent.getStringExtra("matchDesc"));
        }
    }

    @Test
    public void aFeedThatFailsLeavesTheListEmptyWithItsMessage() throws Exception {
        // An empty JSON object as the whole feed makes the load fail.
        try (StandIn feeds = StandIn.with("{}")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // Any toast ends the wait, and the next assertion checks which message it was.
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("The server could not be found. Please try again after some time!!income",
                    ShadowToast.getTextOfLatestToast());
            // After the failure the adapter holds no rows and the no-data view is on screen.
            assertEquals(0, liveList(activity).getCount());
            assertTrue(activity.findViewById(R.id.txtnodata).isShown());
        }
    }
}
