/*
 * Holds helpers shared by activities. The constructor may copy a promotion text to the clipboard.
 * onResume compares the static Main.closeLevel with the caller's level to decide whether this
 * activity survives, and onCreateOptionsMenu inflates the main menu.
 */
package acore.Logic;

import acore.tools.StringManager;
import acore.tools.Tools;

import amodule.activity.main.Main;
import amodule.activity.main.MainHomePageNew;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import jar.xh.basic.test.R;

import java.util.Map;

import third.umeng.OnLineParems;

/**
 * 抽取activity中的常用方法
 */
public class ActivityMethodManager {

	/**
	 * The activity whose lifecycle these helpers serve; it is also used as the Context for the
	 * clipboard and the configuration.
	 */
	private Activity activity;

	public ActivityMethodManager(Activity activity) {
		this.activity = activity;
		copyPromotionToClipboard();
	}

	/**
	 * Example: if closeLevel is 3 and from is 5, the else branch finishes the activity. If
	 * closeLevel is 6 and from is 4 or more, the level is kept for deeper pages. Otherwise a
	 * higher level is reset to 1000.
	 */
	public void onResume(int from) {
		if(Main.closeLevel > from){
			if(Main.closeLevel == 6 && from >= 4){
				return;
			}
			Main.closeLevel = 1000;
		}else{
			// With from 1 and a pending level, the activity is kept and switched to the home tab
			// instead of being finished.
			if(from == 1 && Main.closeLevel != 0) {
				if (Main.instance != null)
					Main.instance.setCurrentTabByClass(MainHomePageNew.class);
				Main.closeLevel = 1000;
			}else
				activity.finish();
		}
	}

	public void onPause() {
	}

	/**
	 * 查询当前页面是否需要推广，若是，则将推广文字放至粘贴板
	 */
	private void copyPromotionToClipboard(){
		String currentActivity = activity.getComponentName().getClassName();
		Map<String,String> map = StringManager.getFirstMap(OnLineParems.getRandPromotionConfig(activity));
		// Copying happens only when the online config maps this activity's full class name to "2".
		if(map.containsKey(currentActivity) && "2".equals(map.get(currentActivity))){
			String copyText = AppCommon.loadRandPromotionData().trim();
			if(!TextUtils.isEmpty(copyText)){
				Tools.inputToClipboard(activity, copyText);
				Log.i("wqb","inputToClipboard :: text = " + copyText);
			}
		}
	}

	/**
	 * 将main菜单填充到传入的menu
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		activity.getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
