/*
 * Binds rows of gifts the user already owns. Each row shows the date, a styled check-details
 * button, the localized description, the gift name in orange and a coupon image loaded with Glide
 * into the background view.
 */
package com.telbelia.sdb.integral.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.IntegralMineBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ItemMineGiftsLayoutBinding;

public class IntegralMineGiftsAdapter extends BaseQuickAdapter<IntegralMineBean, BaseDataBindingHolder<ItemMineGiftsLayoutBinding>> {

    public IntegralMineGiftsAdapter() {
        super(R.layout.item_mine_gifts_layout);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMineGiftsLayoutBinding> dataBindingHolder, IntegralMineBean bean) {
        // A holder with no binding is skipped entirely.
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().time.setText(bean.getShowInfo());//日期
            // Background and colors are set on every bind, so recycled rows always look the same
            // whatever they showed before.
            dataBindingHolder.getDataBinding().tvCheckDetails.setBackgroundResource(R.drawable.item_mine_gifts_check_details_bg);
            dataBindingHolder.getDataBinding().tvCheckDetails.setTextColor(ColorUtils.getColor(R.color.orange_FF6720));
            dataBindingHolder.getDataBinding().itemCoupon.setTextColor(ColorUtils.getColor(R.color.orange_FF6720));
            // Only the description goes through converText; the name is shown as it arrives.
            dataBindingHolder.getDataBinding().name.setText(MyApplication.converText(bean.getDescription()));
            dataBindingHolder.getDataBinding().itemCoupon.setText(bean.getName());//名称
            Glide.with(dataBindingHolder.getDataBinding().ivBg)
                    .load(bean.getCouponUrl())
                    .into(dataBindingHolder.getDataBinding().ivBg);

        }
    }
}
