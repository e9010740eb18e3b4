/*
 * Plain-list version of the club record row. Each ClubRecordBean is drawn through one shared
 * ClubItemConvertAdapter built with an empty type. Unlike the node provider, it never calls
 * setType before converting.
 */
package com.telbelia.club.adapters.clublist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.databinding.ClubItemLayoutBinding;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubRecordBean;

public class ClubItemAdapter extends BaseQuickAdapter<ClubRecordBean, BaseDataBindingHolder<ClubItemLayoutBinding>> {

    private ClubItemConvertAdapter adapter=new ClubItemConvertAdapter("");

    public ClubItemAdapter() {
        super(R.layout.club_item_layout);
    }


    @Override
    protected void convert(BaseDataBindingHolder<ClubItemLayoutBinding> helper, ClubRecordBean item) {
        ClubItemLayoutBinding binding = helper.getDataBinding();
        LogUtils.showCoutomMessage("search","刷新="+item);
        // The binding can be null if the inflated view has no data binding; such rows are left
        // unfilled instead of crashing.
        if(binding!=null){
            adapter.convert(binding,item);
        }


    }
}
