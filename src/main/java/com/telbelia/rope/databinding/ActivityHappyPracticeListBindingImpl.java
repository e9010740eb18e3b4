/*
 * Concrete binding for activity_happy_practice_list. The static table gives each of fifteen view
 * ids a slot from 1 to 15, mapBindings fills a 16-entry array, and the private constructor casts
 * each entry into the superclass fields. The top ConstraintLayout in slot 0 is kept privately.
 * With no variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty flag under the object's lock.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ActivityHappyPracticeListBindingImpl extends ActivityHappyPracticeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is an R.id value and value is its slot index. SparseIntArray.put replaces an
        // existing key, so listing an id twice would keep only its last slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.cl_go_practice, 5);
        sViewsWithIds.put(R.id.tv_min_first, 6);
        sViewsWithIds.put(R.id.tv_min_second, 7);
        sViewsWithIds.put(R.id.tv_min_third, 8);
        sViewsWithIds.put(R.id.tv_min_custom, 9);
        sViewsWithIds.put(R.id.cl_unlock, 10);
        sViewsWithIds.put(R.id.cl_add_practice, 11);
        sViewsWithIds.put(R.id.cl_unlock_add, 12);
        sViewsWithIds.put(R.id.rv_practice, 13);
        sViewsWithIds.put(R.id.rv_music_practice, 14);
        // Slots 1 to 15 are used with no gaps, and 15 is the highest.
        sViewsWithIds.put(R.id.llt_contribute, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHappyPracticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot (15) plus one for slot 0; adding an id means raising this count,
        // extending the table and adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHappyPracticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is slot 2
        // (R.id.back), then slot 11 (R.id.cl_add_practice), then slot 5 (R.id.cl_go_practice).
        // Each cast is checked at run time, so a slot holding a view of another class throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the only view not passed to the superclass; it is held here as the top
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // If this view is the same object as root, clearing its tag must come before setRootTag,
        // or the binding record on root would be wiped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is a full invalidation, because no other flag is defined; the
                // rebind is requested after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored, and true is returned
        // for every id, null included.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means an invalidateAll from another thread
            // is either taken by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
