/*
 * Base class for the app's fragments. It keeps the host context and shows a timeout page when the
 * network event bus reports a lost connection. It also offers text lookup helpers, a toast helper
 * and lifecycle logging. Subclasses assign loadService themselves; until they do, a network loss
 * changes nothing on screen.
 */
package com.cj.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.pagestate.TimeoutCallback;
import com.cj.base.utils.PostUtil;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    public interface NetworkInfoDeal {
        void dealNetWorkData(JSONObject json);
    }

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;
    protected Gson gson = new Gson();
    /**
     * Left null here; the network observer skips the timeout page while it is null.
     */
    protected LoadService loadService;
    protected Intent intent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show the timeout page when the network goes away
        LiveEventBus.get("network_connectChanged", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String isavliable) {
                // Only the text "false", in any letter case, triggers the timeout page; other
                // values are ignored. The observer is bound to this fragment's lifecycle, so it
                // stops when the fragment is destroyed.
                if (isavliable.equalsIgnoreCase("false")) {
                    if (BaseFragment.this.loadService != null)
                        PostUtil.postCallbackDelayed(BaseFragment.this.loadService, TimeoutCallback.class);
                }

            }

        });

    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns its argument unchanged.
     */
    protected String converText(String Japan) {
        return Japan;
    }


    protected String converTextById(String Japan) {
        // Looks the key up in the training plan manager for the current MyApplication.i18n
        // language. When the result is null or empty, the trimmed key itself is returned, so the
        // key must not be null.
        String val = MainManager.getInstance().trainingPlanManager.getI18nDetail(Japan, MyApplication.i18n);
        if (TextUtils.isEmpty(val)) {
            val = Japan.trim();
        }
        return val;
    }

    protected String memoFromErrorDataSheet(String i18n) {
        // Same fallback as converTextById, except the key is returned untrimmed.
        String val = MainManager.getInstance().trainingPlanManager.memoFromErrorDataSheet(i18n);
        if (TextUtils.isEmpty(val)) {
            val = i18n;
        }
        return val;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs the concrete subclass's simple name followed by "...onResume", and only when debug
        // logging is on.
        LogUtils.showCoutomMessage("Fragment", this.getClass().getSimpleName() + "...onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.showCoutomMessage("Fragment", this.getClass().getSimpleName() + "...onPause");
    }
}
