/*
 * Forwards onStart, onStop, onDestroyView and onDestroy, each after the super call, to the single
 * FragmentLifecycle set on it. Controller relies on onDestroyView to remove its guide. Callbacks
 * that happen before a lifecycle is set are dropped.
 */
package com.telbelia.lib_guild.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view, added to the host fragment, that passes its lifecycle on.
 */
public class ListenerFragment extends Fragment {
    private FragmentLifecycle fragmentLifecycle;

    public void setFragmentLifecycle(FragmentLifecycle fragmentLifecycle) {
        this.fragmentLifecycle = fragmentLifecycle;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentLifecycle != null) {
            fragmentLifecycle.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fragmentLifecycle != null) {
            fragmentLifecycle.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentLifecycle != null) {
            fragmentLifecycle.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentLifecycle != null) {
            fragmentLifecycle.onDestroy();
        }
    }
}
