/*
 * Exposes every identified view of the create_challenge_layout resource as a public final field:
 * radio groups and buttons, two Switches, a TextInputEditText, a scroll view, plain TextViews,
 * arrow images and divider views. It also holds a nested IncludeTitleBinding for an included title
 * layout. The static inflate and bind methods create an instance for the layout id and pass the
 * default binding component when none is given. Screen code reads and changes these fields
 * directly; this class holds no state or logic of its own beyond the references.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.telbelia.rope.R;

public abstract class CreateChallengeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout copyCodeLayout;

  @NonNull
  public final TextView copyToClipboard;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextView createFixProject;

  @NonNull
  public final TextView createFixType;

  @NonNull
  public final TextView createName;

  @NonNull
  public final ScrollView createScrollView;

  /**
   * Holds a binding object, not a View: the included title layout's own views are reached through
   * this binding's fields, and its root is that binding's getRoot().
   */
  @NonNull
  public final IncludeTitleBinding createTitle;

  @NonNull
  public final ImageView endTimeArrow;

  /**
   * The divider fields are typed as plain View, so only View methods such as setVisibility apply
   * to them without a cast.
   */
  @NonNull
  public final View endTimeDivision;

  @NonNull
  public final TextView fixEndTime;

  @NonNull
  public final TextView fixNum;

  @NonNull
  public final TextView fixStartTime;

  @NonNull
  public final TextView fixedInvideCode;

  @NonNull
  public final TextView fixedInvideCodeDetail;

  @NonNull
  public final TextView fixedTicket;

  @NonNull
  public final TextView fixedTicketDetail;

  @NonNull
  public final TextView invideCode;

  /**
   * The two Switch fields are stored as android.widget.Switch, so listeners take the framework
   * CompoundButton callbacks.
   */
  @NonNull
  public final Switch invideCodeSwitch;

  @NonNull
  public final TextView jumpEndTime;

  @NonNull
  public final TextView jumpNum;

  @NonNull
  public final TextView jumpStartTime;

  /**
   * modelRadio and projectRadio are two separate RadioGroups, so each keeps its own single checked
   * button; which RadioButton fields sit in which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup modelRadio;

  @NonNull
  public final RadioButton multiPeople;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final View nameDivision;

  /**
   * Typed as TextInputEditText from the Material library, so its text comes from getText() like
   * any EditText.
   */
  @NonNull
  public final TextInputEditText nameEdt;

  @NonNull
  public final ImageView numArrow;

  @NonNull
  public final View numDivision;

  @NonNull
  public final RadioButton projectNumber;

  @NonNull
  public final RadioGroup projectRadio;

  @NonNull
  public final RadioButton projectTime;

  @NonNull
  public final RadioButton rbTeam;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RadioButton singlePerson;

  @NonNull
  public final ImageView startTimeArrow;

  @NonNull
  public final View startTimeDivision;

  @NonNull
  public final RelativeLayout ticketGoneLayout;

  @NonNull
  public final Switch ticketSwitch;

  @NonNull
  public final TextView ticketTv;

  /**
   * Forty views are passed positionally in the same alphabetical order as the fields. Long runs
   * share a type (for example fixEndTime, fixNum, fixStartTime, fixedInvideCode are all
   * TextViews), so a reordered argument compiles silently and binds the wrong widget; any subclass
   * must keep this exact order.
   */
  protected CreateChallengeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout copyCodeLayout, TextView copyToClipboard, Button createButton,
      TextView createFixProject, TextView createFixType, TextView createName,
      ScrollView createScrollView, IncludeTitleBinding createTitle, ImageView endTimeArrow,
      View endTimeDivision, TextView fixEndTime, TextView fixNum, TextView fixStartTime,
      TextView fixedInvideCode, TextView fixedInvideCodeDetail, TextView fixedTicket,
      TextView fixedTicketDetail, TextView invideCode, Switch invideCodeSwitch,
      TextView jumpEndTime, TextView jumpNum, TextView jumpStartTime, RadioGroup modelRadio,
      RadioButton multiPeople, ImageView nameArrow, View nameDivision, TextInputEditText nameEdt,
      ImageView numArrow, View numDivision, RadioButton projectNumber, RadioGroup projectRadio,
      RadioButton projectTime, RadioButton rbTeam, ImageView rightArrow, RadioButton singlePerson,
      ImageView startTimeArrow, View startTimeDivision, RelativeLayout ticketGoneLayout,
      Switch ticketSwitch, TextView ticketTv) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it; the views themselves are not counted here.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCodeLayout = copyCodeLayout;
    this.copyToClipboard = copyToClipboard;
    this.createButton = createButton;
    this.createFixProject = createFixProject;
    this.createFixType = createFixType;
    this.createName = createName;
    this.createScrollView = createScrollView;
    this.createTitle = createTitle;
    this.endTimeArrow = endTimeArrow;
    this.endTimeDivision = endTimeDivision;
    this.fixEndTime = fixEndTime;
    this.fixNum = fixNum;
    this.fixStartTime = fixStartTime;
    this.fixedInvideCode = fixedInvideCode;
    this.fixedInvideCodeDetail = fixedInvideCodeDetail;
    this.fixedTicket = fixedTicket;
    this.fixedTicketDetail = fixedTicketDetail;
    this.invideCode = invideCode;
    this.invideCodeSwitch = invideCodeSwitch;
    this.jumpEndTime = jumpEndTime;
    this.jumpNum = jumpNum;
    this.jumpStartTime = jumpStartTime;
    this.modelRadio = modelRadio;
    this.multiPeople = multiPeople;
    this.nameArrow = nameArrow;
    this.nameDivision = nameDivision;
    this.nameEdt = nameEdt;
    this.numArrow = numArrow;
    this.numDivision = numDivision;
    this.projectNumber = projectNumber;
    this.projectRadio = projectRadio;
    this.projectTime = projectTime;
    this.rbTeam = rbTeam;
    this.rightArrow = rightArrow;
    this.singlePerson = singlePerson;
    this.startTimeArrow = startTimeArrow;
    this.startTimeDivision = startTimeDivision;
    this.ticketGoneLayout = ticketGoneLayout;
    this.ticketSwitch = ticketSwitch;
    this.ticketTv = ticketTv;
  }

  /**
   * Adds the default binding component; passing attachToRoot true adds the root to the given
   * parent, and the returned object is still this binding, not the parent.
   */
  @NonNull
  public static CreateChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateChallengeLayoutBinding>inflateInternal(inflater, R.layout.create_challenge_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the root view goes.
   */
  @NonNull
  public static CreateChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateChallengeLayoutBinding>inflateInternal(inflater, R.layout.create_challenge_layout, null, false, component);
  }

  /**
   * Wraps an already inflated create_challenge_layout tree, so the same fields can be used when
   * something else did the inflating.
   */
  public static CreateChallengeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateChallengeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreateChallengeLayoutBinding)bind(component, view, R.layout.create_challenge_layout);
  }
}
