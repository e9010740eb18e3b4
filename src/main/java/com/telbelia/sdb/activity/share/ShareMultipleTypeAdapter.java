/*
 * Binds share-screen list items of two kinds: item type 0 shows a zoomable picture loaded from
 * share/share.jpg in the app's external cache, and item type 1 fills a stats card with the current
 * user's avatar, name and values from the ShareBean. The constructor maps each item type to its
 * layout, and the base adapter calls convert for each item it displays. convert leaves state in
 * two fields that callers read later: the bitmap decoded for a type-0 item, returned by getBitmap,
 * and the binding of the last type-1 item, whose root getShareView returns. Both stay null until
 * an item of the matching type has been bound.
 */
package com.telbelia.sdb.activity.share;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.share.BitmapUtils;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ShareDataLayoutBinding;
import com.telbelia.sdb.databinding.ShareLongPicItemLayoutBinding;

import java.io.File;

public class ShareMultipleTypeAdapter extends BaseMultiItemQuickAdapter<ShareBean, BaseDataBindingHolder> {

    /**
     * Binding of the most recently bound type-1 item; each new type-1 bind replaces it, so
     * getShareView reflects only the latest one.
     */
    private ShareDataLayoutBinding binding;
    /**
     * Decoded from the cached share image on each type-0 bind and kept for getBitmap; null before
     * such a bind.
     */
    private Bitmap bitmap;
    private final String TAG = ShareMultipleTypeAdapter.class.getSimpleName();

    public ShareMultipleTypeAdapter() {
        // Values from ShareBean.getItemType select the layout, and convert's switch handles only
        // these two values.
        addItemType(0, R.layout.share_long_pic_item_layout);
        addItemType(1, R.layout.share_data_layout);
    }

