/*
 * Hands a tapped classify item's "list" value, the JSON text of its sub groups, to
 * ClassifyParseRunnable on a fresh thread, so the parsing stays off the UI thread.
 */
package amodule.activity.main;

import amodule.adapter.AdapterClassify;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.Map;

class ClassifyParseClickListener implements AdapterClassify.OnNormalItemClick {
    final MainPerfectClassify activity;

    ClassifyParseClickListener(MainPerfectClassify perfectClassify) {
        activity = perfectClassify;
    }

    @Override
    public void onClic(View v, int position, @Nullable Map<String, String> data) {
        // Parses the clicked item's own groups off the main thread.
        new Thread(new ClassifyParseRunnable(activity, data.get("list"))).start();
    }
}
