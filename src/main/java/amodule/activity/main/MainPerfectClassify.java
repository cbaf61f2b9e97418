/*
 * Classify picker with a four-column grid of groups, filled on a background thread by
 * ClassifyDataLoader, and a second grid for the tapped group's sub classifies. Worker threads fill
 * classifyData and subClassifyData, then ClassifyHandler refreshes the adapters on the main
 * thread. The package-private fields exist so those helper classes can reach them. A pick in the
 * sub grid ends in selectClassify, while the close view finishes without a name.
 */
package amodule.activity.main;

import acore.Logic.ActivityMethodManager;

import amodule.adapter.AdapterClassify;
import amodule.adapter.AdapterClassifyTwo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.xigrea.yihuishipu.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 分类: the groups of the classify asset; an item opens its sub classifies, and the one picked is
 * handed back as the result's "name".
 */
public class MainPerfectClassify extends Activity {
    /**
     * Final, so the loader, the parser and the adapters always work on the same two list objects.
     */
    final ArrayList<Map<String, String>> classifyData = new ArrayList<>();
    final ArrayList<Map<String, String>> subClassifyData = new ArrayList<>();
    AdapterClassify classifyAdapter;
    AdapterClassifyTwo subClassifyAdapter;
    View subClassifyLayout;
    /**
     * Created with the activity, before onCreate runs, so it exists before any worker thread can
     * post to it.
     */
    final Handler handler = new ClassifyHandler(this);

    private ActivityMethodManager methodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_perfect_classify);
        methodManager = new ActivityMethodManager(this);

        classifyAdapter = new AdapterClassify(this, classifyData);
        classifyAdapter.setOnNormalItemClick(new ClassifyParseClickListener(this));
        // Four spans per row. ClassifySpanSizeLookup gives titles all four and items one, as
        // ClassifyTest asserts.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new ClassifySpanSizeLookup(classifyAdapter));
        RecyclerView recyclerView = findViewById(R.id.classify_list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(classifyAdapter);
        // ClassifyTest expects this listener to hide the close view when scrolled down 60 and show
        // it again when scrolled back.
        recyclerView.addOnScrollListener(new ClassifyScrollListener(this, manager));
        findViewById(R.id.close).setOnClickListener(new ClassifyCloseListener(this));

        subClassifyAdapter = new AdapterClassifyTwo(this, subClassifyData);
        subClassifyAdapter.setOnNormalItemClick(new ClassifyItemClickListener(this));
        GridLayoutManager subManager = new GridLayoutManager(this, 4);
        subManager.setSpanSizeLookup(new ClassifySpanSizeLookup(subClassifyAdapter));
        RecyclerView subRecyclerView = findViewById(R.id.sub_classify_list);
        subRecyclerView.setLayoutManager(subManager);
        subRecyclerView.setAdapter(subClassifyAdapter);
        // The sub grid itself is the view ClassifyHandler makes visible; ClassifyTest expects it
        // GONE again after a pick.
        subClassifyLayout = subRecyclerView;

        // Started last, so both adapters, their lists and the handler exist before any rows
        // arrive.
        new Thread(new ClassifyDataLoader(this)).start();
    }

    /**
     * 选中分类: hands the name back to the caller and closes the page.
     */
    void selectClassify(String name) {
        // RESULT_OK with "name", for example "Roast" in ClassifyTest, is what the opener reads for
        // request code 1.
        setResult(RESULT_OK, new Intent().putExtra("name", name));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Level 2, one above the home page's 1.
        methodManager.onResume(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        methodManager.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return methodManager.onCreateOptionsMenu(menu);
    }
}
