/*
 * Binds a statistics header layout that embeds one compare layout and eleven views with ids, using
 * a 13-slot array: root at 0, the included binding at 1 and the views at 2 to 12. Six typed
 * variables arrive through setVariable or their setters. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings uses a snapshot of the bits to choose what
 * to update: the visibility of the pending-data row and the date text, which goes through a common
 * binding adapter. It then runs the compare layout's own bindings. The compare binding is linked
 * as a child, with invalidation, pending checks and the lifecycle owner forwarded to it.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class HeaderRopeStaticDayweekmonthBindingImpl extends HeaderRopeStaticDayweekmonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots. Slot 0 (the root) includes header_three_compare_layout, whose binding goes to
        // slot 1, which is why the id table starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"header_three_compare_layout"},
            new int[] {1},
            new int[] {R.layout.header_three_compare_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDate, 2);
        sViewsWithIds.put(R.id.compare_tv, 3);
        sViewsWithIds.put(R.id.datetv, 4);
        sViewsWithIds.put(R.id.header_kcal, 5);
        sViewsWithIds.put(R.id.header_number, 6);
        sViewsWithIds.put(R.id.header_time, 7);
        sViewsWithIds.put(R.id.histogram, 8);
        sViewsWithIds.put(R.id.share_layout, 9);
        sViewsWithIds.put(R.id.train_data, 10);
        sViewsWithIds.put(R.id.train_explain, 11);
        sViewsWithIds.put(R.id.user_has_tobeconfirmed_data, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderRopeStaticDayweekmonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HeaderRopeStaticDayweekmonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, used for the included binding. bindings[1] is passed second,
        // right after bindings[2], to follow the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Links the compare binding as a child, so its rebind requests are passed up here; it must
        // follow super(), which is where compareLayout gets its value.
        setContainedBinding(this.compareLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 is this layout's full-refresh bit (flag 7). It appears in both masks tested in
     * executeBindings, so a full refresh updates every bound view, and the compare layout is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        compareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (compareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id; unknown ids return false. The int, long and boolean cases
     * unbox the Object, so null, or a box of another type (such as an Integer for time), throws
     * instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.type == variableId) {
            setType((int) variable);
        }
        else if (BR.time == variableId) {
            setTime((long) variable);
        }
        else if (BR.beanList == variableId) {
            setBeanList((java.util.List<com.cj.common.bean.StaticsBean>) variable);
        }
        else if (BR.dateType == variableId) {
            setDateType((int) variable);
        }
        else if (BR.dataType == variableId) {
            setDataType((int) variable);
        }
        else if (BR.isHaveOffline == variableId) {
            setIsHaveOffline((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit under the lock (type 0x2,
     * time 0x4, beanList 0x8, dateType 0x10, dataType 0x20, isHaveOffline 0x40), notify, then
     * request a rebind. Several calls before the next pass merge into one update.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setTime(long Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setBeanList(@Nullable java.util.List<com.cj.common.bean.StaticsBean> BeanList) {
        this.mBeanList = BeanList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.beanList);
        super.requestRebind();
    }
    public void setDateType(int DateType) {
        this.mDateType = DateType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateType);
        super.requestRebind();
    }
    public void setDataType(int DataType) {
        this.mDataType = DataType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dataType);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is the one executeBindings tests to set the visibility of userHasTobeconfirmedData.
     */
    public void setIsHaveOffline(boolean IsHaveOffline) {
        this.mIsHaveOffline = IsHaveOffline;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isHaveOffline);
        super.requestRebind();
    }

    /**
     * The compare layout gets the same lifecycle owner, so its observations follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        compareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCompareLayout((com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change in the child sets 0x1 and returns true to request a rebind. 0x1 is in
     * neither mask in executeBindings, so such a change updates no view of this layout directly;
     * executeBindingsOn applies the child's own work.
     */
    private boolean onChangeCompareLayout(com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding CompareLayout, int fieldId) {
        if (fieldId == BR._all) {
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
        // 0xc0 = 0x80 | 0x40, so this runs on a full refresh or after setIsHaveOffline. True shows
        // the row; false uses GONE, which also removes it from layout.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.userHasTobeconfirmedData.setVisibility(mIsHaveOffline ? View.VISIBLE : View.GONE);
        }
        // 0x84 | 0x82 = 0x86, so this runs on a full refresh or after time or type changes. For
        // example, after only setTime the copy is 0x4: 0x4 & 0xc0 = 0 leaves the visibility alone,
        // and 0x4 & 0x86 = 0x4 recomputes the date text from both mTime and mType.
        if ((dirtyFlags & (0x84L | 0x82L)) != 0) {
            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showTime(this.datetv, mTime, mType);
        }
        // Runs the compare layout's pending bindings in every pass, whatever the flags say.
        executeBindingsOn(compareLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compareLayout
        flag 1 (0x2L): type
        flag 2 (0x4L): time
        flag 3 (0x8L): beanList
        flag 4 (0x10L): dateType
        flag 5 (0x20L): dataType
        flag 6 (0x40L): isHaveOffline
        flag 7 (0x80L): null
    flag mapping end*/
}
