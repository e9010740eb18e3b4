/*
 * Binds a fixed set of views from an inflated layout to fields and keeps no variables. A static
 * table gives each view id a slot number, and mapBindings fills a 14-slot array from the root,
 * with the root ConstraintLayout in slot 0. The private constructor casts each slot and hands the
 * views to FragmentCurriculumBinding. The only state is one dirty bit: invalidateAll sets it and
 * executeBindings clears it without writing to any view.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public class FragmentCurriculumBindingSw600dpImpl extends FragmentCurriculumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the constructor below; for example,
        // R.id.firstbtn goes to slot 3, which is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 1);
        sViewsWithIds.put(R.id.oneLayoutType, 2);
        sViewsWithIds.put(R.id.firstbtn, 3);
        sViewsWithIds.put(R.id.onearrow, 4);
        sViewsWithIds.put(R.id.twoLayoutType, 5);
        sViewsWithIds.put(R.id.secondbtn, 6);
        sViewsWithIds.put(R.id.twoarrow, 7);
        sViewsWithIds.put(R.id.threeLayoutType, 8);
        sViewsWithIds.put(R.id.thirdbtn, 9);
        sViewsWithIds.put(R.id.threearrow, 10);
        sViewsWithIds.put(R.id.more, 11);
        sViewsWithIds.put(R.id.refresh, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCurriculumBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover the root at index 0 plus the ids numbered 1 to 13 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCurriculumBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, then setRootTag records this binding on the root view
        // so the view can lead back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
