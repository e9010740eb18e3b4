/*
 * Builds the concrete binding for twenty_one_share_layout: a static table gives forty-one view ids
 * slots 1 to 41, mapBindings collects the inflated views into a 42-slot array with the root in
 * slot 0, and the private constructor passes the slots to the parent's fields while keeping the
 * root in its own field. The only variable is the ShareBean, which setVariable routes to
 * setShareBean. executeBindings writes no view; it only clears the dirty flag that invalidateAll
 * set.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class TwentyOneShareLayoutBindingImpl extends TwentyOneShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots index the array from mapBindings; R.id.change_bg maps to 5, and bindings[5] is the
        // first view argument, stored as changeBg.
        sViewsWithIds.put(R.id.cl_layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.mainlayout, 4);
        sViewsWithIds.put(R.id.change_bg, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.iv_hl, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_user, 9);
        sViewsWithIds.put(R.id.iv_share_download, 10);
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.rope_all, 12);
        sViewsWithIds.put(R.id.tv_rope_num, 13);
        sViewsWithIds.put(R.id.tv_num_unit, 14);
        sViewsWithIds.put(R.id.time, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.tv_time_unit, 17);
        sViewsWithIds.put(R.id.kcal, 18);
        sViewsWithIds.put(R.id.tv_kcal, 19);
        sViewsWithIds.put(R.id.tv_kcal_unit, 20);
        sViewsWithIds.put(R.id.day, 21);
        sViewsWithIds.put(R.id.tv_day, 22);
        sViewsWithIds.put(R.id.tv_day_unit, 23);
        sViewsWithIds.put(R.id.cl_reward, 24);
        sViewsWithIds.put(R.id.iv_reward, 25);
        sViewsWithIds.put(R.id.cl_all, 26);
        sViewsWithIds.put(R.id.iv_all, 27);
        sViewsWithIds.put(R.id.tv_all, 28);
        sViewsWithIds.put(R.id.guideline2, 29);
        sViewsWithIds.put(R.id.cl_activity, 30);
        sViewsWithIds.put(R.id.iv_activity, 31);
        sViewsWithIds.put(R.id.tv_activity, 32);
        sViewsWithIds.put(R.id.guideline3, 33);
        sViewsWithIds.put(R.id.sv_share, 34);
        sViewsWithIds.put(R.id.share_wx, 35);
        sViewsWithIds.put(R.id.share_facebook, 36);
        sViewsWithIds.put(R.id.share_tw, 37);
        sViewsWithIds.put(R.id.share_wx_pyq, 38);
        sViewsWithIds.put(R.id.share_qq, 39);
        sViewsWithIds.put(R.id.share_qq_zone, 40);
        sViewsWithIds.put(R.id.share_weibo, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point used when the library inflates or binds this layout.
     */
    public TwentyOneShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: slot 0 for the root plus the 41 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private TwentyOneShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; each cast
        // must match the view class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.HorizontalScrollView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root has no entry in the id table, so it gets no public field and is kept here from
        // slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then stores this binding on the root so
        // lookups from that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set in this class; any non-zero value counts as a pending
                // pass.
                mDirtyFlags = 0x2L;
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
        // data-binding variable id of shareBean
        if (39 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes the cast
            // and clears the bean.
            setShareBean((com.cj.common.shareutils.ShareBean) variable);
        }
        else {
            // Returning false tells generic callers this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareBean(@Nullable com.cj.common.shareutils.ShareBean ShareBean) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested, so no view
        // changes as a result of this call.
        this.mShareBean = ShareBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with a local field count of 0, so no observable field is registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
