/*
 * Declares the typed handle for a ranking screen layout: two lists, a "mine" row with head image,
 * name, rank and activity texts, and a divider view. A concrete subclass supplies the views
 * through the protected constructor, which stores each one in a final field. The static inflate
 * overloads inflate the layout resource and return the binding. The bind overloads attach a
 * binding to a view already inflated from that layout. Overloads without a component argument pass
 * the default component from DataBindingUtil.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.club.R;

/**
 * Each field is final and set once in the constructor, so a binding always refers to the views of
 * the single root it was made for.
 */
public abstract class FragmentCircleRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityValue;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankMine;

  @NonNull
  public final View vLine;

  protected FragmentCircleRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityValue, ConstraintLayout clMine, ImageView ivHead, RecyclerView rv,
      RecyclerView rvTab, TextView tvActivityValue, TextView tvName, TextView tvRankMine,
      View vLine) {
    // Passes the component, the root view and the count of observed fields to ViewDataBinding
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityValue = activityValue;
    this.clMine = clMine;
    this.ivHead = ivHead;
    this.rv = rv;
    this.rvTab = rvTab;
    this.tvActivityValue = tvActivityValue;
    this.tvName = tvName;
    this.tvRankMine = tvRankMine;
    this.vLine = vLine;
  }

  @NonNull
  public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; a null root with attachToRoot false returns a root
    // that is not yet in any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the ranking layout into root and returns its binding.
    return ViewDataBinding.<FragmentCircleRankBinding>inflateInternal(inflater, R.layout.fragment_circle_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for callers that add the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached.
    return ViewDataBinding.<FragmentCircleRankBinding>inflateInternal(inflater, R.layout.fragment_circle_rank, null, false, component);
  }

  public static FragmentCircleRankBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the ranking layout id and casts it to this
    // type.
    return (FragmentCircleRankBinding)bind(component, view, R.layout.fragment_circle_rank);
  }
}
