package com.telbelia.lib_guild;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telbelia.lib_guild.core.Builder;

/**
 * Entry to the newbie guide: a mask over the screen with highlighted areas and a tip layout per
 * page. A guide built on a fragment goes away with the fragment's view.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity(), fragment);
    }
}
