/*
 * Handles the response to the random-promotion request. It strips the configured substrings,
 * Base64-decodes the text into a list of JSON maps, and picks one entry at random weighted by its
 * "weight". It then saves the entry's text, wrapped in its "sign" on both sides, to the
 * randPromotionConfig file in the data directory.
 */
package acore.Logic;

import acore.tools.FileManager;
import acore.tools.StringManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import plug.basic.InternetCallback;

class PromotionCallback extends InternetCallback{

    final ArrayList<Map<String,String>> replaceList;
    final PromotionFetcher fetcher;

    PromotionCallback(PromotionFetcher fetcher, Context context, ArrayList<Map<String,String>> replaceList) {
        super(context);
        this.fetcher = fetcher;
        this.replaceList = replaceList;
    }

    @Override
    public void loaded(int what, String urlStr, Object msg) {
        try {
            // Only a status of 50 or above is treated as a usable result; lower values leave the
            // saved file untouched.
            if(what >= 50){
                String base64Str = msg.toString();
                if(!TextUtils.isEmpty(base64Str)){
                    for (Map<String,String> replaceMap:replaceList) {
                        // Each non-empty replacement string from replaceList is removed from the
                        // payload before decoding; otherwise the Base64 decode would see the extra
                        // characters.
                        String replace = replaceMap.get("");
                        if(!TextUtils.isEmpty(replace)){
                            base64Str = base64Str.replace(replace,"");
                        }
                    }
                    ArrayList<Map<String,String>> dataArr = StringManager.getListMapByJson(new String(Base64.decode(base64Str,Base64.DEFAULT)));
                    Log.i("wqb","dataArr = "+dataArr.toString());

                    int weightAll = 0;
                    for (Map<String,String> map : dataArr)
                        weightAll += Integer.parseInt(map.get("weight"));

                    // A total of 0 would make Random.nextInt throw, so nothing is saved in that
                    // case.
                    if(weightAll < 1)
                        return;

                    int randomInt = new Random().nextInt(weightAll);

                    // 按权重累加选中一条推广
                    String resConfig = "";
                    int weightTemp = 0;
                    // Weights 2 and 3 give a total of 5. randomInt values 0 and 1 fall under the
                    // running sum 2 and pick the first entry, and 2 to 4 pick the second.
                    for (Map<String, String> map : dataArr) {
                        weightTemp += Integer.parseInt(map.get("weight"));
                        if(randomInt < weightTemp){
                            resConfig = map.get("sign") + map.get("text") + map.get("sign");
                            break;
                        }
                    }
                    Log.i("RNF", "loaded: " + resConfig);
                    FileManager.scynSaveFile(FileManager.getDataDir() + "randPromotionConfig", resConfig,false);
                }
            }
        } catch (Exception e) {
            // A missing or non-numeric weight, or a bad decode, ends here and nothing is saved.
            e.printStackTrace();
        }
    }
}
