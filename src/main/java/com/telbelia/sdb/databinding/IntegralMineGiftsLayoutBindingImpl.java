/*
 * Binds the user's gifts layout, which nests a title layout through an include, and links that
 * child binding's state to this one. The id table and include table together fill an eight-slot
 * array: the root in slot 0, the included title binding in slot 1 and views in slots 2 to 7. The
 * child is registered as observed local field 0, so its whole-object changes set flag 0x1 here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child as well. Flag 0x2 belongs to this binding itself.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class IntegralMineGiftsLayoutBindingImpl extends IntegralMineGiftsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts object is sized for all 8 slots. setIncludes records that the root,
        // at index 0, contains one include, app_include_title, whose binding is placed in slot 1
        // and is inflated from R.layout.app_include_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_include_title"},
            new int[] {1},
            new int[] {R.layout.app_include_title});
        // View ids start at slot 2 because slot 1 already holds the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bigbang, 2);
        sViewsWithIds.put(R.id.mine_ry, 3);
        sViewsWithIds.put(R.id.receive_again, 4);
        sViewsWithIds.put(R.id.receive_tv, 5);
        sViewsWithIds.put(R.id.smartRefresh, 6);
        sViewsWithIds.put(R.id.unreceive_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntegralMineGiftsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntegralMineGiftsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field. Slot 1 holds a binding object rather than a
        // view, which is why it is cast to AppIncludeTitleBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.telbelia.sdb.databinding.AppIncludeTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Registers the title binding as local field 0 so that its invalidations reach
        // onFieldChange here.
        setContainedBinding(this.integralMineTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), this binding's own bit. The child is invalidated separately
                // on the next line so that it is rebuilt as well.
                mDirtyFlags = 0x2L;
        }
        integralMineTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so this returns true even when this
        // binding's own word is 0.
        if (integralMineTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner as this binding.
        integralMineTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is watched; any other id returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIntegralMineTitleLayout((com.telbelia.sdb.databinding.AppIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntegralMineTitleLayout(com.telbelia.sdb.databinding.AppIncludeTitleBinding IntegralMineTitleLayout, int fieldId) {
        // Only a whole-object change, BR._all, sets the child's bit 0x1 and returns true. A change
        // to a single property of the child returns false.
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
        // Runs the child's pending bindings inside this pass, after the flags are cleared, so one
        // rebind of this layout also updates the included title.
        executeBindingsOn(integralMineTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): integralMineTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
