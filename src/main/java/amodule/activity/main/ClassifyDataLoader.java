/*
 * Flattens the configured classify JSON into one list in activity.classifyData: each group becomes
 * a title row followed by its item rows, and each row is tagged with an AdapterClassify view type.
 * Rows are appended without clearing the list, so a second run adds them again. After the last
 * row, message 1 goes to activity.handler.
 */
package amodule.activity.main;

import acore.tools.StringManager;

import amodule.adapter.AdapterClassify;

import config.Config;

import java.util.List;
import java.util.Map;

class ClassifyDataLoader implements Runnable {
    final MainPerfectClassify activity;

    ClassifyDataLoader(MainPerfectClassify perfectClassify) {
        activity = perfectClassify;
    }

    @Override
    public void run() {
        List<Map<String, String>> groups = StringManager.getListMapByJson(Config.getConfig().getNewClassifyData(activity));
        for (int i = 0; i < groups.size(); i++) {
            Map<String, String> group = groups.get(i);
            List<Map<String, String>> items = StringManager.getListMapByJson(group.get("list"));
            // Only the first group gets TYPE_TITLE_TOP (100), which the adapter renders with extra
            // top padding. The nested "list" JSON has already been read, so it is removed from the
            // title row.
            group.put("type", String.valueOf(i == 0 ? AdapterClassify.TYPE_TITLE_TOP : AdapterClassify.TYPE_TITLE));
            group.remove("list");
            activity.classifyData.add(group);
            for (Map<String, String> item : items) {
                item.put("type", String.valueOf(AdapterClassify.TYPE_ITEM));
                item.put("name", "#" + item.get("name"));
                // This runs after the "#" prefix is added, so the hash is taken of the prefixed
                // name. An item named X loads the asset file named by the MD5 of "#X" plus ".jpg".
                item.put("img", "file:///android_asset/" + StringManager.stringToMD5(item.get("name")) + ".jpg");
                activity.classifyData.add(item);
            }
        }
        // This is sent only after all rows are in classifyData, so the handler sees a complete
        // list.
        activity.handler.sendEmptyMessage(1);
    }
}
