/*
 * Backs club creation. It generates a club code locally, submits the new club as a JSON body, and
 * shows pickers for the club type and the location. load() makes no network call: it builds the
 * code and pushes it to the base model's listeners directly. submit() reports through a weakly
 * held IUpdateStateListener set by setListener, so results are dropped silently when none is set
 * or it has been collected. It can also signal a start state through the optional LiveData given
 * to setState. The type dialog is built on the first call and reused afterwards.
 */
package com.telbelia.club.model;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.contrarywind.view.WheelView;
import com.example.lib_network.CommonRetrofitManager;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.telbelia.club.R;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.mvvm.IUpdateStateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClubCreateModel extends BaseMvvmModel<BaseBean<String>, String> {
    /**
     * Optional; when set, submit posts 0 to it before the request is sent.
     */
    private MutableLiveData<Integer> mState;
    /**
     * Held weakly so the model does not keep the listener alive; every callback checks both the
     * reference and its target before use.
     */
    private WeakReference<IUpdateStateListener> updateStateListenerWeakReference;

    public void setState(MutableLiveData<Integer> mState) {
        this.mState = mState;
    }

    public ClubCreateModel(boolean loadFromNet, String cacheKey, String dirKey, int... pageInfo) {
        super(loadFromNet, cacheKey, dirKey, pageInfo);
    }

    /**
     * Constructor with no network loading or cache that also fills the type options used by
     * chooseType; the other constructor leaves that option list empty.
     */
    public ClubCreateModel() {
        super(false, null, null);
        mOptionGender.add("同事");
        mOptionGender.add("好友");
        mOptionGender.add("亲人");
        mOptionGender.add("同学");
        mOptionGender.add("自定义");
    }

    @Override
    public void load() {
        // 圈子码：当前秒数(36进制) + 用户id(36进制，至少4位)
        String code1 = Long.toString((System.currentTimeMillis() / 1000), 36);
        // Pads the base-36 user id with leading zeros to four characters. For example, id 35 gives
        // "z", then "000z". Longer ids are kept whole, so the code length can vary.
        String s = Long.toString(UserInfoManage.getInstance().getUserClient().getId(), 36);
        while (s.length() < 4) {
            s = "0" + s;
        }
        // No server response exists here, so the raw bean is null and only the uppercased code,
        // such as a time part followed by "000Z", is delivered.
        notifyResultToListener(null, code1.toUpperCase() + s.toUpperCase(), false);
    }

    @Override
    public void onSuccess(BaseBean<String> requestServerBean, boolean backgroundSuccess) {
        if (requestServerBean.getCODE() == 0) {
            LogUtils.showCoutomMessage("code", "code=" + requestServerBean.getResult());
            notifyResultToListener(requestServerBean, requestServerBean.getResult(), false);
        } else {
            loadFail(requestServerBean.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    /**
     * Sends param unchanged as a JSON body, so the caller must pass serialized JSON. The inline
     * observer handles the reply and forwards the outcome to the weakly held listener.
     */
    public void submit(String param) {
        if (mState != null) {
            mState.postValue(0);
        }

        LogUtils.showCoutomMessage("LogInterceptor", "创建圈子=" + param);
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .createClub(RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), param))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean resultBean, boolean backgroundSuccess) {
                        if (resultBean.getCODE() == 0) {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                // Success reports a fixed endpoint string rather than any server
                                // data.
                                updateStateListenerWeakReference.get().onSuccess("https://api.example/user/club/create.do");
                            }
                        } else {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                LogUtils.showCoutomMessage("LogInterceptor", "updateStateListenerWeakReference回调");
                                updateStateListenerWeakReference.get().onFail(resultBean.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                            updateStateListenerWeakReference.get().onFail(e.getMessage());
                        }
                    }
                }))
                );
    }

    /**
     * Replaces any earlier listener; only a weak reference is kept, so the caller must hold the
     * listener itself for callbacks to arrive.
     */
    public void setListener(IUpdateStateListener updateStateListener) {
        updateStateListenerWeakReference = new WeakReference<>(updateStateListener);
    }

    private WheelView genderWheelView;
    private Dialog mShareDialogGender;
    /**
     * Index of the last wheel item scrolled to; it starts at 0 and is kept across openings of the
     * dialog.
     */
    private int genderIndex;
    private List<String> mOptionGender = new ArrayList<>();

    /**
     * 选择类型
     */
    public void chooseType(View view, ChooseTypeListener listener) {
        // The first call builds the dialog, wheel and buttons. The confirm handler captures the
        // listener from that first call, so later calls with a different listener still notify the
        // first one.
        if (mShareDialogGender == null) {
            mShareDialogGender = new Dialog(view.getContext(), R.style.dialog_bottom_full);
            mShareDialogGender.setCanceledOnTouchOutside(true);
            mShareDialogGender.setCancelable(true);
            Window window = mShareDialogGender.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View inflate = View.inflate(MyApplication.getContext(), R.layout.dialog_goal, null);
            inflate.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialogGender.dismiss());
            genderWheelView = inflate.findViewById(R.id.wheelview_first);
            genderWheelView.setCurrentItem(0);
            genderWheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionGender));
            genderWheelView.setCyclic(false);
            TextView sure = inflate.findViewById(R.id.sure);
            sure.setTextColor(MyApplication.gContext.getResources().getColor(com.cj.base.R.color.app_theme_red));

            inflate.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialogGender.dismiss();
                if (listener != null) {
                    // Passes the option text at genderIndex, not the index. For example, index 1
                    // gives "好友".
                    listener.chooseTypeIndex(mOptionGender.get(genderIndex));
                }
            });
            genderWheelView.setOnItemSelectedListener(index -> {
                LogUtils.showCoutomMessage("onItemSelected", "onItemSelected...index=" + index, "i");
                genderIndex = index;
            });
            window.setContentView(inflate);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // Later calls only reset the adapter, so the current option list is shown again.
            if (genderWheelView != null) {
                genderWheelView.setAdapter(new ArrayWheelAdapter<>(mOptionGender));
            }
        }
        // Showing only when not already visible keeps repeated calls from re-showing an open
        // dialog.
        if (!mShareDialogGender.isShowing()) {
            mShareDialogGender.show();
        }
    }

    public interface ChooseTypeListener {
        void chooseTypeIndex(String type);
    }

    /**
     * 选择位置
     */
    public void choosePosition(String provinceId, String cityId, ChoosePositionListener listener) {
        // A new picker is built on every call and attached to the application's current activity,
        // not to a passed view.
        AddressPicker picker = new AddressPicker(MyApplication.gContext.getActivity());

        picker.getTitleView().setText("");
        picker.setAddressMode(1);
        LinkageWheelLayout wheelLayout = picker.getWheelLayout();

        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(Color.parseColor("#F5F5F5"));
        /**
         * 设置被选中的字体颜色
         */
        wheelLayout.setSelectedTextColor(Color.parseColor("#000000"));

        // One density-independent pixel converted to pixels; for example, 3.0 on a density-3
        // screen.
        wheelLayout.setIndicatorSize(1 * MyApplication.gContext.getResources().getDisplayMetrics().density);

        // Preselects the given province and city codes; the county is left empty.
        picker.setDefaultValue(provinceId, cityId, "");
        picker.setOnAddressPickedListener((province, city, county) -> {
            if (listener != null) {
                // Reports only province and city codes and names; the picked county is ignored.
                listener.choosePosition(province.getCode(), city.getCode(), province.getName(), city.getName());
            }
        });
        picker.show();
    }

    public interface ChoosePositionListener {
        void choosePosition(String provinceId, String cityId, String province, String city);
    }
}
