/*
 * Binds each MessageBean to one row of the message list, showing a null title or content as empty
 * text.
 */
package com.telbelia.sdb.mvvm.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.MessageBean;
import com.telbelia.sdb.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Message list rows: title, text, time, and a dot while the message is unread (isRead 0).
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Built once per adapter and reused for every row. It formats to the minute in the device's
     * default locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public MessageAdapter() {
        super(R.layout.item_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        holder.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        // A createTime of 0 counts as unset, so the time is left blank instead of showing the
        // epoch.
        holder.setText(R.id.tv_time, item.getCreateTime() == 0L ? "" : format.format(item.getCreateTime()));
        // The dot shows for every isRead value other than 1, so 0 and any unexpected value both
        // count as unread.
        holder.setVisible(R.id.v_unread, item.getIsRead() != 1);
    }
}
