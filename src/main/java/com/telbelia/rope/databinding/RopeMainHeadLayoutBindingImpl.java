/*
 * Holds the views of a rope head layout and binds four of them to a RopeDeviceManager variable.
 * The constructor maps the inflated tree into a 26-slot array, passes the named views to the
 * superclass and schedules a first bind. Setting the manager, or a change to its observed bound
 * device or that device's status, power or rope name, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then walks manager → currentBindDevice → status/power/ropeName,
 * re-registers an observer on each link and pushes the values through RopeBindingAdapter.
 * mDirtyFlags is shared state guarded by synchronized(this).
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class RopeMainHeadLayoutBindingImpl extends RopeMainHeadLayoutBinding  {

    /**
     * Null means this layout has no included sub-layouts for mapBindings to wrap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array (slots 5 to 25). Slots 0 to 4 are not
        // listed here; they hold the root and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_head, 5);
        sViewsWithIds.put(R.id.rope_info_layout, 6);
        sViewsWithIds.put(R.id.connectBle, 7);
        sViewsWithIds.put(R.id.main_shadow, 8);
        sViewsWithIds.put(R.id.vp2Container, 9);
        sViewsWithIds.put(R.id.indicatorView, 10);
        sViewsWithIds.put(R.id.targetNum_layout, 11);
        sViewsWithIds.put(R.id.plan_day, 12);
        sViewsWithIds.put(R.id.radioView, 13);
        sViewsWithIds.put(R.id.vp2, 14);
        sViewsWithIds.put(R.id.vp2_bg, 15);
        sViewsWithIds.put(R.id.mode_layout, 16);
        sViewsWithIds.put(R.id.columnAgainst, 17);
        sViewsWithIds.put(R.id.columnEvaluation, 18);
        sViewsWithIds.put(R.id.columnExam, 19);
        sViewsWithIds.put(R.id.columnFreestyle, 20);
        sViewsWithIds.put(R.id.columnGrade, 21);
        sViewsWithIds.put(R.id.columnNum, 22);
        sViewsWithIds.put(R.id.columnTime, 23);
        sViewsWithIds.put(R.id.ropeMainClub, 24);
        sViewsWithIds.put(R.id.view_placeholder, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RopeMainHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 must stay one above the largest slot index (25); adding a view
        // means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RopeMainHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange. The casts must follow the superclass constructor's
        // parameter order, so reordering slots here without matching it puts views in the wrong
        // fields.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zhpan.indicator.IndicatorView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.cj.common.views.CircleRatioView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (com.cj.common.views.RadiuImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Slot 0 (the root) and slot 2 (the rope-name text) have no superclass field, so they are
        // kept privately; their tags are cleared once mapping no longer needs them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ropeIsConnect.setTag(null);
        this.ropePower.setTag(null);
        this.ropePowerTv.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Writes flag 5 (0x20), which lies inside the 0x3f mask in executeBindings, so the next pass
     * recomputes every bound view. Plain assignment suffices because any bit in the mask triggers
     * the same full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.userRopeManager. Any other id is reported as not handled. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userRopeManager == variableId) {
            setUserRopeManager((com.example.lib_ble.rope.RopeDeviceManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 4 (0x10) and requests a rebind. The manager object itself is not observed; only
     * its currentBindDevice field is, and that field is registered during executeBindings.
     */
    public void setUserRopeManager(@Nullable com.example.lib_ble.rope.RopeDeviceManager UserRopeManager) {
        this.mUserRopeManager = UserRopeManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userRopeManager);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 the device field, 1 status, 2
     * power, 3 rope name. A true result makes the base class schedule a rebind; unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserRopeManagerCurrentBindDevice((androidx.databinding.ObservableField<com.example.lib_ble.rope.RopeBleDevice>) object, fieldId);
            case 1 :
                return onChangeUserRopeManagerCurrentBindDeviceStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserRopeManagerCurrentBindDevicePower((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeUserRopeManagerCurrentBindDeviceRopeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which these observable holders report on a value change, marks the flag. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeUserRopeManagerCurrentBindDevice(androidx.databinding.ObservableField<com.example.lib_ble.rope.RopeBleDevice> UserRopeManagerCurrentBindDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for the status value, marking flag 1 (0x2).
     */
    private boolean onChangeUserRopeManagerCurrentBindDeviceStatus(androidx.databinding.ObservableInt UserRopeManagerCurrentBindDeviceStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the power value, marking flag 2 (0x4).
     */
    private boolean onChangeUserRopeManagerCurrentBindDevicePower(androidx.databinding.ObservableInt UserRopeManagerCurrentBindDevicePower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the rope name, marking flag 3 (0x8).
     */
    private boolean onChangeUserRopeManagerCurrentBindDeviceRopeName(androidx.databinding.ObservableField<java.lang.String> UserRopeManagerCurrentBindDeviceRopeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A change arriving during the pass therefore
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_ble.rope.RopeDeviceManager userRopeManager = mUserRopeManager;
        androidx.databinding.ObservableField<com.example.lib_ble.rope.RopeBleDevice> userRopeManagerCurrentBindDevice = null;
        com.example.lib_ble.rope.RopeBleDevice userRopeManagerCurrentBindDeviceGet = null;
        androidx.databinding.ObservableInt userRopeManagerCurrentBindDeviceStatus = null;
        androidx.databinding.ObservableInt userRopeManagerCurrentBindDevicePower = null;
        androidx.databinding.ObservableField<java.lang.String> userRopeManagerCurrentBindDeviceRopeName = null;
        int userRopeManagerCurrentBindDeviceStatusGet = 0;
        int userRopeManagerCurrentBindDevicePowerGet = 0;
        java.lang.String userRopeManagerCurrentBindDeviceRopeNameGet = null;
        // The mask 0x3f covers flags 0 to 5, so any dirty bit refreshes all four views together.
        // For example, a power change sets 0x4, and 0x4 & 0x3f = 4, so the whole block runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each step is null-checked. With no manager or no device, the adapters receive status
            // 0, power 0 and a null name.
            if (userRopeManager != null) {
                // read userRopeManager.currentBindDevice
                userRopeManagerCurrentBindDevice = userRopeManager.getCurrentBindDevice();
            }
            // Points observer slot 0 at the current device field, or at nothing when it is null,
            // so a replaced manager's old field stops triggering rebinds.
            updateRegistration(0, userRopeManagerCurrentBindDevice);
            if (userRopeManagerCurrentBindDevice != null) {
                // read userRopeManager.currentBindDevice.get()
                userRopeManagerCurrentBindDeviceGet = userRopeManagerCurrentBindDevice.get();
            }
            if (userRopeManagerCurrentBindDeviceGet != null) {
                // read userRopeManager.currentBindDevice.get().status
                userRopeManagerCurrentBindDeviceStatus = userRopeManagerCurrentBindDeviceGet.getStatus();
                // read userRopeManager.currentBindDevice.get().power
                userRopeManagerCurrentBindDevicePower = userRopeManagerCurrentBindDeviceGet.getPower();
                // read userRopeManager.currentBindDevice.get().ropeName
                userRopeManagerCurrentBindDeviceRopeName = userRopeManagerCurrentBindDeviceGet.getRopeName();
            }
            // Registrations are renewed on every pass so that a newly bound device's status, power
            // and name fields are observed in place of the previous device's.
            updateRegistration(1, userRopeManagerCurrentBindDeviceStatus);
            updateRegistration(2, userRopeManagerCurrentBindDevicePower);
            updateRegistration(3, userRopeManagerCurrentBindDeviceRopeName);
            if (userRopeManagerCurrentBindDeviceStatus != null) {
                // read userRopeManager.currentBindDevice.get().status.get()
                userRopeManagerCurrentBindDeviceStatusGet = userRopeManagerCurrentBindDeviceStatus.get();
            }
            if (userRopeManagerCurrentBindDevicePower != null) {
                // read userRopeManager.currentBindDevice.get().power.get()
                userRopeManagerCurrentBindDevicePowerGet = userRopeManagerCurrentBindDevicePower.get();
            }
            if (userRopeManagerCurrentBindDeviceRopeName != null) {
                // read userRopeManager.currentBindDevice.get().ropeName.get()
                userRopeManagerCurrentBindDeviceRopeNameGet = userRopeManagerCurrentBindDeviceRopeName.get();
            }
            // Every adapter receives the status, so a status change alone refreshes the name, the
            // connection dot and both power views.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showRopeName(this.mboundView2, userRopeManagerCurrentBindDeviceStatusGet, userRopeManagerCurrentBindDeviceRopeNameGet);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showDotRopeInfo(this.ropeIsConnect, userRopeManagerCurrentBindDeviceStatusGet);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showRopePowerImgInfo(this.ropePower, userRopeManagerCurrentBindDevicePowerGet, userRopeManagerCurrentBindDeviceStatusGet);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showRopePowerTvInfo(this.ropePowerTv, userRopeManagerCurrentBindDevicePowerGet, userRopeManagerCurrentBindDeviceStatusGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userRopeManagerCurrentBindDevice
        flag 1 (0x2L): userRopeManagerCurrentBindDeviceStatus
        flag 2 (0x4L): userRopeManagerCurrentBindDevicePower
        flag 3 (0x8L): userRopeManagerCurrentBindDeviceRopeName
        flag 4 (0x10L): userRopeManager
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
