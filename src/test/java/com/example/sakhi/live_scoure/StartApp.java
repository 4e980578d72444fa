/*
 * Runs MainActivity in Robolectric with native graphics and a fixed screen against StandIn's
 * server, and waits until the LIVE list has rows and the first row's flag image is loaded. It then
 * walks the window's view tree to print the texts that are on screen. Finally it draws the decor
 * view into a bitmap and writes it as a PNG to the path in the screenshot system property.
 */
package com.example.sakhi.live_scoure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (mvn test -Pstart): the app in the Robolectric host with the feeds' stand-in;
 * prints the LIVE tab's text once it lists the feed's matches and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Closing the StandIn at the end of the block stops its server and clears the proxy
        // properties.
        try (StandIn feeds = StandIn.shipped()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            final ListView list = activity.findViewById(R.id.listview);
            // the matches, then their flags from the image host
            StandIn.waitFor(() -> list.getChildCount() > 0
                    && ((ImageView) list.getChildAt(0).findViewById(R.id.flag1)).getDrawable() != null);
            StringBuilder text = new StringBuilder();
            visibleText(activity.getWindow().getDecorView(), text);
            System.out.println("LIVE tab:\n" + text);

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; the qualifiers give a 411 x 731 dp
            // screen, which at xhdpi's 2 pixels per dp is 822 x 1462 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screenshot property must name a writable path; when it is unset, the null name
            // makes FileOutputStream throw.
            try (OutputStream out = new FileOutputStream(System.getProperty("screenshot"))) {
                // PNG is lossless, so the quality argument of 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + System.getProperty("screenshot"));
        }
    }

    /**
     * Depth-first, in child order; a hidden or fully clipped view ends the walk for its whole
     * subtree.
     */
    private static void visibleText(View view, StringBuilder text) {
        // getGlobalVisibleRect is false when no part of the view is on screen, such as rows
        // scrolled out of the list.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, so blank labels add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
