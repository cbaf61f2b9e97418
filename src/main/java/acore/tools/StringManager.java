/*
 * Turns JSON text into lists of string maps for adapters, and hashes strings to MD5 hex.
 * getFirstMap builds on getListMapByJson, so both give empty results rather than exceptions for
 * null, blank or malformed input.
 */
package acore.tools;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 字符串与json的转换
 */
public class StringManager {

	/**
	 * 第一个map, 没有时为空map
	 */
	public static Map<String, String> getFirstMap(Object json) {
		ArrayList<Map<String, String>> list = getListMapByJson(json);
		// A new map is returned on every empty result, so callers may fill it without affecting
		// anything else.
		return list.isEmpty() ? new LinkedHashMap<String, String>() : list.get(0);
	}

	/**
	 * A JSON object gives one map, an array one map per element. Nested objects and arrays stay
	 * JSON strings, and a plain element becomes a map under the key "". Empty or malformed JSON
	 * gives an empty list.
	 */
	public static ArrayList<Map<String, String>> getListMapByJson(Object json) {
		ArrayList<Map<String, String>> list = new ArrayList<>();
		// toString lets callers pass either a String or an org.json object holding the JSON.
		if (json == null || json.toString().trim().length() == 0)
			return list;
		try {
			Object value = new JSONTokener(json.toString()).nextValue();
			// Wrapping a lone value in an array lets one loop handle both shapes: {"a":1} becomes
			// one map, and ["x","y"] becomes two maps under the key "".
			JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
			for (int i = 0; i < array.length(); i++) {
				Map<String, String> map = new LinkedHashMap<>();
				if (array.get(i) instanceof JSONObject) {
					JSONObject object = array.getJSONObject(i);
					for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
						String key = keys.next();
						// toString keeps nested values as JSON text. For example
						// "list":[{"b":"c"}] stays the string [{"b":"c"}], ready for a second
						// getListMapByJson pass.
						map.put(key, object.get(key).toString());
					}
				} else
					map.put("", array.get(i).toString());
				list.add(map);
			}
		} catch (JSONException e) {
			// Text such as "[{" fails while tokenizing; it is logged and the empty list is
			// returned.
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 小写十六进制的MD5
	 */
	public static String stringToMD5(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			// %02x prints each byte as two lowercase digits and treats negative bytes as unsigned,
			// so the result is always 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			// Java platforms must provide MD5 and UTF-8, so these checked exceptions are rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
