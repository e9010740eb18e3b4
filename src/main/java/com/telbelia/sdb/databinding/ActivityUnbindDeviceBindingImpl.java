/*
 * Concrete binding for activity_unbind_device that keeps a bit mask of changed variables and
 * copies their values onto four views and the unbindBalance button. Each setter stores its value,
 * sets its bit under the object lock, notifies listeners by property id and calls requestRebind.
 * Later, executeBindings takes and clears the mask and touches only the views whose bits are set.
 * The included status bar binding is tracked as local field 0, is invalidated with this one and is
 * rebound at the end of each pass. A click on unbindBalance goes through mCallback2 to
 * _internalCallbackOnClick, which calls dealUnbind on the bound activity.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityUnbindDeviceBindingImpl extends ActivityUnbindDeviceBinding implements com.telbelia.sdb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is split into 29 slots. Slot 0 is the root ConstraintLayout; slots 1–4 are
        // the views with binding expressions (devicePower, clickConnect, editionTv,
        // unbindBalance); slot 5 is the included status bar; slots 6–28 are views found by id
        // through the map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include sits under slot 0, so mapBindings creates the status bar binding from
        // common_status_bar and stores it at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {5},
            new int[] {R.layout.common_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_upper, 6);
        sViewsWithIds.put(R.id.unbundDevice, 7);
        sViewsWithIds.put(R.id.rl_next, 8);
        sViewsWithIds.put(R.id.searchResults, 9);
        sViewsWithIds.put(R.id.dumbbellIcon, 10);
        sViewsWithIds.put(R.id.deviceName, 11);
        sViewsWithIds.put(R.id.deviceElectricQuantity, 12);
        sViewsWithIds.put(R.id.connectStatus, 13);
        sViewsWithIds.put(R.id.unitType, 14);
        sViewsWithIds.put(R.id.currentVersion, 15);
        sViewsWithIds.put(R.id.unbind, 16);
        sViewsWithIds.put(R.id.device_name_layout, 17);
        sViewsWithIds.put(R.id.fix_name, 18);
        sViewsWithIds.put(R.id.dumbbell_name, 19);
        sViewsWithIds.put(R.id.device_dianliang_layout, 20);
        sViewsWithIds.put(R.id.fix_power, 21);
        sViewsWithIds.put(R.id.device_state_layout, 22);
        sViewsWithIds.put(R.id.fix_state, 23);
        sViewsWithIds.put(R.id.device_state, 24);
        sViewsWithIds.put(R.id.device_xinghao_layout, 25);
        sViewsWithIds.put(R.id.device_banben_layout, 26);
        sViewsWithIds.put(R.id.fix_edition, 27);
        sViewsWithIds.put(R.id.checkVersion, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and fills an Object[29] using the two static
     * tables; the private constructor then casts each slot to its view type.
     */
    public ActivityUnbindDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityUnbindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields; the only one is statusBar, which
        // onFieldChange handles as id 0. Slot indices must agree with the static tables; for
        // example, bindings[28] is checkVersion because R.id.checkVersion maps to 28.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Views located by tag rather than id have that tag reset to null once mapping is done, so
        // getTag on them no longer returns the layout's marker.
        this.clickConnect.setTag(null);
        this.devicePower.setTag(null);
        this.editionTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so changes in the status bar are reported to
        // this binding's onFieldChange.
        setContainedBinding(this.statusBar);
        this.unbindBalance.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telbelia.sdb.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass sets all views, including the click
        // listener.
        invalidateAll();
    }

    /**
     * The all-ones start value is replaced by 0x40 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, but every view check in executeBindings includes 0x40 in
                // its mask, so this one bit refreshes all of them.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too; otherwise its views would keep old values after
        // a full refresh.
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
        // Pending work in the status bar counts as pending here, because executeBindings rebinds
        // it.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setEdition((String) variable);
        }
        else if (10 == variableId) {
            setConnect((String) variable);
        }
        else if (22 == variableId) {
            setIsBound((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.telbelia.sdb.activity.user.UnbindDeviceActivity) variable);
        }
        else if (34 == variableId) {
            setPower((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEdition(@Nullable String Edition) {
        // The field is written before the flag is set. executeBindings clears the mask before
        // reading the fields, so a value written during a pass is picked up by the pass its flag
        // triggers.
        this.mEdition = Edition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setConnect(@Nullable String Connect) {
        this.mConnect = Connect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsBound(boolean IsBound) {
        this.mIsBound = IsBound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.telbelia.sdb.activity.user.UnbindDeviceActivity Activity) {
        // No view mask tests the activity bit 0x10. The click callback reads mActivity at click
        // time, so a new activity takes effect without a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPower(@Nullable String Power) {
        this.mPower = Power;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the status bar binding so both observe one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the statusBar registered by setContainedBinding; any other id is
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusBarBinding StatusBar, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1 and returns true, which tells the
        // base class the child changed.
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
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets its bit in the fresh mask and triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass reflects one consistent
        // set of values.
        java.lang.String edition = mEdition;
        java.lang.String connect = mConnect;
        boolean isBound = mIsBound;
        com.telbelia.sdb.activity.user.UnbindDeviceActivity activity = mActivity;
        java.lang.String power = mPower;
        int isBoundViewVISIBLEViewGONE = 0;

        // Mask 0x48 covers isBound (0x8) and the full-refresh bit (0x40). For example, after
        // setIsBound(false) alone the mask is 0x8, and 0x8 & 0x48 is non-zero, so clickConnect
        // becomes GONE; after setIsBound(true) it becomes VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(isBound) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isBound ? View.VISIBLE : View.GONE
                isBoundViewVISIBLEViewGONE = ((isBound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.clickConnect.setVisibility(isBoundViewVISIBLEViewGONE);
        }
        // Each text view has its own mask: 0x44 for connect, 0x60 for power and 0x42 for edition,
        // each combined with the full-refresh bit.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickConnect, connect);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePower, power);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editionTv, edition);
        }
        // The listener is attached only on a full refresh, which the constructor triggers, so
        // ordinary variable changes do not reattach it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.unbindBalance.setOnClickListener(mCallback2);
        }
        // The included status bar is rebound last, after this layout's views.
        executeBindingsOn(statusBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.telbelia.sdb.activity.user.UnbindDeviceActivity activity = mActivity;



        // Copying mActivity into a local first means another thread clearing it between the null
        // check and the call cannot cause a NullPointerException.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.dealUnbind();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): statusBar
//   flag 1 (0x2L): edition
//   flag 2 (0x4L): connect
//   flag 3 (0x8L): isBound
//   flag 4 (0x10L): activity
//   flag 5 (0x20L): power
//   flag 6 (0x40L): null
//   flag 7 (0x80L): isBound ? View.VISIBLE : View.GONE
//   flag 8 (0x100L): isBound ? View.VISIBLE : View.GONE
//  finflag mapping
