/*
 * Handles message-list actions. Tapping a message reports it as read to the server on a background
 * thread and at once opens its content in a web view. A second call asks the server to mark all
 * messages read. Neither request reports back to the screen, and failures are only printed.
 */
package com.telbelia.sdb.mvvm.presenters;

import android.content.Intent;

import com.cj.base.bean.statisticsANDmessage.PushMessage;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.activitys.base.BasePersenter;
import com.cj.common.activitys.base.HttpUtil;
import com.telbelia.sdb.activity.user.WebViewActivity;

import org.json.JSONObject;

public class MessagePersenter extends BasePersenter {
    @Override
    protected void createFiled() {

    }

    /**
     * The read report and the web-view launch are independent: the activity starts immediately
     * without waiting for the thread to finish.
     */
    public void doItemClickThing(final PushMessage pushMessageTemp) {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tmdId", pushMessageTemp.getId());
                    String result = HttpUtil
                            .executeHttpClient("https://api.example/netty/config/messageRead.do", jsonObject.toString());
                    JSONObject jsonObject2 = new JSONObject(result);
                    Boolean isSuccess = jsonObject2.getBoolean("result");
                    // The local read flag is set on the worker thread, and only after the server
                    // answers with result true.
                    if (isSuccess) {
                        pushMessageTemp.setRead(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        Intent intent = new Intent(getView(), WebViewActivity.class);
        // The message content is handed to WebViewActivity as its url extra.
        intent.putExtra("url", pushMessageTemp.getMessageContent());
        getView().startActivity(intent);
    }

    public void setAllReaded() {
        new Thread() {
            @Override
            public void run() {
                String result = null;
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The body carries type 0 plus the access token; the returned result flag is
                    // parsed, but its value is not used.
                    jsonObject.put("type", 0);
                    jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                    result = HttpUtil
                            .executeHttpClient("https://api.example/config/allReadOrUnReadNum.do", jsonObject.toString());
                    JSONObject jsonObject2 = new JSONObject(result);
                    jsonObject2.getBoolean("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
