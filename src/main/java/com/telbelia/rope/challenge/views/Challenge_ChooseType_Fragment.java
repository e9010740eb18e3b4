/*
 * Hosts a two-page ViewPager2 under a radio-button tab bar, keeping the checked button and the
 * current page in step and logging an analytics event on each switch. Page 0 pairs with
 * component_id and page 1 with trend_id. Each onResume posts the current page's fragment name on
 * "chooseType_onResume", and a page fragment listening for its own name uses that to reload its
 * data.
 */
package com.telbelia.rope.challenge.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.challenge.ChallengeFragmentAdapter;
import com.telbelia.rope.databinding.ChallengeAllTypeBinding;

public class Challenge_ChooseType_Fragment extends BaseFragment {
    private ChallengeAllTypeBinding binding;
    private ChallengeFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.challenge_all_type, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the status bar to the white colour resource each time the view is created.
        BarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.showCoutomMessage("fragment", "重启");
        adapter = new ChallengeFragmentAdapter(requireActivity());
        binding.vp2.setAdapter(adapter);
        // Swiping to a page checks the matching button: page 0 checks component_id, and any other
        // page checks trend_id.
        binding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    CommonBuryPointUtil.buryPointData("pk_all_competition", "pk_competition", "pk_page_android");
                    binding.analysisRadiogroup.check(R.id.component_id);
                } else {
                    CommonBuryPointUtil.buryPointData("pk_my_competition", "pk_competition", "pk_page_android");
                    binding.analysisRadiogroup.check(R.id.trend_id);

                }
            }
        });
        // Tapping a button moves the pager. Because the page callback above also logs an event,
        // one switch can log from both listeners.
        binding.analysisRadiogroup.setOnCheckedChangeListener((group, checkedId) -> { //判断点击相应项，设置position
            if (checkedId == R.id.component_id) {
                CommonBuryPointUtil.buryPointData("pk_all_competition");
                binding.vp2.setCurrentItem(0);
            } else if (checkedId == R.id.trend_id) {
                CommonBuryPointUtil.buryPointData("pk_my_competition");
                binding.vp2.setCurrentItem(1);
            }
        });
        binding.back.setOnClickListener(v -> {
            // Back closes the whole host activity, not just this fragment.
            requireActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is set in onCreateView, so it is ready here. The posted name tells the listening
        // pages which one is in front.
        int position = binding.vp2.getCurrentItem();
        LiveEventBus.get("chooseType_onResume", String.class).post(position == 0 ? "Challenge_AllFragment" : "Challenge_MineFragment");
    }
}
