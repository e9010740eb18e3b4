/*
 * Binds a screen layout whose ConstraintLayout root holds twenty views found by id. These are
 * image and text views, five RecyclerViews, two nested ConstraintLayouts and a ShadowLayout from
 * the com.lihang library. The constructor fills a 21-slot array through mapBindings, passes slots
 * 1 to 20 to the superclass in order and schedules one rebind. Since no variable is bound, the
 * dirty-flag word is only a marker for a pending full rebind.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class MemberDetailLayoutBindingImpl extends MemberDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 20 with no gaps or repeats. Reusing a number would make two
        // ids share one array entry and one superclass argument.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.light_diary, 2);
        sViewsWithIds.put(R.id.light_diary_ry, 3);
        sViewsWithIds.put(R.id.light_fit_ry, 4);
        sViewsWithIds.put(R.id.light_mind_ry, 5);
        sViewsWithIds.put(R.id.light_up_fit, 6);
        sViewsWithIds.put(R.id.light_up_mind, 7);
        sViewsWithIds.put(R.id.member_develop_number_tv, 8);
        sViewsWithIds.put(R.id.member_grade_layout, 9);
        sViewsWithIds.put(R.id.member_grade_ry, 10);
        sViewsWithIds.put(R.id.member_grade_tv, 11);
        sViewsWithIds.put(R.id.member_layout, 12);
        sViewsWithIds.put(R.id.member_percent, 13);
        sViewsWithIds.put(R.id.member_point, 14);
        sViewsWithIds.put(R.id.member_state_ry, 15);
        sViewsWithIds.put(R.id.member_state_tv, 16);
        sViewsWithIds.put(R.id.placeholder_image_view, 17);
        sViewsWithIds.put(R.id.setting_more, 18);
        sViewsWithIds.put(R.id.shadow_layout, 19);
        sViewsWithIds.put(R.id.title, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MemberDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slot 0 for the root and the twenty ids, and it must exceed the largest slot
        // number used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MemberDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The twenty casts follow slot order, so
        // bindings[19] is cast to ShadowLayout because shadow_layout was given 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then registers this binding on the root view so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class defines, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After executeBindings zeroes the word, this
            // returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, though nothing is stored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so an invalidateAll from another
            // thread is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
