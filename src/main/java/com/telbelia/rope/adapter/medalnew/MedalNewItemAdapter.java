package com.telbelia.rope.adapter.medalnew;

import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.base.MedalItemBean;
import com.telbelia.rope.R;

/**
 * Binds one medal inside a horizontally scrolling medal group.
 */
public class MedalNewItemAdapter extends BaseQuickAdapter<MedalItemBean, BaseViewHolder> {

    private static final String TAG = "MedalNewItemAdapter";

    public MedalNewItemAdapter(){
        super(R.layout.medal_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalItemBean medalItemBean) {
        LogUtils.showCoutomMessage(TAG, "item=" + medalItemBean);

        // HOLIDAY and EXCHANGE_ITEM items always hide moveImg with setVisible, so it keeps its
        // layout space. Other items show it, except the last item, where setGone removes it.
        if (StringUtils.equals(medalItemBean.getType(), "HOLIDAY") || StringUtils.equals(medalItemBean.getType(), "EXCHANGE_ITEM")) {
            holder.setVisible(R.id.moveImg, false);
        } else {
            holder.setGone(R.id.moveImg, holder.getAdapterPosition()==getItemCount()-1? true:false);
        }

        ImageView imageView = holder.getView(R.id.img);
        Glide.with(getContext()).load(medalItemBean.getMedalImg()).error(R.drawable.headimg).into(imageView);

        AppCompatTextView titleTv = (AppCompatTextView) holder.getView(R.id.itemTv);
        AppCompatTextView detailTv = (AppCompatTextView) holder.getView(R.id.itemDetailTv);

        holder.setText(R.id.itemTv, medalItemBean.getMedalName());
        // Auto-size exists only from API 26. Older devices keep the text size fixed in the layout.
        // The title may shrink from 14 to 13 sp in 1 sp steps.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(titleTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleTv, 13, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        }

        holder.setText(R.id.itemDetailTv, medalItemBean.getMedalInfo());
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // The detail text shrinks more than the title, from 12 sp down to 8 sp.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(detailTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(detailTv, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP);
        }

    }

}
