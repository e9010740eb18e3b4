/*
 * Shows every medal in a three-column grid. MedalViewModel, built by the default factory, loads
 * the list once, and onNetworkResponded replaces the adapter's data with it. onViewCreated must
 * run before the first response, because it creates the adapter that onNetworkResponded uses.
 * Tapping a medal records a tracking event and opens MedalDialogActivity with that medal's id in a
 * bundle.
 */
package com.telbelia.rope.medal.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.common.activitys.base.AnimateActionAlpha;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.base.MedalItemBean;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.decorations.GridSpaceItemDecoration;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.mdedal.MedalAdapter;
import com.telbelia.rope.databinding.MedalAllLayoutBinding;
import com.telbelia.rope.medal.viewmodel.MedalViewModel;

import java.util.List;

public class MedalActivity extends BaseMvvmActivity<MedalAllLayoutBinding, MedalViewModel, List<MedalItemBean>> {

    @Override
    protected int getLayoutId() {
        return R.layout.medal_all_layout;
    }

    @Override
    protected MedalViewModel getViewModel() {
        return new ViewModelProvider(this).get(MedalViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.constraintLayout2;
    }

    private MedalAdapter adapter;
    @Override
    public void onNetworkResponded(List<MedalItemBean> result, boolean isCache) {
           adapter.setList(result);
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(this, R.color.g_524BF4);
        StatusBarTool.setLightStatusBar(this, false, true);

        // The larger backAlpha area forwards taps to back, so both close the screen through one
        // listener.
        viewDataBinding.backAlpha.setOnClickListener(v -> {
            viewDataBinding.back.performClick();
        });
        viewDataBinding.back.setOnClickListener(v -> finish());
        viewDataBinding.ry.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new MedalAdapter();
        viewDataBinding.ry.setAdapter(adapter);
        // The span count 3 must match the GridLayoutManager's 3 columns set above.
        viewDataBinding.ry.addItemDecoration(new GridSpaceItemDecoration(3, 10, 10));


        //给adapter加入了空布局
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A blank 30 dp footer pads the end of the grid. setFooterWithEmptyEnable(true) keeps it
        // shown alongside the empty layout.
        layoutParams.height = ConvertUtils.dp2px(30);
        view.setLayoutParams(layoutParams);
        adapter.addFooterView(view);
        adapter.setFooterWithEmptyEnable(true);

        if (!adapter.hasHeaderLayout()){
            // The header is inflated against ry without being attached, so it gets RecyclerView
            // layout params while the adapter decides where it goes.
            View header = LayoutInflater.from(this).inflate(R.layout.medal_header_layout, viewDataBinding.ry, false);
            adapter.addHeaderView(header);
        }
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            CommonBuryPointUtil.buryPointData("badge_icon","mine_badge","mine_android");



            // The medal id is passed to MedalDialogActivity in the bundle under the key id.
            int id = ((MedalItemBean)adapter.getData().get(position)).getId();
            Bundle bundle = new Bundle();
            bundle.putInt("id",id);

            openActivity(MedalDialogActivity.class,bundle,new AnimateActionAlpha());
        });
        viewDataBinding.medalEnglish.setOnClickListener(v -> {
            // Each tap shifts the grid and space3 up by another 100 px, and the shifts add up:
            // three taps give a translation of -300.
            viewDataBinding.ry.setTranslationY(viewDataBinding.ry.getTranslationY()-100);
            viewDataBinding.space3.setTranslationY(viewDataBinding.space3.getTranslationY()-100);
        });
    }
}
