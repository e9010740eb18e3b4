// Stand-in for the Umeng push SDK's message (com.umeng.message, not served): the raw message JSON
// and its custom text.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
