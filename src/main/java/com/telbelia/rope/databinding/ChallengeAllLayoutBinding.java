/*
 * Exposes eight views of challenge_all_layout as public final fields, among them an EditText, a
 * RecyclerView, a SmartRefreshLayout and a Button. Static factories inflate
 * R.layout.challenge_all_layout or bind to a view built from it. No data variables are held.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class ChallengeAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final EditText allMatchSearch;

  /**
   * allRy shows no rows until calling code gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView allRy;

  @NonNull
  public final Button createBtn;

  /**
   * line1 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout searchEdt;

  @NonNull
  public final TextView searchSure;

  /**
   * Parameters run alphabetically by field name, and the caller must pass them in exactly this
   * order; the two ConstraintLayout parameters could be swapped without a compile error.
   */
  protected ChallengeAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allContent, EditText allMatchSearch, RecyclerView allRy, Button createBtn,
      View line1, SmartRefreshLayout refresh, ConstraintLayout searchEdt, TextView searchSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allContent = allContent;
    this.allMatchSearch = allMatchSearch;
    this.allRy = allRy;
    this.createBtn = createBtn;
    this.line1 = line1;
    this.refresh = refresh;
    this.searchEdt = searchEdt;
    this.searchSure = searchSure;
  }

  /**
   * Default-component overload; attachToRoot decides whether the tree joins root or root only
   * lends layout parameters.
   */
  @NonNull
  public static ChallengeAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeAllLayoutBinding>inflateInternal(inflater, R.layout.challenge_all_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ChallengeAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengeAllLayoutBinding>inflateInternal(inflater, R.layout.challenge_all_layout, null, false, component);
  }

  public static ChallengeAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the cast narrows the base result, and the
   * view must come from challenge_all_layout.
   */
  @Deprecated
  public static ChallengeAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengeAllLayoutBinding)bind(component, view, R.layout.challenge_all_layout);
  }
}
