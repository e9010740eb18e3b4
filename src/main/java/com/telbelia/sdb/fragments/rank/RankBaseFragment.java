/*
 * Shows one leaderboard: a podium of the top three, a scrollable list of the other rows, and a
 * pinned row for the current user. A subclass picks the board through the three strings it
 * returns. onViewCreated registers observers on a per-fragment RankAllViewModel, whose champion,
 * silver, bronze, mine and list values fill the header, the user row and RankAdapter. onResume
 * asks that view model to load and sizes the header placeholder from rankTop. rankTop comes from
 * the application-scoped SharedViewModel and is copied to MyApplication.gContext, so an instance
 * can use it before its own observer has delivered.
 */
package com.telbelia.sdb.fragments.rank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.RankBean;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.RankAdapter;
import com.telbelia.sdb.databinding.AllRankLayoutBinding;
import com.telbelia.sdb.fragments.rank.viewmodel.RankAllViewModel;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;

import java.util.Locale;

public abstract class RankBaseFragment extends BaseFragment {
    private AllRankLayoutBinding binding;
    private RankAllViewModel viewModel;
    private RankAdapter adapter;
    /**
     * Application-scoped view model, read when the fragment is constructed; here it only supplies
     * the board's top value.
     */
    private SharedViewModel activityViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    /**
     * Top value of the board header; stays 0 until the shared view model emits, and in that case
     * onResume falls back to the copy in MyApplication.gContext.
     */
    private int rankTop;
    /**
     * Set on the first onResume so the loading dialog appears only once per instance; later loads
     * run without it.
     */
    private boolean isFirstShowDialog;
    private TextView chooseDate;
    /**
     * Last offset reported by the app bar, kept so onResume can reapply the date selector's
     * visibility; 0 means the bar is fully expanded.
     */
    private int verticalOffset;
    public RankBaseFragment() {
    }

