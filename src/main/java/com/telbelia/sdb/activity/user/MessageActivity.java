/*
 * Shows the user's pushed messages as a paged list, fetching 15 rows per request on worker threads
 * and handing each raw response string to a main-thread Handler. The first request, made from
 * onCreate, fills pushMessageList and builds the adapter. Later requests fire when scrolling stops
 * away from the top and the last page came back full, and they append through the adapter. The
 * scroll listener, getMessageDevice and the handler share page, currentPageMessageCount and
 * loadingPage, and page advances only once a response is handled. Tapping a row reports it read
 * and opens its content in WebViewActivity, and the toggle text marks every message read.
 */
package com.telbelia.sdb.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.base.bean.statisticsANDmessage.PushMessage;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.GsonUtil;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.network.NetStatus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.ReusableAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息Activity
 */
public class MessageActivity extends BaseActivity {
    private ListView listView;
    private NetStatus network;
    /**
     * Backing list handed to the adapter built for the first page; onItemClick, onResume and the
     * ALLREAD case read it by position or iterate it.
     */
    private List<PushMessage> pushMessageList = new ArrayList<>();
    /**
     * One-based page number sent with each request; set to 1 in onCreate and incremented by the
     * handler after each MESSAGE_DEVICE or LOADING response.
     */
    private int page;
    /**
     * True while a scroll-triggered page request is in flight, so a second scroll stop does not
     * start another; cleared by the handler on LOADING or on the main thread when the request
     * throws.
     */
    private boolean loadingPage;
    /**
     * Stays null until the first page response is handled by the MESSAGE_DEVICE case.
     */
    private ReusableAdapter adapter;
    /**
     * Dates show as year-month-day when MyApplication.i18n is "zh" and as month-name-day-year
     * otherwise.
     */
    private SimpleDateFormat simpleDateFormatChinese = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("MMM-dd-yyyy", Locale.ENGLISH);
    /**
     * 当前获取的消息条数
     **/
    private int currentPageMessageCount;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    /**
     * Position of the last tapped row, kept so onResume can redraw only that row after the web
     * view closes.
     */
    private int userLookMessage;

    /**
     * What codes for the handler: the first page, a further page and the all-read result.
     */
    private final int MESSAGE_DEVICE = 6003;
    private final int LOADING = 6004;
    private final int ALLREAD = 6005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        network = new NetStatus(this);
        listView = (ListView) findViewById(R.id.messagesList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Saved before leaving the screen so onResume knows which row to redraw.
                userLookMessage = i;
                final PushMessage pushMessageTemp = pushMessageList.get(i);
                // The read report runs off the main thread, and the web view opens at once without
                // waiting for it; a failure is only printed.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("tmdId",pushMessageTemp.getId());
                            String request = HttpUtil.executeHttpClient("https://server.example/netty/config/messageRead.do", jsonObject.toString());
                            // The flag changes only when the server answers with result true; the
                            // row is redrawn later, in onResume.
                            if (new JSONObject(request).getBoolean("result")) {
                                pushMessageTemp.setRead(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                Intent intent = new Intent(MessageActivity.this, WebViewActivity.class);
                // The message content is passed as the URL for the web view to load.
                intent.putExtra("url", pushMessageTemp.getMessageContent());
                Log.e("ss", "url=" + pushMessageTemp.getMessageContent());
                startActivity(intent);
            }
        });

