/*
 * Data-binding fragment that loads and shows statistics. onCreateView inflates the subclass layout
 * and wraps it in a LoadSir load layout. onActivityCreated then gets the subclass's view model,
 * requests data for getDayWeekMonthType and observes dataList. Each change shows the success page
 * and passes a non-null value to onNetworkResponded after storing it in mData. onCreateView runs
 * before onActivityCreated, so loadService exists before any value arrives.
 */
package com.cj.common.staticsicbase;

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

public abstract class StaticsicBaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel,DATA> extends BaseFragment implements Observer {
    protected Activity activity;
    protected DB binding;
    protected VM viewModel;
    protected Context context;
    protected LoadService loadService;
    protected final String TAG="统计";
    protected DATA mData;
    protected Gson gson=new Gson();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        activity = (AppCompatActivity) context;
    }

    protected abstract int inflateLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil. inflate(inflater, inflateLayout(), container, false);
        // Returns the LoadSir layout instead of the binding root, so loading and success states
        // can replace the content.
        loadService = LoadSir.getDefault().register(binding.getRoot());
        //binding 获得的是根布局里面的控件
        return loadService.getLoadLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.getData(getDayWeekMonthType());
            // LiveData gives its latest value to a newly active observer, so a result posted
            // before this observe call still arrives.
            viewModel.dataList.observe(getViewLifecycleOwner(), this);
        }

    }

    @Override
    public void onChanged(Object o) {
        // The success page is shown even for a null value, though only non-null values reach
        // onNetworkResponded.
        loadService.showSuccess();

        if (o != null) {
            mData=( DATA)o;
            onNetworkResponded( (DATA)o );
        }
    }

    protected abstract void onNetworkResponded(DATA data);

    /**
     * Defaults to type 0; subclasses override it to request another period.
     */
    protected int getDayWeekMonthType(){
        return 0;
    }
    protected abstract VM getViewModel();
}
