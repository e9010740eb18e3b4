/*
 * Binds the views of animate_layout. mapBindings walks the inflated tree once and collects the
 * root and each id'd view into a slot array, and the constructor hands those slots to the typed
 * fields. With no variables or observed fields, the dirty flag is the only state: it is set on
 * construction and by invalidateAll, and cleared when executeBindings runs.
 */
package com.example.lib_common_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common_ui.R;

/**
 * animate_layout declares no variables, so a rebind only clears the dirty flag.
 */
public class AnimateLayoutBindingImpl extends AnimateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means the layout includes no other binding layouts.
        sIncludes = null;
        // Slot 0 is the FrameLayout root; the id'd views fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connecting_layout, 1);
        sViewsWithIds.put(R.id.bottom_progressbar, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.img_layer1, 4);
        sViewsWithIds.put(R.id.img_layer2, 5);
        sViewsWithIds.put(R.id.img_layer3, 6);
        sViewsWithIds.put(R.id.img_layer4, 7);
        sViewsWithIds.put(R.id.tv_weight_state, 8);
        sViewsWithIds.put(R.id.correct_img, 9);
        sViewsWithIds.put(R.id.correct_tv, 10);
        sViewsWithIds.put(R.id.process_state, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AnimateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the 11 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AnimateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; bottomProgressbar is
        // slot 2 but comes first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag from the root once it has been matched, and setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks the single pending rebind; requestRebind schedules executeBindings,
                // which sets it back to 0.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
