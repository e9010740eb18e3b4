/*
 * Binds each NoticeBean to a one-text row: the constructor fixes the layout and convert fills it,
 * showing null content as empty text.
 */
package com.telbelia.sdb.mvvm.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.NoticeBean;
import com.telbelia.sdb.R;

/**
 * Notice list rows: the notice text.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_notice_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean item) {
        holder.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
    }
}