    @Override
    protected void convert(BaseDataBindingHolder baseDataBindingHolder, ShareBean netSimpleEntity) {

        switch (netSimpleEntity.getItemType()) {
            case 0:
                // Rebinds the holder's root view to obtain the typed long-picture binding.
                ShareLongPicItemLayoutBinding longPicBinding = (DataBindingUtil.bind(baseDataBindingHolder.getDataBinding().getRoot()));
                // The same file is read twice, once as a Bitmap kept in the field and once as a
                // Drawable for display; both depend on share/share.jpg already existing in the
                // external cache directory.
                File file = new File(getContext().getExternalCacheDir(), "share/share.jpg");
                bitmap = BitmapUtils.loadBitmap(file);

                longPicBinding.img.setImageDrawable(BitmapUtils.path2Drawable(getContext(),file.getAbsolutePath()));
                longPicBinding.img.setZoomable(true);
                longPicBinding.img.setSelected(false);
                // All three callbacks return false, so this listener reports no tap or double-tap
                // as consumed.
                longPicBinding.img.getAttacher().setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent e) {
                        return false;
                    }
                });
                // On each drag, adds the displayed image rectangle's top and bottom edges and
                // hides moveHideLayout once the sum is at most 1200; nothing in this adapter shows
                // it again for that view. Example: top -900 and bottom 2000 give 1100, which hides
                // it; top 0 and bottom 2000 give 2000, which leaves it visible.
                longPicBinding.img.setOnViewDragListener((dx, dy) -> {
                    if (longPicBinding.img.getAttacher().getDisplayRect().bottom+longPicBinding.img.getAttacher().getDisplayRect().top<=1200.0f){
                        longPicBinding.moveHideLayout.setVisibility(View.GONE);
                    }
                });

                break;

            case 1:

                binding = DataBindingUtil.bind((baseDataBindingHolder.getDataBinding().getRoot()));
                // The avatar is loaded from the logged-in user's image URL, and R.drawable.headimg
                // is shown if loading fails.
                Glide.with(getContext())
                        .load(UserInfoManage.getInstance().getUserClient().getImg())
                        .error(R.drawable.headimg).into(binding.ivShareHead);
                // The user name passes through RopeMathUtil.stringName before display.
                binding.name.setText(RopeMathUtil.stringName(UserInfoManage.getInstance().getUserClient().getUserName()));
                if (netSimpleEntity != null) {

                    LogUtils.showCoutomMessage("分享数据", "item.getType()=" + netSimpleEntity.getType() + ",item.getTime()=" + netSimpleEntity.getTime());
                    // getType picks the visible card section: 1 and 3 show the rope section, 2
                    // shows one of the two step sections, and any other value shows the overall
                    // section. Each branch explicitly hides the other sections, since a recycled
                    // view may still show the section of its previous item.
                    if (netSimpleEntity.getType() == 1) {
                        binding.clAll.setVisibility(View.GONE);
                        binding.clStep.setVisibility(View.GONE);
                        binding.clStepSum.setVisibility(View.GONE);
                        binding.clRope.setVisibility(View.VISIBLE);
                        // A single opening quotation mark is prefixed to the title.
                        binding.tvDescribe.setText("“" + netSimpleEntity.getTitle());
                        binding.tvRopeKcal.setText(netSimpleEntity.getKcal());
                        binding.tvRopeMin.setText(netSimpleEntity.getTrainTime());
                        binding.tvRopeNum.setText(netSimpleEntity.getActCount());
                        // Date and type label are set only when a time is present; otherwise those
                        // views keep their previous text.
                        if (!TextUtils.isEmpty(netSimpleEntity.getTime())){
                            binding.tvDate.setText(netSimpleEntity.getTime());
                            binding.tvType.setText("跳绳");
                        }
                    }else if (netSimpleEntity.getType() == 2) {
                        binding.clAll.setVisibility(View.GONE);
                        binding.clRope.setVisibility(View.GONE);
                        // A non-empty date selects the cumulative step section, where getActCount
                        // is the total and getCourseName fills the single-day record; an empty
                        // date selects the single step card, which uses getTime for its date
                        // instead.
                        if (!TextUtils.isEmpty(netSimpleEntity.getDate())){
                            binding.clStepSum.setVisibility(View.VISIBLE);
                            binding.clStep.setVisibility(View.GONE);
                            binding.sumStepNum.setText(netSimpleEntity.getActCount());
                            binding.sumFixTitle.setText("“我在FitMind累计\n行走");
                            binding.sumSingleFixTitle.setText("“单日最高记录");
                            binding.sumSingleStepNum.setText(netSimpleEntity.getCourseName());
                            binding.stepSumTvDate.setText(netSimpleEntity.getDate());
                        }else {
                            binding.clStep.setVisibility(View.VISIBLE);
                            binding.clStepSum.setVisibility(View.GONE);
                            binding.tvDescribe.setText("“" + netSimpleEntity.getTitle());
                            binding.tvStepNum.setText(netSimpleEntity.getActCount());
                            binding.tvDate.setText(netSimpleEntity.getTime());
                            binding.tvType.setText("步数");
                        }
                    }  else if (netSimpleEntity.getType() == 3) {
                        binding.clAll.setVisibility(View.GONE);
                        binding.clStep.setVisibility(View.GONE);
                        binding.clStepSum.setVisibility(View.GONE);
                        binding.clRope.setVisibility(View.VISIBLE);
                        binding.tvDescribe.setText("“" + netSimpleEntity.getTitle());
                        binding.tvRopeKcal.setText(netSimpleEntity.getKcal());
                        binding.tvRopeMin.setText(netSimpleEntity.getTrainTime());
                        binding.tvRopeNum.setText(netSimpleEntity.getActCount());
                        // Type 3 reuses the rope section but gives its count unit and type label
                        // the step text.
                        binding.numberUnit.setText("步数");
                        if (!TextUtils.isEmpty(netSimpleEntity.getTime())){
                            binding.tvDate.setText(netSimpleEntity.getTime());
                            binding.tvType.setText("步数");
                        }
                    } else {
                        // Fallback for any other type: only calories and training time are filled,
                        // in the overall section.
                        binding.clAll.setVisibility(View.VISIBLE);
                        binding.clStep.setVisibility(View.GONE);
                        binding.clRope.setVisibility(View.GONE);
                        binding.clStepSum.setVisibility(View.GONE);
                        binding.tvDescribe.setText("“" + netSimpleEntity.getTitle());
                        binding.tvAllKcal.setText(netSimpleEntity.getKcal());
                        binding.tvAllMin.setText(netSimpleEntity.getTrainTime());
                        if (!TextUtils.isEmpty(netSimpleEntity.getTime()))
                            binding.tvDate.setText(netSimpleEntity.getTime());
                    }
                }

                break;
        }

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the root of the last bound type-1 card; it throws NullPointerException if called
     * before any type-1 item has been bound.
     */
    public View getShareView(){
        return binding.getRoot();
    }
}
