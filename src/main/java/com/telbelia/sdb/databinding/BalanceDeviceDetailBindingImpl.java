/*
 * Keeps the balance_device_detail screen in step with its two variables: the String becomes the
 * text of clickConnect, and the boolean decides whether that view is shown. Setters store the
 * value, set one dirty bit under a lock and schedule a rebind. executeBindings later snapshots the
 * bits and updates only the views whose bit, or the catch-all bit set by invalidateAll, is
 * present. The included status-bar binding is located at construction and registered as contained.
 * It is invalidated, checked for pending work, given the lifecycle owner and executed along with
 * this one.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class BalanceDeviceDetailBindingImpl extends BalanceDeviceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 is clickConnect, 2 holds the included status-bar
        // binding, and 3 to 16 come from the id table. setIncludes(0, ...) places the include
        // directly under slot 0, with its binding going into slot 2 built from common_status_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {2},
            new int[] {R.layout.common_status_bar});
        // clickConnect has no entry here, yet the constructor reads it from slot 1 and clears its
        // tag, so mapBindings locates it through that tag instead of an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_name_layout, 3);
        sViewsWithIds.put(R.id.fix_name, 4);
        sViewsWithIds.put(R.id.device_name, 5);
        sViewsWithIds.put(R.id.device_dianliang_layout, 6);
        sViewsWithIds.put(R.id.fix_power, 7);
        sViewsWithIds.put(R.id.device_power, 8);
        sViewsWithIds.put(R.id.device_state_layout, 9);
        sViewsWithIds.put(R.id.fix_state, 10);
        sViewsWithIds.put(R.id.device_state, 11);
        sViewsWithIds.put(R.id.device_xinghao_layout, 12);
        sViewsWithIds.put(R.id.device_banben_layout, 13);
        sViewsWithIds.put(R.id.fix_edition, 14);
        sViewsWithIds.put(R.id.edition, 15);
        sViewsWithIds.put(R.id.unbind_balance, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BalanceDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BalanceDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, index 0, which onFieldChange routes to
        // the status bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[2]
            , (android.widget.Button) bindings[16]
            );
        this.clickConnect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of statusBar, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.statusBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes the catch-all 0x8, so the next pass
                // refreshes both visibility and text. The status bar is invalidated too because
                // its pass runs inside this one.
                mDirtyFlags = 0x8L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The status bar's pending work counts as this binding's, since executeBindings runs the
        // child's pass.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 10 and 22 are the property ids that the setters below pass to notifyPropertyChanged.
        // Any other id returns false, so callers learn the layout has no such variable. The
        // boolean cast unboxes, so a null or a non-Boolean value throws instead of being ignored.
        boolean variableSet = true;
        if (10 == variableId) {
            setConnect((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setIsBound((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setConnect("x") leaves 0x2 set. In the next pass, 0x2 & 0xa is nonzero so the text
     * is applied, while 0x2 & 0xc is zero so visibility is left alone.
     */
    public void setConnect(@Nullable java.lang.String Connect) {
        this.mConnect = Connect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Callbacks are notified before the scheduled pass, so a listener can see the new field
        // while the view still shows the old text.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsBound(boolean IsBound) {
        this.mIsBound = IsBound;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included binding follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the status bar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusBarBinding StatusBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to one property returns
        // false.
        if (fieldId == com.telbelia.sdb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags were cleared, so a setter running after this point
        // sets its bit again and its change is applied in a later pass.
        java.lang.String connect = mConnect;
        boolean isBound = mIsBound;
        int isBoundViewGoneViewVisibl = 0;

        // 0xc is isBound (0x4) plus the catch-all (0x8). For example, setIsBound(true) leaves 0x4
        // set, giving GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // Records which branch of the ternary was taken, as listed in the flag mapping below.
            dirtyFlags |= isBound ? 0x20L : 0x10L;
            // the connect text is shown while no device is bound
            isBoundViewGoneViewVisibl = isBound ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clickConnect.setVisibility(isBoundViewGoneViewVisibl);
        }
        // 0xa is connect (0x2) plus the catch-all (0x8), so the text is set after setConnect or
        // invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickConnect, connect);
        }
        // Runs the included binding's pending pass after this binding's own views are updated.
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): connect
        flag 2 (0x4L): isBound
        flag 3 (0x8L): null
        flag 4 (0x10L): isBound ? View.GONE : View.VISIBLE
        flag 5 (0x20L): isBound ? View.GONE : View.VISIBLE
    flag mapping end*/
}
