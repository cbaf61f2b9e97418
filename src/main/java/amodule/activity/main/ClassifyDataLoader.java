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
        // Flattens each group into a title row followed by its item rows, so the adapter and span
        // lookup work on one flat list.
        List<Map<String, String>> listMapByJson = StringManager.getListMapByJson(Config.getConfig().getNewClassifyData(activity));
        for (int i = 0; i < listMapByJson.size(); i++) {
            Map<String, String> map = listMapByJson.get(i);
            List<Map<String, String>> listMapByJson1 = StringManager.getListMapByJson(map.get("list"));
            // Only the first group gets TYPE_TITLE_TOP, which the adapter inflates with extra top
            // padding.
            map.put("type", String.valueOf(i == 0 ? AdapterClassify.TYPE_TITLE_TOP : AdapterClassify.TYPE_TITLE));
            map.remove("list");
            activity.classifyData.add(map);
            for (Map<String, String> stringStringMap : listMapByJson1) {
                stringStringMap.put("type", String.valueOf(AdapterClassify.TYPE_ITEM));
                stringStringMap.put("name", "#" + stringStringMap.get("name"));
                // Hashes the name after the "#" prefix was added, so the asset file is named from
                // "#name", not from "name".
                stringStringMap.put("img", "file:///android_asset/" + StringManager.stringToMD5(stringStringMap.get("name")) + ".jpg");
                activity.classifyData.add(stringStringMap);
            }
        }
        // Message 1 is sent only after every row is added.
        activity.handler.sendEmptyMessage(1);
    }
}
