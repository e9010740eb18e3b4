/*
 * Lists the application-wide Bluetooth text log and copies an entry's text to the clipboard on a
 * long press. The list is seeded from the shared LiveData's current value in onViewCreated, and an
 * observer added in onCreate replaces it on every change. That observer is registered before the
 * adapter exists. This works because LiveData only delivers to it once the fragment is started,
 * which comes after onViewCreated.
 */
package com.telbelia.rope.ble;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.rope.R;

public class BleForTextFragment extends BaseFragment {

    private BleForTextAdapter adapter;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_ble_layout, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.bleRy);
        adapter = new BleForTextAdapter();
        recyclerView.setAdapter(adapter);
        // Seeding here shows entries stored before this screen opened, without waiting for the
        // next change.
        adapter.setList(MyApplication.getInstance().getApplicationScopeViewModel().getBleTextInfo().getValue());

        // 增加item 分割线
        recyclerView.addItemDecoration(new TelbeliaItemDecoration(getContext()));

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Puts the long-pressed entry's info text on the system clipboard as plain text
                // with the label "Label".
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 包装数据（简单的文本数据，sdk提供的方法）
                ClipData clip = ClipData.newPlainText("Label", ((BleTestBean) adapter.getData().get(position)).getInfo());
                // 将包装好的剪贴板数据放入系统剪贴板中
                clipboard.setPrimaryClip(clip);

                showToast("复制成功");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is owned by the fragment rather than its view, so it stays until the
        // fragment is destroyed, and each change replaces the whole list.
        MyApplication.getInstance().getApplicationScopeViewModel().getBleTextInfo().observe(this, bleTestBeans -> {
            adapter.setList(bleTestBeans);
        });
    }
}
