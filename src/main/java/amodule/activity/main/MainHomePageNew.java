/*
 * Home tab. It builds one map per name in hot_class_names, then SetDataView lays them out four to
 * a table row through AdapterHotClass, which also gets the hot_class_colors array. Every cell's
 * click goes to HotClassClickFunc. On resume the page reports level 1 to ActivityMethodManager,
 * and the tests see it finish when Main.closeLevel is 0.
 */
package amodule.activity.main;

import acore.Logic.ActivityMethodManager;
import acore.Logic.SetDataView;

import amodule.adapter.AdapterHotClass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TableLayout;

import com.xigrea.yihuishipu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页, the home tab: its head shows the hot classes.
 */
public class MainHomePageNew extends Activity {

    private ActivityMethodManager methodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_home_page_new);
        methodManager = new ActivityMethodManager(this);
        // Each map carries only "name", the one key bound to home_head_tab_item_name.
        ArrayList<Map<String, String>> hotClasses = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.hot_class_names)) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            hotClasses.add(map);
        }
        TableLayout tableLayout = findViewById(R.id.home_head_table);
        AdapterHotClass adapter = new AdapterHotClass(tableLayout, hotClasses, getResources().getStringArray(R.array.hot_class_colors),
                R.layout.home_head_tab_item, new String[]{"name"}, new int[]{R.id.home_head_tab_item_name});
        // 4 is the column count. null passes no click view ids; ClassifyTest shows that a tap on
        // the cell itself then reaches HotClassClickFunc.
        SetDataView.view(tableLayout, 4, adapter, null, new SetDataView.ClickFunc[]{new HotClassClickFunc(this)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Level 1 for the home page, one below the classify page's 2.
        methodManager.onResume(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        methodManager.onPause();
    }
}
