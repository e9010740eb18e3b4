/*
 * Holds the views of the first questionnaire step: a birthday text view, a name EditText, a gender
 * RadioGroup with two buttons, a CircleImageView, a FrameLayout, labels, and next and skip
 * controls. A concrete subclass calls the protected constructor with those views, after which each
 * field stays fixed. The static factories either inflate questionnaivestepone_layout or bind an
 * existing view from it. The shorter forms fill in the default binding component before
 * delegating.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

public abstract class QuestionnaivesteponeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final ImageView changeNickNameImg;

  @NonNull
  public final RadioButton chooseFemale;

  @NonNull
  public final RadioGroup chooseGender;

  @NonNull
  public final RadioButton chooseMale;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView fixBirday;

  @NonNull
  public final TextView fixName;

  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Title2;

  @NonNull
  public final FrameLayout takePhoto;

  /**
   * Parameters run in alphabetical field order, not layout order, so a subclass passing views must
   * follow this list exactly. Many of them share the TextView type, so a swapped pair still
   * compiles but wires the wrong views.
   */
  protected QuestionnaivesteponeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdayTv, ImageView changeNickNameImg,
      RadioButton chooseFemale, RadioGroup chooseGender, RadioButton chooseMale, EditText edtName,
      TextView fixBirday, TextView fixName, CircleImageView headimg, TextView next, TextView skip,
      TextView step1Title, TextView step1Title2, FrameLayout takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayTv = birthdayTv;
    this.changeNickNameImg = changeNickNameImg;
    this.chooseFemale = chooseFemale;
    this.chooseGender = chooseGender;
    this.chooseMale = chooseMale;
    this.edtName = edtName;
    this.fixBirday = fixBirday;
    this.fixName = fixName;
    this.headimg = headimg;
    this.next = next;
    this.skip = skip;
    this.step1Title = step1Title;
    this.step1Title2 = step1Title2;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static QuestionnaivesteponeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaivesteponeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionnaivesteponeLayoutBinding>inflateInternal(inflater, R.layout.questionnaivestepone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionnaivesteponeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaivesteponeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root to place
    // itself.
    return ViewDataBinding.<QuestionnaivesteponeLayoutBinding>inflateInternal(inflater, R.layout.questionnaivestepone_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from questionnaivestepone_layout, using the default component.
   */
  public static QuestionnaivesteponeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaivesteponeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding produced matches questionnaivestepone_layout, then casts
    // it to this type.
    return (QuestionnaivesteponeLayoutBinding)bind(component, view, R.layout.questionnaivestepone_layout);
  }
}
