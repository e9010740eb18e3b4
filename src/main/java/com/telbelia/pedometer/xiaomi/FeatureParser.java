/*
 * Reads a named boolean feature flag through a system class found by reflection, so the code needs
 * no compile-time link to it.
 */
package com.telbelia.pedometer.xiaomi;

import java.lang.reflect.Method;

/**
 * 读取 MIUI 系统特性开关 【非 MIUI 系统返回默认值】
 */
public class FeatureParser {
    /**
     * 是否支持计步 ContentProvider
     */
    public static final String name = "support_steps_provider";

    /**
     * Any failure, whether class or method not found or the call throwing, is caught and yields
     * defaultValue.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        try {
            Class<?> clazz = Class.forName("miui.util.FeatureParser");
            Method method = clazz.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) method.invoke(null, name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
