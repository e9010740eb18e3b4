/*
 * Concrete binding for header_static_walk that maps the inflated views into the base-class fields
 * and tracks which inputs changed in a bit mask. On rebind it formats the date text from time and
 * type through CommonBindingAdapter.showTime. The setters and the nested include's change callback
 * set bits under the instance lock; executeBindings takes and clears the mask in one locked step,
 * then does only the work those bits require. The nested include binding is invalidated, checked
 * for pending work, given the lifecycle owner and rebound together with this one.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderStaticWalkBindingImpl extends HeaderStaticWalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten view slots in total. Slot 0, the root, contains the include_compare_one
        // layout, which lands at slot 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_compare_one"},
            new int[] {2},
            new int[] {com.telbelia.sdb.R.layout.include_compare_one});
        // Maps view ids to their array slots. Slot 1, the date view, has no entry here, and the
        // constructor clears its tag after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telbelia.sdb.R.id.share_layout, 3);
        sViewsWithIds.put(com.telbelia.sdb.R.id.step_layout, 4);
        sViewsWithIds.put(com.telbelia.sdb.R.id.static_step_value, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_step, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rank, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.wark_histogram, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.train_data, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public HeaderStaticWalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderStaticWalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the include binding at local id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.telbelia.sdb.databinding.IncludeCompareOneBinding) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[8]
            );
        this.date.setTag(null);
        setContainedBinding(this.includeNarmal);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind of the freshly mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any partial flags; 0x8
                // alone is enough for executeBindings to redo the date.
                mDirtyFlags = 0x8L;
        }
        includeNarmal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNarmal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            // The cast unboxes through Integer, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException; setTime's long cast behaves the same way.
            setType((int) variable);
        }
        else if (42 == variableId) {
            setTime((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        // Only schedules the rebind; the date text changes when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public void setTime(long Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNarmal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNarmal((com.telbelia.sdb.databinding.IncludeCompareOneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNarmal(com.telbelia.sdb.databinding.IncludeCompareOneBinding IncludeNarmal, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and sets nothing.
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
        synchronized(this) {
            // Reading and clearing the mask in one locked block means a setter that runs during
            // the bind sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        long time = mTime;
        // 0xe covers type, time and full invalidation. After setType alone, 0x2 & 0xe is nonzero
        // and the date is redrawn, while an include change alone (0x1 & 0xe == 0) skips it.
        if ((dirtyFlags & 0xeL) != 0) {
            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showTime(this.date, time, type);
        }
        // Runs on every pass regardless of the flags, so the nested binding flushes its own
        // pending work.
        executeBindingsOn(includeNarmal);
    }
    /* flag mapping
        flag 0 (0x1L): includeNarmal
        flag 1 (0x2L): type
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
