/*
 * Base fragment that logs its lifecycle and gives subclasses shared helpers. When the activity is
 * created, it computes screen width and doubled dp margins. From onCreate it watches a
 * network-change event and, while its loadService is set, posts a timeout page when the value is
 * "false". Its text helpers look strings up through the training plan manager and fall back to the
 * input when nothing is found.
 */
package com.cj.common.staticsicbase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.pagestate.TimeoutCallback;
import com.cj.base.utils.PostUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.network.NetStatus;
import com.cj.common.utils.ScreenTranslateUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    protected NetStatus network;
    /**
     * Callback a subclass can implement to receive a parsed JSON response.
     */
    public interface NetworkInfoDeal{
        void dealNetWorkData(JSONObject jsonObject);
    }
    protected Gson gson=new Gson();
    protected LoadService loadService;

    protected Context context;

    /**
     * These sizes are 0 until onActivityCreated has run.
     */
    protected int SPACE_INSIDE_WIDTH;//view到边框的距离的两倍
    protected int SCREEN_WIDTH;
    protected int SPACE_WIDTH;
    protected int SPACE_TEXTWIDTH;//文字到边框的距离的两倍


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Margin on both sides, e.g. if dp2px gives 54 for 18dp, SPACE_WIDTH is 108.
        SPACE_WIDTH = ScreenTranslateUtils.dp2px(context, 18)*2;
        SPACE_INSIDE_WIDTH = ScreenTranslateUtils.dp2px(context, 11) * 2;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SPACE_TEXTWIDTH  = ScreenTranslateUtils.dp2px(context, 15) * 2;
        LogUtils.showCoutomMessage("screen_width","SCREEN_WIDTH=" + SCREEN_WIDTH,"i");

    }

    /**
     * Returns the text unchanged; subclasses may override it to convert text.
     */
    protected String converText(String text) {
        return text;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        network=new NetStatus(getActivity());
        LogUtils.showCoutomMessage("Fragment",getClass().getSimpleName()+"...onCreate");
        // The observer is tied to this fragment's lifecycle. Any value other than "false",
        // compared ignoring case, is ignored.
        LiveEventBus.get("network_connectChanged", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (value.equalsIgnoreCase("false")) {
                    // Until a loadService is assigned, loss of the network produces no timeout
                    // page.
                    if (loadService != null) {
                        PostUtil.postCallbackDelayed(loadService,TimeoutCallback.class);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.showCoutomMessage("Fragment",getClass().getSimpleName()+"...onViewCreated");

    }

    /**
     * Returns the trimmed key when the lookup is empty; a found translation is returned untrimmed.
     */
    protected String converTextById(String text) {

        String s = MainManager.getInstance().trainingPlanManager.getI18nDetail(text, MyApplication.i18n);
        if (TextUtils.isEmpty(s)) {
            return text.trim();
        }
        return s;

    }

    /**
     * Shows the raw error code when no memo matches it.
     */
    protected String memoFromErrorDataSheet(String errcode) {
         String memo  = MainManager.getInstance().trainingPlanManager.memoFromErrorDataSheet(errcode);
         if(TextUtils.isEmpty(memo)){
             memo=errcode;
         }
        return memo;
    }

    protected void showToast(String msg){
        TelbeLiaToast2.show(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.showCoutomMessage("Fragment",getClass().getSimpleName()+"...onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.showCoutomMessage("Fragment",getClass().getSimpleName()+"...onPause");
    }

}
