/*
 * Finishes the classify page when its close view is tapped, without setting a result of its own.
 */
package amodule.activity.main;

import android.view.View;

class ClassifyCloseListener implements View.OnClickListener {
    final MainPerfectClassify activity;

    ClassifyCloseListener(MainPerfectClassify perfectClassify) {
        activity = perfectClassify;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
