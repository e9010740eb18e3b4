/*
 * Shows tip cards in a horizontal, reversed, page-snapping list and lets the user save or share
 * the visible card as an image. The "data" bundle string picks one of two modes. When it is
 * present, it is an &-separated record: the points header is shown, paging is switched off, and
 * closing simply finishes. When it is absent, history tips page in through load-more, and the
 * screen opens and closes with a circular reveal centred on the CLICK_X/CLICK_Y navigation params.
 * The scroll listener keeps currentPosition, which getBitmap uses to choose the card to capture. A
 * share success, from the Weibo callback or the "shareSuccess" event, calls uploadService.
 */
package com.telbelia.sdb.activity.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.bean.TipBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.ShareTypeClickListener;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.TipsLayoutBinding;

import java.io.File;
import java.util.List;

public class TipsActivity extends BaseMvvmActivity<TipsLayoutBinding, TipViewModel, List<TipBean>> implements WbShareCallback {
    private boolean isTwo = false;
    private int click_x;
    private int click_y;
    private Animator mAnimReveal;
    private Animator mAnimRevealR;
    private TipOnGlobalLayout globalLayout;
    private View v;
    private TipsAdapter adapter;
    private String tips;
    private int currentPosition;
    private BaseLoadMoreModule loadMoreModule;

