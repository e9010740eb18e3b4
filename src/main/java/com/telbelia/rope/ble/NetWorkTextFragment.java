/*
 * Lists the application-wide network text log, inflating text_netty_layout for its screen. A new
 * adapter is built each time the view is created, and it is filled from the shared view model's
 * network LiveData.
 */
package com.telbelia.rope.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.rope.R;

public class NetWorkTextFragment extends BaseFragment {

    private ForTextAdapter adapter;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_netty_layout, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ForTextAdapter();
        recyclerView.setAdapter(adapter);

        // 增加item 分割线
        recyclerView.addItemDecoration(new TelbeliaItemDecoration(getContext()));

        // The observer is tied to the view lifecycle, so it goes away with the view and a
        // recreated view registers anew. LiveData hands over its latest value on registration,
        // which fills the list at once.
        MyApplication.getInstance().getApplicationScopeViewModel().getNetWorkTextInfo().observe(getViewLifecycleOwner(), bleTestBeans -> {
            adapter.setList(bleTestBeans);
        });
    }
}
