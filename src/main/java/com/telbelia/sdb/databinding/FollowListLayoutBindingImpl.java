/*
 * Fills FollowListLayoutBinding from a two-slot map of the follow_list_layout tree and keeps a
 * single dirty bit. The layout has no included layouts, variables or observed fields, so
 * executeBindings only clears that bit. The constructor maps the views, tags the root and calls
 * invalidateAll, which schedules the first rebind.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.SlideConflictRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public class FollowListLayoutBindingImpl extends FollowListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null, because this layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is ry; slot 0 is always the root.
    sViewsWithIds.put(R.id.ry, 1);
  }

  /**
   * Starts with every bit set, so a rebind counts as pending before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FollowListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FollowListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields; bindings[0] is the root SmartRefreshLayout, which is why it lands in
    // refreshLayout.
    super(bindingComponent, root, 0
      , (SmartRefreshLayout) bindings[0]
      , (SlideConflictRecyclerView) bindings[1]
      );
    // Clears the mapping tag on the root, which here is refreshLayout itself.
    this.refreshLayout.setTag(null);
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
    // Keeps nothing for any id and always answers true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so resetting the dirty bit is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
