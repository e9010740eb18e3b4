package com.cj.common.finalbase.mvvm.model;

import android.text.TextUtils;

import com.cj.common.finalbase.preference.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads NETWORK_DATA and hands RESULT_DATA to the registered listener. A paging model counts its
 * pages in mPage from the initial page number; a model with a cachedPreferenceKey keeps its last
 * first-page response in the preferences and shows it before the request returns.
 */
public abstract class BaseMvvmModel<NETWORK_DATA, RESULT_DATA> implements MvvmDataObserver<NETWORK_DATA> {
    protected int mPage;
    private final int mInitPageNumber;
    private final boolean mIsPaging;
    private final String mCachedPreferenceKey;
    private final String mApkPredefinedData;
    private IBaseModelListener<RESULT_DATA> mListener;
    private IBaseUploadListener mUploadListener;
    private CompositeDisposable mCompositeDisposable;
    private Object mPagedData;

    public BaseMvvmModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        mIsPaging = isPaging;
        mCachedPreferenceKey = cachedPreferenceKey;
        mApkPredefinedData = apkPredefinedData;
        mInitPageNumber = initPageNumber != null && initPageNumber.length > 0 ? initPageNumber[0] : 1;
        mPage = mInitPageNumber;
    }

    public abstract void load();

    public void register(IBaseModelListener<RESULT_DATA> listener) {
        mListener = listener;
    }

    public void registerUploadListener(IBaseUploadListener listener) {
        mUploadListener = listener;
    }

    public boolean isPaging() {
        return mIsPaging;
    }

    public int getPager() {
        return mPage;
    }

    public void reSetPager() {
        mPage = mInitPageNumber;
        mPagedData = null;
    }

    /**
     * Moves on to the next page once the page holding data has been delivered; a second call for
     * the same data does not move it again.
     */
    protected void setPagerAddAdd(RESULT_DATA data) {
        if (data != null && data != mPagedData) {
            mPagedData = data;
            mPage++;
        }
    }

    public void refresh() {
        reSetPager();
        load();
    }

    public void loadNextPage() {
        load();
    }

    /**
     * Delivers the cached response (or else the predefined data) first, then loads from the
     * network. The cached page does not move the pager, so the request still asks for the first
     * page.
     */
    public void getCachedDataAndLoad() {
        boolean hasCache = !TextUtils.isEmpty(mCachedPreferenceKey) || !TextUtils.isEmpty(mApkPredefinedData);
        Type type = hasCache && mPage == mInitPageNumber ? getNetworkDataType() : null;
        if (type != null) {
            try {
                NETWORK_DATA data = null;
                String json = TextUtils.isEmpty(mCachedPreferenceKey) ? null
                        : PreferencesUtil.getInstance().getString(mCachedPreferenceKey, null);
                if (!TextUtils.isEmpty(json)) {
                    BaseCachedData<NETWORK_DATA> cached = new Gson().fromJson(json,
                            TypeToken.getParameterized(BaseCachedData.class, type).getType());
                    data = cached == null ? null : cached.data;
                } else if (!TextUtils.isEmpty(mApkPredefinedData)) {
                    data = new Gson().fromJson(mApkPredefinedData, type);
                }
                if (data != null) {
                    onSuccess(data, true);
                    mPage = mInitPageNumber;
                    mPagedData = null;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        load();
    }

    private Type getNetworkDataType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return null;
    }

    protected void notifyResultToListener(NETWORK_DATA networkData, RESULT_DATA resultData, boolean isFromCache) {
        notifyResultToListener(networkData, resultData, isFromCache, false);
    }

    /**
     * A paging model moves on a page after a non-empty page that is not the last one.
     */
    protected void notifyResultToListener(NETWORK_DATA networkData, RESULT_DATA resultData, boolean isFromCache, boolean isLastPage) {
        boolean isFirstPage = mPage == mInitPageNumber;
        boolean isEmpty = resultData == null || resultData instanceof List && ((List<?>) resultData).isEmpty();
        if (mListener != null) {
            if (mIsPaging) {
                mListener.onLoadSuccess(this, resultData, new PagingResult(isEmpty, isFirstPage, !isLastPage));
            } else {
                mListener.onLoadSuccess(this, resultData);
            }
        }
        if (!isFromCache && isFirstPage && networkData != null && !TextUtils.isEmpty(mCachedPreferenceKey)) {
            BaseCachedData<NETWORK_DATA> cached = new BaseCachedData<>();
            cached.updateTimeInMillis = System.currentTimeMillis();
            cached.data = networkData;
            PreferencesUtil.getInstance().setString(mCachedPreferenceKey, new Gson().toJson(cached));
        }
        if (mIsPaging && !isFromCache && !isEmpty && !isLastPage) {
            setPagerAddAdd(resultData);
        }
    }

    protected void loadFail(String message) {
        if (mListener != null) {
            mListener.onLoadFail(this, message, new PagingResult(true, !mIsPaging || mPage == mInitPageNumber, false));
        }
    }

    /**
     * Subclasses send the request; the base only keeps the call open to them.
     */
    public void submit(String... args) {
    }

    protected void submitSuccess(String... args) {
        if (mUploadListener != null) {
            mUploadListener.onSubmitSuccess(this, args);
        }
    }

    protected void submitFailed(String message) {
        if (mUploadListener != null) {
            mUploadListener.onSubmitFailed(this, message);
        }
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void cancel() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
