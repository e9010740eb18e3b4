/*
 * Gives typed access to the views of the questionbuildlayout screen: a back image, two radio
 * groups with five radio buttons, several text labels, and next and skip text views. All fields
 * are final and are set once by the protected constructor, which a concrete subclass calls with
 * views taken from the inflated layout. The static inflate and bind methods produce that binding
 * for R.layout.questionbuildlayout, and the shorter overloads supply the default binding
 * component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class QuestionbuildlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton chooseFemale;

  @NonNull
  public final RadioGroup chooseFrequency;

  @NonNull
  public final RadioGroup chooseGender;

  @NonNull
  public final RadioButton chooseMale;

  @NonNull
  public final RadioButton chooseNever;

  @NonNull
  public final RadioButton chooseOccasiona;

  @NonNull
  public final RadioButton chooseOften;

  @NonNull
  public final TextView fixBirday;

  @NonNull
  public final TextView fixName;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Title2;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views on screen,
   * so a subclass must pass views in exactly this order. Swapping two RadioButtons or two
   * TextViews still compiles, but the wrong views end up in the fields.
   */
  protected QuestionbuildlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RadioButton chooseFemale, RadioGroup chooseFrequency, RadioGroup chooseGender,
      RadioButton chooseMale, RadioButton chooseNever, RadioButton chooseOccasiona,
      RadioButton chooseOften, TextView fixBirday, TextView fixName, TextView next, TextView skip,
      TextView step1Title, TextView step1Title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chooseFemale = chooseFemale;
    this.chooseFrequency = chooseFrequency;
    this.chooseGender = chooseGender;
    this.chooseMale = chooseMale;
    this.chooseNever = chooseNever;
    this.chooseOccasiona = chooseOccasiona;
    this.chooseOften = chooseOften;
    this.fixBirday = fixBirday;
    this.fixName = fixName;
    this.next = next;
    this.skip = skip;
    this.step1Title = step1Title;
    this.step1Title2 = step1Title2;
  }

  @NonNull
  public static QuestionbuildlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated root is
    // added to root or only given layout params by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionbuildlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionbuildlayoutBinding>inflateInternal(inflater, R.layout.questionbuildlayout, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionbuildlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionbuildlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the root is returned detached, and attaching it is up to the
    // caller.
    return ViewDataBinding.<QuestionbuildlayoutBinding>inflateInternal(inflater, R.layout.questionbuildlayout, null, false, component);
  }

  public static QuestionbuildlayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from questionbuildlayout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionbuildlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the binding produced belongs to questionbuildlayout, then
    // the result is cast to this type.
    return (QuestionbuildlayoutBinding)bind(component, view, R.layout.questionbuildlayout);
  }
}
