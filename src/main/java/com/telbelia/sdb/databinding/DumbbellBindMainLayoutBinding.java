/*
 * Gives typed access to the views of the dumbbell_bind_main_layout resource. The abstract class
 * holds one final field per view with an id, and a concrete subclass fills them once through the
 * protected constructor. The static inflate and bind methods produce that subclass, either by
 * inflating the layout or by wrapping a view already inflated from it. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones, which hand the layout id to
 * ViewDataBinding so it can pick the binding class for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class DumbbellBindMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bindSearch;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView deviceTypeNameTop;

  @NonNull
  public final TextView illustrate2Tv;

  @NonNull
  public final TextView illustrateTv;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlUpper;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * A subclass passes the views it found in the inflated tree in exactly this order. The four
   * TextView arguments share a type, as do the three RelativeLayout arguments, so two of them
   * passed in swapped order still compile. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields it tracks.
   */
  protected DumbbellBindMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bindSearch, TextView connect, TextView deviceTypeNameTop, TextView illustrate2Tv,
      TextView illustrateTv, RelativeLayout rlNext, RelativeLayout rlUpper, RecyclerView ry,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindSearch = bindSearch;
    this.connect = connect;
    this.deviceTypeNameTop = deviceTypeNameTop;
    this.illustrate2Tv = illustrate2Tv;
    this.illustrateTv = illustrateTv;
    this.rlNext = rlNext;
    this.rlUpper = rlUpper;
    this.ry = ry;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DumbbellBindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component stays null unless one was set through DataBindingUtil, so this call
    // matches the deprecated overload called with that value.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int, ViewGroup, boolean,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellBindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<DumbbellBindMainLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_bind_main_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DumbbellBindMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellBindMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false leaves the root detached and without layout parameters
    // from a parent, so the caller must add it to a view hierarchy.
    return ViewDataBinding.<DumbbellBindMainLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_bind_main_layout, null, false, component);
  }

  @NonNull
  public static DumbbellBindMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View,Object)} for best
   * results.
   */
  @Deprecated
  @NonNull
  public static DumbbellBindMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dumbbell_bind_main_layout.
    // ViewDataBinding resolves the binding class from that layout id, which is what lets this cast
    // succeed.
    return (DumbbellBindMainLayoutBinding)bind(component, view, R.layout.dumbbell_bind_main_layout);
  }
}
