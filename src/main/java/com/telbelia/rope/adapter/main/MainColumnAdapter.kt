/*
 * Binds ColumnBean items to the item_column layout, putting the bean's image resource into
 * column_img and its name into column_tv.
 */
package com.telbelia.rope.adapter.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.rope.R
import com.telbelia.rope.main.beans.ColumnBean

class MainColumnAdapter: BaseQuickAdapter<ColumnBean, BaseViewHolder>(R.layout.item_column) {
    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        holder.setImageResource(R.id.column_img, item.imgRes)
        holder.setText(R.id.column_tv, item.columnName)
    }
}
