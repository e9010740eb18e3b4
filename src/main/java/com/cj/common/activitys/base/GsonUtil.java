/*
 * Serializes objects to JSON and parses JSON back into a given class through one shared Gson
 * instance.
 */
package com.cj.common.activitys.base;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
