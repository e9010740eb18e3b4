/*
 * Declares the typed view fields of the music selection dialog: a list, a confirm button, a label
 * and a dismiss view. It also declares the static entry points that build the binding. The inflate
 * overloads inflate R.layout.dialog_practice_select_music_layout, and the bind overloads attach to
 * an already inflated view. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class DialogPracticeSelectMusicLayoutBinding extends ViewDataBinding {
  /**
   * All four fields are final and annotated non-null, and they are assigned only in the protected
   * constructor.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View vDismiss;

  /**
   * Called by the concrete subclass with views cast from the mapped slots. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogPracticeSelectMusicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, Button sure, TextView tvSelect, View vDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.sure = sure;
    this.tvSelect = tvSelect;
    this.vDismiss = vDismiss;
  }

  @NonNull
  public static DialogPracticeSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the tree is added to root
    // or only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPracticeSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns the binding that layout produces,
    // cast to this type.
    return ViewDataBinding.<DialogPracticeSelectMusicLayoutBinding>inflateInternal(inflater, R.layout.dialog_practice_select_music_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPracticeSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPracticeSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree that the caller must place in a hierarchy.
    return ViewDataBinding.<DialogPracticeSelectMusicLayoutBinding>inflateInternal(inflater, R.layout.dialog_practice_select_music_layout, null, false, component);
  }

  public static DialogPracticeSelectMusicLayoutBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPracticeSelectMusicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (DialogPracticeSelectMusicLayoutBinding)bind(component, view, R.layout.dialog_practice_select_music_layout);
  }
}
