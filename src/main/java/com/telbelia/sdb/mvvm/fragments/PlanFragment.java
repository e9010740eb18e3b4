/*
 * Shows a tabbed pager of four pages: an all-devices page first, then dumbbell, rope and stepper
 * pages, with device types that currently have a device placed first. Each "haveDevices" event
 * reads the three device managers and rebuilds the whole pager. It builds a title array and a
 * fragment list that must stay aligned index by index. A one-time newbie guide, a "gotoPlan"
 * event, a navigation parameter and tab taps move the pager. Selecting the dumbbell tab also
 * clears its animated marker and remembers that in SharedPreferences. The public forwarding
 * methods pass web and video calls on only while the home page is showing.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.steper.app.SteperMainFragment;
import com.example.steper.app.ble.StepBleManage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.rope.main.view.RopeMainFragment;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.PlanFragmentAdapter2;
import com.telbelia.sdb.databinding.FragmentPlanBinding;
import com.telbelia.sdb.mvvm.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends BaseFragment {


    /**
     * Set in onCreateView; every later method reaches its views through it, so none of them may
     * run before the view exists.
     */
    private FragmentPlanBinding binding;
    /**
     * Null until the first "haveDevices" event builds it, then replaced with new fragment
     * instances on every later event.
     */
    private PlanFragmentAdapter2 adapter;
    /**
     * Read inside the highlight click listener, which is created before this field is assigned; by
     * the time a click can arrive, the build below has stored it.
     */
    private Controller mController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        // Gives the tab bar a top margin equal to the status bar height so it sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.projectItem);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, not once, so the status bar style is set again each time this
        // page returns to the foreground.
        StatusBarTool.setLightStatusBar(getActivity(),true,true);
        LogUtils.showCoutomMessage("页面转换","PlanFragment... onResume");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtils.showCoutomMessage("页面转换","PlanFragment... onActivityCreated");


        // Shared by both guide pages: tapping the highlighted tab removes the whole guide and
        // moves the pager to index 1, whichever page the current device order put right after the
        // home page.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(v -> {
                    //新手引导剩余事件处理
                    mController.remove();
                    binding.planVp.setCurrentItem(1);

                })
                .build();

        // Labelled "guide" with a show count of 1 and alwaysShow off. The first page's next button
        // switches to page index 1 and the second page's removes the guide. Taps outside the
        // highlight do nothing on either page.
        mController = NewbieGuide.with(this)
                .setLabel("guide") //引导页标识
                .setShowCounts(1) //控制次数
                .alwaysShow(false)//是否总是显示，调试时可以开启
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)//是否点击任意位置跳转到下一页（非高亮区域）
                        .addHighLightWithOptions(binding.tvTwo, HighLight.Shape.ROUND_RECTANGLE, 15, 9,options)//设置高亮的区域
                        .setLayoutRes(R.layout.guide_home_rope)//引导页的布局
                        .setOnLayoutInflatedListener((view, controller) -> ((TextView) view.findViewById(R.id.tv_next)).setOnClickListener(v -> {
                            //新手引导剩余事件处理
                            controller.showPage(1);
                        }))
                )
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)//是否点击任意位置跳转到下一页（非高亮区域）
                        .addHighLightWithOptions(binding.tvTwo, HighLight.Shape.ROUND_RECTANGLE, 15, 9,options)//设置高亮的区域
                        .setLayoutRes(R.layout.guide_home_rope2)//引导页的布局
                        .setOnLayoutInflatedListener((view, controller) -> ((TextView) view.findViewById(R.id.tv_next)).setOnClickListener(v -> {
                            //新手引导剩余事件处理
                            controller.remove();
                        }))
                )
                .build();

        // Observed with the activity as owner, so it follows the activity's lifecycle rather than
        // this fragment's view. Each event rereads the device state and rebuilds the adapter, the
        // tab titles and the dumbbell marker.
        LiveEventBus.get("haveDevices", String.class).observe(requireActivity(), s -> {

            boolean haveStep = StepBleManage.Companion.getInstance().isHaveDevice();
            // Rope counts as present when its manager lists at least one device name.
            boolean haveRope = !RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty();
            boolean haveDumbbell = DumbbellDeviceManager.INSTANCE.isHaveDevices();

            LogUtils.showCoutomMessage("设备排序","哑铃 haveDumbbell = "+haveDumbbell);
            LogUtils.showCoutomMessage("设备排序","跳绳 haveRope = "+haveRope);
            LogUtils.showCoutomMessage("设备排序","踏步 haveStep = "+haveStep);

            // getTitles and getFragments take the same three flags and return matching orders, so
            // tab i always labels page i.
            String[] titles = getTitles(haveDumbbell, haveRope, haveStep);

            List<Fragment> homePageFragments = getFragments(haveDumbbell, haveRope, haveStep);

            adapter = new PlanFragmentAdapter2(requireActivity(), homePageFragments);
            binding.planVp.setAdapter(adapter);
            // Keeps one page on each side of the current one alive.
            binding.planVp.setOffscreenPageLimit(1);

            // Binds the tab bar to the pager with these titles; the adapter must already be set.
            binding.projectItem.setViewPager(binding.planVp,titles);


            // Needed because the dumbbell page moves with the device order: index 1 when a
            // dumbbell is present, index 3 with rope and stepper but no dumbbell.
            int dumbbellPosition = getDumbbellPosition(homePageFragments);

            // Defaults to true, so the marker shows until the dumbbell tab is first selected,
            // which stores false.
            boolean showDumbbellDot = SPUtils.getInstance().getBoolean("showDumbbellDot", true);
            if (showDumbbellDot){
                binding.projectItem.showLottie(dumbbellPosition);
            }

        });

        // Returning here also skips registering the gotoPlan and tab listeners below, not just
        // reading the navigation parameter.
        if (getActivity() == null){
            return;
        }

        // An empty default means no parameter. Only "openBalance" acts, and it selects index 2 by
        // position rather than by page type.
        String param= CCUtil.getNavigateParam(getActivity(), "key", "");

        if (!TextUtils.isEmpty(param)){
            if ("openBalance".equals(param)){
                binding.planVp.setCurrentItem(2);
            }

        }

        // Posted to the ViewPager so the page change runs after any pending layout. "rope" selects
        // the rope page, and any other value, null included, the stepper page. Both are found by
        // fragment type, wherever the current device order puts them.
        LiveEventBus.get("gotoPlan",String.class).observe(PlanFragment.this, s -> binding.planVp.post(() -> {

            boolean rope = StringUtils.equals(s, "rope");

            // The adapter check makes an event do nothing before the first "haveDevices" event;
            // each page type appears once per list, so at most one index matches.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                if (rope ? adapter.getFragment(i) instanceof RopeMainFragment : adapter.getFragment(i) instanceof SteperMainFragment) {
                    binding.planVp.setCurrentItem(i);
                }
            }

        }));

        // Tab taps drive the pager directly, and the title at the tapped position decides whether
        // the dumbbell marker is cleared.
        binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.planVp.setCurrentItem(position);
                ArrayList<String> titles = binding.projectItem.getTitles();
                if (titles != null && !titles.isEmpty()) {

                    if (titles.size() >= position) {
                        // Matched by title rather than by index because the dumbbell tab's
                        // position depends on the device order; the stored false keeps the marker
                        // hidden on later rebuilds too.
                        if (StringUtils.equals(titles.get(position), "哑铃")) {
                            SPUtils.getInstance().put("showDumbbellDot", false);
                            binding.projectItem.hideLottie(position);
                        }
                    }

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    /**
     * This and the following forwarders act only when the current page is the home page, index 0
     * in every fragment list; on any other page the call is dropped. They read the adapter, so a
     * "haveDevices" event must have built it first.
     */
    public void videoPlay(String url){
        if (adapter.getFragment(binding.planVp.getCurrentItem()) instanceof HomePageFragment) {
            ((HomePageFragment) adapter.getFragment(binding.planVp.getCurrentItem())).videoPlay(url);
        }
    }

    // 传递网页
    public void goWebpage(String url){
        if (adapter.getFragment(binding.planVp.getCurrentItem()) instanceof HomePageFragment) {
            ((HomePageFragment) adapter.getFragment(binding.planVp.getCurrentItem())).goWebpage(url);
        }
    }

    public void gonewdiaryin(String url){
        LogUtils.showCoutomMessage("html_activity_log","gonewdiaryin2 = "+url);
        if (adapter.getFragment(binding.planVp.getCurrentItem()) instanceof HomePageFragment) {
            ((HomePageFragment) adapter.getFragment(binding.planVp.getCurrentItem())).gonewdiaryin(url);
        }
    }

    public void setDiaryFragmentHeight(String height){
        if (adapter.getFragment(binding.planVp.getCurrentItem()) instanceof HomePageFragment) {
            ((HomePageFragment) adapter.getFragment(binding.planVp.getCurrentItem())).setDiaryFragmentHeight(height);
        }
    }

    public void seturl(String url){
        if (adapter.getFragment(binding.planVp.getCurrentItem()) instanceof HomePageFragment) {
            ((HomePageFragment) adapter.getFragment(binding.planVp.getCurrentItem())).seturl(url);
        }
    }


    /**
     * Device types that are present come first, in the order dumbbell, rope, stepper, followed by
     * the absent ones in that same order, with "全部" always first. For example, rope only gives 全部,
     * 跳绳, 哑铃, 踏步.
     */
    private String[] getTitles(boolean haveDumbbell, boolean haveRope, boolean haveStep) {

        if (haveDumbbell) {
            if (haveRope) {
                return new String[]{"全部", "哑铃", "跳绳", "踏步"};
            } else {
                if (haveStep){
                    return new String[]{"全部", "哑铃", "踏步", "跳绳"};

                }else {
                    return new String[]{"全部", "哑铃", "跳绳", "踏步"};
                }
            }

        }else {

            // Reached only without a dumbbell; the rope-and-stepper case matches none of these
            // branches and uses the final return.
            if (haveRope && !haveStep){
                return new String[]{"全部", "跳绳", "哑铃", "踏步"};
            }else if (!haveRope && haveStep){
                return new String[]{"全部", "踏步", "哑铃", "跳绳"};
            }else if (!haveRope && !haveStep){
                return new String[]{"全部", "哑铃", "跳绳", "踏步"};
            }

        }



        // Order for rope and stepper without a dumbbell.
        return new String[]{"全部", "跳绳", "踏步", "哑铃"};
    }

    /**
     * Creates fresh fragment instances, ordered as getTitles orders titles for the same flags; a
     * change to either method's ordering has to be mirrored in the other.
     */
    private List<Fragment> getFragments(boolean haveDumbbell, boolean haveRope, boolean haveStep) {

        com.blankj.utilcode.util.LogUtils.dTag("have_log", "2rope="+haveRope+" , step="+haveStep+" , dum="+haveDumbbell);

        if (haveDumbbell) {
            if (haveRope) {
                List<Fragment> homePageFragments = new ArrayList<>();
                homePageFragments.add(new HomePageFragment());
                homePageFragments.add(new DumbbellMainFragment());
                homePageFragments.add(new RopeMainFragment());
                homePageFragments.add(new com.example.steper.app.SteperMainFragment());
                return homePageFragments;
            } else {
                // With a dumbbell but no rope, a stepper moves ahead of rope; with neither rope
                // nor stepper, the default order applies.
                if (haveStep){
                    List<Fragment> homePageFragments = new ArrayList<>();
                    homePageFragments.add(new HomePageFragment());
                    homePageFragments.add(new DumbbellMainFragment());
                    homePageFragments.add(new com.example.steper.app.SteperMainFragment());
                    homePageFragments.add(new RopeMainFragment());
                    return homePageFragments;
                }else {
                    List<Fragment> homePageFragments = new ArrayList<>();
                    homePageFragments.add(new HomePageFragment());
                    homePageFragments.add(new DumbbellMainFragment());
                    homePageFragments.add(new RopeMainFragment());
                    homePageFragments.add(new SteperMainFragment());
                    return homePageFragments;
                }

            }

        }else {

            if (haveRope && haveStep){
                List<Fragment> homePageFragments = new ArrayList<>();
                homePageFragments.add(new HomePageFragment());
                homePageFragments.add(new RopeMainFragment());
                homePageFragments.add(new SteperMainFragment());
                homePageFragments.add(new DumbbellMainFragment());
                return homePageFragments;
            }else if (haveStep){
                List<Fragment> homePageFragments = new ArrayList<>();
                homePageFragments.add(new HomePageFragment());
                homePageFragments.add(new SteperMainFragment());
                homePageFragments.add(new DumbbellMainFragment());
                homePageFragments.add(new RopeMainFragment());
                return homePageFragments;
            }else if (haveRope){
                List<Fragment> homePageFragments = new ArrayList<>();
                homePageFragments.add(new HomePageFragment());
                homePageFragments.add(new RopeMainFragment());
                homePageFragments.add(new DumbbellMainFragment());
                homePageFragments.add(new SteperMainFragment());
                return homePageFragments;
            }else {

                List<Fragment> homePageFragments = new ArrayList<>();
                homePageFragments.add(new HomePageFragment());
                homePageFragments.add(new DumbbellMainFragment());
                homePageFragments.add(new RopeMainFragment());
                homePageFragments.add(new SteperMainFragment());
                return homePageFragments;
            }


        }

    }



    /**
     * Returns the index of the dumbbell page. Every list from getFragments holds one, so the
     * default of 1 is always replaced; rope and stepper without a dumbbell gives 3.
     */
    private int getDumbbellPosition(List<Fragment> fragments){

        int dumbbellPosition = 1;

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DumbbellMainFragment){
                dumbbellPosition = i;
            }
        }

        return dumbbellPosition;

    }

}
