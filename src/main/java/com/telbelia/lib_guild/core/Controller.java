/*
 * Runs one guide built by Builder. showPage puts one GuideLayout at a time into the anchor view or
 * the window's decor view, and GuideLayout calls showNextPage to turn pages. Going past the last
 * page, or calling remove, takes the guide off. The first page shown checks and raises a per-label
 * count in the NewbieGuide SharedPreferences. On a fragment it also adds a child fragment that
 * removes the guide when the fragment's view is destroyed.
 */
package com.telbelia.lib_guild.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.telbelia.lib_guild.lifecycle.FragmentLifecycleAdapter;
import com.telbelia.lib_guild.lifecycle.ListenerFragment;
import com.telbelia.lib_guild.model.GuidePage;

/**
 * Shows, turns and removes the pages of one guide.
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";

    private final Builder builder;
    private final ViewGroup parent;
    private GuideLayout current;
    private int currentPage = -1;
    private boolean showing;
    private ListenerFragment listenerFragment;

    Controller(Builder builder) {
        this.builder = builder;
        parent = builder.anchor != null ? builder.anchor : (ViewGroup) builder.activity.getWindow().getDecorView();
    }

    public void show() {
        showPage(0);
    }

    /**
     * Shows the page at this index; past the last page the guide is removed. The first page shown
     * counts one showing of the label, and none is shown once the label has used up its count.
     */
    public void showPage(int page) {
        if (page >= builder.guidePages.size()) {
            remove();
            return;
        }
        if (!showing) {
            SharedPreferences sp = builder.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // Example with showCounts 1: the first show reads 0, shows the page and stores 1. A
            // later guide with the same label reads 1 and shows nothing, without calling onShowed.
            // alwaysShow skips the check, but the count still goes up.
            int count = sp.getInt(builder.label, 0);
            if (!builder.alwaysShow && count >= builder.showCounts) {
                return;
            }
            sp.edit().putInt(builder.label, count + 1).apply();
            // Only the first page of a showing is counted; later page turns find showing set and
            // skip this block.
            showing = true;
            watchFragment();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        }
        // The previous page's layout is taken off first, so only one page is on screen.
        removeLayout();
        currentPage = page;
        GuidePage guidePage = builder.guidePages.get(page);
        current = new GuideLayout(builder.activity, guidePage, this,
                builder.everywhereCancelable && guidePage.isEverywhereCancelable());
        parent.addView(current, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    void showNextPage() {
        showPage(currentPage + 1);
    }

    public void remove() {
        // Doing nothing when not showing makes onRemoved fire once per showing.
        if (!showing) {
            return;
        }
        removeLayout();
        showing = false;
        currentPage = -1;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    private void removeLayout() {
        if (current != null) {
            parent.removeView(current);
            current = null;
        }
    }

    /**
     * A guide shown on a fragment is removed with the fragment's view.
     */
    private void watchFragment() {
        // Only one listener fragment is added per controller, even when the guide is shown again.
        if (builder.fragment == null || listenerFragment != null) {
            return;
        }
        listenerFragment = new ListenerFragment();
        listenerFragment.setFragmentLifecycle(new FragmentLifecycleAdapter() {
            @Override
            public void onDestroyView() {
                remove();
            }
        });
        // commitAllowingStateLoss commits even after the host's state has been saved, where commit
        // would throw.
        builder.fragment.getChildFragmentManager().beginTransaction()
                .add(listenerFragment, "lib_guild_listener").commitAllowingStateLoss();
    }
}
