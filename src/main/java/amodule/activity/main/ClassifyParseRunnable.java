/*
 * Rebuilds activity.subClassifyData from a JSON group list given at construction. It uses the same
 * title-then-items layout as ClassifyDataLoader but keeps names as they are and adds no image
 * paths. When done it signals activity.handler with message 2.
 */
package amodule.activity.main;

import acore.tools.StringManager;

import amodule.adapter.AdapterClassify;

import java.util.List;
import java.util.Map;

class ClassifyParseRunnable implements Runnable {
    final MainPerfectClassify activity;
    final String json;

    ClassifyParseRunnable(MainPerfectClassify perfectClassify, String listJson) {
        activity = perfectClassify;
        json = listJson;
    }

    @Override
    public void run() {
        // The list is cleared first, so each run replaces the previous sub-classification instead
        // of appending to it.
        activity.subClassifyData.clear();
        List<Map<String, String>> groups = StringManager.getListMapByJson(json);
        for (int i = 0; i < groups.size(); i++) {
            Map<String, String> group = groups.get(i);
            List<Map<String, String>> items = StringManager.getListMapByJson(group.get("list"));
            group.put("type", String.valueOf(i == 0 ? AdapterClassify.TYPE_TITLE_TOP : AdapterClassify.TYPE_TITLE));
            // Nested items are already parsed into items, so the raw "list" JSON is dropped from
            // the title row.
            group.remove("list");
            activity.subClassifyData.add(group);
            for (Map<String, String> item : items) {
                item.put("type", String.valueOf(AdapterClassify.TYPE_ITEM));
                activity.subClassifyData.add(item);
            }
        }
        activity.handler.sendEmptyMessage(2);
    }
}
