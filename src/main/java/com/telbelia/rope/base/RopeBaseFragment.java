/*
 * Fragment base that wraps each subclass's root layout in a LoadSir load layout so load states can
 * replace the content.
 */
package com.telbelia.rope.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.base.fragment.BaseFragment;
import com.kingja.loadsir.core.LoadSir;

public abstract class RopeBaseFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached and registered in the inherited loadService field; the
        // returned view is LoadSir's wrapper.
        loadService = LoadSir.getDefault().register(inflater.inflate(getRootId(), container, false));
        return loadService.getLoadLayout();
    }

    protected abstract int getRootId();
}
