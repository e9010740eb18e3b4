/*
 * Gives empty bodies for all four FragmentLifecycle callbacks, so subclasses override only the
 * ones they need.
 */
package com.telbelia.lib_guild.lifecycle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }
}
