/*
 * Gives typed access to the views of help_callback_layout: one EditText, twelve text views, one
 * image, a RecyclerView, one constraint layout, three relative layouts and a nested
 * CommonStatusBarBinding. A caller gets an instance from inflate, which builds the tree from that
 * layout and binds it, or from bind, which wraps a tree already inflated from it. Both routes go
 * through ViewDataBinding helpers keyed on R.layout.help_callback_layout, and those helpers return
 * a concrete subclass that passes every view to the protected constructor. Each field is final and
 * assigned once, so the references stay fixed for the binding's life.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class HelpCallbackLayoutBinding extends ViewDataBinding {
  /**
   * This is the only editable field in the set, so user input is read from here rather than from
   * the TextView fields.
   */
  @NonNull
  public final EditText callbackTv;

  /**
   * Holds a CommonStatusBarBinding object, not a view, so the views it covers are reached through
   * its own fields.
   */
  @NonNull
  public final CommonStatusBarBinding commomTitle;

  @NonNull
  public final TextView companyEmail;

  @NonNull
  public final TextView companyPhone;

  @NonNull
  public final TextView companyTime;

  @NonNull
  public final TextView copyEmail;

  @NonNull
  public final TextView copyPhone;

  @NonNull
  public final ConstraintLayout edtLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView fixEmail;

  @NonNull
  public final TextView fixPhone;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView newDetailTv;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView recodeTv;

  /**
   * Nothing in this class sets an adapter or layout manager. The code that owns the binding must
   * attach them before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvSay;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvSay;

  /**
   * Arguments are positional, so a subclass must pass them in this order. commomTitle goes in
   * second and is a binding object, not a view.
   */
  protected HelpCallbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText callbackTv, CommonStatusBarBinding commomTitle, TextView companyEmail,
      TextView companyPhone, TextView companyTime, TextView copyEmail, TextView copyPhone,
      ConstraintLayout edtLayout, RelativeLayout emailLayout, TextView fixEmail, TextView fixPhone,
      TextView fixTime, ImageView more, TextView newDetailTv, RelativeLayout phoneLayout,
      TextView recodeTv, RecyclerView rvSay, TextView submit, RelativeLayout timeLayout,
      TextView tvSay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callbackTv = callbackTv;
    this.commomTitle = commomTitle;
    this.companyEmail = companyEmail;
    this.companyPhone = companyPhone;
    this.companyTime = companyTime;
    this.copyEmail = copyEmail;
    this.copyPhone = copyPhone;
    this.edtLayout = edtLayout;
    this.emailLayout = emailLayout;
    this.fixEmail = fixEmail;
    this.fixPhone = fixPhone;
    this.fixTime = fixTime;
    this.more = more;
    this.newDetailTv = newDetailTv;
    this.phoneLayout = phoneLayout;
    this.recodeTv = recodeTv;
    this.rvSay = rvSay;
    this.submit = submit;
    this.timeLayout = timeLayout;
    this.tvSay = tvSay;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is added to root; when false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static HelpCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the component explicitly. The id R.layout.help_callback_layout
   * decides which binding class is built.
   */
  @Deprecated
  @NonNull
  public static HelpCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpCallbackLayoutBinding>inflateInternal(inflater, R.layout.help_callback_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static HelpCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false as attachToRoot, which gives a detached tree.
    return ViewDataBinding.<HelpCallbackLayoutBinding>inflateInternal(inflater, R.layout.help_callback_layout, null, false, component);
  }

  /**
   * The view must come from help_callback_layout, since the lookup is keyed on that layout id.
   */
  @NonNull
  public static HelpCallbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpCallbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked deprecated; the result of the base bind is cast to this type.
    return (HelpCallbackLayoutBinding)bind(component, view, R.layout.help_callback_layout);
  }
}
