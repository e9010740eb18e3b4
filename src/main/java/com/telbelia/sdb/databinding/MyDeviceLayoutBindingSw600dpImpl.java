/*
 * Implements MyDeviceLayoutBinding for a root LinearLayout that includes the common_status_bar
 * layout, held as deviceTitle, next to a refresh layout and a RecyclerView. This binding has no
 * expressions of its own, so its work is keeping the included binding in step. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to deviceTitle, and a
 * change event from deviceTitle sets a dirty bit that schedules a pass.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class MyDeviceLayoutBindingSw600dpImpl extends MyDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has four slots. The include inside slot 0, the root, puts
        // common_status_bar at slot 1, and slots 2 and 3 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.mine_ry, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyDeviceLayoutBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyDeviceLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, which is why onFieldChange handles
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Registers deviceTitle as contained in this binding, so its change events arrive at
        // onFieldChange here.
        setContainedBinding(this.deviceTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both are rebound in the same pass.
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
        // Pending work in the child counts as pending for the whole layout.
        if (deviceTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        deviceTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceTitle((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceTitle(com.telbelia.sdb.databinding.CommonStatusBarBinding DeviceTitle, int fieldId) {
        // 0: change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true reports the change as handled; the next executeBindings
                    // rebinds deviceTitle whichever bits are set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(deviceTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
