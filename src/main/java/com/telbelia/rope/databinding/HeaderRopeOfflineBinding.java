/*
 * Gives typed access to the six TextViews of the header_rope_offline layout and offers the ways to
 * obtain that access. The inflate overloads build a new view tree from the layout, and the bind
 * overloads attach to a tree that already exists. The overloads without a component argument pass
 * the default binding component into the deprecated overloads, which do the work through
 * ViewDataBinding. The subclass that inflateInternal or bind returns fills the final view fields
 * once, in the constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class HeaderRopeOfflineBinding extends ViewDataBinding {
  @NonNull
  public final TextView calTv;

  @NonNull
  public final TextView fixConsum;

  @NonNull
  public final TextView fixNum;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields the subclass
   * tracks, and each view argument is stored once in its final field.
   */
  protected HeaderRopeOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calTv, TextView fixConsum, TextView fixNum, TextView fixTime, TextView numTv,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calTv = calTv;
    this.fixConsum = fixConsum;
    this.fixNum = fixNum;
    this.fixTime = fixTime;
    this.numTv = numTv;
    this.timeTv = timeTv;
  }

  @NonNull
  public static HeaderRopeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.header_rope_offline against root. When attachToRoot is false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<HeaderRopeOfflineBinding>inflateInternal(inflater, R.layout.header_rope_offline, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRopeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<HeaderRopeOfflineBinding>inflateInternal(inflater, R.layout.header_rope_offline, null, false, component);
  }

  public static HeaderRopeOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRopeOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from header_rope_offline, because the cast assumes the
    // binding found for that layout is this type.
    return (HeaderRopeOfflineBinding)bind(component, view, R.layout.header_rope_offline);
  }
}
