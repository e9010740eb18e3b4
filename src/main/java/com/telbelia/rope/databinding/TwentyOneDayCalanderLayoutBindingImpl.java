/*
 * Concrete binding for twenty_one_day_calander_layout. It maps six view ids to array slots, lets
 * the library fill a seven-element array by walking the view tree, and passes those slots to the
 * abstract parent in its parameter order. The layout has no bound expressions or observed fields,
 * so the dirty-flag cycle only marks itself invalid and clears the flag again.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class TwentyOneDayCalanderLayoutBindingImpl extends TwentyOneDayCalanderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the ids take slots 1 to 6, and the array size of 7 passed to mapBindings must
        // stay one larger than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_close, 1);
        sViewsWithIds.put(R.id.cl_calander, 2);
        sViewsWithIds.put(R.id.pop_right, 3);
        sViewsWithIds.put(R.id.pop_left, 4);
        sViewsWithIds.put(R.id.calander_date, 5);
        sViewsWithIds.put(R.id.calendarView_day, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TwentyOneDayCalanderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its mapped slot. For example, R.id.calendarView_day is mapped to 6, so
        // bindings[6] becomes the calendarViewDay argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TwentyOneDayCalanderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.haibin.calendarview.CalendarView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root ConstraintLayout has no entry in the id map and is found by its tag instead, so
        // it is kept in this private field rather than in the parent's public fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, so the tag is not mistaken for binding data later;
        // setRootTag then records this binding on the root so later lookups return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks everything as invalid. requestRebind then schedules executeBindings,
                // and hasPendingBindings reports true until that run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; the method returns true for any id and any value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is registered, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind pass, because no expression in this layout needs
        // evaluating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
