/*
 * Shares one Gson instance for turning objects into JSON and JSON back into a given class.
 */
package com.example.lib_network.utils;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Gson instances are thread-safe, so a single static one can serve every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
