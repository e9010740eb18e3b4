/*
 * Binds the newer share screen's two item kinds: type 0 shows the zoomable picture from
 * share/share.jpg in the external cache, and type 1 fills a stats card through data binding with
 * the ShareBean, the current user's avatar and name, and unit labels chosen by the bean's share
 * type. The base adapter calls convert for each item; convert records the decoded bitmap for
 * getBitmap and the latest type-1 binding, which setImage and getViewTokePhone then act on. The
 * card's takePhoto button forwards its click to the adapter's item-child click handling with the
 * item's position.
 */
package com.telbelia.sdb.activity.share;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.share.BitmapUtils;
import com.example.lib_ble.utils.RopeMathUtil;
import com.lxj.xpopup.photoview.OnViewDragListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ShareLongPicItemLayoutBinding;
import com.telbelia.sdb.databinding.ShareNewDataLayoutBinding;

import java.io.File;

public class ShareNewAdapter extends BaseMultiItemQuickAdapter<ShareBean, BaseDataBindingHolder> {

    /**
     * Last bound type-1 binding; setImage and getViewTokePhone act on this one only, and each new
     * type-1 bind replaces it.
     */
    private ShareNewDataLayoutBinding binding;
    private Bitmap bitmap;

    public ShareNewAdapter() {
        addItemType(0, R.layout.share_long_pic_item_layout);
        addItemType(1, R.layout.share_new_data_layout);
    }

    @Override
    protected void convert(BaseDataBindingHolder baseDataBindingHolder, ShareBean netSimpleEntity) {

        switch (netSimpleEntity.getItemType()) {
            case 0:

                ShareLongPicItemLayoutBinding longPicBinding = (DataBindingUtil.bind((baseDataBindingHolder.getDataBinding().getRoot())));
                File file = new File(getContext().getExternalCacheDir(), "share/share.jpg");
                // Decoded for getBitmap, then the same file is loaded again as a Drawable for
                // display; both read share/share.jpg, which must already exist.
                bitmap = BitmapUtils.loadBitmap(file);

                longPicBinding.img.setImageDrawable(BitmapUtils.path2Drawable(getContext(),file.getAbsolutePath()));
                longPicBinding.img.setZoomable(true);
                longPicBinding.img.setSelected(false);
                // Every callback returns false, leaving taps unconsumed by this listener.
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
                longPicBinding.img.setOnViewDragListener(new OnViewDragListener() {
                    @Override
                    public void onDrag(float dx, float dy) {
                        // Hides moveHideLayout once the displayed rectangle's top plus bottom is
                        // at most 1200; nothing here shows it again. Example: top -700 and bottom
                        // 1800 give 1100, which hides it.
                        if (longPicBinding.img.getAttacher().getDisplayRect().bottom+longPicBinding.img.getAttacher().getDisplayRect().top<=1200.0f){
                            longPicBinding.moveHideLayout.setVisibility(View.GONE);
                        }

                        // Logs the four edges of the display rectangle on every drag event.
                        com.cj.base.log.LogUtils.showCoutomMessage("pic","binding.img.getAttacher().isBottomEnd1="+longPicBinding.img.getAttacher().getDisplayRect().right);
                        com.cj.base.log.LogUtils.showCoutomMessage("pic","binding.img.getAttacher().isBottomEnd2="+longPicBinding.img.getAttacher().getDisplayRect().bottom);
                        com.cj.base.log.LogUtils.showCoutomMessage("pic","binding.img.getAttacher().isBottomEnd3="+longPicBinding.img.getAttacher().getDisplayRect().left);
                        com.cj.base.log.LogUtils.showCoutomMessage("pic","binding.img.getAttacher().isBottomEnd4="+longPicBinding.img.getAttacher().getDisplayRect().top);

                    }
                });

                break;

            case 1:

                binding = (DataBindingUtil.bind((baseDataBindingHolder.getDataBinding().getRoot())));
                LogUtils.dTag("share_log","item="+netSimpleEntity.toString());

                // Hands the bean to the layout's data-binding variable for its expressions; the
                // lines below then override fonts and labels on specific views.
                binding.setShareBean(netSimpleEntity);
                binding.valueAct.setTypeface(ResourcesCompat.getFont(getContext(),R.font.din_medium));
                binding.valueKcal.setTypeface(ResourcesCompat.getFont(getContext(),R.font.din_medium));
                binding.valueMin.setTypeface(ResourcesCompat.getFont(getContext(),R.font.din_medium));
                Glide.with(getContext())
                        .load(UserInfoManage.getInstance().getUserClient().getImg())
                        .error(R.drawable.headimg)
                        .placeholder(R.drawable.headimg)
                        .into(binding.userHead);
                // Routes the click through the base adapter's child-click dispatch with this
                // item's current position, looked up at click time.
                binding.takePhoto.setOnClickListener(v -> setOnItemChildClick(v,getItemPosition(netSimpleEntity)));
                // The user name is shortened by RopeMathUtil.subString with a limit of 7 before
                // display.
                binding.name.setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(),7));
                // fitness_schedule and run_schedule relabel the kcal slot; the min slot's label is
                // settled again by the block below for every share type.
                if (TextUtils.equals("111", netSimpleEntity.getShareType())){
                    binding.unitMin.setText("步数（步）");
                }else if (TextUtils.equals(netSimpleEntity.getShareType(), "fitness_schedule")){
                    binding.unitKcal.setText("容量（Kg）");
                }else if (TextUtils.equals(netSimpleEntity.getShareType(), "run_schedule")){
                    binding.unitKcal.setText("热量（千卡）");
                }

                // For run_schedule the min slot shows getActCount under a distance label.
                // Otherwise a count that parses to 0 hides the count slot and shows getTime under
                // a time label, while a non-zero count goes into the min slot, labelled as steps
                // for share type 111 and as a count for any other type. Example: share type 111
                // with count "5000" shows 5000 as steps; with count "0" it shows the time instead.
                if (TextUtils.equals(netSimpleEntity.getShareType(), "run_schedule")){
                    binding.valueMin.setText(netSimpleEntity.getActCount());
                    binding.unitMin.setText("距离（km）");
                }else {
                    if (Integer.parseInt(netSimpleEntity.getActCount()) == 0){
                        binding.valueAct.setVisibility(View.GONE);
                        binding.unitAct.setVisibility(View.GONE);
                        binding.valueMin.setText(netSimpleEntity.getTime());
                        binding.unitMin.setText("时间");
                    }else {
                        binding.valueMin.setText(netSimpleEntity.getActCount());
                        if (StringUtils.equals(netSimpleEntity.getShareType(), "111")){
                            binding.unitMin.setText("步数（步）");
                        }else {
                            binding.unitMin.setText("个数（个）");
                        }
                    }
                }


                break;
        }
    }

    /**
     * Loads the file into the last bound card's changeBg view with the given options; does nothing
     * if no type-1 item has been bound yet.
     */
    public void setImage(File file, RequestOptions requestOptions){
        if (binding != null && binding.changeBg != null)
        Glide.with(getContext())
                .load(file)
                .apply(requestOptions)
                .into(binding.changeBg);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the takePhoto view of the last bound type-1 card; throws NullPointerException if
     * none has been bound.
     */
    public View getViewTokePhone(){
        return binding.takePhoto;
    }

    /**
     * True only for an optional minus sign followed by one or more digits, such as "-12" or "40";
     * "1.5" and "+3" give false.
     */
    public static boolean isNumeric(String str) {
        if (str.matches("-?\\d+")) { //match an integer with optional '-' sign.
            return true;
        } else {
            return false;
        }
    }
}
