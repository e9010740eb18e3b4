/*
 * Supplies the LoadSir failure/retry state from layout_notnet, setting a title and a retry hint on
 * each attach. Both strings go through converText, which asks the training-plan manager for a
 * translation in the current MyApplication.i18n setting and falls back to the original text.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.base.R;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    private TextView mtv_title;
    private TextView mtv_retry;

    @Override
    protected int onCreateView() {
        return R.layout.layout_notnet;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // Views are kept in fields but are only used within this method.
        mtv_title = (TextView) view.findViewById(R.id.nonet_tv);
        mtv_retry = (TextView) view.findViewById(R.id.retry);

        mtv_title.setText(converText("获取数据失败"));
        mtv_retry.setText(converText("请点击重试"));
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        //可根据业务真实情况来判断是否要拦截事件
        return super.onReloadEvent(context, view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Empty or null input yields an empty string without a lookup; an empty lookup result yields
     * the input unchanged, so the UI never shows a blank message for non-empty text.
     */
    private String converText(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            return "";
        }

        String strNewString=MainManager.getInstance().trainingPlanManager
                .getI18nDetailByText(text,MyApplication.i18n);
        if (TextUtils.isEmpty(strNewString))
        {
            return  text;
        }
        return strNewString;
    }
}