        View footer = LayoutInflater.from(this).inflate(R.layout.loading, null, false);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.progressBar1);
        footerTextView = (TextView) footer.findViewById(R.id.textView1);
        // Added with no data and as not selectable, so a tap on the footer never reaches
        // onItemClick.
        listView.addFooterView(footer, null, false);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latest first visible position from onScroll, read when scrolling comes to rest.
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Resting at position 0 means the list is at its top, so no further page is
                    // requested from there.
                    if (firstVisibleItem != 0) {

                        // Only a full page of 15 implies more may exist; a last page of 9 rows
                        // leaves the count at 9 and stops further requests, and the loadingPage
                        // check prevents overlapping ones.
                        if (currentPageMessageCount >= 15 && !loadingPage) {
                            getMessageDevice(true);
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                // When every row fits on screen, visibleItemCount equals totalItemCount and the
                // footer shows the end-of-list text; otherwise it shows the loading text only
                // while the last page was full.
                if (visibleItemCount != totalItemCount) {
                    if (currentPageMessageCount >= 15){
                        footer.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerTextView.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("加载中", MyApplication.i18n));
                    }else {
                        footer.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.GONE);
                        footerTextView.setText("\n"+ MainManager.getInstance().trainingPlanManager.getI18nDetailByText("已经到最底部了", MyApplication.i18n));
                    }
                } else {
                        footer.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.GONE);
                        footerTextView.setText("\n"+ MainManager.getInstance().trainingPlanManager.getI18nDetailByText("已经到最底部了", MyApplication.i18n));
                }
            }
        });
        // Paging starts at 1, and the first call is the non-loading kind because only that case
        // builds the adapter.
        page = 1;
        getMessageDevice(false);
}

    @Override
    protected void onResume() {
        super.onResume();
        TextView toggleRead = (TextView) findViewById(R.id.toggleRead);
        TextView message = (TextView) findViewById(R.id.message);
        message.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("消息", MyApplication.i18n));
        toggleRead.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("全部已读", MyApplication.i18n));
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Asks the server to mark all messages read, sending type 0 and the user's access token.
        toggleRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type", 0);
                            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                            String request = HttpUtil.executeHttpClient("https://server.example/config/allReadOrUnReadNum.do", jsonObject.toString());
                            // Read flags are set and redrawn on the UI thread, only on success.
                            if (new JSONObject(request).getBoolean("result")){

                            Message message = handler.obtainMessage();
                            message.obj = request;
                            message.what = ALLREAD;
                            handler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        // Redraws the last tapped row so that a read flag set by the background request becomes
        // visible; skipped while the list is empty.
        if (pushMessageList.size() > 0){
            adapter.update(userLookMessage,pushMessageList.get(userLookMessage));
        }

    }

    /**
     * Requests page number page with 15 rows. loading true marks a scroll-triggered append, false
     * the first load. Without a network it only shows a toast and leaves loadingPage unchanged.
     */
    private void getMessageDevice(final boolean loading){
        if(network.isNetworkAvailable()){
            if (loading) {
                // Set before the thread starts, so a scroll stop during the request cannot start a
                // second one.
                loadingPage = true;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String token = UserInfoManage.getInstance().getUserClient().getAccessToken();
                        JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token",token);
                        jsonObject.put("page", page);
                        jsonObject.put("rows", 15);
                        String request = HttpUtil.executeHttpClient("https://server.example/netty/config/messageDevice.do", jsonObject.toString());
                        LogUtils.showCoutomMessage("mainmsg", "旧的消息请求返回request=" + request);
                        // The response string, failure marker strings included, goes to the
                        // handler tagged with the kind of load.
                        Message message = handler.obtainMessage();
                        message.obj = request;
                        if (loading){
                            message.what = LOADING;
                        }else {
                            message.what = MESSAGE_DEVICE;
                        }
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When the request throws, no message reaches the handler, so the flag is
                        // cleared here on the main thread, or no further page could ever load.
                        if (loading) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPage = false;
                                }
                            });
                        }
                    }
                }
            }).start();
        }else{
            Toast.makeText(MessageActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Created on the main thread with no looper argument, so handleMessage runs there and can
     * touch the list, adapter and paging fields.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cleared before the response is checked, so a failed page still lets the next scroll
            // stop retry.
            if (msg.what == LOADING) {
                loadingPage = false;
            }
            String request = (String) msg.obj;
            // These exact strings are treated as failure markers; they show a toast, skip parsing
            // and leave page unchanged, so the same page is asked for again.
            if (request.equals("responsecode no 200")
                    || request.equals("connection is failed")) {
                Toast.makeText(MessageActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT)
                        .show();
            } else if(request.equals("response is null")){
                Toast.makeText(MessageActivity.this,  MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n), Toast.LENGTH_SHORT).show();
            }
            else{
                switch (msg.what) {
                    case MESSAGE_DEVICE:
                        try {
                            org.json.JSONArray jsonArray = new org.json.JSONArray(request);
                            // Stored for the scroll listener's full-page test.
                            currentPageMessageCount = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                pushMessageList.add(GsonUtil.GsonToBean(jsonArray.get(i).toString(), PushMessage.class));
                            }

                            // Built from the first page; each row binds a translated title, a
                            // fixed summary text, the push date and a read or unread dot.
                            adapter = new ReusableAdapter<PushMessage>(pushMessageList, R.layout.item_message) {

                                @Override
                                public void bindView(ReusableAdapter.ViewHolder holder, PushMessage obj) {
                                    holder.setText(R.id.titleMessage, MainManager.getInstance().trainingPlanManager.getI18nDetail(obj.getMessageName(), MyApplication.i18n));
                                    holder.setText(R.id.summaryKnow, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("总结你的运动情况，了解自己。", MyApplication.i18n));
                                    if (MyApplication.i18n.equals("zh")){
                                        // getPushTime is multiplied by 1000 because format expects
                                        // milliseconds, so a push time of 1 becomes 1000 ms.
                                        holder.setText(R.id.calendar, simpleDateFormatChinese.format(obj.getPushTime()*1000L));
                                    }else {
                                        holder.setText(R.id.calendar, simpleDateFormatEnglish.format(obj.getPushTime()*1000L));
                                    }

                                    // Read rows show lucency_circle and unread rows red_circle.
                                    if (obj.isRead()) {
                                        holder.setImageResource(R.id.iconMessage, R.drawable.lucency_circle);
                                    } else if (!obj.isRead()) {
                                        holder.setImageResource(R.id.iconMessage, R.drawable.red_circle);
                                    }
                                }
                            };
                            listView.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when parsing threw above, so the next request moves on to the
                        // following page.
                        page++;
                        break;
                    case LOADING:
                        try {
                            org.json.JSONArray jsonArray = new org.json.JSONArray(request);
                            // Stored for the scroll listener's full-page test.
                            currentPageMessageCount = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                adapter.add(GsonUtil.GsonToBean(jsonArray.get(i).toString(), PushMessage.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        page++;
                        break;
                    case ALLREAD:
                        // Flags are set here on the UI thread, then the list redraws them.
                        for (PushMessage pushMessage : pushMessageList) {
                            pushMessage.setRead(true);
                        }
                        // adapter is still null if no first page was ever parsed.
                        if (adapter != null) {
                            adapter.updateAll(pushMessageList);
                        }
                        break;
                }
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
