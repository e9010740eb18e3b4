/*
 * Declares the typed binding for the exam music-choice list layout, with a nested
 * IncludeTitleBinding for the title bar and the RecyclerView that holds the list. It has no
 * bindable variables, so callers use only the two public fields. Each inflate overload without a
 * component passes DataBindingUtil's default component to an overload that calls inflateInternal
 * with the exam_choose_music_list layout. bind wraps an already inflated view of that layout.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class ExamChooseMusicListBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so its views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final IncludeTitleBinding chooseMusicTitle;

  @NonNull
  public final RecyclerView examChooseRy;

  /**
   * Both views arrive already cast by the concrete constructor, in this parameter order.
   */
  protected ExamChooseMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding chooseMusicTitle, RecyclerView examChooseRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseMusicTitle = chooseMusicTitle;
    this.examChooseRy = examChooseRy;
  }

  @NonNull
  public static ExamChooseMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the root is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamChooseMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamChooseMusicListBinding>inflateInternal(inflater, R.layout.exam_choose_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ExamChooseMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamChooseMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the root element in the XML are not applied.
    return ViewDataBinding.<ExamChooseMusicListBinding>inflateInternal(inflater, R.layout.exam_choose_music_list, null, false, component);
  }

  public static ExamChooseMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamChooseMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from exam_choose_music_list.
    return (ExamChooseMusicListBinding)bind(component, view, R.layout.exam_choose_music_list);
  }
}
