/*
 * Shows a user's medals grouped by parent category. The userId is read from the intent's bundle
 * extra, and a custom factory uses it to build MedalNewViewModel. The model loads once at
 * creation, and onNetworkResponded replaces the adapter's groups. A MotionLayout transition
 * listener switches the status bar, list background and an overlay's alpha between a purple header
 * look and a white look at the end state. A goHomePage event on LiveEventBus closes the screen, as
 * does the back control after it records a tracking event.
 */
package com.telbelia.rope.medal.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.base.MedalParentBean;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.medalnew.MedalParentAdapter;
import com.telbelia.rope.databinding.MedalAllLayoutBinding;
import com.telbelia.rope.medal.viewmodel.MedalNewViewModel;

import java.util.List;

public class MedalChangeNewActivity extends BaseMvvmActivity<MedalAllLayoutBinding, MedalNewViewModel, List<MedalParentBean>> {

    /**
     * Stays null when the intent has no bundle extra or the bundle has no userId, and null is then
     * passed on to the model.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.medal_all_layout;
    }

    @Override
    protected MedalNewViewModel getViewModel() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            userId = bundleExtra.getString("userId");
        }
        // This factory runs only when the activity's ViewModelStore has no MedalNewViewModel yet,
        // so a recreated activity keeps the first userId.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MedalNewViewModel(userId);
            }
        }).get(MedalNewViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.constraintLayout2;
    }

    private MedalParentAdapter adapter;

    @Override
    public void onNetworkResponded(List<MedalParentBean> result, boolean isCache) {
        adapter.setList(result);
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(this, R.color.g_524BF4);
        StatusBarTool.setLightStatusBar(this, false, true);

        // Taps on backAlpha are forwarded to back, so the tracking call and finish live in one
        // listener.
        viewDataBinding.backAlpha.setOnClickListener(v -> {
            viewDataBinding.back.performClick();
        });
        viewDataBinding.back.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("membership_achievements_return","membership_achievements","membership_click");
            finish();
        });

        adapter = new MedalParentAdapter();
        viewDataBinding.ry.setAdapter(adapter);
        // The count check stops a second 35 dp decoration from being stacked on the same
        // RecyclerView.
        if (viewDataBinding.ry.getItemDecorationCount() == 0)
            viewDataBinding.ry.addItemDecoration(new TelbeliaItemDecoration(this, ConvertUtils.dp2px(35)));


        //给adapter加入了空布局
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A blank 50 dp footer that stays shown with the empty layout. The logged value is in
        // pixels, for example 150 at a density of 3.
        layoutParams.height = ConvertUtils.dp2px(50);
        LogUtils.showCoutomMessage(TAG, "params.height=" + layoutParams.height);
        view.setLayoutParams(layoutParams);
        adapter.addFooterView(view);
        adapter.setFooterWithEmptyEnable(true);

        // The event subscription is tied to this activity's lifecycle, so it ends when the
        // activity is destroyed.
        LiveEventBus.get("goHomePage", String.class)
                .observe(this, s -> {

                    finish();

                });

        viewDataBinding.constraintLayout2.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                LogUtils.showCoutomMessage(TAG, "onTransitionChange...i=" + i + ",i1=" + i1 + ",v=" + v);
                // Below 0.96 progress, the purple look is reapplied on every change callback. From
                // 0.96 on nothing changes here, so the final look is set only by
                // onTransitionCompleted.
                if (v < 0.96) {
                    StatusBarTool.setStatusBarColor(MedalChangeNewActivity.this, R.color.g_524BF4);
                    StatusBarTool.setLightStatusBar(MedalChangeNewActivity.this, false, true);
                    viewDataBinding.ry.setBackgroundResource(R.drawable.bg_head);
                    viewDataBinding.alphaLayout.setAlpha(0);
                }
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                LogUtils.showCoutomMessage(TAG, "onTransitionCompleted...i=" + i);
                // At the end state, the status bar turns white with the light-bar flag set, the
                // list turns white and the overlay becomes fully opaque. Completing at any other
                // state, such as back at the start, restores the purple header and hides the
                // overlay.
                if (i == motionLayout.getEndState()) {
                    StatusBarTool.setStatusBarColor(MedalChangeNewActivity.this, R.color.white);
                    StatusBarTool.setLightStatusBar(MedalChangeNewActivity.this, true, true);
                    viewDataBinding.ry.setBackgroundColor(getResources().getColor(R.color.white));
                    viewDataBinding.alphaLayout.setAlpha(1);
                } else {
                    StatusBarTool.setStatusBarColor(MedalChangeNewActivity.this, R.color.g_524BF4);
                    StatusBarTool.setLightStatusBar(MedalChangeNewActivity.this, false, true);
                    viewDataBinding.ry.setBackgroundResource(R.drawable.bg_head);
                    viewDataBinding.alphaLayout.setAlpha(0);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
    }
}
