/*
 * Gives typed access to five views of the item_member_task_layout resource: an ImageView, three
 * TextViews and a RelativeLayout. The inflate methods build a new view tree from that layout, and
 * bind wraps a tree that already exists. Both go through ViewDataBinding, which finds the views
 * and hands them to the protected constructor of a concrete subclass. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemMemberTaskLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once in the constructor, so it keeps pointing at the same view
   * for the life of the binding.
   */
  @NonNull
  public final ImageView illustrate;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout mainTitleLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView taskBtn;

  protected ItemMemberTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView illustrate, TextView mainTitle, RelativeLayout mainTitleLayout, TextView subTitle,
      TextView taskBtn) {
    // _localFieldCount is passed to the base class, which sizes its listeners for observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.illustrate = illustrate;
    this.mainTitle = mainTitle;
    this.mainTitleLayout = mainTitleLayout;
    this.subTitle = subTitle;
    this.taskBtn = taskBtn;
  }

  @NonNull
  public static ItemMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ItemMemberTaskLayoutBinding>inflateInternal(inflater, R.layout.item_member_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemberTaskLayoutBinding>inflateInternal(inflater, R.layout.item_member_task_layout, null, false, component);
  }

  public static ItemMemberTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemberTaskLayoutBinding)bind(component, view, R.layout.item_member_task_layout);
  }
}
