/*
 * Builds the html_activity_layout binding from an existing view tree. The public constructor makes
 * one pass over the tree with mapBindings and fills an 18-slot array. The private constructor
 * casts each slot and hands the views upward in the order the superclass expects, then tags the
 * root and calls invalidateAll. No variables or observable fields exist, so executeBindings only
 * clears mDirtyFlags. That field is the only mutable state and is accessed under
 * synchronized(this).
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class HtmlActivityLayoutBindingImpl extends HtmlActivityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because no included layouts are declared.
        sIncludes = null;
        // Maps each id to a slot, starting at 1 because slot 0 is the root. cl_all has no entry
        // here because it is that root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_rules, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.iv_add, 8);
        sViewsWithIds.put(R.id.kfImg, 9);
        sViewsWithIds.put(R.id.isanewImg, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.cl_video, 12);
        sViewsWithIds.put(R.id.video_player, 13);
        sViewsWithIds.put(R.id.view_control, 14);
        sViewsWithIds.put(R.id.cl_right_control, 15);
        sViewsWithIds.put(R.id.iv_audio_right, 16);
        sViewsWithIds.put(R.id.iv_close_right, 17);
    }

    public HtmlActivityLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is the root slot plus the seventeen ids mapped above (slots 1 through
        // 17).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HtmlActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each view comes from its id's slot:
        // R.id.video_player maps to 13, so videoPlayer gets bindings[13], while clAll gets slot 0,
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.telbelia.sdb.mvvm.views.DispatchTouchLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.telbelia.video.view.VideoPlayer) bindings[13]
            , (android.view.View) bindings[14]
            );
        // The root is exposed as clAll, so its tag is cleared through that field after mapBindings
        // has used it.
        this.clAll.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view.
        setRootTag(root);
        // Must run after every view field is set. It marks the binding dirty and schedules a
        // rebind that later calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock; requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Every id and value is accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole update until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
