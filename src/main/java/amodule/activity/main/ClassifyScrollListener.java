/*
 * Shows the activity's close view only while the grid's first item is fully visible, and hides it
 * otherwise; the check reruns on every scroll callback.
 */
package amodule.activity.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xigrea.yihuishipu.R;

class ClassifyScrollListener extends RecyclerView.OnScrollListener {
    final MainPerfectClassify activity;
    final GridLayoutManager manager;

    ClassifyScrollListener(MainPerfectClassify perfectClassify, GridLayoutManager layoutManager) {
        activity = perfectClassify;
        manager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
        // item is fully visible, which also hides the view.
        activity.findViewById(R.id.close).setVisibility(manager.findFirstCompletelyVisibleItemPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
