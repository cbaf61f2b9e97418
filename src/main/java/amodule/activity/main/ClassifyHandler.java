/*
 * Main-thread handler through which the classify page's worker threads report back. Message 1
 * refreshes the group grid; message 2 refreshes the sub grid and reveals it; any other what value
 * is ignored.
 */
package amodule.activity.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class ClassifyHandler extends Handler {
    final MainPerfectClassify activity;

    ClassifyHandler(MainPerfectClassify perfectClassify) {
        // The main looper makes the notify and visibility calls run on the UI thread, whichever
        // thread sends the message.
        super(Looper.getMainLooper());
        activity = perfectClassify;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1: the classify rows are loaded; 2: the sub classify rows are parsed and shown.
        if (msg.what == 1) {
            activity.classifyAdapter.notifyDataSetChanged();
        } else if (msg.what == 2) {
            activity.subClassifyAdapter.notifyDataSetChanged();
            activity.subClassifyLayout.setVisibility(View.VISIBLE);
        }
    }
}
