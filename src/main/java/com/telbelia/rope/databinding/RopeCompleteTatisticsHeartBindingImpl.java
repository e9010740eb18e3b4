/*
 * Concrete binding for the heart layout. At construction it collects the layout's views into an
 * array, passes them to the abstract parent and marks itself dirty. The layout has no variables or
 * observed fields, so a rebind only clears the dirty flag. The views keep whatever values screen
 * code sets on them directly.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.R;

public class RopeCompleteTatisticsHeartBindingImpl extends RopeCompleteTatisticsHeartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heart_detailTv, 1);
        sViewsWithIds.put(R.id.heartDetailImg, 2);
        sViewsWithIds.put(R.id.bpm, 3);
        sViewsWithIds.put(R.id.heart_diagram_view, 4);
    }

    public RopeCompleteTatisticsHeartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root at index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RopeCompleteTatisticsHeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not array order. bpm comes from slot 3
        // because R.id.bpm was put at 3 above, and the root in slot 0 becomes heartViewLayout. The
        // leading 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.telbelia.rope.views.RopeHeartDiagramView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the library used to recognise the root during mapping, then records this
        // binding on the root view.
        this.heartViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, since the layout has nothing else to track.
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
        // No variable is declared for this layout, so nothing is stored and every id is reported
        // as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to views. Clearing the flags under the lock makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
