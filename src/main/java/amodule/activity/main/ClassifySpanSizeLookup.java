/*
 * Sizes grid cells by view type: title rows take four spans and every other row takes one. The
 * adapter given at construction is asked for the view type of each position.
 */
package amodule.activity.main;

import amodule.adapter.AdapterClassify;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class ClassifySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final RecyclerView.Adapter adapter;

    // Serves AdapterClassify and AdapterClassifyTwo alike: both use the same title types.
    ClassifySpanSizeLookup(RecyclerView.Adapter classifyAdapter) {
        adapter = classifyAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // Values are compared with AdapterClassify's constants; AdapterClassifyTwo uses the same
        // numbers, 1 and 100. A row with a missing type reports 0 and so takes one span.
        if (adapter.getItemViewType(position) == AdapterClassify.TYPE_TITLE
                || adapter.getItemViewType(position) == AdapterClassify.TYPE_TITLE_TOP) {
            return 4;
        } else {
            return 1;
        }
    }
}
