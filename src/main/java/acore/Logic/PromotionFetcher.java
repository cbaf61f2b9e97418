/*
 * Reads the online random-promotion config and sends a GET request to its "url". A random query
 * value is appended, and a PromotionCallback receives the result along with the "replaceArray"
 * list. If the url is empty, nothing is requested.
 */
package acore.Logic;

import acore.tools.StringManager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import plug.basic.ReqInternet;

import third.umeng.OnLineParems;

/**
 * 功能描述：随机推广获取
 */

final
class PromotionFetcher implements Runnable{

    final Context context;

    PromotionFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Map<String,String> map = StringManager.getFirstMap(OnLineParems.getRandPromotionConfig(context));
        String url = map.get("url");
        ArrayList<Map<String,String>> replaceList = StringManager.getListMapByJson(map.get("replaceArray"));
        if(!TextUtils.isEmpty(url)){
            // The random query value makes each request URL different from the last.
            url += "?rand="+Math.abs(new Random().nextInt());

            ReqInternet.in().doGet(url,new PromotionCallback(this, context, replaceList));
        }
    }
}
