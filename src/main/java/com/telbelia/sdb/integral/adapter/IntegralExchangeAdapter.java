/*
 * Binds redeemable gift rows through data binding. Each row shows a lock overlay when the item is
 * locked, a fixed exchange label, the name, the points cost with a suffix, the description, an
 * info line and a coupon image loaded with Glide. It also holds an ExchangeOnClickListener, set
 * through setExchangeClickListener.
 */
package com.telbelia.sdb.integral.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.common.bean.IntegralMineBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ItemIntegralExchangeBinding;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralMineBean, BaseDataBindingHolder<ItemIntegralExchangeBinding>> {
    private ExchangeOnClickListener clickListener;

    public void setExchangeClickListener(ExchangeOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public IntegralExchangeAdapter() {
        super(R.layout.item_integral_exchange);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemIntegralExchangeBinding> baseDataBindingHolder, IntegralMineBean integralMineBean) {
        // With no binding on the holder, the row is left as it is and nothing is bound.
        if (baseDataBindingHolder.getDataBinding() != null) {
            // Both branches set the lock overlay's visibility, so a recycled row never keeps the
            // previous item's state.
            if (integralMineBean.isIfLock()) {
                baseDataBindingHolder.getDataBinding().lockLayout.setVisibility(View.VISIBLE);
            } else {
                baseDataBindingHolder.getDataBinding().lockLayout.setVisibility(View.GONE);
            }
            baseDataBindingHolder.getDataBinding().exchangeTv.setText("兑换");
            baseDataBindingHolder.getDataBinding().name.setText(integralMineBean.getName());
            baseDataBindingHolder.getDataBinding().points.setText(integralMineBean.getIntegralFace()+"积分");
            baseDataBindingHolder.getDataBinding().itemState.setText(integralMineBean.getDescription());
            baseDataBindingHolder.getDataBinding().itemTime.setText(integralMineBean.getShowInfo());
            // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any
            // earlier request on the recycled ImageView.
            Glide.with(baseDataBindingHolder.getDataBinding().changeGiftImg).load(integralMineBean.getCouponUrl()).into(baseDataBindingHolder.getDataBinding().changeGiftImg);
        }

    }
    /**
     * Truncates to int and compares: 3.0 gives true and 3.5 gives false. Values outside the int
     * range saturate when cast, so for example 1e10 gives false.
     */
    private boolean isIntegerValue(double d) {
        return (int) d + 0.0 == d;
    }

    /**
     * Callback that receives an int position.
     */
    public interface ExchangeOnClickListener {
        void onclick(int position);
    }
}
