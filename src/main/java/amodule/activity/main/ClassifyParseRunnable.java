package amodule.activity.main;

import acore.tools.StringManager;

import amodule.adapter.AdapterClassify;

import java.util.List;
import java.util.Map;

class ClassifyParseRunnable implements Runnable {
    final MainPerfectClassify activity;
    final String json;

    ClassifyParseRunnable(MainPerfectClassify perfectClassify, String str) {
        activity = perfectClassify;
        json = str;
    }

    @Override
    public void run() {
        // Cleared first so each parse replaces the previous sub list instead of appending to it.
        activity.subClassifyData.clear();
        List<Map<String, String>> listMapByJson = StringManager.getListMapByJson(json);
        for (int i = 0; i < listMapByJson.size(); i++) {
            Map<String, String> map = listMapByJson.get(i);
            List<Map<String, String>> listMapByJson1 = StringManager.getListMapByJson(map.get("list"));
            // Same header rule as the main list, but item names and images are left as parsed.
            map.put("type", String.valueOf(i == 0 ? AdapterClassify.TYPE_TITLE_TOP : AdapterClassify.TYPE_TITLE));
            map.remove("list");
            activity.subClassifyData.add(map);
            for (Map<String, String> stringStringMap : listMapByJson1) {
                stringStringMap.put("type", String.valueOf(AdapterClassify.TYPE_ITEM));
                activity.subClassifyData.add(stringStringMap);
            }
        }
        // Message 2 is sent only after the whole sub list is rebuilt.
        activity.handler.sendEmptyMessage(2);
    }
}
