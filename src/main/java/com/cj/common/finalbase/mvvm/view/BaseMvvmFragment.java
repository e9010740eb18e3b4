/*
 * Base fragment that inflates a binding layout, places LoadSir over it, and wires a view model's
 * LiveData to hooks that a subclass overrides. onCreateView builds the views and shows the
 * progress page. onViewCreated fetches the view model, subscribes to it on the view lifecycle, and
 * only then calls the subclass's onViewCreated(). The remaining methods open activities with a
 * page animation and show or hide two kinds of loading dialog.
 */
package com.cj.common.finalbase.mvvm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.base.pagestate.EmptyCallback;
import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.base.pagestate.TimeoutCallback;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.R;
import com.cj.common.activitys.base.AnimateAction;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.finalbase.mvvm.viewmodel.UploadState;
import com.cj.common.finalbase.mvvm.viewmodel.ViewStatus;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.example.lib_dialog.telbelia.EasyDialogFragment;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Fragment built from a data-binding layout and a BaseMvvmViewModel. LoadSir covers the whole
 * fragment when isLoadSirAllCover() is true, otherwise getLoadSirView(). The view model's data goes
 * to onNetworkResponded, its status switches the LoadSir pages, and its submit state ends in
 * submitSuccess() or submitError().
 */
public abstract class BaseMvvmFragment<VIEW extends ViewDataBinding, VIEWMODEL extends BaseMvvmViewModel, DATA> extends BaseFragment {
    public VIEW viewDataBinding;
    public VIEWMODEL viewModel;
    protected SharedViewModel applicationScopeViewModel;
    private EasyDialogFragment easyDialogFragment;

    protected abstract int getLayoutId();

    protected abstract VIEWMODEL getViewModel();

    protected abstract View getLoadSirView();

    protected abstract void onViewCreated();

    public abstract void onNetworkResponded(DATA data, boolean isDataUpdated);

    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    protected boolean isLoadSirAllCover() {
        return false;
    }

    /**
     * Called with the empty page's view each time it shows.
     */
    protected void changeEmptyView(View emptyView) {
    }

    /**
     * True when the page shows a load error itself in todoError instead of the error page.
     */
    protected boolean isInterceptError() {
        return false;
    }

    protected void todoError(String msg) {
    }

    protected void submitSuccess() {
    }

    protected void submitError(String... msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, so it is set before onCreateView and before any subclass hook runs.
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View root = viewDataBinding.getRoot();
        View loadSirView = isLoadSirAllCover() ? root : getLoadSirView();
        // Reset on every view creation, so a LoadSir service from an earlier view is not reused
        // when this view has no LoadSir target.
        loadService = null;
        if (loadSirView != null) {
            loadService = LoadSir.getDefault().register(loadSirView, v -> {
                // viewModel is set only in onViewCreated, and getViewModel() may return null, so
                // in that case the retry does nothing.
                if (viewModel != null) {
                    viewModel.refresh();
                }
            });
            // The progress page shows from the start, before the view model reports any status.
            loadService.showCallback(ProgressBarCallback.class);
            // When the root itself is covered, the LoadSir layout wrapping it must be the
            // fragment's view; otherwise the target stays inside root's tree, so root is returned.
            if (loadSirView == root) {
                return loadService.getLoadLayout();
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding expressions that read LiveData update only while the view lifecycle is active.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = getViewModel();
        if (viewModel != null) {
            // The view model follows the fragment's own lifecycle, which outlasts the view's
            // lifecycle.
            getLifecycle().addObserver(viewModel);
            // Observed on the view lifecycle, so after the view is recreated LiveData replays its
            // last value and onNetworkResponded runs again with the same data. Null values are
            // skipped, and isDataUpdated is always true here.
            viewModel.dataList.observe(getViewLifecycleOwner(), data -> {
                if (data != null) {
                    onNetworkResponded((DATA) data, true);
                }
            });
            viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), status -> onViewStatusChanged((Integer) status));
            viewModel.submitState.observe(getViewLifecycleOwner(), state -> {
                // Only SHOW_CONTENT and REFRESH_ERROR reach the subclass; any other state, or
                // null, is ignored.
                if (state != null && (Integer) state == UploadState.SHOW_CONTENT) {
                    submitSuccess();
                } else if (state != null && (Integer) state == UploadState.REFRESH_ERROR) {
                    submitError((String) viewModel.submitError.getValue());
                }
            });
        }
        // Runs last, so subclass setup already sees viewModel and the observers in place.
        onViewCreated();
    }

    private void onViewStatusChanged(Integer status) {
        if (loadService == null || status == null) {
            return;
        }
        if (status == ViewStatus.LOADING) {
            loadService.showCallback(ProgressBarCallback.class);
        } else if (status == ViewStatus.EMPTY) {
            loadService.showCallback(EmptyCallback.class);
            loadService.setCallBack(EmptyCallback.class, (context, view) -> changeEmptyView(view));
        } else if (status == ViewStatus.REFRESH_ERROR && isInterceptError()) {
            loadService.showSuccess();
            todoError((String) viewModel.errorMessage.getValue());
        } else if (status == ViewStatus.REFRESH_ERROR) {
            loadService.showCallback(TimeoutCallback.class);
        } else {
            // Any status other than LOADING, EMPTY and REFRESH_ERROR shows the content.
            loadService.showSuccess();
        }
    }

    protected LoadService getLoadSir() {
        return loadService;
    }

    public void showLoadingDialog() {
        TelbeliaProgressUtil.showLoading(getActivity());
    }

    public void dismissLoadingDialog() {
        TelbeliaProgressUtil.hideLoading();
    }

    protected void showEasyDialog() {
        // Stops the same dialog instance from being shown twice; the instance is created once and
        // then reused.
        if (isEasyDialogShow()) {
            return;
        }
        if (easyDialogFragment == null) {
            easyDialogFragment = EasyDialogFragment.getInstance();
        }
        easyDialogFragment.show(getParentFragmentManager(), "");
    }

    public void dismissEasyDialog() {
        if (isEasyDialogShow()) {
            easyDialogFragment.dismiss();
        }
    }

    private boolean isEasyDialogShow() {
        // getDialog() is null until the fragment has created its dialog, so a reused instance
        // counts as shown only while its dialog is actually on screen.
        return easyDialogFragment != null
                && !easyDialogFragment.isHidden()
                && easyDialogFragment.getDialog() != null
                && easyDialogFragment.getDialog().isShowing();
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
        requireActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    public void openActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(getContext(), activity);
        // Stored under "bundle" even when null, unlike the AnimateAction overload.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    public void openActivity(Class<?> activity, AnimateAction action) {
        openActivity(activity, null, action);
    }

    /**
     * The bundle travels under the key "bundle", as BaseActivity's openActivity puts it.
     */
    public void openActivity(Class<?> activity, Bundle bundle, AnimateAction action) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        // The animation runs after startActivity, so a null action throws here after the new
        // activity has already started.
        action.pageAnimate(requireActivity());
    }

    public void openActivityForResult(Class<?> activity, AnimateAction action, ActivityResultLauncher<Intent> launcher) {
        // Takes no bundle; the launcher delivers the result to the callback it was registered
        // with.
        launcher.launch(new Intent(getContext(), activity));
        action.pageAnimate(requireActivity());
    }
}
