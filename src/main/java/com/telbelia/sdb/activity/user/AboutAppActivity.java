/*
 * Shows an about screen with fixed version and filing texts, opens the user agreement and privacy
 * pages in WebViewActivity, and asks the server on demand whether a newer app build exists.
 * onCreate binds the layout, fills the texts in initView and then wires the click handlers in
 * viewClick. The update check shows a progress dialog and sends the platform, the installed
 * version name and the ROM name. A successful, non-empty result goes to AppUploadObserver to show
 * the update dialog.
 */
package com.telbelia.sdb.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.constant.IRomUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.AboutAppLayoutBinding;
import com.telbelia.sdb.mvvm.activity.AppUploadObserver;

public class AboutAppActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initView and viewClick run, because both methods dereference it
     * straight away.
     */
    private AboutAppLayoutBinding binding;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.about_app_layout);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        context = this;
        // initView has to follow the binding assignment above, or every setText call in it would
        // hit a null binding.
        initView();
        viewClick();
    }

    private void viewClick() {
        binding.back.setOnClickListener(view -> finish());
        binding.userAgreement.setOnClickListener(view -> {
            // WebViewActivity takes the page to load from the "url" extra and the header text from
            // the "title" extra; the privacy handler below sets the same two extras.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://oss.vendor.example/userAgreement.html");
            intent.putExtra("title", converText("用户协议"));
            startActivity(intent);
        });
        binding.userPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://oss.vendor.example/privacyPolicy.html");
            intent.putExtra("title", converText("隐私协议"));
            startActivity(intent);
        });
        binding.appVersion.setOnClickListener(view -> {
            // A new observer is built on each click with this activity as its host, and it is used
            // only when the server returns update data.
            AppUploadObserver appUploadObserver = new AppUploadObserver(this);
            showProgressDialog();
            // applySchedulers wraps the CommonObserver, which passes each outcome to onSuccessed
            // or onFailed below; both paths dismiss the progress dialog opened just before.
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                    .appUpdate("ANDROID", AppUtils.getAppVersionName(), IRomUtils.getRomName())
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {

                        @Override
                        public void onSuccessed(BaseData<FirmwareBean> bean) {
                            LogUtils.showCoutomMessage("LogInterceptor", "更新App的返回值=" + bean);
                            // Every response dismisses the progress dialog here. A null data field
                            // under code 0 means there is nothing to offer, so the server message
                            // is shown instead of the dialog.
                            AboutAppActivity.this.dismiss();
                            if (bean.getCode() == 0) {
                                if (bean.getData() == null) {
                                    TelbeLiaToast2.show(bean.getMessage());
                                    return;
                                }
                                appUploadObserver.showAppUpdateDialog(bean);
                            } else {
                                TelbeLiaToast2.show(bean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            // Request or transport failures land here; the progress dialog is
                            // closed before the toast so it does not stay on screen.
                            AboutAppActivity.this.dismiss();
                            TelbeLiaToast2.show("当前已是最新版本");
                        }
                    })));


        });

    }

    private void initView() {
        binding.asTitle.setText(converText("关于我们"));
        // The shown version is a literal string, separate from AppUtils.getAppVersionName() that
        // the update request sends.
        binding.version.setText("FitMind" + "  V1.24.1");
        binding.userAgreement.setText(converText("用户协议"));
        binding.userPrivacy.setText(converText("隐私协议"));
        binding.appVersion.setText("检查新版本");

        binding.filingCode.setText("APP备案编号 : 晋ICP备16004983号-2A");
        binding.filingUrl.setText("查询链接：  https://beian.miit.gov.cn/");


    }
}
