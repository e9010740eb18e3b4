/*
 * Binds each CheckPointData to one row of the item_test_line layout by handing it to the
 * CheckPointView found under id xianView; the row view does all the drawing.
 */
package com.telbelia.sdb.testLine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.CheckPointData;
import com.cj.common.views.CheckPointView;
import com.telbelia.sdb.R;

public class ItemAdapter extends BaseQuickAdapter<CheckPointData, BaseViewHolder> {
    public ItemAdapter() {
        super(R.layout.item_test_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckPointData item) {
        CheckPointView view = helper.getView(R.id.xianView);
        view.setData(item);
    }
}
