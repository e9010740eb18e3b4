// Stand-in for CC 2.x's CCResult (com.billy.cc.core.component.CCResult): the answer of a CC call,
// success or error, with its data as key/value pairs.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    private final boolean success;
    private final String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    private CCResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static CCResult success() {
        return new CCResult(true, null);
    }

    public static CCResult success(Map<String, ?> data) {
        CCResult result = success();
        if (data != null) result.data.putAll(data);
        return result;
    }

    public static CCResult success(String key, Object value) {
        CCResult result = success();
        result.data.put(key, value);
        return result;
    }

    /**
     * Errors here carry only a message; CC's CCResult also gives every result an int code, read
     * with getCode.
     */
    public static CCResult error(String message) {
        return new CCResult(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, Object> getDataMap() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    @Override
    public String toString() {
        return success ? "CCResult{success, data=" + data + "}" : "CCResult{error: " + errorMessage + "}";
    }
}
