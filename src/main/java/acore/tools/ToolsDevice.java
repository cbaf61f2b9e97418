/*
 * Returns the display metrics of the context's resources, whose widthPixels and heightPixels give
 * the screen size in pixels.
 */
package acore.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class ToolsDevice {

	/**
	 * 屏幕宽高像素
	 */
	public static DisplayMetrics getWindowPx(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
