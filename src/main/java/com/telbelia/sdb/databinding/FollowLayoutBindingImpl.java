/*
 * Fills FollowLayoutBinding from the inflated follow_layout tree and keeps the included title bar
 * binding in step with this one. The constructor lets mapBindings collect four slots (root,
 * included title, tabs, pager), registers the included binding and schedules a first rebind. The
 * bits of mDirtyFlags record why a rebind is pending: 0x1 when the title binding reports a change,
 * 0x2 after invalidateAll. executeBindings clears those bits and then runs the included binding's
 * own pending work.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.databinding.CommonTitleBinding;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class FollowLayoutBindingImpl extends FollowLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the four binding slots. setIncludes says that the view in slot 0 contains the
    // include tagged "common_title", which goes to slot 1 and is inflated from
    // R.layout.common_title.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    // Maps plain view ids to their slots: project_item goes to slot 2 and vp2 to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.project_item, 2);
    sViewsWithIds.put(R.id.vp2, 3);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * -1L sets every bit, so the binding counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FollowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FollowLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes match the tables above: 1 holds the CommonTitleBinding, 2 the SlidingTabLayout
    // and 3 the ViewPager2.
    super(bindingComponent, root, 1
      , (CommonTitleBinding) bindings[1]
      , (SlidingTabLayout) bindings[2]
      , (ViewPager2) bindings[3]
      );
    // Registers followBar in observed slot 0, so changes in the included binding reach
    // onFieldChange with localFieldId 0.
    setContainedBinding(this.followBar);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the string tag that mapBindings used to find the root, after the root's slot has been
    // filled.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be found from the view again later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes the title bar.
    followBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending only in the included binding still counts as pending here.
    if (followBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing for any variable id and returns true for each one.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes the same lifecycle.
    followBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFollowBar((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFollowBar(CommonTitleBinding FollowBar, int fieldId) {
    // Only a change to all properties (BR._all) marks this binding dirty (bit 0x1); any other
    // fieldId returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears the flags first, then runs the included title binding's pending bindings.
    executeBindingsOn(followBar);
  }
}
