/*
 * Robolectric tests of the page level rule, the launcher's options menu and SetDataView's two
 * layouts. Recorder logs each position its ClickFunc receives. items builds an AdapterSimple of
 * rows n0 to n(count-1) in the classify_item layout, so a test can check which position a click on
 * a given view reports. resetLevel restores closeLevel after each test because it is static and
 * would carry over into later tests.
 */
package acore.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import acore.override.adapter.AdapterSimple;

import amodule.activity.main.Main;
import amodule.activity.main.MainHomePageNew;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.xigrea.yihuishipu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PagesAndHelpersTest {

    /**
     * Each Recorder stands for one click id, so separate instances show which id a click was
     * routed to.
     */
    static class Recorder implements SetDataView.ClickFunc {
        final List<Integer> positions = new ArrayList<>();

        @Override
        public void click(int position, View view) {
            positions.add(position);
        }
    }

    /**
     * Only "name" is bound, to R.id.text; the layout's R.id.image is used only as a click target.
     */
    static AdapterSimple items(View parent, int count) {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", "n" + i);
            data.add(map);
        }
        return new AdapterSimple(parent, data, R.layout.classify_item, new String[]{"name"}, new int[]{R.id.text});
    }

    @After
    public void resetLevel() {
        // 1000 is Main's initial value.
        Main.closeLevel = 1000;
    }

    @Test
    public void closeLevelDecidesWhetherPagesStay() {
        // setup runs the whole lifecycle, so the home tab's activity exists and is current.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Activity home = main.getCurrentActivity();
        ActivityMethodManager manager = new ActivityMethodManager(home);
        // Three cases: closeLevel 3 with level 2 and closeLevel 1 with level 1 are reset to 1000,
        // while 6 with level 4 is kept. None of them finishes the home page or changes the current
        // tab.
        Main.closeLevel = 3;
        manager.onResume(2);
        assertEquals(1000, Main.closeLevel);
        Main.closeLevel = 6;
        manager.onResume(4);
        assertEquals(6, Main.closeLevel);
        Main.closeLevel = 1;
        manager.onResume(1);
        assertEquals(1000, Main.closeLevel);
        assertEquals(MainHomePageNew.class.getName(), main.getTabHost().getCurrentTabTag());
        assertFalse(home.isFinishing());

        // A standalone home page resumed with closeLevel 0 goes through onResume(1) and is
        // expected to finish itself.
        ActivityController<MainHomePageNew> page = Robolectric.buildActivity(MainHomePageNew.class).create().start();
        Main.closeLevel = 0;
        page.resume();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void mainInflatesTheMainMenu() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The PopupMenu only supplies an empty Menu for the launcher to fill.
        PopupMenu popup = new PopupMenu(main, main.getTabHost());
        assertTrue(main.onCreateOptionsMenu(popup.getMenu()));
        // Exactly one item is expected, titled with the menu_classify string.
        assertEquals(1, popup.getMenu().size());
        assertEquals(main.getString(R.string.menu_classify), popup.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void tableViewFillsRowsAndReportsPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 3 columns and 7 items give rows of 3, 3 and 1 items, so 3 rows with item 6 first in the
        // last row. The last row must still hold 3 children.
        TableLayout table = new TableLayout(activity);
        Recorder funcs = new Recorder();
        SetDataView.view(table, 3, items(table, 7), new int[]{R.id.text, R.id.image}, new SetDataView.ClickFunc[]{funcs});
        assertEquals(3, table.getChildCount());
        ViewGroup last = (ViewGroup) table.getChildAt(2);
        assertEquals(3, last.getChildCount());
        assertEquals("n6", ((TextView) last.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // A click on either listed id reports the item's position to the single func: the image in
        // row 2, column 0 gives 6, and the text in row 0, column 1 gives 1.
        last.getChildAt(0).findViewById(R.id.image).performClick();
        ((ViewGroup) table.getChildAt(0)).getChildAt(1).findViewById(R.id.text).performClick();
        assertEquals(Arrays.asList(6, 1), funcs.positions);
    }

    @Test
    public void horizontalViewAppendsAndMatchesFuncsByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        // The LinearLayout inside the scroll view is where horizontalView appends one child per
        // item.
        LinearLayout line = new LinearLayout(activity);
        scroll.addView(line);
        Recorder text = new Recorder();
        Recorder image = new Recorder();
        // Two funcs for two ids, matched by index: the text id goes to the first func and the
        // image id to the second.
        SetDataView.horizontalView(scroll, items(scroll, 2), new int[]{R.id.text, R.id.image}, new SetDataView.ClickFunc[]{text, image});
        assertEquals(2, line.getChildCount());
        // Each click lands only in its own id's Recorder and carries the item's position.
        line.getChildAt(1).findViewById(R.id.image).performClick();
        line.getChildAt(0).findViewById(R.id.text).performClick();
        assertEquals(Arrays.asList(1), image.positions);
        assertEquals(Arrays.asList(0), text.positions);
    }
}
