/*
 * Binds the circle sign details layout to typed references for its title row, tab strip and
 * ViewPager2; the layout has no variables and no expressions. The static map puts eight view ids
 * in slots 1 to 8. The private constructor casts those slots for the superclass and keeps slot 0,
 * the root LinearLayout, as mboundView0. Dirty tracking uses a single flag bit, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.club.R;

public class ActivityCircleSignDetailsBindingImpl extends ActivityCircleSignDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor. For example, R.id.tab
        // takes slot 7, which is cast to TabLayout, and R.id.vp2 takes slot 8, which is cast to
        // ViewPager2.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.setting_title, 3);
        sViewsWithIds.put(R.id.setting_more, 4);
        sViewsWithIds.put(R.id.setting_img, 5);
        sViewsWithIds.put(R.id.title_layout_line, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.vp2, 8);
    }
    /**
     * The root view has no entry in the id map, so this class keeps it privately instead of
     * passing it to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCircleSignDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 9: the eight mapped ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCircleSignDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so that only the binding attached by
        // setRootTag stays on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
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
        // The layout has no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the flag, because there are no expressions to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