    /**
     * chooseDate is only set through this constructor; an instance built with the no-arg
     * constructor keeps it null, and every visibility toggle below is then skipped.
     */
    public RankBaseFragment(TextView chooseDate) {
        this.chooseDate = chooseDate;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding gives typed access to the layout's views and is used by every later
        // callback, so none of them may run before this inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.all_rank_layout, container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.iTag("转圈","onViewCreated");

        //获取榜单顶部的值
        activityViewModel.getRankTopValue().observe(getViewLifecycleOwner(), top-> {
            // Stored both here and in the application context, so onResume of this or another
            // instance has a value even before this observer delivers.
            rankTop = top;
            MyApplication.gContext.rankTop = rankTop;
        });

        // The adapter receives the dim and type strings, and it must exist before click(), which
        // registers the item listener on it.
        adapter = new RankAdapter(getRankDim(),getRankType());
        binding.recyclerView.setAdapter(adapter);
        click();

        // Moves the podium header to the top of its parent's drawing order so overlapping siblings
        // do not cover it.
        binding.headContaint.bringToFront();


        // Scoped to this fragment, so each instance keeps its own podium and list data; click()
        // reads it only inside listeners, which fire after this assignment.
        viewModel = new ViewModelProvider(this).get(RankAllViewModel.class);
        // appbar监听滑动
        binding.flexibleAppbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // The offset is 0 when expanded and falls to minus the total scroll range when
            // collapsed; the selector hides only at full collapse, e.g. with a range of 300 it
            // hides at -300 but not at -299.
            this.verticalOffset = verticalOffset;
            if (chooseDate != null) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    chooseDate.setVisibility(View.GONE);
                } else {
                    chooseDate.setVisibility(View.VISIBLE);
                }
            }
        });
        //加载状态
        viewModel.getNetStatus().observe(getViewLifecycleOwner(), netStatus -> {
            // Any network status, success or failure, closes the loading dialog shown by the first
            // onResume.
            dismissEasyDialog();
        });


        //个人信息
        viewModel.getMineBean().observe(getViewLifecycleOwner(), rankBean -> setMineData(rankBean));
        //冠军
        viewModel.getChampionBean().observe(getViewLifecycleOwner(), rankBean -> {
            // The placeholder and error drawable keep a default avatar while loading or when the
            // picture fails to load.
            Glide.with(RankBaseFragment.this).load(rankBean.getPic()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.championImg);
            // The head frame is loaded only when its URL is non-empty; an empty one leaves
            // whatever frame the view already had.
            if (!StringUtils.isEmpty(rankBean.getHeadBoxImg())) {
                Glide.with(RankBaseFragment.this).load(rankBean.getHeadBoxImg()).into(binding.ivChampionHead);
            }
            // An empty username leaves the previous text; otherwise the name goes through
            // RopeMathUtil.subString with a limit of 7.
            if (!TextUtils.isEmpty(rankBean.getUsername()))
                binding.championTv.setText(RopeMathUtil.subString(rankBean.getUsername(),7));
            // Parsed before the unit branch, so the amount must be a numeric string for every dim.
            // For DURATION the int cast drops the fraction first, then a remainder adds a minute:
            // 125 gives 2 + 1 = 3 minutes, 120 gives 2.
            float f = Float.parseFloat(rankBean.getAmount());

            // 计量单位
            if ("DURATION".equals(getRankDim())) {
                //时长按分钟向上取整
                binding.championValueTv.setText(((int) f) / 60 + (((int) f) % 60 > 0 ? 1 : 0) + "分钟");
            }else if ("COUNT".equals(getRankDim())) {
                // COUNT is labelled in steps for the STEPPER type and in pieces for any other
                // type; a dim matching none of the four branches leaves the value text unchanged.
                if (TextUtils.equals(getRankType(), "STEPPER")) {
                    binding.championValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
                } else {
                    binding.championValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "个");
                }
            }else if ("WALK_COUNT".equals(getRankDim())) {
                binding.championValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
            }else if ("CAPACITY".equals(getRankDim())) {
                binding.championValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "Kg");
            }
        });

        // Renders silver exactly like the champion, except the amount is parsed inside each
        // branch, so an unmatched dim never parses it.
        viewModel.getSilverBean().observe(getViewLifecycleOwner(), rankBean -> {
            Glide.with(RankBaseFragment.this).load(rankBean.getPic()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.silverImg);
            if (!StringUtils.isEmpty(rankBean.getHeadBoxImg())) {
                Glide.with(RankBaseFragment.this).load(rankBean.getHeadBoxImg()).into(binding.ivSilverHead);
            }
            if (!TextUtils.isEmpty(rankBean.getUsername()))
                binding.silverTv.setText(RopeMathUtil.subString(rankBean.getUsername(),7));
            // 计量单位
            if ("DURATION".equals(getRankDim())) {
                //时长按分钟向上取整
                float f = Float.parseFloat(rankBean.getAmount());
                binding.silverValueTv.setText(((int) f) / 60 + (((int) f) % 60 > 0 ? 1 : 0) + "分钟");
            }else if ("COUNT".equals(getRankDim())) {
                if (TextUtils.equals(getRankType(), "STEPPER")) {
                    binding.silverValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
                } else {
                    binding.silverValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "个");
                }
            }else if ("WALK_COUNT".equals(getRankDim())) {
                binding.silverValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
            }else if ("CAPACITY".equals(getRankDim())) {
                binding.silverValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "Kg");
            }
        });

        // Same rendering for third place; the three podium blocks must be changed together when
        // units or formats change.
        viewModel.getBronzeBean().observe(getViewLifecycleOwner(), rankBean -> {
            Glide.with(RankBaseFragment.this).load(rankBean.getPic()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.thirdImg);
            if (!StringUtils.isEmpty(rankBean.getHeadBoxImg())) {
                Glide.with(RankBaseFragment.this).load(rankBean.getHeadBoxImg()).into(binding.ivThirdHead);
            }
            if (!TextUtils.isEmpty(rankBean.getUsername()))
                binding.thirdTv.setText(RopeMathUtil.subString(rankBean.getUsername(),7));
            // 计量单位
            if ("DURATION".equals(getRankDim())) {
                //时长按分钟向上取整
                float f = Float.parseFloat(rankBean.getAmount());
                binding.thirdValueTv.setText(((int) f) / 60 + (((int) f) % 60 > 0 ? 1 : 0) + "分钟");
            }else if ("COUNT".equals(getRankDim())) {
                if (TextUtils.equals(getRankType(), "STEPPER")) {
                    binding.thirdValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
                } else {
                    binding.thirdValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "个");
                }
            }else if ("WALK_COUNT".equals(getRankDim())) {
                binding.thirdValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "步");
            }else if ("CAPACITY".equals(getRankDim())) {
                binding.thirdValueTv.setText(UnitUtil.numberRoundRule(Float.parseFloat(rankBean.getAmount())) + "Kg");
            }
        });

        //数据列表
        viewModel.getListBeans().observe(getViewLifecycleOwner(), rankListBeans -> {
            // Replaces the adapter's rows; the item click in click() indexes this same LiveData
            // list by position, so the two must stay the same list.
            adapter.setList(rankListBeans);
        });

        // Appends a blank spacer row, 50dp high, after the list; any exception here is printed and
        // swallowed.
        try {
            // 添加底部布局
            if (adapter.hasFooterLayout()) {
                // This return ends onViewCreated, so the refresh subscription below is only
                // registered in a call that reaches the footer code.
                return;
            }
            @SuppressLint("UseCompatLoadingForDrawables")
            View view3 = new View(context);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // dp2px turns the 50dp height into pixels for the screen's density.
            params1.height = ConvertUtils.dp2px(50);
            view3.setLayoutParams(params1);
            adapter.addFooterView(view3);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // Any post on this key reloads the board with the current type, dim and time dim; the
        // posted string is not used, and the subscription ends with the view lifecycle.
        LiveEventBus.get("ropeMainRefresh", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.load(getRankType(),getRankDim(),getRankTimeDim());
            }
        });
    }

    /**
     * Each podium image and name open the same user; every listener checks for a null bean because
     * the podium can be tapped before its first load.
     */
    private void click() {
        binding.silverImg.setOnClickListener(view -> {
            if (viewModel.getSilverBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getSilverBean().getValue());
        });
        binding.silverTv.setOnClickListener(view -> {
            if (viewModel.getSilverBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getSilverBean().getValue());
        });
        binding.championImg.setOnClickListener(view -> {
            if (viewModel.getChampionBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getChampionBean().getValue());
        });
        binding.championTv.setOnClickListener(view -> {
            if (viewModel.getChampionBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getChampionBean().getValue());
        });
        binding.thirdImg.setOnClickListener(view -> {
            if (viewModel.getBronzeBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getBronzeBean().getValue());
        });
        binding.thirdTv.setOnClickListener(view -> {
            if (viewModel.getBronzeBean().getValue() == null) {
                return;
            }
            startToPerson(viewModel.getBronzeBean().getValue());
        });

        // The user's own row takes the id of the logged-in user from UserInfoManage rather than
        // from the mine bean, so it works before mine data arrives.
        binding.itemImg.setOnClickListener(view -> {
            startToOneself(UserInfoManage.getInstance().getUserClient().getId());
        });
        binding.itemName.setOnClickListener(view -> {
            startToOneself(UserInfoManage.getInstance().getUserClient().getId());
        });

        // The click position is used directly as an index into the view model's list, the same
        // list passed to adapter.setList.
        adapter.setOnItemClickListener((adapter, view, position) -> startToPerson(viewModel.getListBeans().getValue().get(position)));
    }
    /**
     * 点開自己
     */
    private void startToOneself(long userId) {
        // The click is recorded before navigation; PersonCenterActivity receives the id under the
        // key userId.
        CommonBuryPointUtil.buryPointData("data_ranking_user_head", "ranking_page_operation", "statistics_page_click_android");
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        openActivity(PersonCenterActivity.class, bundle);
    }
    /**
     * 点开某条的人
     */
    private void startToPerson(RankBean data) {
        // The click is recorded even for a deleted user, for whom navigation then stops.
        CommonBuryPointUtil.buryPointData("data_ranking_user_head", "ranking_page_operation", "statistics_page_click_android");
        if (data.isDelete()) return; // 表示已删除用户
        Bundle bundle = new Bundle();
        bundle.putLong("userId", data.getUserId());
        openActivity(PersonCenterActivity.class, bundle);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void setMineData(RankBean bean) {
        //个人项装饰
        if (!StringUtils.isEmpty(bean.getHeadBoxImg())) {
            Glide.with(RankBaseFragment.this).load(bean.getHeadBoxImg()).into(binding.ivItemHead);
        }

        // Positions 1 to 50 show as a rank, e.g. 7 gives 第7名; above 50, and 0 or negative, count
        // as not on the board.
        if (bean.getPosition() > 50) {
            binding.itemDetail.setText("未上榜");
        } else if (bean.getPosition() <= 0) {
            binding.itemDetail.setText("未上榜");
        } else {
            binding.itemDetail.setText(String.format(Locale.CHINA, "第%d名", bean.getPosition()));
        }
        // 计量单位
        if ("DURATION".equals(getRankDim())) {
            //时长按分钟向上取整
            float f = Float.parseFloat(bean.getAmount());

            // Same rounding up as the podium, but score and unit go to separate views, e.g. 61
            // seconds shows 2 and 分钟.
            binding.itemScore.setText(String.valueOf(((int) f) / 60 + (((int) f) % 60 > 0 ? 1 : 0)));
            binding.itemUnit.setText("分钟");
        }else if ("COUNT".equals(getRankDim())) {
            // The other dims only cut off the fraction, e.g. "12.9" shows 12, whereas the podium
            // passes the value through UnitUtil.numberRoundRule.
            binding.itemScore.setText(String.valueOf((int) Float.parseFloat(bean.getAmount())));
            if (TextUtils.equals(getRankType(), "STEPPER")) {
                binding.itemUnit.setText("步");
            } else {
                binding.itemUnit.setText("个");
            }
        }else if ("WALK_COUNT".equals(getRankDim())) {
            binding.itemScore.setText(String.valueOf((int) Float.parseFloat(bean.getAmount())));
            binding.itemUnit.setText("步");
        }else if ("CAPACITY".equals(getRankDim())) {
            binding.itemScore.setText(String.valueOf((int) Float.parseFloat(bean.getAmount())));
            binding.itemUnit.setText("Kg");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 根据自己的高度设置占位高度

        binding.mineLayout.post(()->{
            // Posted to the mine row so it runs after layout, once rankBgLayout has a measured
            // height; read directly during onResume it could still be 0.
            int h =binding.rankBgLayout.getHeight();
            // Falls back to the application copy when the shared observer has not yet delivered to
            // this instance.
            if (rankTop == 0) {rankTop = MyApplication.gContext.rankTop;}
            ViewGroup.LayoutParams layoutParams = binding.placeView.getLayoutParams();
            // The placeholder takes the background height left below rankTop, e.g. 900 minus 300
            // gives 300 less than the full background, 600.
            layoutParams.height = h-rankTop;
            binding.placeView.setLayoutParams(layoutParams);

            LogUtils.iTag("界面","binding.rankBgLayout.getHeight()="+h);
            LogUtils.iTag("界面","rankTop="+rankTop);

            LinearLayout.LayoutParams mineParams = (LinearLayout.LayoutParams) binding.mineLayout.getLayoutParams();
            // The user row starts 10dp, converted to pixels, above rankTop, so it overlaps the
            // header's lower edge.
            mineParams.topMargin = rankTop-ConvertUtils.dp2px(10);
            binding.mineLayout.setLayoutParams(mineParams);
        });

        // Loads on every resume, including each time a container shows this board again and raises
        // it to RESUMED.
        viewModel.load(getRankType(),getRankDim(),getRankTimeDim());

        // 仅第一次显示加载动画
        if (!isFirstShowDialog) {
            // The flag is set before showing, so later resumes reload without a dialog; the net
            // status observer dismisses it.
            isFirstShowDialog = true;
            showEasyDialog();
        }

        // Avatar and name come from the logged-in user on every resume, independent of the mine
        // bean.
        Glide.with(RankBaseFragment.this).load(UserInfoManage.getInstance().getUserClient().getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.itemImg);
        binding.itemName.setText(RopeMathUtil.stringName(UserInfoManage.getInstance().getUserClient().getUserName()));

        // Reapplies the selector rule from the stored offset, because chooseDate comes from
        // outside this fragment and the listener above only runs when the offset changes.
        if (chooseDate != null) {
            if (Math.abs(verticalOffset) >= binding.flexibleAppbar.getTotalScrollRange()) {
                chooseDate.setVisibility(View.GONE);
            } else {
                chooseDate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.iTag("转圈","onPause");
    }
    /**
     * Subclasses fix the board shown: all three strings go to viewModel.load, while getRankDim
     * picks the unit branch (DURATION, COUNT, WALK_COUNT, CAPACITY) and getRankType is checked for
     * STEPPER.
     */
    protected abstract String getRankTimeDim();
    protected abstract String getRankType();
    protected abstract String getRankDim();
}
