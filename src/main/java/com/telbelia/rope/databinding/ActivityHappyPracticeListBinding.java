/*
 * Gives typed access to the views of the activity_happy_practice_list layout. It declares fifteen
 * final view fields, among them a SmartRefreshLayout and two RecyclerViews, which a concrete
 * subclass supplies through the protected constructor. The inflate overloads build the view tree
 * from R.layout.activity_happy_practice_list, while the bind overloads attach to a tree that
 * already exists. Each overload that takes no component substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, so every path
 * ends in one base-class call with this layout's id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

/**
 * Abstract, so every instance is a subclass that handed all fifteen views to the constructor
 * below.
 */
public abstract class ActivityHappyPracticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAddPractice;

  @NonNull
  public final ConstraintLayout clGoPractice;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUnlock;

  @NonNull
  public final ConstraintLayout clUnlockAdd;

  @NonNull
  public final LinearLayout lltContribute;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMusicPractice;

  @NonNull
  public final RecyclerView rvPractice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMinCustom;

  @NonNull
  public final TextView tvMinFirst;

  @NonNull
  public final TextView tvMinSecond;

  @NonNull
  public final TextView tvMinThird;

  /**
   * The caller must pass views in exactly this parameter order. Several parameters share a type,
   * for example five ConstraintLayouts and five TextViews, so a swapped pair would still compile
   * and bind the wrong view to a field. Each field is assigned once here and stays fixed for the
   * life of the binding.
   */
  protected ActivityHappyPracticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clAddPractice,
      ConstraintLayout clGoPractice, ConstraintLayout clTitle, ConstraintLayout clUnlock,
      ConstraintLayout clUnlockAdd, LinearLayout lltContribute, SmartRefreshLayout refresh,
      RecyclerView rvMusicPractice, RecyclerView rvPractice, TextView title, TextView tvMinCustom,
      TextView tvMinFirst, TextView tvMinSecond, TextView tvMinThird) {
    // _localFieldCount goes to the base class unchanged; the views themselves are kept only in the
    // fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAddPractice = clAddPractice;
    this.clGoPractice = clGoPractice;
    this.clTitle = clTitle;
    this.clUnlock = clUnlock;
    this.clUnlockAdd = clUnlockAdd;
    this.lltContribute = lltContribute;
    this.refresh = refresh;
    this.rvMusicPractice = rvMusicPractice;
    this.rvPractice = rvPractice;
    this.title = title;
    this.tvMinCustom = tvMinCustom;
    this.tvMinFirst = tvMinFirst;
    this.tvMinSecond = tvMinSecond;
    this.tvMinThird = tvMinThird;
  }

  @NonNull
  public static ActivityHappyPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHappyPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id keeps every inflate path tied to activity_happy_practice_list; the
    // result is typed by the explicit type argument.
    return ViewDataBinding.<ActivityHappyPracticeListBinding>inflateInternal(inflater, R.layout.activity_happy_practice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHappyPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component, then the overload below supplies a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHappyPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached, so the caller must
    // add binding's root view to a container itself.
    return ViewDataBinding.<ActivityHappyPracticeListBinding>inflateInternal(inflater, R.layout.activity_happy_practice_list, null, false, component);
  }

  public static ActivityHappyPracticeListBinding bind(@NonNull View view) {
    // Same defaulting of the component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHappyPracticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was built from activity_happy_practice_list; a binding of
    // another type here would fail the cast.
    return (ActivityHappyPracticeListBinding)bind(component, view, R.layout.activity_happy_practice_list);
  }
}
