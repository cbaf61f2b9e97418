/*
 * Robolectric smoke test of the app's start. It launches Main, checks that Main set itself as the
 * static instance with the home page as current tab, then prints the hot class names in the home
 * head's first row.
 */
package amodule.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xigrea.yihuishipu.R;

/**
 * The app's start: launches Main, the launcher, and shows its home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Test
    public void mainShowsHomePageAsCurrentTab() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertSame(main, Main.instance);
        assertEquals(MainHomePageNew.class.getName(), main.getTabHost().getCurrentTabTag());
        // Switching by class matches the tag given in Main.onCreate, so the home page stays
        // current.
        main.setCurrentTabByClass(MainHomePageNew.class);
        assertTrue(main.getCurrentActivity() instanceof MainHomePageNew);

        // The first TableRow of the home head holds one TextView per hot class.
        TableRow row = (TableRow) ((TableLayout) main.getCurrentActivity().findViewById(R.id.home_head_table)).getChildAt(0);
        StringBuilder shown = new StringBuilder("Main started; home tab " + main.getTabHost().getCurrentTabTag() + " shows:");
        for (int i = 0; i < row.getChildCount(); i++)
            shown.append(' ').append(((TextView) row.getChildAt(i)).getText());
        // Printed for whoever reads the test output; nothing is asserted about the names.
        System.out.println(shown);
    }
}
