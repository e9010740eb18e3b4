/*
 * Checks for a newer app version when the observed lifecycle owner is created and walks the user
 * through downloading and installing it. onCreate asks the update service for version info,
 * sending the platform string, the installed version name and the ROM name. A response with code 0
 * and non-null data goes to showAppUpdateDialog, which shows a dialog only when the server's
 * version code is higher than the installed one. The dialog's update button starts a download,
 * drives a progress bar and installs the downloaded file. The progressBar and progressView fields
 * are set just before each download so the download callbacks can reach them, and isFailure lives
 * as long as this observer so it counts failed attempts across taps.
 */
package com.telbelia.sdb.mvvm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.constant.IRomUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.TargetProgressView;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.download.DownLoadListener;
import com.example.lib_network.download.DownloadUtils;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.utils.AppMarketUtils;

import java.io.File;

public class AppUploadObserver implements DefaultLifecycleObserver {

    /**
     * Hosts the dialogs, supplies the external files directory for downloads and starts the
     * browser intent.
     */
    private FragmentActivity activity;
    /**
     * updateAppDialog lets repeated calls see whether the dialog is already on screen;
     * progressView holds the progress dialog for the download that is running.
     */
    private CustomDialog updateAppDialog, progressView;
    private TargetProgressView progressBar;
    /**
     * Set on the first failed direct download, so the next failure opens the browser instead.
     */
    private boolean isFailure = false;
    /**
     * Kept in a field so download's onFinish can read the apk path back from the same instance.
     */
    private DownloadUtils downloadUtils;

