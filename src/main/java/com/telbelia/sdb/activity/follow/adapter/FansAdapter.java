/*
 * Binds PersonBean rows to an avatar, a name and a follow button whose text, colors and outline
 * depend on the person's state. The constructor builds two outlined drawables once, and every row
 * shares them: a gray one for states that are already followed and a #D9243D one for states that
 * invite following. A full bind loads the avatar with Glide and sets the name. A bind with a
 * payload redraws only the button, using the PersonBean passed as the payload.
 */
package com.telbelia.sdb.activity.follow.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.common.bean.follow.PersonBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.FollowItemLayoutBinding;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<PersonBean, BaseDataBindingHolder<FollowItemLayoutBinding>> {
    /**
     * The same instance is set on every matching row, so changing it alters all of those rows at
     * once.
     */
    private final GradientDrawable gd;
    private final GradientDrawable gd_gray;

    public FansAdapter() {
        super(R.layout.follow_item_layout);
        gd = new GradientDrawable();
        // 设置描边的粗细和颜色
        gd.setCornerRadius(50);
        gd.setStroke(1, Color.parseColor("#D9243D"));
        gd.mutate();
        gd_gray = new GradientDrawable();
        // 设置描边的粗细和颜色
        gd_gray.setCornerRadius(50);
        gd_gray.setStroke(1, Color.parseColor("#999999"));
        gd_gray.mutate();
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FollowItemLayoutBinding> holder, PersonBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            if (null != holder.getDataBinding()) {
                PersonBean p = (PersonBean) payloads.get(0);
                changeState(p, holder);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FollowItemLayoutBinding> holder, PersonBean personBean) {
        if (null != holder.getDataBinding()) {
            Glide.with(getContext())
                    .load(personBean.getImg())
                    .error(R.drawable.headimg)
                    .into(holder.getDataBinding().followItemHeadImg);
            holder.getDataBinding().followItemName.setText(personBean.getUserName());
            changeState(personBean, holder);
        }
    }

    private void changeState(PersonBean personBean, @NonNull BaseDataBindingHolder<FollowItemLayoutBinding> holder) {
        // A null state throws NullPointerException. A state that matches none of the five cases
        // changes nothing, so a reused row keeps the button of its previous person.
        switch (personBean.getState()) {
            case "MUTUAL_FOLLOW":
                holder.getDataBinding().btnLayout.setVisibility(View.VISIBLE);
                holder.getDataBinding().btn.setText("互相关注");
                holder.getDataBinding().btnLayout.setBackground(gd_gray);
                holder.getDataBinding().btnAdd.setVisibility(View.GONE);
                holder.getDataBinding().btn.setTextColor(Color.parseColor("#999999"));
                break;
            case "FOLLOWING":
                holder.getDataBinding().btnLayout.setVisibility(View.VISIBLE);
                holder.getDataBinding().btn.setText("已关注");
                holder.getDataBinding().btnLayout.setBackground(gd_gray);
                holder.getDataBinding().btnAdd.setVisibility(View.GONE);
                holder.getDataBinding().btn.setTextColor(Color.parseColor("#999999"));
                break;
            case "MYSELF":
                // Only MYSELF hides the button, so the other cases must make it visible again on
                // reused holders.
                holder.getDataBinding().btnLayout.setVisibility(View.GONE);
                break;
            case "BACK_FOLLOW":
                holder.getDataBinding().btnLayout.setVisibility(View.VISIBLE);
                holder.getDataBinding().btn.setText("回粉");
                holder.getDataBinding().btnLayout.setBackground(gd);
                holder.getDataBinding().btnAdd.setVisibility(View.GONE);
                holder.getDataBinding().btn.setTextColor(Color.parseColor("#D9243D"));
                break;
            case "NONE":
                holder.getDataBinding().btnLayout.setVisibility(View.VISIBLE);
                holder.getDataBinding().btn.setText("关注");
                holder.getDataBinding().btnLayout.setBackground(gd);
                // Only NONE shows the extra add icon beside the label.
                holder.getDataBinding().btnAdd.setVisibility(View.VISIBLE);
                holder.getDataBinding().btn.setTextColor(Color.parseColor("#D9243D"));
                break;
        }
    }
}
