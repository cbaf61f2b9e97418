package amodule.activity.main;

import amodule.adapter.AdapterClassify;

import android.support.v7.widget.GridLayoutManager;

class ClassifySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MainPerfectClassify activity;

    ClassifySpanSizeLookup(MainPerfectClassify perfectClassify) {
        activity = perfectClassify;
    }

    @Override
    public int getSpanSize(int position) {
        // Title rows take 4 spans and items take 1, so a row holds one title or up to four items.
        if (activity.classifyAdapter.getItemViewType(position) == AdapterClassify.TYPE_TITLE
                || activity.classifyAdapter.getItemViewType(position) == AdapterClassify.TYPE_TITLE_TOP) {
            return 4;
        } else {
            return 1;
        }
    }
}
