/*
 * Binds the sport statistics screen's view tree to typed view fields and holds no data variables.
 * The static id table gives each view id a slot in the array that mapBindings fills from the root.
 * The private constructor then passes those slots, cast to their view types, to the parent
 * constructor and keeps slot 0 as the root layout. A single dirty-flag word tracks whether a
 * rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivitySportStatisticsBindingImpl extends ActivitySportStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other layout is included here, so the include table stays null and mapBindings only
        // resolves views by id.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root; the largest slot, 33, is
        // why the constructor asks mapBindings for an array of 34.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_editor, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.cl_all, 7);
        sViewsWithIds.put(R.id.data_container, 8);
        sViewsWithIds.put(R.id.num_layout, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.tv_fix_num, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.first_layout, 13);
        sViewsWithIds.put(R.id.timeTv, 14);
        sViewsWithIds.put(R.id.fix_time, 15);
        sViewsWithIds.put(R.id.second_layout, 16);
        sViewsWithIds.put(R.id.numTv, 17);
        sViewsWithIds.put(R.id.fix_num, 18);
        sViewsWithIds.put(R.id.imgLayout, 19);
        sViewsWithIds.put(R.id.calImg, 20);
        sViewsWithIds.put(R.id.calName, 21);
        sViewsWithIds.put(R.id.lowCarLayout, 22);
        sViewsWithIds.put(R.id.approximatelyEqual, 23);
        sViewsWithIds.put(R.id.third_layout, 24);
        sViewsWithIds.put(R.id.nextScoreNumber, 25);
        sViewsWithIds.put(R.id.nextScoreTv, 26);
        sViewsWithIds.put(R.id.unitTv, 27);
        sViewsWithIds.put(R.id.extraLayout, 28);
        sViewsWithIds.put(R.id.extraTv, 29);
        sViewsWithIds.put(R.id.fixExtraTv, 30);
        sViewsWithIds.put(R.id.iv_sport_tips, 31);
        sViewsWithIds.put(R.id.tips_title, 32);
        sViewsWithIds.put(R.id.tv_sport_tips, 33);
    }
    /**
     * Root layout, read from slot 0 of the mapped array, which no entry in the id table claims.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySportStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree once, into 34 slots, before delegating, because the private
        // constructor needs the filled array for its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivitySportStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observed local fields, so onFieldChange has nothing
        // to handle. Each argument must sit in the parent's parameter order; for example the first
        // view passed is slot 23, the one the table maps from R.id.approximatelyEqual.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root once mapping has read it, before setRootTag
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so that a first executeBindings pass is due; this also
        // replaces the all-ones value from the field initializer, which runs before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
        // never sees a half-made update.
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
        // Clearing under the same lock as invalidateAll keeps the two from interleaving; no view
        // is updated because nothing here is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
