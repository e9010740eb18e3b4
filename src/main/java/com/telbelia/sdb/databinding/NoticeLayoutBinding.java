/*
 * Exposes the notice screen's single RecyclerView, plus the static entry points that create this
 * binding for notice_layout, either by inflating the layout or by binding an existing view. The
 * shorter overloads add the default binding component and delegate to the deprecated ones that
 * take it explicitly.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class NoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeRy;

  /**
   * Subclasses pass in the RecyclerView found at their mapped slot. The field is final and is set
   * only here.
   */
  protected NoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeRy = noticeRy;
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent decides whether the inflated root is attached or only given layout params,
    // depending on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeLayoutBinding>inflateInternal(inflater, R.layout.notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is standalone, and the caller
    // must add it to a container.
    return ViewDataBinding.<NoticeLayoutBinding>inflateInternal(inflater, R.layout.notice_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from notice_layout, using the default component.
   */
  public static NoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticeLayoutBinding)bind(component, view, R.layout.notice_layout);
  }
}
