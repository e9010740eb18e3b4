/*
 * onCreate runs a fixed order: inflate the binding and make this screen its lifecycle owner, ask
 * the subclass for its view model and LoadSir target, register LoadSir showing the progress page,
 * hook the view model to the lifecycle and its two LiveData, and only then call onViewCreated.
 * Either hook is optional: a null view model or a null LoadSir view skips the steps that need it.
 */
package com.cj.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.pagestate.EmptyCallback;
import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.base.pagestate.TimeoutCallback;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.finalbase.mvvm.viewmodel.ViewStatus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Screen built from a data-binding layout and a BaseMvvmViewModel. The view model follows the
 * screen's lifecycle; its data, null too (a model gives null where it has nothing to fetch), goes
 * to onNetworkResponded and its status switches the LoadSir pages over getLoadSirView().
 */
public abstract class BaseMvvmActivity<VIEW extends ViewDataBinding, VIEWMODEL extends BaseMvvmViewModel, DATA> extends BaseActivity {
    public VIEW viewDataBinding;
    public VIEWMODEL viewModel;
    private LoadService loadService;

    protected abstract int getLayoutId();

    protected abstract VIEWMODEL getViewModel();

    protected abstract View getLoadSirView();

    protected abstract void onViewCreated();

    public abstract void onNetworkResponded(DATA data, boolean isDataUpdated);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in the layout's binding expressions update while the screen is
        // active.
        viewDataBinding.setLifecycleOwner(this);
        viewModel = getViewModel();
        View loadSirView = getLoadSirView();
        if (loadSirView != null) {
            // Reload taps on a LoadSir page call refresh on the view model, if there is one.
            loadService = LoadSir.getDefault().register(loadSirView, v -> {
                if (viewModel != null) {
                    viewModel.refresh();
                }
            });
            loadService.showCallback(ProgressBarCallback.class);
        }
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            // The unchecked cast trusts the view model's data to be DATA; isDataUpdated is always
            // true from this path.
            viewModel.dataList.observe(this, data -> onNetworkResponded((DATA) data, true));
            viewModel.viewStatusLiveData.observe(this, status -> onViewStatusChanged((Integer) status));
        }
        // Last, so subclasses find viewDataBinding, viewModel and loadService already set.
        onViewCreated();
    }

    private void onViewStatusChanged(Integer status) {
        // Ignores statuses when no LoadSir view was given.
        if (loadService == null || status == null) {
            return;
        }
        if (status == ViewStatus.LOADING) {
            loadService.showCallback(ProgressBarCallback.class);
        } else if (status == ViewStatus.EMPTY) {
            loadService.showCallback(EmptyCallback.class);
            // The transport is re-attached on every EMPTY status and hands the empty page's view
            // to changeEmptyView.
            loadService.setCallBack(EmptyCallback.class, (context, view) -> changeEmptyView(view));
        } else if (status == ViewStatus.REFRESH_ERROR) {
            loadService.showCallback(TimeoutCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

    /**
     * Called with the empty page's view each time it shows.
     */
    protected void changeEmptyView(View emptyView) {
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(ProgressBarCallback.class);
        }
    }

    protected LoadService getLoadService() {
        return loadService;
    }
}
