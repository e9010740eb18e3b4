/*
 * Fills FragmentCurriculumBinding from a 14-slot map of the fragment_curriculum tree. mapBindings
 * places the root in slot 0 and each listed id in its slot, and the private constructor reorders
 * those slots into the base constructor's parameter order. There are no includes, variables or
 * observed fields, so one dirty bit covers the state and executeBindings only resets it.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public class FragmentCurriculumBindingImpl extends FragmentCurriculumBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 13 follow the id list below; anchor takes slot 1 and recycler takes slot 13.
    sViewsWithIds.put(R.id.anchor, 1);
    sViewsWithIds.put(R.id.oneLayoutType, 2);
    sViewsWithIds.put(R.id.firstbtn, 3);
    sViewsWithIds.put(R.id.onearrow, 4);
    sViewsWithIds.put(R.id.twoLayoutType, 5);
    sViewsWithIds.put(R.id.secondbtn, 6);
    sViewsWithIds.put(R.id.twoarrow, 7);
    sViewsWithIds.put(R.id.threeLayoutType, 8);
    sViewsWithIds.put(R.id.thirdbtn, 9);
    sViewsWithIds.put(R.id.threearrow, 10);
    sViewsWithIds.put(R.id.more, 11);
    sViewsWithIds.put(R.id.refresh, 12);
    sViewsWithIds.put(R.id.recycler, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentCurriculumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 equals the root plus the thirteen mapped ids; a smaller count would leave those slots
    // without room.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentCurriculumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked out to fit the parameter order: the second argument, firstbtn, comes from
    // slot 3 and the third, more, from slot 11.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (TextView) bindings[3]
      , (ImageView) bindings[11]
      , (LinearLayout) bindings[2]
      , (ImageView) bindings[4]
      , (RecyclerView) bindings[13]
      , (SmartRefreshLayout) bindings[12]
      , (TextView) bindings[6]
      , (TextView) bindings[9]
      , (LinearLayout) bindings[8]
      , (ImageView) bindings[10]
      , (LinearLayout) bindings[5]
      , (ImageView) bindings[7]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root LinearLayout, held only here, has its mapping tag cleared before the binding is
    // stored on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and answers true for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the dirty bit is cleared; no view is updated from data.
      mDirtyFlags = 0;
    }
  }
}
