/*
 * Concrete binding for share_rope_step_data_layout. A static table maps each view id to a slot in
 * a 17-entry array, which mapBindings fills from the inflated root. The private constructor hands
 * slots 1 to 16 to the superclass fields and keeps slot 0 as the top ConstraintLayout. Dirty flags
 * guarded by synchronized(this) record pending work, but with no variables or expressions
 * executeBindings only clears them.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ShareRopeStepDataLayoutBindingImpl extends ShareRopeStepDataLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are indices into the bindings array: R.id.calorieName maps to 10, so
    // bindings[10] is the view passed as calorieName. Slot 0 is left for the top layout, which is
    // why the array has 17 entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.headImgView, 3);
    sViewsWithIds.put(R.id.dateTv, 4);
    sViewsWithIds.put(R.id.dateFixTv, 5);
    sViewsWithIds.put(R.id.numberName, 6);
    sViewsWithIds.put(R.id.numberValue, 7);
    sViewsWithIds.put(R.id.timeName, 8);
    sViewsWithIds.put(R.id.timeValue, 9);
    sViewsWithIds.put(R.id.calorieName, 10);
    sViewsWithIds.put(R.id.calorieValue, 11);
    sViewsWithIds.put(R.id.bottom_bg, 12);
    sViewsWithIds.put(R.id.iv_share_download, 13);
    sViewsWithIds.put(R.id.iv_share_logo, 14);
    sViewsWithIds.put(R.id.tv_app_name, 15);
    sViewsWithIds.put(R.id.tv_slogan, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ShareRopeStepDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ShareRopeStepDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // The top view's tag is cleared after mapping. setRootTag then ties this binding to root, so a
    // later lookup on the same view finds it, and invalidateAll schedules the first pass.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single dirty bit and asks for a rebind; the lock keeps this write from interleaving
   * with executeBindings clearing the flags on another thread.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll until executeBindings has run and reset the flags.
   */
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

  /**
   * No observable fields are registered, matching the local field count of 0 passed to the
   * superclass, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, a pass only resets the flags to 0; the field starts with
   * every bit set, and the constructor's invalidateAll replaces that with 1.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
