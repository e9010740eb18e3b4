/*
 * Backs a ViewPager2 with the two evaluation pages, building each fragment on demand through
 * createFragment.
 */
package com.telbelia.rope.adapter.evaluation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.rope.evaluation.views.EnduranceFragment;
import com.telbelia.rope.evaluation.views.UninterruptedFragment;

/**
 * The two evaluation tabs: page 0 the uninterrupted list, page 1 the endurance list.
 */
public class EvaluationFragmentsAdapter extends FragmentStateAdapter {

    public EvaluationFragmentsAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any index other than 0 returns the endurance page, so this choice must stay in step with
        // the count of 2 in getItemCount.
        return position == 0 ? new UninterruptedFragment() : new EnduranceFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
