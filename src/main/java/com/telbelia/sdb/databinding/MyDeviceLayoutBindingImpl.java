/*
 * Binds the device screen. Its root LinearLayout holds an included status bar binding, a
 * SmartRefreshLayout and a RecyclerView, each found by slot number through the static include and
 * id tables. The constructor maps the views, links the included binding, then marks everything
 * dirty. Rebinding runs through requestRebind to executeBindings, which clears the dirty mask and
 * passes the work on to the included binding. A change reported by that binding sets bit 0x1 in
 * onFieldChange, while invalidateAll sets bit 0x2.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public class MyDeviceLayoutBindingImpl extends MyDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for four binding slots. Slot 0, the root, includes common_status_bar
        // into slot 1, so bindings[1] arrives as a CommonStatusBarBinding rather than a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        // Views without binding expressions still get fixed slots: smartRefresh lands at
        // bindings[2] and mine_ry at bindings[3]. These numbers must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.mine_ry, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MyDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included status bar binding, which
        // onFieldChange later receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (CommonStatusBarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag placed on the root during mapping is cleared before setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so rebind requests from it are routed through
        // this parent.
        setContainedBinding(this.deviceTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it; it only forces a full pass. The included
                // binding is invalidated too, so both refresh together.
                mDirtyFlags = 0x2L;
        }
        deviceTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is checked first, under the lock. Even when that mask is clean, pending
        // work is still reported if the status bar binding has some.
        if (deviceTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceTitle((CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole included binding changed: it sets bit 0x1 and returns true so that
     * a rebind is scheduled. Any other field id is ignored and returns false.
     */
    private boolean onChangeDeviceTitle(CommonStatusBarBinding DeviceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is reset before the work runs, so a change arriving during the pass sets a
            // fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the only work is running the status bar
        // binding's pending bindings.
        executeBindingsOn(deviceTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
