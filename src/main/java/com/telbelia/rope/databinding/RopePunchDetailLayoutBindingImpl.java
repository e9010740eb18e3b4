/*
 * Holds the views of a punch-detail screen whose title bar is an included layout. The constructor
 * maps 17 slots, wraps the include in slot 1 as an IncludeTitleBinding and registers it as a
 * contained binding. Invalidation, pending-change checks, the lifecycle owner and binding
 * execution are all forwarded to that child. This binding has no variables or expressions of its
 * own; its flags only track the child and a full invalidation.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class RopePunchDetailLayoutBindingImpl extends RopePunchDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 matches the bindings array size. setIncludes(0, …) places the include directly
        // under slot 0 (the root), with tag include_title filling slot 1 from the include_title
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        // Slots 2 to 16 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.punch_view, 2);
        sViewsWithIds.put(R.id.sign_days_layout, 3);
        sViewsWithIds.put(R.id.fix_day_space, 4);
        sViewsWithIds.put(R.id.fix_days_img, 5);
        sViewsWithIds.put(R.id.fix_days_tv, 6);
        sViewsWithIds.put(R.id.fix_sign_days, 7);
        sViewsWithIds.put(R.id.sign_days_tv, 8);
        sViewsWithIds.put(R.id.point_days_layout, 9);
        sViewsWithIds.put(R.id.fix_point, 10);
        sViewsWithIds.put(R.id.fix_task_img, 11);
        sViewsWithIds.put(R.id.fix_task_space, 12);
        sViewsWithIds.put(R.id.fix_task_tv, 13);
        sViewsWithIds.put(R.id.punch_detail_point_tv, 14);
        sViewsWithIds.put(R.id.punch_states_ry, 15);
        sViewsWithIds.put(R.id.webView, 16);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RopePunchDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 must stay one above the largest slot index (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RopePunchDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable field: the included title binding, observed as local field 0.
        // The casts must follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
            , (com.cj.common.views.RadiuImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.cj.common.views.RadiuImageView) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[1]
            , (com.telbelia.rope.views.PunchClockDetailView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[16]
            );
        // The root (slot 0) is exposed as punchDetailContainer, so its tag is cleared through that
        // field.
        this.punchDetailContainer.setTag(null);
        // Makes the included title binding a child of this one, so its changes reach onFieldChange
        // under field id 0.
        setContainedBinding(this.punchTitle);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) and also invalidates the child, so both layouts re-run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        punchTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending changes in the included title also count, so callers see the child's pending changes
     * too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (punchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Forwarded so that the included title layout uses the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        punchTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the included title binding; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePunchTitle((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks flag 0 (0x1); other field ids are ignored.
     */
    private boolean onChangePunchTitle(com.telbelia.rope.databinding.IncludeTitleBinding PunchTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The copied flags are not read here. The pass clears them and then runs the child's pending
     * bindings in the same frame through executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(punchTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): punchTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
