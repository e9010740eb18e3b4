/*
 * Finds a statistics screen's views once, by resource id, and passes them to the parent binding as
 * typed fields; it binds no variables or expressions. The public constructor has mapBindings walk
 * the root view and fill a 35-slot array, using the id-to-slot table built in the static block.
 * The private constructor then casts each slot to its widget type and hands the views on. The
 * dirty-flag methods take part in ViewDataBinding's rebinding cycle, but there is nothing to
 * update, so executeBindings only clears the flag.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScheduleStatisticsBindingImpl extends ActivityScheduleStatisticsBinding  {

    /**
     * Set to null in the static block, so mapBindings registers no included layouts for this
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings gives it to the root view, so the values run from 1 to 34.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.scrollView lands in bindings[1], which the private
        // constructor casts to NestedScrollView.
        sViewsWithIds.put(com.telbelia.sdb.R.id.scrollView, 1);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_all, 2);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_cover, 3);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_cover_overlay, 4);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_head, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_name, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_time, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_record, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_record_name, 9);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_time, 10);
        sViewsWithIds.put(com.telbelia.sdb.R.id.guideline12, 11);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_time, 12);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_record_time, 13);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_time_unit, 14);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_weight, 15);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_record_weight, 16);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_weight_unit, 17);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_record_content, 18);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_over, 19);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_record_content, 20);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rv_record, 21);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_content_feedback, 22);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_feedback, 23);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_feedback, 24);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_easy, 25);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_good, 26);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_hard, 27);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_easy, 28);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_good, 29);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_hard, 30);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_feedback_content, 31);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_feedback, 32);
        // Slots 33 and 34 are the highest, so the array that mapBindings builds must hold at least
        // 35 entries.
        sViewsWithIds.put(com.telbelia.sdb.R.id.back, 33);
        sViewsWithIds.put(com.telbelia.sdb.R.id.share, 34);
    }

    /**
     * The 35 passed to mapBindings is the array length: one entry for each id slot from 1 to 34,
     * plus slot 0 for the root.
     */
    public ActivityScheduleStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] cast must agree with the id table and with the parent constructor's
     * parameter order. For example, bindings[33] (R.id.back) becomes the first ImageView argument,
     * and bindings[0], the root, is passed as a ConstraintLayout. A cast to the wrong widget type
     * throws ClassCastException during construction. The 0 means no observable fields are tracked,
     * which matches onFieldChange returning false.
     */
    private ActivityScheduleStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // The root arrives as clLoad. Its tag is cleared here, then setRootTag attaches this
        // binding to the root so the binding can be looked up from the view later.
        this.clLoad.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled. The field initializer has
        // already set mDirtyFlags to all ones, and this call replaces that with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags take this object's lock, the same lock that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction, or from any invalidateAll call, until executeBindings
        // next runs, because only that method sets the flags to zero.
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
