/*
 * Pairs an ActBean with recommend info and an itemType for multi-type list adapters.
 */
package com.telbelia.rope.main.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cj.common.bean.HomeItemBean

data class ActConcatBean(
    var actBean: ActBean,
    override var itemType: Int,
    var plays: HomeItemBean.RecommendInfoListDTO,
) :
    MultiItemEntity
