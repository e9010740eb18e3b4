package com.telbelia.rope.happyexciting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean;
import com.telbelia.rope.R;

public class DanmuAdapter extends BaseQuickAdapter<HappyMusicDanmuBean,BaseViewHolder> {

    public DanmuAdapter() {
        super(R.layout.item_happy_exciting_danmu);
    }

    @Override
    protected void convert(BaseViewHolder holder, HappyMusicDanmuBean item) {
    }
}
