/*
 * Binds the plan settings sheet to BottomPlanSettingLayoutBinding. The sheet has a title, an
 * image, six option rows and an auto-set-weight row. Each option row is a ConstraintLayout with an
 * icon and three text views; the weight row has three text views and a Switch. The layout carries
 * no variables, so binding never writes a view; only the dirty flag moves, raised by invalidateAll
 * and cleared by executeBindings.
 */
package com.cj.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public class BottomPlanSettingLayoutBindingImpl extends BottomPlanSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 37 in layout order: title, then Img, then six rows of five slots
        // each (layout, icon, three texts; for example edt_plan 3 through edt3 7), then the weight
        // row in slots 33 to 37. Slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.Img, 2);
        sViewsWithIds.put(R.id.edt_plan, 3);
        sViewsWithIds.put(R.id.edt_img, 4);
        sViewsWithIds.put(R.id.edt, 5);
        sViewsWithIds.put(R.id.edt2, 6);
        sViewsWithIds.put(R.id.edt3, 7);
        sViewsWithIds.put(R.id.edt_days_plan, 8);
        sViewsWithIds.put(R.id.edt_days_img, 9);
        sViewsWithIds.put(R.id.edt_days, 10);
        sViewsWithIds.put(R.id.edt_days2, 11);
        sViewsWithIds.put(R.id.edt_days3, 12);
        sViewsWithIds.put(R.id.delete_single_layout, 13);
        sViewsWithIds.put(R.id.delete_single_img, 14);
        sViewsWithIds.put(R.id.delete_single, 15);
        sViewsWithIds.put(R.id.delete_single2, 16);
        sViewsWithIds.put(R.id.delete_single3, 17);
        sViewsWithIds.put(R.id.delete_all_plan_layout, 18);
        sViewsWithIds.put(R.id.delete_all_img, 19);
        sViewsWithIds.put(R.id.delete_all, 20);
        sViewsWithIds.put(R.id.delete_all2, 21);
        sViewsWithIds.put(R.id.delete_all3, 22);
        sViewsWithIds.put(R.id.restart_plan, 23);
        sViewsWithIds.put(R.id.restart_img, 24);
        sViewsWithIds.put(R.id.restart, 25);
        sViewsWithIds.put(R.id.restart2, 26);
        sViewsWithIds.put(R.id.restart3, 27);
        sViewsWithIds.put(R.id.share_layout, 28);
        sViewsWithIds.put(R.id.share_img, 29);
        sViewsWithIds.put(R.id.share, 30);
        sViewsWithIds.put(R.id.share2, 31);
        sViewsWithIds.put(R.id.share3, 32);
        sViewsWithIds.put(R.id.auto_set_weight_layout, 33);
        sViewsWithIds.put(R.id.auto_set_weight, 34);
        sViewsWithIds.put(R.id.auto_set_weight2, 35);
        sViewsWithIds.put(R.id.auto_set_weight3, 36);
        // is_auto_set_weight is the only Switch, in slot 37.
        sViewsWithIds.put(R.id.is_auto_set_weight, 37);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public BottomPlanSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 covers the root slot plus the 37 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private BottomPlanSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, starting with Img (2) and the
        // auto_set_weight texts (34 to 36) and ending with title (1). Each cast must agree with
        // the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[33]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (Switch) bindings[37]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (ImageView) bindings[29]
            , (ConstraintLayout) bindings[28]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules the first pass once the fields and root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings take, so the
                // flag is read and written consistently across threads.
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
        // Returns true for any id and keeps nothing, as the layout declares no variables.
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
            // Resetting to 0 is the whole pass; hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