    /**
     * Reads tips first because the factory below passes the field to TipViewModel. If the bundle
     * lookup throws, tips stays null and the screen runs in paged-list mode.
     */
    @Override
    protected TipViewModel getViewModel() {
        try {
            tips = getBundle().getString("data");
            LogUtils.showCoutomMessage(TAG, "tips=" + tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ViewModelProvider returns an existing TipViewModel for this activity if one is stored,
        // so the factory runs only when none exists yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TipViewModel(tips);
            }
        }).get(TipViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    @Override
    protected void onViewCreated() {
        getLoadService().showSuccess();
        // Hides the root view and defers the opening animation to the first global layout, when
        // the view's height is known for the reveal radius.
        circularReveal();
        BarUtils.transparentStatusBar(this);
        click();
        setTouchDelegate(viewDataBinding.close, ConvertUtils.dp2px(20));
        adapter = new TipsAdapter();
        viewDataBinding.ry.setAdapter(adapter);
        // The reversed layout places adapter position 0 at the right edge. PagerSnapHelper then
        // settles on one card per swipe.
        viewDataBinding.ry.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(viewDataBinding.ry);
        loadMoreModule = adapter.getLoadMoreModule();
        // Single-tip mode has exactly one item, so load-more is ended with its end view hidden.
        // The string needs at least two fields here; for example, "10&Nice&…" shows "+ 10" and
        // "Nice".
        if (!TextUtils.isEmpty(tips)) {
            loadMoreModule.loadMoreComplete();
            loadMoreModule.setAutoLoadMore(false);
            loadMoreModule.loadMoreEnd(true);
            viewDataBinding.pointsLayout.setVisibility(View.VISIBLE);
            String[] split = tips.split("&");
            String points = split[0];
            String info = split[1];
            viewDataBinding.dialogInfo.setText(info);
            viewDataBinding.dialogPoints.setText("+ " + points);
        } else {
            viewDataBinding.pointsLayout.setVisibility(View.GONE);
            loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // On the last page, haveData is set to false so the adapter shows
                    // leftPlaceView on the final card, and loading is ended without the "no more
                    // data" view.
                    if (viewModel.isLastPage()) {
                        adapter.setHaveData(false);
                        loadMoreModule.loadMoreEnd(true);//将其设置为true可以隐藏 没有更多数据 的view
                    } else {
                        adapter.setHaveData(true);
                        viewModel.loadNextPage();
                    }
                }
            });
        }
        // Weibo is initialised here so that sharing through WeiboShareUtil and the result
        // forwarding in onActivityResult have a configured manager.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "email");
        // The observer is bound to this activity's lifecycle. Any non-empty payload is treated as
        // a completed share and reported to the server.
        LiveEventBus
                .get("shareSuccess", String.class)
                .observe(this, data -> {
                    if (!TextUtils.isEmpty(data)) {
                        uploadService();
                    }
                });
        viewDataBinding.ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findLastCompletelyVisibleItemPosition returns -1 while no card is fully on
                // screen, for example mid-swipe; getBitmap clamps that to 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        currentPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        LogUtils.showCoutomMessage("TIPS", "滑动中currentPosition=" + currentPosition);
                    } catch (Exception e) {

                    }
                }
            }

        });
    }

    /**
     * Wires the close, download and share buttons.
     */
    private void click() {
        viewDataBinding.close.setOnClickListener(v -> {
            // Repeated clicks that AntiShakeUtils rejects are dropped.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // In list mode, close plays the shrinking reveal, which ends by calling the default
            // back handling. In single-tip mode, close finishes directly with a fade-out
            // transition.
            if (TextUtils.isEmpty(tips)) {
                circularRevealReverse();
            } else {
                finish();
                overridePendingTransition(0, R.anim.alpha_exit);
            }
        });

        // A null bitmap means the current card is not laid out, and nothing happens. save2Album
        // returns null when saving fails, which picks the failure toast.
        viewDataBinding.download.setOnClickListener(v -> {
            Bitmap bitmap = getBitmap();
            if (bitmap != null) {
                if (ImageUtils.save2Album(bitmap, "FidMind", Bitmap.CompressFormat.PNG) != null) {
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            }
        });

        viewDataBinding.share.setOnClickListener(v -> {
            new DialogCenterFactory(TipsActivity.this).showShareDialog(new ShareTypeClickListener() {
                @Override
                public void click(int type) {
                    // The card is captured when the share type is chosen, so it reflects
                    // currentPosition at that moment. Codes 1 and 2 go to WeChat, 3 and 4 to QQ,
                    // and 5 to Weibo.
                    Bitmap bitmap = getBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    switch (type) {
                        case 1://分享给微信好友
                            WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap);
                            break;
                        case 2://分享到微信朋友圈
                            WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap);
                            break;
                        case 3://分享给QQ好友
                            shareToQQ(bitmap);
                            break;
                        case 4://分享到QQ空间
                            // Same file handling as shareToQQ, but the image is sent to QQ Zone
                            // instead of a QQ chat.
                            File cacheDir = new File(getCacheDir(), "pic");
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs();
                            }
                            File myCaptureFile = new File(cacheDir, "sharePic");
                            BitmapUtils.save(bitmap, myCaptureFile);
                            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", TipsActivity.this);
                            QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), myCaptureFile.getAbsolutePath(), TipsActivity.this);
                            break;
                        case 5:
                            WeiboShareUtil.sharePic(TipsActivity.this, bitmap);
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        });
    }

    /**
     * The QQ SDK is given a file path, not a Bitmap. The image is therefore written to
     * cache/pic/sharePic, which is overwritten on every share, and QQ is initialised before each
     * send.
     */
    private void shareToQQ(Bitmap bitmap) {
        File cacheDir = new File(getCacheDir(), "pic");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File myCaptureFile = new File(cacheDir, "sharePic");
        BitmapUtils.save(bitmap, myCaptureFile);
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", TipsActivity.this);
        QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), myCaptureFile.getAbsolutePath(), TipsActivity.this);
    }

    /**
     * Returns null when the view at currentPosition is not currently attached, for example after
     * it was recycled. Only the dialog_cardView child is captured, so the item's spacer views are
     * left out of the image.
     */
    private Bitmap getBitmap() {
        LogUtils.showCoutomMessage("TIPS", "currentPosition=" + currentPosition);
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        View viewByPosition = viewDataBinding.ry.getLayoutManager().findViewByPosition(currentPosition);
        if (viewByPosition == null) {
            return null;
        }
        return BitmapUtils.getBitmapMeasure(viewByPosition.findViewById(R.id.dialog_cardView));
    }

    /**
     * onGlobalLayout can fire several times before the animation ends. isTwo makes the reveal
     * start only once, and the listener removes itself when the animation finishes. The radius
     * grows from 0 to the view's height, centred on the click point.
     */
    private class TipOnGlobalLayout implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (TextUtils.isEmpty(tips)) {
                if (!isTwo) {
                    // Removing the listeners before cancel keeps the cancelled animator's
                    // onAnimationEnd from running.
                    if (mAnimReveal != null) {
                        mAnimReveal.removeAllListeners();
                        mAnimReveal.cancel();
                    }
                    mAnimReveal = ViewAnimationUtils.createCircularReveal(
                            v, click_x, click_y, 0, v.getHeight());
                    mAnimReveal.setDuration(400);
                    mAnimReveal.setInterpolator(new LinearInterpolator());
                    mAnimReveal.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            v.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayout);
                        }
                    });
                    mAnimReveal.start();
                    isTwo = true;
                }
            }
        }

    }

    /**
     * CLICK_X and CLICK_Y default to 0, which centres the reveal on the top-left corner. v is the
     * window's root view, which both reveal animations use.
     */
    private void circularReveal() {
        click_x = (int) CCUtil.getNavigateParam(TipsActivity.this, "CLICK_X", 0);
        click_y = (int) CCUtil.getNavigateParam(TipsActivity.this, "CLICK_Y", 0);
        v = getLoadSirView().getRootView();
        v.setVisibility(View.INVISIBLE);
        globalLayout = new TipOnGlobalLayout();
        v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayout);
    }

    /**
     * Weibo share callback: only a completed share is reported. Errors and cancels are ignored.
     */
    @Override
    public void onComplete() {
        uploadService();
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Reports one successful share to the server. The response code is only logged, and failure
     * has no effect on the UI.
     */
    private void uploadService() {//用于更新分享成功次数
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        CommonRetrofitManager
                .getInstance()
                .createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {

                            @Override
                            public void onSuccessed(BaseData data) {
                                LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + data.getCode());
                            }

                            @Override
                            public void onFailed(String msg) {
                                LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                            }
                        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the QQ and Weibo SDKs can deliver their share callbacks, including
        // onComplete above.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    /**
     * Listeners are removed before cancelling because Animator.cancel invokes onAnimationEnd,
     * which would otherwise run the back handling a second time. The radius shrinks from the view
     * height to 0. At the end the view is hidden and the default back handling runs.
     */
    private void circularRevealReverse() {
        if (mAnimRevealR != null) {
            mAnimRevealR.removeAllListeners();
            mAnimRevealR.cancel();
        }
        mAnimRevealR = ViewAnimationUtils.createCircularReveal(
                v, click_x, click_y, v.getHeight(), 0);
        mAnimRevealR.setDuration(400);
        mAnimRevealR.setInterpolator(new LinearInterpolator());
        mAnimRevealR.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setVisibility(View.GONE);
                TipsActivity.super.onBackPressed();
            }
        });
        mAnimRevealR.start();
    }

    /**
     * In single-tip mode, back does nothing, so only the close button leaves the screen. In list
     * mode, the default back handling is deferred until the reverse reveal ends.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(tips)) {
            circularRevealReverse();
        }
    }

    @Override
    public void onNetworkResponded(List<TipBean> tipBeans, boolean isFromCache) {
        // The first page replaces the list and later pages are appended. A null or empty result
        // leaves the adapter and the load-more state unchanged.
        if (tipBeans != null && !tipBeans.isEmpty()) {
            if (viewModel.isFirstPage()) {
                adapter.setList(tipBeans);
            } else {
                adapter.addData(tipBeans);
                loadMoreModule.loadMoreComplete();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tips_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancelling so that a reverse reveal still running cannot
        // call onBackPressed on a destroyed activity.
        if (mAnimRevealR != null) {
            mAnimRevealR.removeAllListeners();
            mAnimRevealR.cancel();
        }
        if (mAnimReveal != null) {
            mAnimReveal.removeAllListeners();
            mAnimReveal.cancel();
        }
    }
}
