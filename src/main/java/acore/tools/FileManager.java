/*
 * Resolves the app's internal and external files folders from a stored application context. It
 * also offers size-limited recursive deletion and serialized text writes. init must run before
 * getDataDir or getSDDir, because both dereference the stored context.
 */
package acore.tools;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件管理: the folders are the app's own, known once init has been given a context.
 */
public class FileManager {

	private static Context context;

	public static void init(Context appContext) {
		// Keeps the application context rather than the caller's, so an activity passed in is not
		// what this static field holds.
		context = appContext.getApplicationContext();
	}

	public static String getDataDir() {
		return context.getFilesDir() + File.separator;
	}

	public static String getSDDir() {
		return context.getExternalFilesDir(null) + File.separator;
	}

	/**
	 * Deletes the file or folder with all it holds when it holds more than maxMb megabytes.
	 */
	public static void delDirectoryOrFile(String path, int maxMb) {
		File file = new File(path);
		// The limit is compared in bytes: maxMb 2 gives 2097152, and because the test is a strict
		// >, a tree of exactly that size stays. The long factors keep large limits from
		// overflowing int.
		if (size(file) > maxMb * 1024L * 1024L)
			delete(file);
	}

	private static long size(File file) {
		// listFiles gives null for a plain file or a missing path, so those count by their length,
		// which is 0 when the path is missing.
		File[] children = file.listFiles();
		if (children == null)
			return file.length();
		long size = 0;
		for (File child : children)
			size += size(child);
		return size;
	}

	private static void delete(File file) {
		// Children are removed first, because File.delete only removes a directory once it is
		// empty.
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	/**
	 * 同步保存文字到文件
	 */
	public static synchronized void scynSaveFile(String path, String text, boolean append) throws IOException {
		// Synchronized on the class, so two threads writing through this method never interleave.
		// With append false the file's old contents are replaced.
		File file = new File(path);
		// Creates any missing parent folders so the FileWriter can open the file.
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file, append)) {
			writer.write(text);
		}
	}
}
