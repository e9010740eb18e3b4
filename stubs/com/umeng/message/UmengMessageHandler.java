// Stand-in for the Umeng push SDK's message handler (com.umeng.message, not served). No message
// arrives without the push service; the default notification is none.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
