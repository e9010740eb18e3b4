package com.cj.common.activitys.base;

import com.google.gson.Gson;

/**
 * 对象与 JSON 字符串的互相转换，共用一个 Gson
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 对象转成 JSON 字符串
     */
    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 字符串转成对象，格式不符时抛出 JsonSyntaxException
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
