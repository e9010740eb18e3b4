/*
 * Binds topic items into banner pages: a shortened name, a view count, and at most one of three
 * badge images chosen by the status string.
 */
package com.telbelia.sdb.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cj.common.bean.TopicHomeList;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.sdb.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class TopicPageAdapter extends BaseBannerAdapter<TopicHomeList> {


    @Override
    protected void bindData(BaseViewHolder<TopicHomeList> holder, TopicHomeList data, int position, int pageSize) {

        // Names over 12 characters go through RopeMathUtil.subString with a limit of 12; a null or
        // empty name is passed to setText unchanged.
        if (!TextUtils.isEmpty(data.getName())&&data.getName().length()>12){
            holder.setText(R.id.name, RopeMathUtil.subString(data.getName(), 12));
        }else {
            holder.setText(R.id.name, data.getName());
        }

        // Counts up to 99999 are shown as plain numbers; larger ones are first formatted by
        // UnitUtil.numberRoundRule.
        if (data.getObserverNum()<=99999){
            holder.setText(R.id.observer,  data.getObserverNum()+"次围观");
        }else {
            holder.setText(R.id.observer,  UnitUtil.numberRoundRule(data.getObserverNum())+"次围观");
        }
        // NONE hides all three images, HOT shows img2, NEW shows img1 and REWARD shows img3; any
        // other status, null included, leaves their visibility as it already was.
        if (TextUtils.equals(data.getStatus(),"NONE")){
            holder.setVisibility(R.id.img1,View.GONE);
            holder.setVisibility(R.id.img2,View.GONE);
            holder.setVisibility(R.id.img3,View.GONE);
        }else if (TextUtils.equals(data.getStatus(),"HOT")){
            holder.setVisibility(R.id.img1,View.GONE);
            holder.setVisibility(R.id.img2,View.VISIBLE);
            holder.setVisibility(R.id.img3,View.GONE);
        }else if (TextUtils.equals(data.getStatus(),"NEW")){
            holder.setVisibility(R.id.img1,View.VISIBLE);
            holder.setVisibility(R.id.img2,View.GONE);
            holder.setVisibility(R.id.img3,View.GONE);
        }else if (TextUtils.equals(data.getStatus(),"REWARD")){
            holder.setVisibility(R.id.img1,View.GONE);
            holder.setVisibility(R.id.img2,View.GONE);
            holder.setVisibility(R.id.img3,View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.topoc_rotation_layout;
    }
}
