/*
 * Lets the user remove a paired device and send three scale-data requests, all based on a device
 * id held in the activity-scoped BalanceViewmodel. onAttach stores the context before
 * onCreateView, and onCreateView casts that context to FragmentActivity to fetch the shared view
 * model. Whatever another screen of the same activity put into the device id LiveData is therefore
 * what this screen uses. Each request button builds a Retrofit call from a path prefix and passes
 * it, with a text label, to viewmodel.getNetData. The fragment itself never reads any response.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.utils.ProgressUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.BalanceBindLayoutBinding;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.BalanceViewmodel;
import com.telbelia.sdb.utils.http.RetrofitNetMananger;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class Balance_BindFragment extends BaseFragment {


    private BalanceBindLayoutBinding binding;
    private BalanceViewmodel viewmodel;

    final String TAG="Balance_BindFragment";

    private Context context;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.balance_bind_layout, container, false);
        // The view model is scoped to the host activity, not to this fragment, so it is shared
        // with other fragments of that activity. The cast throws if the context given to onAttach
        // is not a FragmentActivity.
        viewmodel = ViewModelProviders.of((FragmentActivity) context).get(BalanceViewmodel.class);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which runs after onAttach and needs the activity to look up the
        // shared view model.
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        click();

        // Concatenating with an empty string turns the id into text. Here the value is only
        // logged.
        String userId= MainManager.getInstance().trainingPlanManager.queryUserinfo().getId()+"";

        LogUtils.showCoutomMessage(TAG, "userId=" + userId);
    }


    private void click(){
        binding.unbind.setOnClickListener((View view) -> {

            // The device id is read when the button is clicked, so it reflects the latest value
            // stored in the shared view model.
            ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(viewmodel.getDeviceId().getValue());
            mTuyaDevice.removeDevice(new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // Both outcomes hide the loading indicator and only log the result. The view
                    // model's device id is left as it was.
                    ProgressUtil.hideLoading();
                    LogUtils.showCoutomMessage(TAG, "失败=" +error);

                }

                @Override
                public void onSuccess() {
                    ProgressUtil.hideLoading();
                    LogUtils.showCoutomMessage(TAG, "解绑成功");
                }
            });
        });

        /**
         * 获取用户趋势数据
         */
        binding.usertrend.setOnClickListener(view -> {

            // This path uses the current user's id and does not use the device id.
            String userId = MainManager.getInstance().trainingPlanManager.queryUserinfo().getId()+"";
            Call<ResponseBody> call = new RetrofitNetMananger("scales/users/"+userId+"/0/").requestNetWork().getUserTrendInfo("0");

            viewmodel.getNetData(call,"获取用户趋势数据");
        });

        /**
         * 获取未被认领的体脂数据列表
         */
        binding.unsurebmi.setOnClickListener(view -> {

            // Unlike the trend request, this path prefix is built from the device id rather than
            // the user id.
            Call<ResponseBody> call = new RetrofitNetMananger("scales/users/"+viewmodel.getDeviceId().getValue()+"/").requestNetWork().getNotClaimBMIInfo();

            viewmodel.getNetData(call,"获取未被认领的体脂数据列表");

        });

        /**
         * 获取体成分信息
         */
        binding.getboby.setOnClickListener(view -> {
            // Built the same way as the unclaimed-data request, from the device id, but it calls a
            // different request method.
            Call<ResponseBody> call = new RetrofitNetMananger("scales/users/"+viewmodel.getDeviceId().getValue()+"/").requestNetWork().getBodyCompositionInfo();

            viewmodel.getNetData(call,"人体成分信息");
        });

        binding.ivtite.setOnClickListener(view -> {


        });
    }


}
