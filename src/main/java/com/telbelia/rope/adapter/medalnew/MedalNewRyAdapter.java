package com.telbelia.rope.adapter.medalnew;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.activitys.base.AnimateActionAlpha;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.base.MedalItemBean;
import com.cj.common.base.MedalListBean;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.rope.R;
import com.telbelia.rope.medal.views.MedalDialogActivity;
import com.telbelia.rope.utils.SmoothSnapHelper;

/**
 * Each row is a typed medal group containing its own horizontal RecyclerView of medals.
 */
public class MedalNewRyAdapter extends BaseQuickAdapter<MedalListBean, BaseViewHolder> {

    /**
     * This holds only the inner adapter created most recently. Each row's actual adapter is the
     * one attached to its RecyclerView.
     */
    private MedalNewItemAdapter adapter;

    public MedalNewRyAdapter(){
        super(R.layout.medal_new_ry_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalListBean medalItemBean) {
        holder.setText(R.id.medalItemTypeTv, medalItemBean.getTypeName());

        RecyclerView itemRy = holder.getView(R.id.itemRy);
        // This setup runs only on the first bind of this view. Recycled holders keep their
        // horizontal manager and snap helper.
        if (itemRy.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemRy.setLayoutManager(linearLayoutManager);
            new SmoothSnapHelper(itemRy);
        }

        // The inner adapter and click handler are created only when the view has no adapter yet.
        // The list and starting scroll are applied on every bind of this holder.
        if (itemRy.getAdapter() == null) {
            adapter = new MedalNewItemAdapter();
            itemRy.setAdapter(adapter);
            adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
                CommonBuryPointUtil.buryPointData("badge_icon","mine_badge","mine_android");
                // The clicked medal is read from the inner adapter's data, not from this adapter's
                // groups.
                MedalItemBean bean = (MedalItemBean) clickedAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                // If the context is not a BaseActivity, the cast throws. The exception is only
                // printed, so the click does nothing.
                try {
                    ((BaseActivity)getContext()).openActivity(MedalDialogActivity.class, bundle, new AnimateActionAlpha());
                }catch (Exception e){
                    e.printStackTrace();
                }

            });
        }
        ((MedalNewItemAdapter) itemRy.getAdapter()).setList(medalItemBean.getMedalList());
        // Positions above 1 scroll one item earlier, so position 5 goes to index 4. Positions
        // 0 and 1 are used as they are.
        if (medalItemBean.getPosition()>1) {
            itemRy.scrollToPosition(medalItemBean.getPosition()-1);
        } else {
            itemRy.scrollToPosition(medalItemBean.getPosition());
        }

    }

}
