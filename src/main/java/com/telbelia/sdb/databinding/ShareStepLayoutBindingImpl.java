/*
 * Gives typed access to the share-step layout's views without evaluating any data expressions. A
 * static table gives each view id a slot in an array that mapBindings fills from the inflated
 * tree. The constructor passes those slots to the superclass in its parameter order and keeps slot
 * 0, the root, for itself. The only variable accepted is the share bean, which is stored but read
 * by no binding, so a rebind just clears the dirty flags. Construction ends by marking the binding
 * dirty and requesting the first rebind.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ShareStepLayoutBindingImpl extends ShareStepLayoutBinding {

    /**
     * Null because this layout includes no other bound layouts; it is passed to mapBindings
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index of that view in the bindings array. Slot 0 is reserved for the
        // root, so the ids use 1 to 35, which is why mapBindings is asked for 36 slots. Changing a
        // number here means changing the matching index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.mainlayout, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_month, 7);
        sViewsWithIds.put(R.id.tv_day_count, 8);
        sViewsWithIds.put(R.id.unit, 9);
        sViewsWithIds.put(R.id.tv_greater, 10);
        sViewsWithIds.put(R.id.tv_step, 11);
        sViewsWithIds.put(R.id.unit2, 12);
        sViewsWithIds.put(R.id.score, 13);
        sViewsWithIds.put(R.id.scoreUnit, 14);
        sViewsWithIds.put(R.id.dayUnitPrefix, 15);
        sViewsWithIds.put(R.id.day, 16);
        sViewsWithIds.put(R.id.dayUnit, 17);
        sViewsWithIds.put(R.id.stepLayout1, 18);
        sViewsWithIds.put(R.id.step1, 19);
        sViewsWithIds.put(R.id.step2, 20);
        sViewsWithIds.put(R.id.step3, 21);
        sViewsWithIds.put(R.id.stepLayout2, 22);
        sViewsWithIds.put(R.id.step11, 23);
        sViewsWithIds.put(R.id.step22, 24);
        sViewsWithIds.put(R.id.step33, 25);
        sViewsWithIds.put(R.id.project_item, 26);
        sViewsWithIds.put(R.id.share_layout, 27);
        sViewsWithIds.put(R.id.download, 28);
        sViewsWithIds.put(R.id.share_wx, 29);
        sViewsWithIds.put(R.id.share_facebook, 30);
        sViewsWithIds.put(R.id.share_tw, 31);
        sViewsWithIds.put(R.id.share_wx_pyq, 32);
        sViewsWithIds.put(R.id.share_qq, 33);
        sViewsWithIds.put(R.id.share_qq_zone, 34);
        sViewsWithIds.put(R.id.share_weibo, 35);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 instead of being handed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareStepLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 36-entry array, putting each view
        // whose id is in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ShareStepLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, so onFieldChange never gets events.
        // Each cast throws if the layout's view has a different type, and the argument order must
        // follow the superclass constructor, or views of the same type are silently swapped.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.cj.common.tablayout.widget.SlidingTabLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.HorizontalScrollView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Runs from the constructor, so a fresh binding always reports pending bindings until its
     * first rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single set bit; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them, so a call from another thread
        // sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True only for the shareBean id; for any other id the value is ignored and false tells
        // the caller it was not set.
        boolean variableSet = true;
        // 39 is the generated variable id of shareBean
        if (39 == variableId) {
            setShareBean((com.cj.common.shareutils.ShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, null included, and neither sets a dirty bit nor requests a
     * rebind, since executeBindings reads no variable.
     */
    @Override
    public void setShareBean(@Nullable com.cj.common.shareutils.ShareBean ShareBean) {
        this.mShareBean = ShareBean;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable or observable, so executing bindings only resets the
            // flags to zero.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields nothing is observed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
