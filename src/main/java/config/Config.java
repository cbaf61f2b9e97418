/*
 * Singleton access to bundled data: getNewClassifyData returns the whole classify.json asset as
 * one string, or an empty string when the asset can't be opened.
 */
package config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class Config {

	private static final Config config = new Config();

	public static Config getConfig() {
		return config;
	}

	/**
	 * 分类数据: the JSON asset classify.json, groups of {"name", "list"}
	 */
	public String getNewClassifyData(Context context) {
		try (InputStream in = context.getAssets().open("classify.json")) {
			// The \A delimiter matches only the start of input, so the whole stream comes back as
			// a single token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
