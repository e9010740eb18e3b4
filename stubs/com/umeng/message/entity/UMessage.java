// Stand-in for the Umeng push SDK's message (com.umeng.message, not served): the raw message JSON, and from its body
// the action that a click on its notification takes (after_open) and its custom text.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String after_open;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        after_open = body == null ? "" : body.optString("after_open");
        custom = body == null ? "" : body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
