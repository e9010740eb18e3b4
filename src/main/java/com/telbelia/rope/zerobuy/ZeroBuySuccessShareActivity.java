/*
 * Shows a two-page swipeable preview of a share card, captures the visible page as a bitmap, and
 * either sends it to a chosen social channel or saves it to the photo album. onCreate seeds the
 * pager with empty beans, links the tabs to the pages, then fetches the real bean by activityId
 * and fills both pages from it. Every share first records two analytics points, using the current
 * tab's event ids and the chosen channel name. A reported share, either from the Weibo callback or
 * from a "shareSuccess" bus message, triggers uploadService to notify the server.
 */
package com.telbelia.rope.zerobuy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.ZeroShareBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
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
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ZeroShareLayoutBinding;

import java.io.File;
import java.util.ArrayList;

public class ZeroBuySuccessShareActivity extends BaseActivity implements WbShareCallback {
    /**
     * Starting tab index, read from the intent extra "what"; it defaults to 0, the report page.
     */
    private int what = 0;
    private int activityId;
    private ZeroBuyShareAdapter adapter;
    private ZeroShareLayoutBinding binding;
    /**
     * Analytics channel name; each share button sets it before shareCommonPic reads it.
     */
    private String shareValue = "wechat_friend";
    /**
     * Analytics event and parameter ids; the tab listener swaps them between the report pair and
     * the moment pair, so a share is logged against the page being viewed.
     */
    private String value="report_share_event";
    private String paramId="report_sharing_channels";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.zero_share_layout);
        StatusBarTool.transparencyBar(this);
        // Enlarges the close button's touch area by 20dp.
        setTouchDelegate(binding.close, ScreenTranslateUtils.dp2px(this, 20f));
        BarUtils.addMarginTopEqualStatusBarHeight(binding.vp2Container);
        adapter = new ZeroBuyShareAdapter();

        ArrayList<ZeroShareBean> arrayList = new ArrayList<>();

        // Two empty beans of types 0 and 1 give the pager both pages immediately. The request
        // later replaces positions 0 and 1, but if it fails or returns a non-zero code, the empty
        // beans stay.
        ZeroShareBean zeroBuy = new ZeroShareBean().setItemType(0);
        ZeroShareBean moment = new ZeroShareBean().setItemType(1);

        arrayList.add(zeroBuy);
        arrayList.add(moment);
        adapter.setList(arrayList);
        binding.vp2.setAdapter(adapter);


        // Puts 20 pixels of margin between pages while swiping.
        binding.vp2.setPageTransformer(new MarginPageTransformer(20));
        binding.projectItem.setViewPager(binding.vp2, new String[]{"运动战报", "精彩瞬间",});
        binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vp2.setCurrentItem(position);
                if (position==0){
                    value = "report_share_event";
                    paramId="report_sharing_channels";
                }else{
                    value = "moment_share_event";
                    paramId="moment_sharing_channels";
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // activityId defaults to 0 when the extra is absent, and is sent as-is to the request
        // below.
        activityId = getIntent().getIntExtra("activityId", 0);
        what=getIntent().getIntExtra("what", 0);
        // Selects the starting tab from the intent; only 0 and 1 match the two titles set above.
        binding.projectItem.setCurrentTab(what);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).getZeroSuccessShare(activityId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<ZeroShareBean>>() {

                    @Override
                    public void onSuccessed(BaseData<ZeroShareBean> data) {

                        switch (data.getCode()) {
                            case 0:
                                ZeroShareBean data1 = data.getData();
                                try {
                                    // Cloning gives each page its own bean, since the adapter
                                    // picks the layout from the bean's type and one object can
                                    // hold only one type; if clone throws, neither placeholder is
                                    // replaced.
                                    ZeroShareBean clone = data1.clone();
                                    LogUtils.showCoutomMessage("展示","两个对象是否相同="+ObjectUtils.equals(clone,data1));
                                    data1.setItemType(0);
                                    adapter.setData(0,data1);
                                    clone.setItemType(1);
                                    adapter.setData(1,clone);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;

                        }

                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));


        // Weibo SDK setup happens once here, before any share button can be pressed.
        WeiboLoginManager.getInstance().init(ZeroBuySuccessShareActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");

         // The observer is tied to this activity's lifecycle; a null or empty message is ignored,
         // and any other text reports the share to the server.
         LiveEventBus.get("shareSuccess", String.class).observe(this, msg->{
            if (!TextUtils.isEmpty(msg)) {
                uploadService();
            }
        });
    }

    public void close(View view) {
        finish();
    }

    /**
     * 朋友圈
     */
    public void pyqShare(View view) {
        shareValue="wechat_moment";
        shareCommonPic(2);
    }

    /**
     * 微信好友
     */
    public void wxShare(View view) {
        shareValue = "wechat_friend";
        shareCommonPic(1);
    }

    /**
     * qq分享
     */
    public void qqShare(View view) {
        shareValue = "qq";
        shareCommonPic(3);

    }

    /**
     * qq空间
     */
    public void qqZoneShare(View view) {
        shareValue = "qq_zone";
        shareCommonPic(4);
    }

    /**
     * 微博
     */
    public void weiboShare(View view) {
        shareValue = "Sina_Weibo";
        shareCommonPic(5);
    }

    /**
     * 保存到手机
     */
    public void downloadPic(View view) {
        // Captures the page currently shown; if the capture yields null, nothing is saved and no
        // toast appears.
        Bitmap bitmap = getBitmap();
        if (bitmap==null){
            return;
        }
        // A null result from save2Album selects the failure toast.
        if (ImageUtils.save2Album(bitmap, "SharePics", Bitmap.CompressFormat.PNG)!=null){
            TelbeLiaToast2.show("保存完成");
        }else {
            TelbeLiaToast2.show("保存失败，请稍后再试");

        }

    }

    /**
     * The parameter shadows the what field and is a channel code: 1 WeChat friend, 2 WeChat
     * moments, 3 QQ, 4 QQ Zone, 5 Weibo; other values only log analytics.
     */
    private void shareCommonPic(int what){
        // Both analytics points are logged before the capture, so a share attempt is recorded even
        // when no bitmap is produced and the method returns early.
        CommonBuryPointUtil. buryPointData(value,"event_details","zero_yuan_check_in");
        CommonBuryPointUtil.buryPointData(shareValue,paramId,"zero_yuan_check_in");
        Bitmap bitmap = getBitmap();
        if (bitmap==null){
            return;
        }
        switch (what) {
            case 1:
                WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap);
                break;
            case 2:
                WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap);
                break;
            case 3:
                    shareToQQ(bitmap);
                break;
            case 4:

                // The QQ Zone call takes a file path, so the bitmap is first written to
                // cache/pic/sharePic, replacing any image from an earlier share.
                File cacheDir = new File(getCacheDir(), "pic");
                if (!cacheDir.exists()){
                    cacheDir.mkdirs();
                }

                File file = new File(cacheDir, "sharePic");
                BitmapUtils.save(bitmap, file);

                // The QQ manager is initialized on every share, right before its Tencent instance
                // is read.
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", ZeroBuySuccessShareActivity.this);
                QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), ZeroBuySuccessShareActivity.this);

                break;
            case 5:
                WeiboShareUtil.sharePic(this,bitmap);
                break;
            default:
                break;

        }
    }


    /**
     * 分享到qq
     */
    private void shareToQQ(Bitmap bitmap) {
        // Uses the same cache file as the QQ Zone branch, so the latest image always overwrites
        // the previous one.
        File cacheDir = new File(getCacheDir(), "pic");
        if (!cacheDir.exists()){
            cacheDir.mkdirs();
        }

        File file = new File(cacheDir, "sharePic");
        BitmapUtils.save(bitmap, file);

        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", ZeroBuySuccessShareActivity.this);
        QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), ZeroBuySuccessShareActivity.this);

    }

    private Bitmap getBitmap(){
        // ViewPager2's first child is its internal RecyclerView; the page view is looked up
        // through that RecyclerView's layout manager by adapter position.
        RecyclerView vp2 = (RecyclerView) binding.vp2.getChildAt(0);
        // The tab index serves as the page position because the tabs and pager are linked;
        // findViewByPosition returns null for a page that is not laid out.
        int currentTab = binding.projectItem.getCurrentTab();

        View viewByPosition = vp2.getLayoutManager().findViewByPosition(currentTab);
        return BitmapUtils.getBitmapMeasure(viewByPosition);
    }

    @Override
    public void onComplete() {
        uploadService();
    }

    /**
     * Both outcomes of the request are only logged, and nothing on screen changes.
     */
    private void uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor","分享成功");
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        LogUtils.showCoutomMessage("LogInterceptor","分享成功，计算分享积分="+data.getCode());
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.showCoutomMessage("LogInterceptor","分享成功，计算分享积分,失败");
                    }
                })));
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is set; the closing activity plays activity_down.
        overridePendingTransition(0, R.anim.activity_down);
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
