/*
 * Small Android helpers: one puts plain text on the primary clipboard, the other reads a dimension
 * resource as whole pixels.
 */
package acore.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Tools {

	/**
	 * 将文字放至粘贴板
	 */
	public static void inputToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever clip was there before; "text" is only the clip's label, and the pasted
		// content is the given text.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/**
	 * dimen资源的像素值
	 */
	public static int getDimen(Context context, int id) {
		// Converts the dimen to pixels for the current density, rounded to a whole number.
		return context.getResources().getDimensionPixelSize(id);
	}
}
