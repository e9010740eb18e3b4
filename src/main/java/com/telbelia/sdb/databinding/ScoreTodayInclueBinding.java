/*
 * Declares the binding for score_today_inclue: three TextViews plus a bindable int variable,
 * score. The value lives in mScore. ScoreTodayInclueBindingImpl implements the abstract setScore
 * by storing into that field, and getScore reads it back, so a value set through setScore or
 * setVariable can be read again. A binding comes from inflate or bind, all keyed by
 * R.layout.score_today_inclue.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ScoreTodayInclueBinding extends ViewDataBinding {
  @NonNull
  public final TextView complateTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreUnit;

  @Bindable
  protected int mScore;

  protected ScoreTodayInclueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complateTv, TextView scoreTv, TextView scoreUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complateTv = complateTv;
    this.scoreTv = scoreTv;
    this.scoreUnit = scoreUnit;
  }

  /**
   * Implemented by ScoreTodayInclueBindingImpl, which stores the value in mScore.
   */
  public abstract void setScore(int score);

  public int getScore() {
    return mScore;
  }

  /**
   * A non-null root sets the layout params of the inflated view. attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static ScoreTodayInclueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreTodayInclueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScoreTodayInclueBinding>inflateInternal(inflater, R.layout.score_today_inclue, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreTodayInclueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreTodayInclueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScoreTodayInclueBinding>inflateInternal(inflater, R.layout.score_today_inclue, null, false, component);
  }

  /**
   * The view must be the root of score_today_inclue and must keep its layout tag, or the mapper
   * rejects it.
   */
  public static ScoreTodayInclueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreTodayInclueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScoreTodayInclueBinding)bind(component, view, R.layout.score_today_inclue);
  }
}
