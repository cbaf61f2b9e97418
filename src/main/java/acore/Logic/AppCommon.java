/*
 * Starts the app's background work when the launcher is created: cache cleaning and promotion
 * fetching, each on its own thread. It also reads back the promotion text saved in the data folder
 * as UTF-8.
 */
package acore.Logic;

import acore.tools.FileManager;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AppCommon {

	/**
	 * Main的启动: cleans the cache and fetches the promotion, each on a thread of its own.
	 */
	public static void onMainCreate(Context context) {
		// Must come first, because both threads and loadRandPromotionData build their paths from
		// the context stored here.
		FileManager.init(context);
		new Thread(new CacheCleaner()).start();
		new Thread(new PromotionFetcher(context.getApplicationContext())).start();
	}

	/**
	 * 读取保存的推广, empty when nothing is saved yet
	 */
	public static String loadRandPromotionData() {
		try {
			return new String(Files.readAllBytes(new File(FileManager.getDataDir() + "randPromotionConfig").toPath()), "UTF-8");
		} catch (IOException e) {
			// A missing file also throws an IOException, so before any fetch has saved anything
			// the result is an empty string.
			return "";
		}
	}
}
