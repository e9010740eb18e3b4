/*
 * Static helper over one SharedPreferences file. It stores ints, booleans, floats, longs and
 * strings natively, and anything else, including lists and maps, as Gson JSON text. getInstance
 * must be called first, because it opens the file into the static sp that every other method
 * dereferences. Only the first call opens a file; later calls with another name are ignored, so
 * all data goes to the first file named. Each put method writes one key through a fresh editor and
 * commits it with apply, which writes to disk asynchronously.
 */
package com.cj.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPreBalanceUserUtil {

    /**
     * 存取数据的key
     */

    public static final String BALANCE_GUIDE = "save_balance_guide";
    public static final String SAVE_USER_GUIDE = "save_user_guide";
    public static final String SAVE_USER ="save_user";
    public static final String SAVE_USER_KEY="save_user_key";

    /**
     * Static and shared by every method; it stays null until getInstance has run.
     */
    private static SharedPreferences sp;
    private static SharedPreBalanceUserUtil util;

    private SharedPreBalanceUserUtil(Context context, String key) {
        sp = context.getSharedPreferences(key,Context.MODE_PRIVATE);
    }

    /**
     * Returns nothing. The only effect is creating the instance whose constructor assigns sp, and
     * only on the first call.
     */
    public static void getInstance(Context context, String key) {
        if (util==null){
            util = new SharedPreBalanceUserUtil(context,key);
        }
    }


    /**
     * 保存数据
     */
    public static boolean putData(String key, Object object) {

        boolean result = false;
        SharedPreferences.Editor editor = sp.edit();

        // Dispatches on the runtime simple class name: Integer 5 goes through putInt, while a
        // Double such as 1.5 hits default and is stored as the JSON string "1.5". A null object
        // throws NullPointerException here, outside the try.
        String type = object.getClass().getSimpleName();

        try {

            switch (type) {
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    break;
                case "String":
                    editor.putString(key, (String) object);
                    break;
                default:
                    Gson gson = new Gson();
                    String string = gson.toJson(object);
                    editor.putString(key, string);
                    break;
            }
            // true only means the value reached the editor; apply gives no report of the disk
            // write.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();

        return result;
    }

    /**
     * 读取数据
     */
    public static Object getData(String key, Object defaultObject) {

        Object result = defaultObject;
        // The default value picks the type, so it must be non-null and match how the key was
        // stored. For example, a key saved with putInt and read with a Long default throws
        // ClassCastException, which the catch turns into null.
        String type = defaultObject.getClass().getSimpleName();

        try {

            switch (type) {
                case "Integer":
                    result = sp.getInt(key, (Integer) defaultObject);
                    break;
                case "Boolean":
                    result = sp.getBoolean(key, (Boolean) defaultObject);
                    break;
                case "Float":
                    result = sp.getFloat(key, (Float) defaultObject);
                    break;
                case "Long":
                    result = sp.getLong(key, (Long) defaultObject);
                    break;
                case "String":
                    result = sp.getString(key, (String) defaultObject);
                    break;
                default:
                    Gson gson = new Gson();
                    // A missing or empty JSON value leaves result as defaultObject.
                    String json = sp.getString(key, "");
                    if (!TextUtils.isEmpty(json)) {
                        result = gson.fromJson(json, defaultObject.getClass());
                    }
                    break;

            }
        } catch (Exception e) {
            // Any failure returns null rather than the default, so callers must check for null.
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 存List的数据
     *
     * @param key   存储List的key
     * @param datas 要存储的List
     * @param <T>   List的泛型
     * @return true 存储成功
     */
    public static <T> boolean putListData(String key, List<T> datas) {
        boolean result = false;
        // The element type comes from the first element, so an empty list throws
        // IndexOutOfBoundsException outside the try. If a later element has another type, the cast
        // throws and is caught, putString is skipped, and false is returned.
        String type = datas.get(0).getClass().getSimpleName();
        SharedPreferences.Editor edit = sp.edit();
        JsonArray array = new JsonArray();

        try {
            switch (type) {
                case "Integer":
                    for (int i = 0; i < datas.size(); i++)
                        array.add((Integer) datas.get(i));
                    break;
                case "Boolean":
                    for (int i = 0; i < datas.size(); i++)
                        array.add((Boolean) datas.get(i));
                    break;
                case "Float":
                    for (int i = 0; i < datas.size(); i++)
                        array.add((Float) datas.get(i));
                    break;
                case "Long":
                    for (int i = 0; i < datas.size(); i++)
                        array.add((Long) datas.get(i));
                    break;
                case "String":
                    for (int i = 0; i < datas.size(); i++)
                        array.add((String) datas.get(i));
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < datas.size(); i++)
                        array.add(gson.toJsonTree(datas.get(i)));
                    break;
            }
            // Stored as JSON array text, for example [1,2,3] for Integers.
            edit.putString(key, array.toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.apply();
        return result;
    }

    /**
     * 读取List的数据
     *
     * @param key   本存取List对应的key
     * @param clazz List对应的Class
     * @param <T>   List对应的泛型
     * @return 返回从缓存中取出的List
     */
    public static <T> List<T> getListData(String key, Class<T> clazz) {
        // A missing key gives an empty list. Stored text that is not a JSON array makes
        // getAsJsonArray throw, and nothing here catches it. Each element is converted to clazz.
        List<T> datas = new ArrayList<>();
        String json = sp.getString(key, "");

        //没有数据时直接返回空列表
        if (json.equals("") || json.length() <= 0)
            return datas;

        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            datas.add(gson.fromJson(element, clazz));
        }

        return datas;
    }

    /**
     * 存Map的数据
     *
     * @param key 存储的Map的key
     * @param map 要存储的map
     * @param <K> 泛型 key
     * @param <V> 泛型 v
     * @return true 存储成功
     */
    public static <K, V> boolean putHashMapData(String key, Map<K, V> map) {
        // The whole map becomes one JSON object. Gson writes the keys as strings, so
        // getHashMapData returns String keys whatever K was.
        boolean result = false;
        SharedPreferences.Editor editor = sp.edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(map);
            editor.putString(key, json);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * 取出Map的数据
     *
     * @param key 存取Map用的key
     * @param v   Map中value的Class
     * @param <V> Map中value对应的泛型
     * @return 从sp中取出的Map
     */
    public static <V> HashMap<String, V> getHashMapData(String key, Class<V> v) {
        HashMap<String, V> map = new HashMap<>();
        // As in getListData, an absent key gives an empty map; otherwise it must hold a JSON
        // object.
        String json = sp.getString(key, "");
        if (TextUtils.isEmpty(json))
            return map;
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(json).getAsJsonObject();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // Each value is cast to JsonObject, so V must serialize as a JSON object; a value
            // stored as a number, string or array makes this cast throw, uncaught.
            JsonObject jsonObject = (JsonObject) entry.getValue();
            map.put(entry.getKey(), gson.fromJson(jsonObject, v));
        }
        return map;
    }

    /**
     * 清空sp
     */
    public static void clearData() {
        // Removes every key in the preferences file, including keys written by other code that
        // uses the same file.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }
}
