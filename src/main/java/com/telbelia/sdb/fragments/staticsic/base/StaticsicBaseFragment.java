/*
 * Shared skeleton for the statistics fragments. It inflates a data-bound layout wrapped in a
 * LoadSir load layout, gets the subclass's view model, starts a fetch with the subclass's period
 * code and observes that view model's dataList. Each non-null value is stored in mData and then
 * passed to onNetworkResponded. Subclasses supply the layout, the view model, the period code and
 * the rendering.
 */
package com.telbelia.sdb.fragments.staticsic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.sdb.mvvm.BaseFragment;

public abstract class StaticsicBaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel, DATA> extends BaseFragment implements Observer {

    protected DB binding;
    protected VM viewModel;
    protected LoadService loadService;
    protected Context context;
    protected Activity activity;
    protected final String TAG = "统计";
    protected Gson gson = new Gson();
    protected DATA mData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an AppCompatActivity, since any other Context makes this cast throw.
        activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, inflateLayout(), container, false);
        // LoadSir wraps the binding's root, so the load layout, not the root itself, is returned
        // as the fragment's view.
        loadService = LoadSir.getDefault().register(binding.getRoot());
        return loadService.getLoadLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化viewModel
        viewModel = getViewModel();
        // The fetch starts before the observer is added. dataList keeps its latest value, and
        // LiveData delivers it once the view lifecycle is started, so a result posted early still
        // reaches onChanged.
        if (viewModel != null) {
            //开始请求数据
            viewModel.getData(getDayWeekMonthType());
            //注册界面状态监听
            viewModel.dataList.observe(getViewLifecycleOwner(), this);
        }
    }

    /**
     * The loading layout is switched to success on every change, including a null value, which is
     * then ignored.
     */
    @Override
    public void onChanged(Object o) {
        //处理加载状态
        loadService.showSuccess();
        if (o == null) {
            return;
        }
        //请求到数据时的处理
        mData = (DATA) o;
        // mData is assigned before this call, so subclasses can read or index mData while
        // rendering the same value.
        onNetworkResponded((DATA) o);
    }

    protected abstract int inflateLayout();

    protected abstract VM getViewModel();

    protected abstract void onNetworkResponded(DATA data);

    //0：日，1：周，2：月， 3：年
    protected abstract int getDayWeekMonthType();
}
