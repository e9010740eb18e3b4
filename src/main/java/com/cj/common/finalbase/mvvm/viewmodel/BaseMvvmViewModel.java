/*
 * Bridges a lazily created model and the UI through LiveData: callers ask for a refresh, a cached
 * load or the next page, the model is created and registered on first use, and its load and submit
 * callbacks become data, view-status, error and submit-state values. Paged callbacks read the
 * first PagingResult to choose between EMPTY, NO_MORE_DATA and SHOW_CONTENT, and failures choose
 * between a refresh error and a load-more failure. As a lifecycle observer it reloads on resume,
 * again when the last successful load fell on another day, and on create if a subclass asks.
 * Subclasses supply the model through createModel.
 */
package com.cj.common.finalbase.mvvm.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.IBaseModelListener;
import com.cj.common.finalbase.mvvm.model.IBaseUploadListener;
import com.cj.common.finalbase.mvvm.model.PagingResult;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public abstract class BaseMvvmViewModel<MODEL extends BaseMvvmModel, DATA> extends ViewModel implements DefaultLifecycleObserver, IBaseModelListener<DATA>, IBaseUploadListener {
    protected MODEL model;
    /**
     * Holds the latest payload from onLoadSuccess; with paging each page replaces the previous
     * value rather than being appended to it.
     */
    public MutableLiveData<DATA> dataList = new MutableLiveData<>();
    public MutableLiveData<Integer> viewStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    //提交状态等信息
    public MutableLiveData<Integer> submitState = new MutableLiveData<>();
    public MutableLiveData<String> submitUrl = new MutableLiveData<>();
    public MutableLiveData<String> submitError = new MutableLiveData<>();

    /**
     * 上次刷新的时间戳
     */
    public long lastLoadTime = System.currentTimeMillis();

    /**
     * Paging flags copied from the last successful paged load; both stay false until such a load
     * arrives.
     */
    private boolean mIsFirstPage;
    private boolean isLastPage;
    /**
     * Used only to format lastLoadTime in the resume log.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 提供给调用着刷新
     */
    public void refresh() {
        // setValue here is synchronous, so refresh must be called on the main thread, unlike the
        // callbacks below, which use postValue.
        viewStatusLiveData.setValue(ViewStatus.LOADING);
        createAndRegisterModel();
        if (model != null) {
            model.refresh();
        }
    }

    /**
     * Same as refresh but posts no LOADING state first.
     */
    public void refreshNotLoading() {
        createAndRegisterModel();
        if (model != null) {
            model.refresh();
        }
    }

    /**
     * Creates the model once and registers this object as both load and upload listener; if
     * createModel returns null, the next call tries again. Every entry point goes through here, so
     * callbacks are wired before any request is made.
     */
    private void createAndRegisterModel() {
        if (model == null) {
            model = createModel();
            if (model != null) {
                model.registerUploadListener(this);
                model.register(this);
            }
        }
    }

    public void getCachedDataAndLoad() {
        viewStatusLiveData.setValue(ViewStatus.LOADING);
        createAndRegisterModel();
        if (model != null) {
            model.getCachedDataAndLoad();
        }
    }

    /**
     * Posts no LOADING state; the outcome arrives as SHOW_CONTENT, NO_MORE_DATA or
     * LOAD_MORE_FAILED through the callbacks.
     */
    public void loadNextPage() {
        createAndRegisterModel();
        if (model != null) {
            model.loadNextPage();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the model's work once the ViewModel is discarded.
        if (model != null) {
            model.cancel();
        }
    }

    @Override
    public void onLoadSuccess(BaseMvvmModel model, DATA data, PagingResult... pagingResult) {
        LogUtils.showCoutomMessage("mvvm", "model.isPaging()=" + model.isPaging());
        lastLoadTime = System.currentTimeMillis();
        // A paged model must pass at least one PagingResult; only the first is read. For example,
        // isEmpty=true with isFirstPage=false posts NO_MORE_DATA, while isEmpty=false posts the
        // page data and then SHOW_CONTENT.
        if (model.isPaging()) {
            LogUtils.showCoutomMessage("mvvm", ("hasNextPage=" + pagingResult[0].hasNextPage));
            mIsFirstPage = pagingResult[0].isFirstPage;
            isLastPage = !pagingResult[0].hasNextPage;
            LogUtils.showCoutomMessage("mvvm", ("pagingResult[0].isEmpty=" + pagingResult[0].isEmpty));
            //列表页
            if (pagingResult[0].isEmpty) {
                LogUtils.showCoutomMessage("mvvm", ("isFirstPage=" + pagingResult[0].isFirstPage));
                if (pagingResult[0].isFirstPage) {
                    //show empty
                    viewStatusLiveData.postValue(ViewStatus.EMPTY);
                } else {
                    viewStatusLiveData.postValue(ViewStatus.NO_MORE_DATA);
                }
            } else {
                if (pagingResult[0].isFirstPage) {
                    dataList.postValue(data);
                } else {
                    dataList.postValue(data);
                }
                //show success
                viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            }
        } else {
            LogUtils.showCoutomMessage("mvvm", ("model.isPaging()...=" + model.isPaging()));
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            dataList.postValue(data);
        }

    }

    @Override
    public void onLoadFail(BaseMvvmModel model, String msg, PagingResult... pagingResult) {
        errorMessage.postValue(msg);
        // A non-paged model, or a paged failure whose first PagingResult marks the first page,
        // counts as a refresh error; a paged failure on a later page, or one with no PagingResult,
        // counts as a load-more failure.
        if (!model.isPaging() || (pagingResult != null && pagingResult.length > 0 && pagingResult[0].isFirstPage)) {
            viewStatusLiveData.postValue(ViewStatus.REFRESH_ERROR);
        } else {
            viewStatusLiveData.postValue(ViewStatus.LOAD_MORE_FAILED);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LogUtils.showCoutomMessage("刷新", ("onResume,\t isOnResumeLoad()=" + isOnResumeLoad()));
        createAndRegisterModel();
        if (isOnResumeLoad()) {
            // The pager is reset before load so the model starts again from the first page.
            model.reSetPager();
            load();
        }

        //如果当前刷新的时间所属的日期不是今天，那么刷新
        //上次刷新完的时间戳
        com.blankj.utilcode.util.LogUtils.iTag("刷新", "上次刷新完的时间戳=" + lastLoadTime + ",\t 换算时间为=" + timeFormat.format(lastLoadTime));
        // Reloads from the first page when TimeUtil.isOneDay judges lastLoadTime, set on each
        // successful load, and now not to be the same day; this runs in addition to the
        // isOnResumeLoad reload above.
        if (!TimeUtil.isOneDay(lastLoadTime, System.currentTimeMillis())) {
            com.blankj.utilcode.util.LogUtils.iTag("刷新", "不是今天，那么刷新页面");
            model.reSetPager();
            load();
        }

    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (isOnCreateLoad()) {
            load();
        }
    }

    /**
     * Every branch ends in model.getCachedDataAndLoad after making sure the model exists; the
     * checks on dataList only decide what is logged.
     */
    public void load(){
        //无论数据是否已经存在，都重新加载缓存并请求数据
        if (dataList == null || dataList.getValue() == null) {
            LogUtils.showCoutomMessage("刷新", ("onResume,\t 判断1="));
            LogUtils.showCoutomMessage("process", "dataList没有数据   重新请求");
            createAndRegisterModel();
            model.getCachedDataAndLoad();

        } else {
            LogUtils.showCoutomMessage("刷新", ("onResume,\t isOnResumeLoad()=" + isOnResumeLoad()));
            LogUtils.showCoutomMessage("process", "dataList有数据  " + " 无需请求" + "  直接加进入显示页面  页面状态=" + dataList.getValue().getClass().getSimpleName());
            //特殊处理了
            if (dataList.getValue() instanceof List) {
                LogUtils.showCoutomMessage("process", "dataList 是集合" + this.getClass().getSimpleName());

                //集合为空或不为空，都重新加载
                if (((List) dataList.getValue()).size() == 0) {
                    createAndRegisterModel();
                    model.getCachedDataAndLoad();
                } else {

                    createAndRegisterModel();
                    model.getCachedDataAndLoad();
                }
            } else {
                LogUtils.showCoutomMessage("process", "重新加载");

                createAndRegisterModel();
                model.getCachedDataAndLoad();
            }
        }
    }

    /**
     * Defaults: no load on create and a load on every resume; subclasses override these to change
     * when load runs.
     */
    protected boolean isOnCreateLoad() {
        return false;
    }

    protected boolean isOnResumeLoad() {
        return true;
    }


    public void load2(int nextPage, CommonNetCallback<DATA> callback) {

    }

    /**
     * Returns "" for null or empty input, the trainingPlanManager translation for
     * MyApplication.i18n when one exists, and the input unchanged otherwise.
     */
    protected String converText(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return "";
        }
        String text = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(reason, MyApplication.i18n);
        if (TextUtils.isEmpty(text)) {
            return reason;
        }
        return text;
    }

    /**
     * Looks the text up by id instead; when no translation is found, it returns the input with
     * surrounding whitespace trimmed.
     */
    protected String converTextById(String reason) {
        String text = MainManager.getInstance().trainingPlanManager.getI18nDetail(reason, MyApplication.i18n);
        if (TextUtils.isEmpty(text)) {
            return reason.trim();
        }
        return text;
    }

    public boolean isFirstPage() {
        return mIsFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    //抽象方法
    public abstract MODEL createModel();

    //开放方法
    public void submit(String... args) {
        // Posts LOADING before passing args to the model; the outcome arrives through
        // onSubmitSuccess or onSubmitFailed.
        createAndRegisterModel();
        submitState.postValue(UploadState.LOADING);
        model.submit(args);

    }

    @Override
    public void onSubmitSuccess(BaseMvvmModel model, String... args) {
        submitState.postValue(UploadState.SHOW_CONTENT);

    }

    @Override
    public void onSubmitFailed(BaseMvvmModel model, String msg) {
        // The message is posted before the REFRESH_ERROR state.
        submitError.postValue(msg);
        submitState.postValue(UploadState.REFRESH_ERROR);
    }

}
