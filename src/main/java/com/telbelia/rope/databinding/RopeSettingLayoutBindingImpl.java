/*
 * Keeps the views of an exam settings screen in step with three bound variables: an
 * ExamSetViewModel, a UserClient and an ExamSettingFragment. Each setter, and each change to one
 * of the five observed MutableLiveData fields of the view model, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes the flags under the object's lock, recomputes
 * only the values whose bits are set, and writes them to the matching TextViews, Switches and
 * click targets. Text comes from the view model, switch states from the user's background music
 * and broadcast types, and click handlers from the fragment and the view model, through cached
 * listener stubs at the bottom.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

/**
 * Dirty bit layout used throughout: 0x1 mBroadcastIntervalTime, 0x2 mCountDown, 0x4
 * mBroadcastIntervalNumber, 0x8 mBroadcastBpm and 0x10 mHeartBeat (the LiveData fields with local
 * ids 0 to 4), 0x20 vm, 0x40 user, 0x80 view, and 0x100 for a full refresh, which every mask in
 * executeBindings includes.
 */
public class RopeSettingLayoutBindingImpl extends RopeSettingLayoutBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 26 to 38 of the bindings array, for views that have an id but
     * no binding expression; the remaining slots, 0 to 25, hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and shared by every instance; the slot numbers
        // must agree with the indices the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingTitleLayout, 26);
        sViewsWithIds.put(R.id.titleLine, 27);
        sViewsWithIds.put(R.id.time_img, 28);
        sViewsWithIds.put(R.id.personal_data_line, 29);
        sViewsWithIds.put(R.id.duration_interval_img, 30);
        sViewsWithIds.put(R.id.num_interval_img, 31);
        sViewsWithIds.put(R.id.private_settings_line, 32);
        sViewsWithIds.put(R.id.chooseBpmImg, 33);
        sViewsWithIds.put(R.id.musciExplain, 34);
        sViewsWithIds.put(R.id.chooseMusicImg, 35);
        sViewsWithIds.put(R.id.heart_line, 36);
        sViewsWithIds.put(R.id.heart_arrow_img, 37);
        sViewsWithIds.put(R.id.heart_img, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 20 of the bindings array. It gets no text, only the music chooser click listener, so it
     * is kept as a private field rather than passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    // listeners
    private OnClickListenerImpl6 mViewChooseBpmAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one stub instance; executeBindings creates it on first use and
     * afterwards only swaps the target object, so rebinding allocates no new listeners.
     */
    private OnClickListenerImpl4 mViewSaveCountDownSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewSaveNumIntervalAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewSaveHeartBeatAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewChooseMusicAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflated-root entry point: mapBindings walks the view tree under root and fills a 39-slot
     * array (indices 0 to 38) using the tags and the sViewsWithIds table.
     */
    public RopeSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of observable fields this binding can track,
     * matching localFieldId 0 to 4 in onFieldChange. Each cast must match the view type actually
     * found at that slot, or construction throws ClassCastException.
     */
    private RopeSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Switch) bindings[14]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[36]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[27]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tag is free again for other uses.
        this.actualCountDownTime.setTag(null);
        this.actualDurationInterval.setTag(null);
        this.actualNumInterval.setTag(null);
        this.back.setTag(null);
        this.bpmChooseTv.setTag(null);
        this.bpmLayout.setTag(null);
        this.bpmSwitch.setTag(null);
        this.fixBpm.setTag(null);
        this.fixJiepai.setTag(null);
        this.fixMusic.setTag(null);
        this.heartSettingLayout.setTag(null);
        this.heartValueTv.setTag(null);
        this.hreatBeatTv.setTag(null);
        this.intervalSwitch.setTag(null);
        this.intervalTv.setTag(null);
        // The root LinearLayout has no expression of its own; it is kept so its tag can be cleared
        // like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.musicChoose.setTag(null);
        this.numSwitch.setTag(null);
        this.numTv.setTag(null);
        this.setBgMusic.setTag(null);
        this.setBgMusicSwitch.setTag(null);
        this.setCountdown.setTag(null);
        this.setDurationInterval.setTag(null);
        this.setNumInterval.setTag(null);
        this.settingTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass. Before this call mDirtyFlags has every bit set, so
        // hasPendingBindings already answers true during construction.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than ORing it, which drops any other pending bits. Nothing is lost,
     * because every mask tested in executeBindings contains 0x100, so the next pass recomputes and
     * writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including the all-ones initial value, means executeBindings still has
     * work; the read is done under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatch by generated property id. An unknown id returns false so the caller can tell the
     * variable does not belong to this layout. A known id with an object of the wrong type fails
     * the unchecked cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.telbelia.rope.exam.viewmodel.ExamSetViewModel) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else if (BR.view == variableId) {
            setView((com.telbelia.rope.exam.view.ExamSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the reference happens before the bit is set, so a rebind that sees 0x20 also sees
     * the new view model. A null vm is allowed: executeBindings then leaves its strings null and
     * unregisters all five LiveData observers.
     */
    @Override
    public void setVm(@Nullable com.telbelia.rope.exam.viewmodel.ExamSetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Marks 0x40, which drives only the four switch states and the music name text. A null user
     * leaves every switch unchecked and the music name empty.
     */
    @Override
    public void setUser(@Nullable com.cj.base.bean.user.UserClient User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * Marks 0x80, which drives only the six click listeners that call into the fragment; a null
     * fragment removes those listeners.
     */
    @Override
    public void setView(@Nullable com.telbelia.rope.exam.view.ExamSettingFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Called by the LiveData observers registered in executeBindings; localFieldId is the first
     * argument given to updateLiveDataRegistration for that field. Returning true tells the base
     * class that a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMBroadcastIntervalTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMBroadcastIntervalNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMBroadcastBpm((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMHeartBeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty, and a LiveData observer reports
     * only that kind. Example: a new value posted to mBroadcastIntervalTime sets 0x1, and the next
     * pass refreshes only actualDurationInterval, because 0x1 hits the 0x13f and 0x121 masks but
     * not 0x120.
     */
    private boolean onChangeVmMBroadcastIntervalTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmMBroadcastIntervalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x122 mask turns into a refresh of actualCountDownTime only.
     */
    private boolean onChangeVmMCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> VmMCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which the 0x124 mask turns into a refresh of actualNumInterval only.
     */
    private boolean onChangeVmMBroadcastIntervalNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmMBroadcastIntervalNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which rebuilds the bpm label text through the 0x128 mask.
     */
    private boolean onChangeVmMBroadcastBpm(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMBroadcastBpm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes heartValueTv through the 0x130 mask.
     */
    private boolean onChangeVmMHeartBeat(androidx.lifecycle.MutableLiveData<java.lang.String> VmMHeartBeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the thread that performs the pending rebind. Each block recomputes a value only when
     * its mask overlaps the captured flags, and every view write below is guarded by the same mask
     * as the value it uses, so views whose inputs did not change are left alone.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A setter or LiveData change that
        // arrives while this pass is running sets fresh bits and causes another pass instead of
        // being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDurationBroadcastInterval = null;
        // Fields are read once into locals so a concurrent setter cannot change the objects
        // partway through the pass; the pass works on one consistent snapshot.
        com.telbelia.rope.exam.viewmodel.ExamSetViewModel vm = mVm;
        java.lang.String vmMBroadcastIntervalTimeGetValue = null;
        java.lang.String vmTimeBroadcast = null;
        java.lang.String vmChooseMusicFix = null;
        com.cj.base.bean.user.UserClient user = mUser;
        java.lang.String vmBgString = null;
        boolean userBroadcastTypeEqualsTIME = false;
        java.lang.String vmBeginCountDown = null;
        java.lang.String vmNumBroadcastInterval = null;
        boolean userBroadcastTypeEqualsNUMBER = false;
        java.lang.Integer vmMBroadcastBpmGetValue = null;
        java.lang.String vmMCountDownGetValue = null;
        com.telbelia.rope.exam.view.ExamSettingFragment view = mView;
        java.lang.String vmMBroadcastBpmGetValueInt = null;
        java.lang.String vmMBroadcastBpmGetValueBpmChooseTvGetResourcesGetStringRString = null;
        java.lang.String userBroadcastType = null;
        java.lang.String userBackgroundMusicType = null;
        java.lang.String vmNumberBroadcast = null;
        boolean vmMetronomeFixEqualsMUSIC = false;
        java.lang.String vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMCountDown = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMBroadcastBpm = null;
        OnClickListenerImpl5 vmBackAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMBroadcastIntervalNumber = null;
        java.lang.String vmMBroadcastIntervalNumberGetValue = null;
        java.lang.String vmBpm = null;
        java.lang.String vmMetronomeFix = null;
        boolean vmMetronomeFixEqualsMETER = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMBroadcastIntervalTime = null;
        java.lang.String vmHeartBeatTitle = null;
        java.lang.String vmMHeartBeatGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMHeartBeat = null;
        java.lang.String userMusicName = null;
        OnClickListenerImpl viewSaveNumIntervalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewChooseMusicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewSaveHeartBeatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewSaveCountDownSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewChooseBpmAndroidViewViewOnClickListener = null;

        // 0x13f covers the vm bit, the five LiveData bits and the full-refresh bit; when none of
        // them is set, no view model data is reread at all.
        if ((dirtyFlags & 0x13fL) != 0) {

            // The plain String fields and the back listener are read only when the view model
            // object itself changes (0x20) or on a full refresh. They are not observed, so
            // assigning new values to those fields on the same object shows nothing until setVm or
            // invalidateAll runs again.
            if ((dirtyFlags & 0x120L) != 0) {
                if (vm != null) {
                    // read vm.durationBroadcastInterval
                    vmDurationBroadcastInterval = vm.durationBroadcastInterval;
                    // read vm.timeBroadcast
                    vmTimeBroadcast = vm.timeBroadcast;
                    // read vm.chooseMusicFix
                    vmChooseMusicFix = vm.chooseMusicFix;
                    // read vm.bgString
                    vmBgString = vm.bgString;
                    // read vm.beginCountDown
                    vmBeginCountDown = vm.beginCountDown;
                    // read vm.numBroadcastInterval
                    vmNumBroadcastInterval = vm.numBroadcastInterval;
                    // read vm.title
                    vmTitle = vm.title;
                    // read vm.metronomeFix
                    vmMetronomeFix = vm.metronomeFix;
                    // read vm.numberBroadcast
                    vmNumberBroadcast = vm.numberBroadcast;
                    // read vm.heartBeatTitle
                    vmHeartBeatTitle = vm.heartBeatTitle;
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.bpm
                    vmBpm = vm.bpm;
                }
            }
            // Reached for a change of the LiveData value (0x1), of the view model (0x20) or a full
            // refresh, because a new view model can carry a different LiveData instance.
            if ((dirtyFlags & 0x121L) != 0) {
                if (vm != null) {
                    // read vm.mBroadcastIntervalTime
                    vmMBroadcastIntervalTime = vm.mBroadcastIntervalTime;
                }
                // Registration runs even when the LiveData is null: passing null drops the
                // observer on the old instance, so a replaced or cleared view model stops
                // triggering rebinds.
                updateLiveDataRegistration(0, vmMBroadcastIntervalTime);
                if (vmMBroadcastIntervalTime != null) {
                    // read vm.mBroadcastIntervalTime.getValue()
                    vmMBroadcastIntervalTimeGetValue = vmMBroadcastIntervalTime.getValue();
                }
            }
            // Same pattern for the countdown value: reregister in slot 1, then read its current
            // value, which may itself be null.
            if ((dirtyFlags & 0x122L) != 0) {
                if (vm != null) {
                    // read vm.mCountDown
                    vmMCountDown = vm.mCountDown;
                }
                updateLiveDataRegistration(1, vmMCountDown);
                if (vmMCountDown != null) {
                    // read vm.mCountDown.getValue()
                    vmMCountDownGetValue = vmMCountDown.getValue();
                }
            }
            // Same pattern for the interval count, in slot 2.
            if ((dirtyFlags & 0x124L) != 0) {
                if (vm != null) {
                    // read vm.mBroadcastIntervalNumber
                    vmMBroadcastIntervalNumber = vm.mBroadcastIntervalNumber;
                }
                updateLiveDataRegistration(2, vmMBroadcastIntervalNumber);
                if (vmMBroadcastIntervalNumber != null) {
                    // read vm.mBroadcastIntervalNumber.getValue()
                    vmMBroadcastIntervalNumberGetValue = vmMBroadcastIntervalNumber.getValue();
                }
            }
            // Same pattern in slot 3, followed by building the label. String.valueOf receives an
            // Integer, so a null value becomes the text "null", and a value of 120 becomes "120"
            // followed by the R.string.bpm resource.
            if ((dirtyFlags & 0x128L) != 0) {
                if (vm != null) {
                    // read vm.mBroadcastBpm
                    vmMBroadcastBpm = vm.mBroadcastBpm;
                }
                updateLiveDataRegistration(3, vmMBroadcastBpm);
                if (vmMBroadcastBpm != null) {
                    // read vm.mBroadcastBpm.getValue()
                    vmMBroadcastBpmGetValue = vmMBroadcastBpm.getValue();
                }

                // read String.valueOf(vm.mBroadcastBpm.getValue())
                vmMBroadcastBpmGetValueInt = java.lang.String.valueOf(vmMBroadcastBpmGetValue);
                // read String.valueOf(vm.mBroadcastBpm.getValue()) + bpmChooseTv.getResources().getString(R.string.bpm)
                vmMBroadcastBpmGetValueBpmChooseTvGetResourcesGetStringRString = vmMBroadcastBpmGetValueInt + bpmChooseTv.getResources().getString(R.string.bpm);
            }
            // Same pattern for the heart beat value, in slot 4.
            if ((dirtyFlags & 0x130L) != 0) {
                if (vm != null) {
                    // read vm.mHeartBeat
                    vmMHeartBeat = vm.mHeartBeat;
                }
                updateLiveDataRegistration(4, vmMHeartBeat);
                if (vmMHeartBeat != null) {
                    // read vm.mHeartBeat.getValue()
                    vmMHeartBeatGetValue = vmMHeartBeat.getValue();
                }
            }
        }
        // The user's settings are read through getters, but the user is not observed: changes
        // inside the same UserClient appear only after setUser or invalidateAll.
        if ((dirtyFlags & 0x140L) != 0) {
                if (user != null) {
                    // read user.backgroundMusicType
                    userBackgroundMusicType = user.getBackgroundMusicType();
                    // read user.broadcastType
                    userBroadcastType = user.getBroadcastType();
                    // read user.musicName
                    userMusicName = user.getMusicName();
                }


                // read TextUtils.equals(user.backgroundMusicType, "METER")
                vmMetronomeFixEqualsMETER = android.text.TextUtils.equals(userBackgroundMusicType, "METER");
                // read TextUtils.equals(user.backgroundMusicType, "MUSIC")
                vmMetronomeFixEqualsMUSIC = android.text.TextUtils.equals(userBackgroundMusicType, "MUSIC");
            // The METER comparison uses TextUtils.equals, so a null or missing background music
            // type simply yields false for both METER and MUSIC instead of throwing.
            if((dirtyFlags & 0x140L) != 0) {
                if(vmMetronomeFixEqualsMETER) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(vmMetronomeFixEqualsMUSIC) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // A null broadcast type skips both checks, so both switches stay unchecked.
                // String.equals is case sensitive; "time" does not match "TIME".
                if (userBroadcastType != null) {
                    // read user.broadcastType.equals("TIME")
                    userBroadcastTypeEqualsTIME = userBroadcastType.equals("TIME");
                    // read user.broadcastType.equals("NUMBER")
                    userBroadcastTypeEqualsNUMBER = userBroadcastType.equals("NUMBER");
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(userBroadcastTypeEqualsTIME) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(userBroadcastTypeEqualsNUMBER) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Each stub is created on first need and then retargeted with setValue. When the fragment
        // is null the locals stay null, so the click targets below have their listeners removed.
        if ((dirtyFlags & 0x180L) != 0) {
                if (view != null) {
                    // read view::saveNumInterval
                    viewSaveNumIntervalAndroidViewViewOnClickListener = (((mViewSaveNumIntervalAndroidViewViewOnClickListener == null) ? (mViewSaveNumIntervalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewSaveNumIntervalAndroidViewViewOnClickListener).setValue(view));
                    // read view::chooseMusic
                    viewChooseMusicAndroidViewViewOnClickListener = (((mViewChooseMusicAndroidViewViewOnClickListener == null) ? (mViewChooseMusicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewChooseMusicAndroidViewViewOnClickListener).setValue(view));
                    // read view::saveHeartBeat
                    viewSaveHeartBeatAndroidViewViewOnClickListener = (((mViewSaveHeartBeatAndroidViewViewOnClickListener == null) ? (mViewSaveHeartBeatAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewSaveHeartBeatAndroidViewViewOnClickListener).setValue(view));
                    // read view::saveDurationBroadcastInterval
                    viewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener = (((mViewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener == null) ? (mViewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener).setValue(view));
                    // read view::saveCountDownSetting
                    viewSaveCountDownSettingAndroidViewViewOnClickListener = (((mViewSaveCountDownSettingAndroidViewViewOnClickListener == null) ? (mViewSaveCountDownSettingAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewSaveCountDownSettingAndroidViewViewOnClickListener).setValue(view));
                    // read view::chooseBpm
                    viewChooseBpmAndroidViewViewOnClickListener = (((mViewChooseBpmAndroidViewViewOnClickListener == null) ? (mViewChooseBpmAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewChooseBpmAndroidViewViewOnClickListener).setValue(view));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x122L) != 0) {
            // Each of these guarded writes uses TextViewBindingAdapter.setText, which passes null
            // text on as empty and skips the write when the text is unchanged, avoiding needless
            // layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualCountDownTime, vmMCountDownGetValue);
        }
        // Guarded by 0x121, the same mask that computed vmMBroadcastIntervalTimeGetValue, so the
        // value is never the untouched null default when written.
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualDurationInterval, vmMBroadcastIntervalTimeGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualNumInterval, vmMBroadcastIntervalNumberGetValue);
        }
        // All twelve static labels and the back button share the 0x120 mask because they all come
        // from the plain view model fields read together above.
        if ((dirtyFlags & 0x120L) != 0) {
            // The back listener is null when vm is null, which detaches it; while attached, its
            // stub always holds a non-null view model.
            this.back.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixBpm, vmBpm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixJiepai, vmMetronomeFix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixMusic, vmChooseMusicFix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hreatBeatTv, vmHeartBeatTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalTv, vmTimeBroadcast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numTv, vmNumberBroadcast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setBgMusic, vmBgString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setCountdown, vmBeginCountDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setDurationInterval, vmDurationBroadcastInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setNumInterval, vmNumBroadcastInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, vmTitle);
        }
        // The combined bpm text is written only when the bpm LiveData, the view model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0x128L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bpmChooseTv, vmMBroadcastBpmGetValueBpmChooseTvGetResourcesGetStringRString);
        }
        // Routes taps on the six setting rows to fragment handlers; mboundView20 is the row that
        // opens the music chooser.
        if ((dirtyFlags & 0x180L) != 0) {
            this.bpmLayout.setOnClickListener(viewChooseBpmAndroidViewViewOnClickListener);
            this.heartSettingLayout.setOnClickListener(viewSaveHeartBeatAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(viewChooseMusicAndroidViewViewOnClickListener);
            this.setCountdown.setOnClickListener(viewSaveCountDownSettingAndroidViewViewOnClickListener);
            this.setDurationInterval.setOnClickListener(viewSaveDurationBroadcastIntervalAndroidViewViewOnClickListener);
            this.setNumInterval.setOnClickListener(viewSaveNumIntervalAndroidViewViewOnClickListener);
        }
        // bpmSwitch is checked when the background music type is "METER" and setBgMusicSwitch when
        // it is "MUSIC"; since one string cannot equal both, at most one of these two switches is
        // checked, and likewise for intervalSwitch ("TIME") and numSwitch ("NUMBER").
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bpmSwitch, vmMetronomeFixEqualsMETER);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.intervalSwitch, userBroadcastTypeEqualsTIME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicChoose, userMusicName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.numSwitch, userBroadcastTypeEqualsNUMBER);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setBgMusicSwitch, vmMetronomeFixEqualsMUSIC);
        }
        // Guarded by 0x130, so the heart beat text changes only with its own LiveData, the view
        // model or a full refresh.
        if ((dirtyFlags & 0x130L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartValueTv, vmMHeartBeatGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded click; replaced on each rebind through setValue.
         */
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        /**
         * Returns null for a null target so the caller installs no listener at all; onClick
         * therefore runs only while value is non-null.
         */
        public OnClickListenerImpl setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the fragment's saveNumInterval handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveNumInterval(arg0); 
        }
    }
    /**
     * Same stub pattern as the others, but bound to the view model rather than the fragment,
     * forwarding clicks on the back view to back.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.viewmodel.ExamSetViewModel value;
        public OnClickListenerImpl5 setValue(com.telbelia.rope.exam.viewmodel.ExamSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Stub forwarding clicks on the mboundView20 row to the fragment's chooseMusic handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        public OnClickListenerImpl1 setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseMusic(arg0); 
        }
    }
    /**
     * Stub forwarding clicks on bpmLayout to the fragment's chooseBpm handler.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        public OnClickListenerImpl6 setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseBpm(arg0); 
        }
    }
    /**
     * Stub forwarding clicks on setCountdown to the fragment's saveCountDownSetting handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        public OnClickListenerImpl4 setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveCountDownSetting(arg0); 
        }
    }
    /**
     * Stub forwarding clicks on heartSettingLayout to the fragment's saveHeartBeat handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        public OnClickListenerImpl2 setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveHeartBeat(arg0); 
        }
    }
    /**
     * Stub forwarding clicks on setDurationInterval to the fragment's
     * saveDurationBroadcastInterval handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telbelia.rope.exam.view.ExamSettingFragment value;
        public OnClickListenerImpl3 setValue(com.telbelia.rope.exam.view.ExamSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveDurationBroadcastInterval(arg0); 
        }
    }
}
