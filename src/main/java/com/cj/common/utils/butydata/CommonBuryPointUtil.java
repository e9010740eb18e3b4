/*
 * Reports analytics events to Umeng's MobclickAgent using the application context. Each method
 * builds the event name by appending the user's burying-point suffix to a base name when that
 * suffix is non-empty. All three methods reuse one static map, which is cleared before each
 * report.
 */
package com.cj.common.utils.butydata;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class CommonBuryPointUtil {
    /**
     * The map is created lazily on first use, shared by all three methods, and holds only the
     * current event's entries.
     */
    private static HashMap<String,String> map;
    public static void buryPointData(String data){
        if(map==null){
            map=new HashMap<>(3);
        }
        map.clear();
        String buryingPoint= UserInfoManage.getInstance().getUserClient().getBuryingPoint();
        // For example, a suffix of "_a" gives "click_event_a", while a null or empty suffix keeps
        // "click_event".
        String eventname=StringUtils.isEmpty(buryingPoint)?"click_event":
                "click_event"+buryingPoint;
        map.put("key",data);
        MobclickAgent.onEvent(MyApplication.gContext,eventname,map);
    }

    /**
     *
     * @param keyValue：值，如课程的名称，课程id
     * @param key：我们自定义的，打点内容标识
     * @param baseEvent：事件，如touch_video_action_
     */
    public static void buryPointData(String keyValue,String key,String baseEvent){
        if(map==null){
            map=new HashMap<>(3);
        }
        String buryingPoint= UserInfoManage.getInstance().getUserClient().getBuryingPoint();
        String eventname=StringUtils.isEmpty(buryingPoint)?baseEvent:
                baseEvent+buryingPoint;
        map.clear();
        map.put(key,keyValue);
        MobclickAgent.onEvent(MyApplication.gContext,eventname,map);
    }

    public static void burySharePointData(String type,String name){
        if(map==null){
            map=new HashMap<>(3);
        }
        map.clear();
        String buryingPoint= UserInfoManage.getInstance().getUserClient().getBuryingPoint();
        String eventname=StringUtils.isEmpty(buryingPoint)?"share_event_android":
                "share_event_android"+buryingPoint;
        // The name argument fills sharing_type and the type argument fills sharing_channels.
        map.put("sharing_type",name);
        map.put("sharing_channels",type);
        MobclickAgent.onEvent(MyApplication.gContext,eventname,map);
    }
}