    public AppUploadObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);

        // Runs once for each onCreate of the owner, so recreating the activity repeats the
        // request.
        checkAppUpate();
    }

    /**
     * 检测App是否更新
     */
    private void checkAppUpate() {
        // applySchedulers wraps the callback for the request's threading. onFailed is empty, so a
        // network error shows the user nothing.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .appUpdate("ANDROID", AppUtils.getAppVersionName(), IRomUtils.getRomName())
                .compose(CommonRetrofitManager
                        .getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {
                            @Override
                            public void onSuccessed(BaseData<FirmwareBean> bean) {
                                LogUtils.showCoutomMessage("LogInterceptor", "更新App的返回值=" + bean);
                                // A non-zero code or a null payload ends the flow silently;
                                // showAppUpdateDialog reads getData() without checking it.
                                if (bean.getCode() == 0) {
                                    if (bean.getData() == null) return;

                                    showAppUpdateDialog(bean);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        })));
    }

    public void showAppUpdateDialog(BaseData<FirmwareBean> bean) {
        // Compares integer version codes, not names: with 12 installed and 13 on the server the
        // dialog is built, while 13 against 13 does nothing.
        if (AppUtils.getAppVersionCode() < bean.getData().getVersionCode()) {
            // A value of 1 means a forced update, which hides the cancel button.
            int forceUpdate = bean.getData().getForceUpdate();
            GradientDrawable leftDrawable = new GradientDrawable();
            // Outline style for the cancel button: a 2 px stroke with 20 dp corners to match the
            // update button.
            leftDrawable.setStroke(2, Color.parseColor("#5B48ED"));
            leftDrawable.setShape(GradientDrawable.RECTANGLE);
            leftDrawable.setCornerRadius(ScreenTranslateUtils.dp2px(MyApplication.getContext(), 20));

            GradientDrawable rightDrawable = new GradientDrawable();
            // 设置渐变类型
            rightDrawable.setShape(GradientDrawable.RECTANGLE);
            rightDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            // 设置从左上角到右下角的渐变方向
            rightDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            // 设置渐变的颜色数组，这里使用紫色和蓝色进行渐变
            rightDrawable.setColors(new int[]{Color.parseColor("#5949EF"), Color.parseColor("#9632BC")});
            rightDrawable.setCornerRadius(ScreenTranslateUtils.dp2px(MyApplication.getContext(), 20));

            // Stops a second dialog being stacked on one that is still visible; the drawables
            // built above are then discarded.
            if (updateAppDialog != null && updateAppDialog.isShow) return;

            updateAppDialog = CustomDialog.build(activity, R.layout.app_update_layout, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            ((TextView) v.findViewById(R.id.updateTitle)).setText("发现新版本");

                            ((TextView) v.findViewById(R.id.updateContent)).setMovementMethod(ScrollingMovementMethod.getInstance());
                            ((TextView) v.findViewById(R.id.updateContent)).setText(bean.getData().getContent());
                            // Both branches set visibility because the cancel button has no other
                            // way out: with it gone and the dialog not cancelable, the user can
                            // only update.
                            if (forceUpdate == 1) {
                                v.findViewById(R.id.updateCancel).setVisibility(View.GONE);
                            } else {
                                v.findViewById(R.id.updateCancel).setVisibility(View.VISIBLE);
                            }
                            ((TextView) v.findViewById(R.id.updateCancel)).setText("暂不更新");
                            // Dismisses only the update dialog and logs a cancel event; no state
                            // is reset, so a later check can show the dialog again.
                            v.findViewById(R.id.updateCancel).setOnClickListener(view -> {
                                dialog.doDismiss();
                                CommonBuryPointUtil.buryPointData("app_update_cancel", "app_update", "rope_skipping_page_android");
                            });

                            v.findViewById(R.id.updateCancel).setBackground(leftDrawable);
                            v.findViewById(R.id.updateNow).setBackground(rightDrawable);
                            ((TextView) v.findViewById(R.id.updateNow)).setText("立即更新");

                            // The update dialog stays open after this tap, so a failed download
                            // can be retried by tapping again.
                            v.findViewById(R.id.updateNow).setOnClickListener(view -> {
                                // When isIfOss is set, the download runs only if gotoMarket
                                // returns true; when it returns false, nothing more happens here.
                                if (bean.getData().isIfOss()) {
                                    if (AppMarketUtils.gotoMarket(activity)){
                                        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(activity).showProgressDialog("FitMind 升级中", "请勿关闭此页面");
                                        // The progress widgets are saved into fields before the
                                        // download starts, because its callbacks refer to the
                                        // fields rather than to locals.
                                        progressBar = dialogCenterFactory.getProgressBar();
                                        progressView = dialogCenterFactory.getProgressView();

                                        // Downloads go to a "download" folder under the app's
                                        // external files directory, for example
                                        // .../files/download.
                                        File downloadDir = new File(activity.getExternalFilesDir("").getPath() + "/download");
                                        AppUploadDownload appUploadDownload = new AppUploadDownload();
                                        appUploadDownload.startDownload(downloadDir, bean.getData().getFlushbonadingPath(), new AppUploadDownload.AppDownloadListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onFailure(EndCause error) {
                                                // In this branch a failure only closes the progress
                                                // dialog; isFailure is not touched and there is no
                                                // browser fallback.
                                                progressView.doDismiss();
                                            }

                                            @Override
                                            public void onProgress(float progress) {
                                                // The float progress is passed to setRatio without
                                                // scaling.
                                                progressBar.setRatio(progress);
                                            }

                                            @Override
                                            public void onFinish(String localPath) {
                                                // Fills the bar before closing it, so the last frame
                                                // shows completion even if no final progress event
                                                // arrived.
                                                progressBar.setRatio(1d);
                                                progressView.doDismiss();
                                                // An empty or null path skips installation; the
                                                // progress dialog is still dismissed.
                                                if (!TextUtils.isEmpty(localPath)) {
                                                    AppUtils.installApp(localPath);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(activity).showProgressDialog("FitMind 升级中", "请勿关闭此页面");
                                    progressBar = dialogCenterFactory.getProgressBar();
                                    progressView = dialogCenterFactory.getProgressView();

                                    File downloadDir = new File(activity.getExternalFilesDir("").getPath() + "/download");
                                    AppUploadDownload appUploadDownload = new AppUploadDownload();
                                    appUploadDownload.startDownload(downloadDir, bean.getData().getFlushbonadingPath(), new AppUploadDownload.AppDownloadListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        // The first failure sets isFailure and closes the progress
                                        // dialog. A second failure, on a later tap, opens the
                                        // browser. isFailure stays true, so every failure after
                                        // that also opens it.
                                        @Override
                                        public void onFailure(EndCause error) {
                                            // 第二次下载失败时改为打开浏览器下载
                                            if (isFailure) {
                                                startBrowser();
                                            } else {
                                                isFailure = true;
                                            }

                                            progressView.doDismiss();
                                        }

                                        @Override
                                        public void onProgress(float progress) {
                                            progressBar.setRatio(progress);
                                        }

                                        @Override
                                        public void onFinish(String localPath) {
                                            progressBar.setRatio(1d);
                                            progressView.doDismiss();
                                            if (!TextUtils.isEmpty(localPath)) {
                                                AppUtils.installApp(localPath);
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    }).setCancelable(false).setFullScreen(false)
                    .setWidthRadio(0.9f);

            updateAppDialog.show();
        }
    }

    /**
     * 下载安装包，完成后安装
     *
     * @param url
     */
    private void download(String url) {
        // Uses DownloadUtils instead of AppUploadDownload. progressBar and progressView must
        // already be set, because the callbacks use them directly.
        com.blankj.utilcode.util.LogUtils.dTag("download_log", "url=" + url);
        downloadUtils = new DownloadUtils(activity, new DownLoadListener() {
            @Override
            public void onProgress(int progress) {
                LogUtils.showCoutomMessage("下载", "progress=" + progress);
                // Progress arrives here as an integer percentage and is scaled to a ratio: 45
                // becomes 0.45.
                progressBar.setRatio(progress / 100d);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String localPath) {
                progressBar.setRatio(1d);
                progressView.doDismiss();
                // Installs from the path that downloadUtils reports rather than from the localPath
                // argument, and skips installation if that path is empty.
                if (downloadUtils != null && !TextUtils.isEmpty(downloadUtils.getApkFilePath())) {
                    AppUtils.installApp(downloadUtils.getApkFilePath());
                }
            }

            @Override
            public void onFailure(int error) {
                com.blankj.utilcode.util.LogUtils.dTag("download_log", "onFailure=" + error);
                // Logs the error code and closes the progress dialog; there is no retry from here.
                progressView.doDismiss();
            }
        });

        downloadUtils.download(url);
    }

    private void startBrowser() {
        // An ACTION_VIEW intent for a fixed download page, handled by whatever app opens web
        // links; it starts from the activity that was given to the constructor.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.telbelia.sdb&fromcase=70051&g_f=1182517&scenevia=XQYFX";
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
