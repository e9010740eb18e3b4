/*
 * Hosts the club screen: a title bar offset below the status bar, a create button that opens
 * ClubCreateActivity, a back button that finishes the activity, and a child container showing
 * ClubHaveDataFragment. The child fragment is placed only on first creation; after a restore the
 * child fragment manager brings it back itself. Each resume sets the status bar to light mode.
 */
package com.telbelia.club.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.club.R;
import com.telbelia.club.databinding.ClubMainLayoutBinding;
import com.telbelia.club.views.create.ClubCreateActivity;

public class ClubMainFragment extends BaseFragment {

    private ClubMainLayoutBinding binding;
    /**
     * Created once per fragment instance and placed into club_main_container through showView.
     */
    private ClubHaveDataFragment havaClub_fragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.club_main_layout,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when restoring state, because the child fragment manager restores the child and
        // a new one would stack on top.
        if(savedInstanceState==null){
            if(havaClub_fragment==null)
                havaClub_fragment=new ClubHaveDataFragment();
                // Runs whenever savedInstanceState is null; only the construction above is guarded
                // by the null check.
                showView(havaClub_fragment);

        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clubMainTitle.getLayoutParams();
        // Pushes the title down by the status bar height so it sits below the status bar.
        params.topMargin = StatusBarTool.getStatusBarHeight(getContext());
        binding.clubMainTitle.setLayoutParams(params);

        binding.clubMainTitle.setText(converText("圈子"));
        LogUtils.showCoutomMessage("back", "ClubMainFragment...onViewCreated");

        binding.createClub.setOnClickListener(v->{
            // Records the click event with three fixed strings before opening the create screen.
            CommonBuryPointUtil.buryPointData("circle_home_create_circle","create_circle","circle_click");


            openActivity(ClubCreateActivity.class);
        });
        binding.back.setOnClickListener(v->{
            if(getActivity()!=null){
                getActivity().finish();
            }
        });

    }
    /**
     * A fragment not yet added is first added under its class name as tag, then replace puts it
     * into club_main_container; a null argument does nothing.
     */
    private void showView(Fragment  name){
        if(name==null){
            return;
        }
        FragmentTransaction  transaction=getChildFragmentManager().beginTransaction();
        //判断Fragement是否存在，没有添加显示Fragment
        if(!name.isAdded()){
            transaction.add(name,name.getClass().getSimpleName());
        }
        transaction.replace(R.id.club_main_container,name);
        // 将Fragment添加到后退栈中,点击返回键有用
        transaction.addToBackStack(null);
        transaction.commit();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar style is restored when returning from other
        // screens.
        StatusBarTool.setLightStatusBar(getActivity(),true,true);
        LogUtils.showCoutomMessage("back", "ClubMainFragment...onResume...");
    }



    /**
     * Needs an attached activity, since getActivity() is used for both the Intent and the slide-in
     * transition.
     */
    private void openActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        getActivity().overridePendingTransition(com.cj.common.R.anim.activity_right_in
                , com.cj.common.R.anim.no_anim);
    }
}
