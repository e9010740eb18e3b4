package com.telbelia.rope.adapter.punch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.mananger.MyApplication;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ItemRopePunchDetailBinding;
import com.telbelia.rope.punch.bean.ActiveTaskBean;

public class PunchDetailAdapter extends BaseQuickAdapter<ActiveTaskBean, BaseDataBindingHolder<ItemRopePunchDetailBinding>> {

    public PunchDetailAdapter() {
        super(R.layout.item_rope_punch_detail);

    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemRopePunchDetailBinding> holder, ActiveTaskBean item) {
        ItemRopePunchDetailBinding dataBinding = holder.getDataBinding();
        // With no data binding, the row stays as inflated.
        if (dataBinding != null) {
            dataBinding.itemPunchDetailTv.setText(MyApplication.converText(item.getName()));
            // Only a flag of exactly 1 counts as done. Any other value shows "未完成". Both labels go
            // through converText, like the task name.
            if (item.getTodayCompleteFlag() == 1) {
                dataBinding.setIsComplete(true);
                dataBinding.itemPunchDetailState.setText(MyApplication.converText("已完成"));
            } else {
                dataBinding.setIsComplete(false);
                dataBinding.itemPunchDetailState.setText(MyApplication.converText("未完成"));
            }
        }
    }
}
