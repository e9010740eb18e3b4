/*
 * Opens web pages inside the app by handing an address to the "componentAPP" component through CC
 * calls, and parses query strings to decide how. Addresses come either directly or from a backend
 * lookup (getHtmlUrlV2, getWebAddress), where response code 0 counts as success. Before routing,
 * getUrl appends the id as a query parameter unless the address already carries a non-empty one.
 * jumpToHtmlActivityByUrl then reads subType from the query to choose between the topic screen and
 * the web screen. URLRequest and TruncateUrlPage do the query parsing that the routing and getter
 * methods rely on, and isAppPage tells whether an address belongs to the app's own hosts.
 */
package com.cj.common.utils;

import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.bean.happyexciting.HappyMusicActivityBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class HtmlUtils {
    /**
     * Compiled once and shared by every isInteger call; it accepts an optional leading plus or
     * minus sign followed by one or more digits.
     */
    private static Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");

    /**
     * The app's own web hosts: the sites the web screens name as their Referer. A subdomain of one
     * counts as well.
     */
    private static final List<String> APP_HOSTS = Arrays.asList("app-host.example", "fitness-company.example");

    /**
     * Looks the page address up by id, adds the id to it with getUrl and routes it through
     * jumpToHtmlActivityByUrl, so the subType in the returned address decides which screen opens.
     */
    public static void jumpToHtmlActivityById(String id) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getHtmlUrlV2(id)
                .compose(CommonRetrofitManager.getInstance().<BaseData<HtmlUrlData>>applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<HtmlUrlData>>() {
                    @Override
                    public void onSuccessed(BaseData<HtmlUrlData> data) {
                        // Only code 0 counts as success; any other code shows the server's message
                        // and opens nothing, and a network failure shows its message the same way.
                        if (data.getCode() == 0) {
                            String url = getUrl(data.getData().getUrl(), id);
                            jumpToHtmlActivityByUrl(url);
                        } else {
                            TelbeLiaToast2.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        TelbeLiaToast2.show(message);
                    }
                })));
    }

    /**
     * Same lookup as jumpToHtmlActivityById, but the result always goes straight to the "showHtml"
     * action with goClockedit true plus the course id and name, skipping the subType routing.
     */
    public static void jumpToHtmlActivityByIdClock(String id, int contentId, String activityName) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getHtmlUrlV2(id)
                .compose(CommonRetrofitManager.getInstance().<BaseData<HtmlUrlData>>applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<HtmlUrlData>>() {
                    @Override
                    public void onSuccessed(BaseData<HtmlUrlData> data) {
                        if (data.getCode() == 0) {
                            String url = getUrl(data.getData().getUrl(), id);
                            Map<String, Object> map = new HashMap<>(6);
                            map.put("url", url);
                            map.put("goClockedit", true);
                            map.put("courseId", contentId);
                            map.put("courseName", activityName);
                            CC.obtainBuilder("componentAPP")
                                    .setActionName("showHtml")
                                    .setParams(map)
                                    .build()
                                    .call();

                        } else {
                            TelbeLiaToast2.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        TelbeLiaToast2.show(message);
                    }
                })));
    }


    /**
     * 跳转
     *
     * @param url 网址
     */
    public static void jumpToHtmlActivityByUrl(String url) {
        LogUtils.dTag("webview_log", "jumpToHtmlActivityByUrl=" + url);
        Map<String, String> map = URLRequest(url);
        if (map.containsKey("subType")) {
            String type = map.get("subType");
            // URLRequest stores "" rather than null for a key with no value, so "subType=" reaches
            // the default case below, not this branch.
            if (type == null) {
                Map<String, Object> map1 = new HashMap<>(6);
                map1.put("url", url);
                map1.put("goClockedit", false);
                CC.obtainBuilder("componentAPP")
                        .setActionName("showHtml")
                        .setParams(map1)
                        .build()
                        .call();

                return;
            }
            LogUtils.dTag("webview_log", "subType=" + type);
            switch (type) {
                // subType "1" goes through startHappyHtmlActivity, which sends the same "showHtml"
                // parameters as the default case.
                case "1":
                    startHappyHtmlActivity(url);
                    break;
                case "2":
                    // The full address goes as a single unkeyed parameter instead of a map.
                    CC.obtainBuilder("componentAPP")
                            .setActionName("startTopicHome")
                            .setParamWithNoKey(url)
                            .build()
                            .call();
                    break;
                default:
                    Map<String, Object> map1 = new HashMap<>(6);
                    map1.put("url", url);
                    map1.put("goClockedit", false);
                    CC.obtainBuilder("componentAPP")
                            .setActionName("showHtml")
                            .setParams(map1)
                            .build()
                            .call();
                    break;
            }
        } else {
            // No subType in the query, including an address with no '?' at all, opens the plain
            // web screen with goClockedit false.
            Map<String, Object> map1 = new HashMap<>(6);
            map1.put("url", url);
            map1.put("goClockedit", false);
            CC.obtainBuilder("componentAPP")
                    .setActionName("showHtml")
                    .setParams(map1)
                    .build()
                    .call();
        }
    }

    /**
     * False for an http or https address off the app's own web hosts: such a page is given neither
     * the user's access token nor the page bridge. An address that names no web host is left as it
     * was.
     */
    public static boolean isAppPage(String url) {
        // HttpUrl.parse gives null for anything that is not a well-formed http or https address,
        // such as a relative path or a file address, and such input is reported as an app page.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url.trim());
        if (httpUrl == null) {
            return true;
        }
        for (String appHost : APP_HOSTS) {
            // The dot before the suffix makes "m.app-host.example" match but not
            // "otherapp-host.example"; HttpUrl lowercases the host, so letter case in the address
            // does not matter.
            if (httpUrl.host().equals(appHost) || httpUrl.host().endsWith("." + appHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" both when subType is absent and when it appears with no value, so callers cannot
     * tell the two apart.
     */
    public static String getSubType(String url) {
        Map<String, String> map = URLRequest(url);
        if (map.containsKey("subType")) {
            return map.get("subType");
        }
        return "";
    }

    /**
     * Same as getSubType for the id parameter; getUrl relies on the "" result to decide whether to
     * append an id.
     */
    public static String getSubId(String url) {
        Map<String, String> map = URLRequest(url);
        if (map.containsKey("id")) {
            return map.get("id");
        }
        return "";
    }

    private static void startHappyHtmlActivity(final String url) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("url", url);
        map.put("goClockedit", false);
        CC.obtainBuilder("componentAPP")
                .setActionName("showHtml")
                .setParams(map)
                .build()
                .call();
    }

    /**
     * Fetches the music activity and opens "startHappyExciting" only once the current time in
     * epoch milliseconds has reached the activity's start value; before that a success response
     * opens nothing.
     */
    private static void getMusicActivity(final String url) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getMusicActivity()
                .compose(CommonRetrofitManager.getInstance().<BaseData<HappyMusicActivityBean>>applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<HappyMusicActivityBean>>() {
                    @Override
                    public void onSuccessed(BaseData<HappyMusicActivityBean> data) {
                        if (data.getCode() == 0) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (currentTimeMillis >= data.getData().getStart()) {
                                CC.obtainBuilder("componentAPP")
                                        .setActionName("startHappyExciting")
                                        .build()
                                        .call();
                            }
                        } else {
                            TelbeLiaToast2.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        TelbeLiaToast2.show(message);
                    }
                })));
    }

    /**
     * Fetches the diary page address by a fixed key and opens it on the web screen; a non-zero
     * response code is dropped without a message, while a network failure shows a toast.
     */
    public static void jumpToDiary() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getWebAddress("fitMind.templates.user.diary")
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                            @Override
                            public void onSuccessed(BaseData<String> stringBaseData) {
                                if (stringBaseData.getCode() == 0) {
                                    Map<String, Object> map = new HashMap<>(6);
                                    map.put("url", stringBaseData.getData());
                                    map.put("goClockedit", false);
                                    CC.obtainBuilder("componentAPP")
                                            .setActionName("showHtml")
                                            .setParams(map)
                                            .build()
                                            .call();
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                TelbeLiaToast2.show(message);
                            }
                        })));
    }

    /**
     * 将URL请求参数转换成Map
     */
    public static Map<String, String> URLRequest(String url) {
        // Keys map to raw values with no percent-decoding, and a later duplicate key replaces the
        // earlier one.
        Map<String, String> mapRequest = new HashMap<>(8);
        String[] arrSplit = null;

        // null means the address has no query text, so the empty map is returned.
        String strUrlParam = TruncateUrlPage(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("&");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Only the text between the first and second '=' is kept as the value, so "a=b=c"
            // stores a -> "b", and "=x" is stored under the key "".
            arrSplitEqual = strSplit.split("=");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // Covers "flag" and "k=" (split drops the trailing empty piece), both stored with
                // ""; the empty piece from "&&" would give an empty key and is skipped.
                if (!StringUtils.equals(arrSplitEqual[0], "")) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    //去掉url中的路径，留下请求参数部分
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim();
        // Without a limit, split drops trailing empty pieces, so "page?" yields one piece and null
        // is returned, and in "a?b?c" only "b" is returned.
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    public static boolean isInteger(String str) {

        // There is no length limit, so "99999999999" matches although it does not fit in an int.
        return pattern.matcher(str).matches();
    }

    private void showConnDialog() {
    }

    public static String getUrl(String url, String id) {
        if (TextUtils.isEmpty(getSubId(url))) {
            //判断是否已经有?
            String[] arrSplit = null;
            // The -1 limit keeps a trailing empty piece, so "page?" counts as already having a
            // query and becomes "page?&id=5".
            arrSplit = url.split("[?]", -1);
            if (arrSplit.length > 1) {
                url = url + "&id=" + id;
            } else {
                url = url + "?id=" + id;
            }
        }
        return url;

    }


}
