/*
 * Declares the typed handle for a sign-in details layout: a head image, name, rank and activity
 * texts, a refresh layout and a list. A concrete subclass passes the found views to the protected
 * constructor, which stores each in a final field. The static inflate overloads inflate the layout
 * resource and return the binding. The bind overloads attach a binding to a view already inflated
 * from that layout. Overloads without a component argument pass the default component from
 * DataBindingUtil.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

/**
 * Seven view fields, each final and non-null, all assigned once in the constructor.
 */
public abstract class FragmentCircleSignDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityValue;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankMine;

  protected FragmentCircleSignDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityValue, ImageView ivHead, SmartRefreshLayout refresh,
      RecyclerView rv, TextView tvActivityValue, TextView tvName, TextView tvRankMine) {
    // The base class receives the root and the observed-field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityValue = activityValue;
    this.ivHead = ivHead;
    this.refresh = refresh;
    this.rv = rv;
    this.tvActivityValue = tvActivityValue;
    this.tvName = tvName;
    this.tvRankMine = tvRankMine;
  }

  @NonNull
  public static FragmentCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the sign-in details layout into root and returns its binding.
    return ViewDataBinding.<FragmentCircleSignDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_sign_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, for roots the caller places itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is never attached here.
    return ViewDataBinding.<FragmentCircleSignDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_sign_details, null, false, component);
  }

  public static FragmentCircleSignDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleSignDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under this layout id and casts it to this type.
    return (FragmentCircleSignDetailsBinding)bind(component, view, R.layout.fragment_circle_sign_details);
  }
}
