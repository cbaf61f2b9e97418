/*
 * Robolectric tests of the home head, the classify page and StringManager. The page loads on
 * background threads and posts to the main looper. settle therefore sleeps and then idles the
 * looper, and openClassify repeats that up to 200 times until all seven rows and their images are
 * in. The tests then check colours, span sizes, texts, the close view hidden on scroll, the sub
 * pick's result and StringManager's output shapes.
 */
package amodule.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acore.tools.StringManager;

import amodule.adapter.AdapterClassify;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.xigrea.yihuishipu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    /** Lets the page's threads run and then what they posted to the main looper. */
    static void settle() throws InterruptedException {
        // The sleep gives the worker threads time to run; idleFor then runs what they posted, such
        // as ClassifyHandler's messages, which the looper otherwise holds.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
    }

    /** Opens the classify page and waits for its rows and their images (Glide's jobs must end within a test). */
    static MainPerfectClassify openClassify() throws InterruptedException {
        MainPerfectClassify page = Robolectric.buildActivity(MainPerfectClassify.class).setup().get();
        RecyclerView list = page.findViewById(R.id.classify_list);
        // Seven rows, titles included, is what the page shows once loaded. 200 rounds of at least
        // 20 ms bound the wait to a few seconds.
        for (int i = 0; i < 200 && (page.classifyData.size() < 7 || !imagesShown(list)); i++) settle();
        return page;
    }

    static boolean imagesShown(RecyclerView list) {
        // An empty list counts as not shown, so the wait can't end before rows are laid out; rows
        // without an image view don't hold it up.
        boolean shown = list.getChildCount() > 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image);
            shown &= image == null || image.getDrawable() != null;
        }
        return shown;
    }

    @Test
    public void homeHeadColoursHotClassesAndOpensClassify() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Activity home = main.getCurrentActivity();
        // First row of the home head; its cells are TextViews coloured in hot_class_colors order.
        TableRow row = (TableRow) ((TableLayout) home.findViewById(R.id.home_head_table)).getChildAt(0);
        String[] colors = home.getResources().getStringArray(R.array.hot_class_colors);
        for (int i = 0; i < colors.length; i++)
            assertEquals(Color.parseColor(colors[i]), ((TextView) row.getChildAt(i)).getCurrentTextColor());
        // Any cell opens the classify page; the third one is used here.
        row.getChildAt(2).performClick();
        // The start is read from Main, the tab's parent activity, rather than from the home page.
        assertEquals(MainPerfectClassify.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The h200dp qualifier gives a short screen, so the list has room to scroll by 60 pixels.
     */
    @Test
    @Config(qualifiers = "h200dp")
    public void classifyPageShowsGroupsAndHidesCloseOnScroll() throws InterruptedException {
        MainPerfectClassify page = openClassify();
        RecyclerView list = page.findViewById(R.id.classify_list);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 0 is a top title spanning all 4 columns, row 1 is an item of 1 span, and row 4 is
        // the next title, again spanning 4.
        assertEquals(AdapterClassify.TYPE_TITLE_TOP, page.classifyAdapter.getItemViewType(0));
        assertEquals(4, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(4, spans.getSpanSize(4));
        // Titles show plain, as "Meals", while item texts carry a leading "#", as "#Breakfast".
        assertEquals("Meals", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("#Breakfast", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.image)).getDrawable());

        View close = page.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Scrolling down 60 hides the close view, and scrolling back up shows it again.
        list.scrollBy(0, 60);
        assertEquals(View.GONE, close.getVisibility());
        list.scrollBy(0, -60);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void subClassifyPickHandsNameBack() throws InterruptedException {
        MainPerfectClassify page = openClassify();
        RecyclerView list = page.findViewById(R.id.classify_list);
        // Row 3 is the last item of the first group, just before the title at row 4.
        list.getChildAt(3).performClick();
        // Waits for the parse thread and the handler to fill the sub grid and make it visible.
        for (int i = 0; i < 200 && page.subClassifyLayout.getVisibility() != View.VISIBLE; i++) settle();
        RecyclerView sub = (RecyclerView) page.subClassifyLayout;
        assertEquals(5, sub.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) sub.getLayoutManager()).getSpanSizeLookup();
        // In the sub grid, row 3 spans all 4 columns and row 4 only one, so it mixes titles and
        // items too.
        assertEquals(4, spans.getSpanSize(3));
        assertEquals(1, spans.getSpanSize(4));
        View roast = sub.getChildAt(2);
        // The sub item's view is itself the TextView.
        assertEquals("Roast", ((TextView) roast).getText().toString());
        roast.performClick();
        // A pick hides the sub grid, hands "Roast" back with RESULT_OK and finishes the page.
        assertEquals(View.GONE, page.subClassifyLayout.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Roast", shadowOf(page).getResultIntent().getStringExtra("name"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void rowWithoutTypeIsNoTitle() throws InterruptedException {
        MainPerfectClassify page = openClassify();
        // A row with no type key is a plain item: view type 0 and a span of 1.
        Map<String, String> row = new HashMap<>();
        row.put("name", "untyped");
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        rows.add(row);
        AdapterClassify adapter = new AdapterClassify(page, rows);
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, new ClassifySpanSizeLookup(adapter).getSpanSize(0));
    }

    @Test
    public void stringManagerParsesEachShapeAndHashes() {
        // Numbers come back as strings, and nested arrays and objects stay JSON text.
        Map<String, String> object = StringManager.getFirstMap("{\"a\":1,\"list\":[{\"b\":\"c\"}],\"o\":{\"d\":2}}");
        assertEquals("1", object.get("a"));
        assertEquals("[{\"b\":\"c\"}]", object.get("list"));
        assertEquals("{\"d\":2}", object.get("o"));
        ArrayList<Map<String, String>> plain = StringManager.getListMapByJson("[\"x\",\"y\"]");
        assertEquals("y", plain.get(1).get(""));
        // Unclosed JSON is logged and gives an empty list.
        assertTrue(StringManager.getListMapByJson("[{").isEmpty());
        assertTrue(StringManager.getFirstMap(null).isEmpty());
        // The well-known MD5 of "abc", in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringManager.stringToMD5("abc"));
    }
}
