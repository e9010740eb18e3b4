/*
 * Binds each suggestion string to tv_guess in one item_feedback_guess item. The strings are the
 * only data, and convert touches only that one text view.
 */
package com.telbelia.sdb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.sdb.R;

/**
 * 反馈页"猜你想说"：横向一排可点的短句
 */
public class FeedbackGuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackGuessAdapter() {
        super(R.layout.item_feedback_guess);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_guess, item);
    }
}
