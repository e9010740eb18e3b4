/*
 * Supplies the three pages of a ViewPager: a home page plus rope and stepper pages, in an order
 * chosen from which device lists are empty. The two flags are field initializers, so they are
 * computed once, after the super call and before the constructor body, and never refreshed. The
 * constructor and getPageTitle test the same flag condition, so the titles always match the
 * fragment order for the adapter's lifetime.
 */
package com.telbelia.sdb.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.steper.app.SteperMainFragment;
import com.example.steper.app.ble.StepBleManage;
import com.telbelia.rope.main.view.RopeMainFragment;
import com.telbelia.sdb.mvvm.fragments.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class PlanFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Default title order: all, then rope, then stepper.
     */
    private String[] titles = new String[]{MyApplication.converText("全部"), MyApplication.converText("跳绳"), MyApplication.converText("踏步")};

    /**
     * Alternate order with the stepper page second, matching the fragments built when only a
     * stepper is known.
     */
    private String[] titles2 = new String[]{MyApplication.converText("全部"), MyApplication.converText("踏步"), MyApplication.converText("跳绳")};

    /**
     * A null stepper list counts as empty; the rope list is not checked for null.
     */
    private boolean haveNoStep = StepBleManage.Companion.getInstance().getDeviceNameList() == null ||
            StepBleManage.Companion.getInstance().getDeviceNameList().isEmpty();

    private boolean haveNoRope = RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty();

    public PlanFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

        LogUtils.showCoutomMessage("连接","haveNoStep="+haveNoStep+",haveNoRope="+haveNoRope);

        // Only when no rope is listed and a stepper is does the stepper page move to second place;
        // every other case, including both lists empty, uses the rope-first order.
        if (haveNoRope && !haveNoStep){
            fragments.add(new HomePageFragment());
            fragments.add(new SteperMainFragment());
            fragments.add(new RopeMainFragment());

        }else {
            fragments.add(new HomePageFragment());
            fragments.add(new RopeMainFragment());
            fragments.add(new SteperMainFragment());
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Returns the fragment instances created in the constructor rather than making new ones.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (haveNoRope && !haveNoStep) {
            return titles2[position];
        }
        return titles[position];
    }
}
