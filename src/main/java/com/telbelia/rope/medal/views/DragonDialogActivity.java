/*
 * Hosts a medal detail dialog whose medal id comes from the activity bundle under the key id. A
 * custom factory builds MedalDialogViewModel with that id, and each response reaches
 * onNetworkResponded, which passes the medal to assginData. onViewCreated sizes the window to the
 * display width and 99% of its height and sets a window animation, and finish suppresses the
 * default transition. checkNewYearSignUp asks the server for an HTML URL for an activity id and
 * calls one of two componentAPP actions depending on the answer.
 */
package com.telbelia.rope.medal.views;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.base.MedalItemBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ActivityDragonDialogBinding;
import com.telbelia.rope.medal.viewmodel.MedalDialogViewModel;
import com.telbelia.rope.net.RopeService;

import java.util.HashMap;
import java.util.Map;

public class DragonDialogActivity extends BaseMvvmActivity<ActivityDragonDialogBinding, MedalDialogViewModel, MedalItemBean> {
    /**
     * The factory below reads this medal id, which getViewModel sets just before asking the
     * provider.
     */
    private int id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dragon_dialog;
    }

    @Override
    protected MedalDialogViewModel getViewModel() {
        // Any exception from getBundle or getInt is printed and swallowed. In that case id keeps
        // its previous value, which is 0 on first creation.
        try {
            Bundle bundle = getBundle();
            id = bundle.getInt("id");
        }catch (Exception e){
            e.printStackTrace();
        }

        // ViewModelProvider only calls this factory when no MedalDialogViewModel is stored for
        // this activity yet. After a configuration change, the kept instance is returned with its
        // original id.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The unchecked cast ignores modelClass, so this factory must only be asked for
                // MedalDialogViewModel.
                return (T) new MedalDialogViewModel(id);
            }
        }).get(MedalDialogViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.clAll;
    }

    @Override
    public void onNetworkResponded(MedalItemBean result, boolean isCache) {
      assginData(result);
    }
    private TextView shareBtn;

    private TextView obtainTime;
    private TextView noObtainNumber;
    private ProgressBar noObtainProgress;

    private void assginData(MedalItemBean medalItemBean){
    }

    private void checkNewYearSignUp(int id){
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getHtmlUrlV2(String.valueOf(id))
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<HtmlUrlData>>() {
                            @Override
                            public void onSuccessed(BaseData<HtmlUrlData> data) {
                                // Code 0 is success. data.getData() must then be non-null, because
                                // getUrl is called on it without a check.
                                if(data.getCode()==0) {

                                    // The map always carries activityId. url is added only in the
                                    // showNewYearRule branch.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("activityId", id);
                                    // The url field holds either the literal alreadySignUp, which
                                    // selects showNewYear, or a URL, which is forwarded to
                                    // showNewYearRule.
                                    if (StringUtils.equals(data.getData().getUrl(), "alreadySignUp")) {
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYear")
                                                .setParams(map)
                                                .build()
                                                .call();
                                    } else {
                                        map.put("url", data.getData().getUrl());
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYearRule")
                                                .setParams(map)
                                                .build()
                                                .call();
                                    }
                                }else{
                                    // Server error codes are shown through TelbeLiaToast2, while
                                    // transport failures below use showToast.
                                    TelbeLiaToast2.show(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                showToast(errorMessage);
                            }
                        })));
    }

    @Override
    protected void onViewCreated() {
        setTitle(null);
        WindowManager mWm = getWindowManager();
        Display mDisplay = mWm.getDefaultDisplay();
        Window mWindow = this.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // For example, a 2000 px tall display gives (int)(2000 * 0.99) = 1980 px, because the cast
        // drops the fraction.
        mParams.height = (int) (mDisplay.getHeight() * 0.99);
        mParams.width = mDisplay.getWidth();
        mWindow.setAttributes(mParams);
        getWindow().setWindowAnimations(R.style.share_animation);
        getIntent();


    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after super.finish() removes the system close transition.
        overridePendingTransition(0, 0);
    }
}
