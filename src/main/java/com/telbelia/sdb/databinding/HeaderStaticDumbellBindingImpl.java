/*
 * Implements the header binding. The constructor maps 32 binding slots from the inflated tree,
 * passes them to the base class, and registers the included header_statictic_include binding as
 * its one observed local field. Each setter stores its variable, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose mask matches them. isShow switches visibility between dayCaladerImg
 * and the include root, bean and type drive the date text, and num drives valueUnit through
 * CommonBindingAdapter.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderStaticDumbellBindingImpl extends HeaderStaticDumbellBinding {

    /**
     * Only one layout is included: header_statictic_include, which fills slot 4 of a 32-slot
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"header_statictic_include"},
            new int[] {4},
            new int[] {com.telbelia.sdb.R.layout.header_statictic_include});
        // Views with ids take slots 5 to 31. Slot 0 is the root, slots 1 to 3 are datetv,
        // dayCaladerImg and valueUnit, which carry expressions and have no entry here, and slot 4
        // is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telbelia.sdb.R.id.share_layout, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.value_layout, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.head_unit, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rank_btn, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.histogram, 9);
        sViewsWithIds.put(com.telbelia.sdb.R.id.choose_type, 10);
        sViewsWithIds.put(com.telbelia.sdb.R.id.hot_comsume, 11);
        sViewsWithIds.put(com.telbelia.sdb.R.id.train_complate_btn, 12);
        sViewsWithIds.put(com.telbelia.sdb.R.id.weightpound_btn, 13);
        sViewsWithIds.put(com.telbelia.sdb.R.id.three_bounds, 14);
        sViewsWithIds.put(com.telbelia.sdb.R.id.train_time, 15);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_time, 16);
        sViewsWithIds.put(com.telbelia.sdb.R.id.time_unit, 17);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_train_time, 18);
        sViewsWithIds.put(com.telbelia.sdb.R.id.weight_pounds, 19);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_pounds, 20);
        sViewsWithIds.put(com.telbelia.sdb.R.id.pounds_unit, 21);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_weight_pounds, 22);
        sViewsWithIds.put(com.telbelia.sdb.R.id.body_age_layout, 23);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_body_age, 24);
        sViewsWithIds.put(com.telbelia.sdb.R.id.age_unit, 25);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_body_age_fixed, 26);
        sViewsWithIds.put(com.telbelia.sdb.R.id.train_comlate_size, 27);
        sViewsWithIds.put(com.telbelia.sdb.R.id.balance_user_scord_bg_layout, 28);
        sViewsWithIds.put(com.telbelia.sdb.R.id.balance_view_target, 29);
        sViewsWithIds.put(com.telbelia.sdb.R.id.percent_complte, 30);
        sViewsWithIds.put(com.telbelia.sdb.R.id.gaiyao, 31);
    }
    /**
     * The bits are 0x1 include changed, 0x2 isShow, 0x4 num, 0x8 type, 0x10 bean and 0x20 full
     * refresh. The initial -1 keeps hasPendingBindings true until the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderStaticDumbellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HeaderStaticDumbellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the include, handled as case 0 in onFieldChange. The
        // argument order follows the base constructor; for example, bindings[25] is ageUnit and
        // bindings[3] is valueUnit.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[28]
            , (com.cj.common.views.TargetProgressView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (com.telbelia.sdb.databinding.HeaderStaticticIncludeBinding) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RadioButton) bindings[13]
            );
        // Clears the tags the layout left on the expression views and on the root, which
        // mapBindings has already read.
        this.datetv.setTag(null);
        this.dayCaladerImg.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which every mask in executeBindings contains, so the next pass
                // refreshes all bound views.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too; its pending work runs through executeBindingsOn at the
        // end of the pass.
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or the include has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 27 to isShow, 33 to num, 44 to type and 3 to bean. Any other
     * id returns false. The (boolean) and (int) casts unbox, so a null value there throws
     * NullPointerException, while bean accepts null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setIsShow((boolean) variable);
        }
        else if (33 == variableId) {
            setNum((int) variable);
        }
        else if (44 == variableId) {
            setType((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR in its bit under the lock, notify
     * observers of its id, and request a rebind. For example, setNum(5) sets 0x4, which matches
     * only mask 0x24, so the next pass reruns only showNum.
     */
    @Override
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setNum(int Num) {
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * A null bean is allowed; executeBindings then passes 0 as the date time to showTime.
     */
    @Override
    public void setBean(@Nullable com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include, so both bindings observe under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the include, is observed; any other id is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.telbelia.sdb.databinding.HeaderStaticticIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means a change of the whole included binding and sets bit 0x1. Any other fieldId
     * returns false.
     */
    private boolean onChangeInclude(com.telbelia.sdb.databinding.HeaderStaticticIncludeBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // rest of this pass leaves its bit for the next pass instead of losing it. The variables
        // are then read into locals once.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;
        int num = mNum;
        int type = mType;
        com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean bean = mBean;
        int isShowViewGONEIncludeVISIBLE = 0;
        long dateTimeBeanDateTimeLong = 0;
        int isShowViewVISIBLEIncludeGONE = 0;

        // Mask 0x22 means isShow or full refresh. With isShow true, the calendar image gets GONE
        // and the include gets VISIBLE; with false the two values swap.
        if ((dirtyFlags & 0x22L) != 0) {



                if (isShow) {
                    // read isShow ? View.GONE : View.VISIBLE
                    isShowViewGONEIncludeVISIBLE = (isShow) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read isShow ? View.VISIBLE : View.GONE
                    isShowViewVISIBLEIncludeGONE = (isShow) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x22L) != 0) {
                if(isShow) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                }
                else {
                    // read isShow ? View.GONE : View.VISIBLE
                    isShowViewGONEIncludeVISIBLE = (isShow) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read isShow ? View.VISIBLE : View.GONE
                    isShowViewVISIBLEIncludeGONE = (isShow) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x22L) != 0) {
                if(isShow) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                }
        }
        // Mask 0x38 means type, bean or full refresh. The date is read only from a non-null bean;
        // otherwise it stays 0.
        if ((dirtyFlags & 0x38L) != 0) {



                if (bean != null) {
                    // read bean.getDateTime()
                    dateTimeBeanDateTimeLong = bean.getDateTime();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both the date and type feed showTime, which is why a change in type alone (0x8) also
            // reformats datetv.
            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showTime(this.datetv, dateTimeBeanDateTimeLong, type);
        }
        // The visibility pair is applied only when isShow or full refresh is dirty; after setBean
        // alone (0x10), for example, this block is skipped.
        if ((dirtyFlags & 0x22L) != 0) {

            this.dayCaladerImg.setVisibility(isShowViewGONEIncludeVISIBLE);
            this.include.getRoot().setVisibility(isShowViewVISIBLEIncludeGONE);
        }
        // Mask 0x24 means num or full refresh.
        if ((dirtyFlags & 0x24L) != 0) {

            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showNum(this.valueUnit, num);
        }
        // Runs the include's own pending bindings on every pass, whatever the bits above were.
        executeBindingsOn(include);
    }
}
