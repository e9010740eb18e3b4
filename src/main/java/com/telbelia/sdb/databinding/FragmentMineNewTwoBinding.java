/*
 * Declares the data binding for the fragment_mine_new_two layout. It holds final references to the
 * layout's views, one nested binding for an included card layout and a bindable head image string,
 * and offers static inflate and bind factories. The factories pass R.layout.fragment_mine_new_two
 * to ViewDataBinding, which returns the concrete subclass. That subclass supplies every view
 * through the protected constructor and implements setHeadImg. View fields are fixed after
 * construction, whereas mHeadImg changes only through setHeadImg and is read back by getHeadImg.
 * Overloads with an explicit component are deprecated; the others use DataBindingUtil's default
 * component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.databinding.ClubItemLayoutBinding;
import com.cj.common.views.CircleImageView;
import com.cj.common.views.motion.ClickFriendlyMotionLayout;
import com.telbelia.sdb.R;

public abstract class FragmentMineNewTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout achieveLayout;

  @NonNull
  public final TextView achieveNum;

  @NonNull
  public final TextView achieveText;

  @NonNull
  public final RelativeLayout addAllClub;

  @NonNull
  public final ImageView back;

  /**
   * Declared as a plain View, unlike back, so it has no image methods without a cast.
   */
  @NonNull
  public final View back2;

  /**
   * Holds the binding of an included layout rather than a view: its views are reached through its
   * own fields, and its root through getRoot().
   */
  @NonNull
  public final ClubItemLayoutBinding cardLayout;

  @NonNull
  public final TextView dumbbellFixTv;

  @NonNull
  public final ImageView dumbbellImg;

  @NonNull
  public final TextView dumbbellSumNumber;

  @NonNull
  public final ImageView edtPersonInfo;

  @NonNull
  public final TextView fallow;

  @NonNull
  public final TextView fallowFix;

  @NonNull
  public final TextView fallowMe;

  @NonNull
  public final RelativeLayout fallowWork;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansFix;

  @NonNull
  public final TextView fenAdd;

  @NonNull
  public final TextView fixClub;

  @NonNull
  public final TextView fixMedal;

  @NonNull
  public final TextView fixMove;

  @NonNull
  public final ImageView graderImg;

  @NonNull
  public final ImageView headBgImg;

  /**
   * Uses the androidx.legacy Space, a view that takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space headImgSpace;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView ivHeadBox;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final View line;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager on
   * it, so the list shows no items until other code does.
   */
  @NonNull
  public final RecyclerView medalRy;

  @NonNull
  public final ImageView memberV;

  @NonNull
  public final TextView mineGradeText;

  @NonNull
  public final TextView mineMemo;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final ClickFriendlyMotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ImageView ropeImg;

  @NonNull
  public final TextView ropeSumFixTv;

  @NonNull
  public final TextView ropeSumNumber;

  @NonNull
  public final TextView ropeWalkFixTv;

  @NonNull
  public final ImageView stepImg;

  @NonNull
  public final TextView stepSumNumber;

  @NonNull
  public final TextView stepWalkFixTv;

  @NonNull
  public final ConstraintLayout sumDumbbellLayout;

  @NonNull
  public final TextView sumMove;

  @NonNull
  public final ConstraintLayout sumRopeLayout;

  @NonNull
  public final ConstraintLayout sumStepLayout;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final ConstraintLayout sumWalkLayout;

  @NonNull
  public final TextView thisMonthFixTime;

  @NonNull
  public final TextView thisMonthFixTv;

  @NonNull
  public final TextView thisMonthNumber;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView walkImg;

  @NonNull
  public final TextView walkSumNumber;

  /**
   * Head image value for the layout's expressions, held as a String rather than a user object; it
   * is null until setHeadImg is called.
   */
  @Bindable
  protected String mHeadImg;

  /**
   * Views arrive in field order, with cardLayout as a nested binding among them. Swapping two
   * arguments of the same type compiles but wires the wrong view. _localFieldCount is how many
   * observable locals the base class tracks.
   */
  protected FragmentMineNewTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout achieveLayout, TextView achieveNum, TextView achieveText,
      RelativeLayout addAllClub, ImageView back, View back2, ClubItemLayoutBinding cardLayout,
      TextView dumbbellFixTv, ImageView dumbbellImg, TextView dumbbellSumNumber,
      ImageView edtPersonInfo, TextView fallow, TextView fallowFix, TextView fallowMe,
      RelativeLayout fallowWork, TextView fans, TextView fansFix, TextView fenAdd, TextView fixClub,
      TextView fixMedal, TextView fixMove, ImageView graderImg, ImageView headBgImg,
      Space headImgSpace, Space headSpace, CircleImageView imageView, ImageView ivHeadBox,
      TextView joinTv, View line, RecyclerView medalRy, ImageView memberV, TextView mineGradeText,
      TextView mineMemo, TextView mineName, ClickFriendlyMotionLayout motionLayout,
      ConstraintLayout nameLayout, NestedScrollView nestedScrollView3, View placeHolderView,
      ImageView ropeImg, TextView ropeSumFixTv, TextView ropeSumNumber, TextView ropeWalkFixTv,
      ImageView stepImg, TextView stepSumNumber, TextView stepWalkFixTv,
      ConstraintLayout sumDumbbellLayout, TextView sumMove, ConstraintLayout sumRopeLayout,
      ConstraintLayout sumStepLayout, TextView sumTime, ConstraintLayout sumWalkLayout,
      TextView thisMonthFixTime, TextView thisMonthFixTv, TextView thisMonthNumber,
      ConstraintLayout titleLayout, TextView titleTv, ImageView walkImg, TextView walkSumNumber) {
    // Passing the root here is what lets getRoot() return it.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLayout = achieveLayout;
    this.achieveNum = achieveNum;
    this.achieveText = achieveText;
    this.addAllClub = addAllClub;
    this.back = back;
    this.back2 = back2;
    this.cardLayout = cardLayout;
    this.dumbbellFixTv = dumbbellFixTv;
    this.dumbbellImg = dumbbellImg;
    this.dumbbellSumNumber = dumbbellSumNumber;
    this.edtPersonInfo = edtPersonInfo;
    this.fallow = fallow;
    this.fallowFix = fallowFix;
    this.fallowMe = fallowMe;
    this.fallowWork = fallowWork;
    this.fans = fans;
    this.fansFix = fansFix;
    this.fenAdd = fenAdd;
    this.fixClub = fixClub;
    this.fixMedal = fixMedal;
    this.fixMove = fixMove;
    this.graderImg = graderImg;
    this.headBgImg = headBgImg;
    this.headImgSpace = headImgSpace;
    this.headSpace = headSpace;
    this.imageView = imageView;
    this.ivHeadBox = ivHeadBox;
    this.joinTv = joinTv;
    this.line = line;
    this.medalRy = medalRy;
    this.memberV = memberV;
    this.mineGradeText = mineGradeText;
    this.mineMemo = mineMemo;
    this.mineName = mineName;
    this.motionLayout = motionLayout;
    this.nameLayout = nameLayout;
    this.nestedScrollView3 = nestedScrollView3;
    this.placeHolderView = placeHolderView;
    this.ropeImg = ropeImg;
    this.ropeSumFixTv = ropeSumFixTv;
    this.ropeSumNumber = ropeSumNumber;
    this.ropeWalkFixTv = ropeWalkFixTv;
    this.stepImg = stepImg;
    this.stepSumNumber = stepSumNumber;
    this.stepWalkFixTv = stepWalkFixTv;
    this.sumDumbbellLayout = sumDumbbellLayout;
    this.sumMove = sumMove;
    this.sumRopeLayout = sumRopeLayout;
    this.sumStepLayout = sumStepLayout;
    this.sumTime = sumTime;
    this.sumWalkLayout = sumWalkLayout;
    this.thisMonthFixTime = thisMonthFixTime;
    this.thisMonthFixTv = thisMonthFixTv;
    this.thisMonthNumber = thisMonthNumber;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.walkImg = walkImg;
    this.walkSumNumber = walkSumNumber;
  }

  /**
   * Abstract, so the concrete subclass decides how the string reaches the views; null is accepted
   * per the annotation.
   */
  public abstract void setHeadImg(@Nullable String HeadImg);

  /**
   * Returns the last stored string as is; this is null before any call to setHeadImg.
   */
  @Nullable
  public String getHeadImg() {
    return mHeadImg;
  }

  @NonNull
  public static FragmentMineNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentMineNewTwoBinding>inflateInternal(inflater, R.layout.fragment_mine_new_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineNewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentMineNewTwoBinding>inflateInternal(inflater, R.layout.fragment_mine_new_two, null, false, component);
  }

  public static FragmentMineNewTwoBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_mine_new_two, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineNewTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id; the cast holds because the id is this class's own
    // layout.
    return (FragmentMineNewTwoBinding)bind(component, view, R.layout.fragment_mine_new_two);
  }
}
