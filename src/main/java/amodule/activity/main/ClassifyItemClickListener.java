/*
 * Handles a click on a sub-classify item: it hides activity.subClassifyLayout and then passes the
 * clicked row's "name" to activity.selectClassify.
 */
package amodule.activity.main;

import amodule.adapter.AdapterClassifyTwo;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.Map;

class ClassifyItemClickListener implements AdapterClassifyTwo.OnNormalItemClick {
    final MainPerfectClassify activity;

    ClassifyItemClickListener(MainPerfectClassify perfectClassify) {
        activity = perfectClassify;
    }

    @Override
    public void onClic(View v, int position, @Nullable Map<String, String> data) {
        activity.subClassifyLayout.setVisibility(View.GONE);
        // data must be non-null here. The row map bound by the adapter supplies it.
        activity.selectClassify(data.get("name"));
    }
}
