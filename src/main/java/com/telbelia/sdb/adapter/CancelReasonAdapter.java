/*
 * Binds each reason string to tv_reason in one item_cancel_reason row, one row per list entry.
 * convert sets only the text and changes nothing else in the row.
 */
package com.telbelia.sdb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.sdb.R;

/**
 * 注销原因：每行一个复选框和原因；勾选由行点击切换
 */
public class CancelReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CancelReasonAdapter() {
        super(R.layout.item_cancel_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_reason, item);
    }
}
