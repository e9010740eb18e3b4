/*
 * Defines callbacks for four Fragment lifecycle stages: start, stop, view destruction and
 * destruction.
 */
package com.telbelia.lib_guild.lifecycle;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
