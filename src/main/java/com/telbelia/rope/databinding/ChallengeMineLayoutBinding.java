/*
 * Gives typed access to the views of the challenge_mine_layout resource: a Button, a
 * ConstraintLayout container, a SmartRefreshLayout and a RecyclerView. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this one layout id and differs only in parent, attach
 * flag and binding component. bind wraps a view tree that is already inflated. The class is
 * abstract, so the object handed back is a concrete subclass that the data binding library looks
 * up for this layout, and callers read the public final fields instead of calling findViewById.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class ChallengeMineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button createBtn;

  @NonNull
  public final ConstraintLayout mineContainer;

  @NonNull
  public final SmartRefreshLayout mineRefresh;

  @NonNull
  public final RecyclerView mineRy;

  protected ChallengeMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createBtn, ConstraintLayout mineContainer, SmartRefreshLayout mineRefresh,
      RecyclerView mineRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBtn = createBtn;
    this.mineContainer = mineContainer;
    this.mineRefresh = mineRefresh;
    this.mineRy = mineRy;
  }

  /**
   * Fills in the library's default binding component so that ordinary callers never have to supply
   * one.
   */
  @NonNull
  public static ChallengeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeMineLayoutBinding>inflateInternal(inflater, R.layout.challenge_mine_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container later.
   */
  @NonNull
  public static ChallengeMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengeMineLayoutBinding>inflateInternal(inflater, R.layout.challenge_mine_layout, null, false, component);
  }

  /**
   * Works only on a view that came from challenge_mine_layout, because the cast and lookup are
   * keyed to that layout id.
   */
  public static ChallengeMineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeMineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChallengeMineLayoutBinding)bind(component, view, R.layout.challenge_mine_layout);
  }
}
