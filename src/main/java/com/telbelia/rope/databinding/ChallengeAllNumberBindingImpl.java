/*
 * Concrete binding for challenge_all_number. It finds the views in one pass, wires the included
 * title layout as a child binding, and tracks pending work in a bit mask. The static tables tell
 * mapBindings which of five array slots each view fills, and the constructor then reads that array
 * into the parent's fields. invalidateAll, hasPendingBindings and executeBindings keep the mask
 * and the child binding in step. No variable feeds any view here, so a rebind clears the mask and
 * then runs only the child's bindings.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ChallengeAllNumberBindingImpl extends ChallengeAllNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included title, and 2 to 4 the views with ids, matching
        // the indices read in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root (slot 0) and places its include_title binding in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"include_title"}
            , new int[] {1}
            , new int[] {R.layout.include_title});
        // Each id maps to a slot; if a slot number changes here, the matching bindings[] index in
        // the constructor must change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seeAllTitle, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.all_ry, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChallengeAllNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 5-element array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChallengeAllNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the one observed field, the title binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registering the child routes a rebind it requests through this binding, so both run in
        // one pass.
        setContainedBinding(this.challengeAllNumTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is used only while views are mapped and is cleared afterwards.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later lookup from the view finds the same
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, with bit 0x2, the bit that stands for a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
        challengeAllNumTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this mask is nonzero or the child has pending bindings.
        if (challengeAllNumTitleLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        challengeAllNumTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChallengeAllNumTitleLayout((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChallengeAllNumTitleLayout(com.telbelia.rope.databinding.IncludeTitleBinding ChallengeAllNumTitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // reports no change.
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
        synchronized(this) {
            // The mask is cleared without being read, because no expression here depends on it;
            // the child then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(challengeAllNumTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challengeAllNumTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
