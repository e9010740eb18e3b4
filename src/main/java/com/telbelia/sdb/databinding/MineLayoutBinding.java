/*
 * Holds typed references to the views of the mine_layout resource, plus one bindable UserClient
 * value for that layout's expressions. An instance comes from a static inflate method, which
 * builds a new view tree from R.layout.mine_layout, or from bind, which wraps a tree already
 * inflated from it. Both paths go through the ViewDataBinding base class, which locates the views
 * and passes them to the protected constructor. After that, callers reach views through the public
 * final fields instead of findViewById, and hand the user object to setUser.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.cj.base.bean.user.UserClient;
import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

/**
 * Abstract because setUser has no body here, so only a concrete subclass can be created; each
 * static factory returns such an instance typed as this class.
 */
public abstract class MineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout achieveLayout;

  @NonNull
  public final TextView achieveNum;

  @NonNull
  public final TextView achieveText;

  @NonNull
  public final ImageView calorieIcon;

  @NonNull
  public final ConstraintLayout calorieLayout;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final ImageView changeBg;

  @NonNull
  public final ImageView circleArrow;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final TextView complateTv1;

  @NonNull
  public final TextView complateTv2;

  @NonNull
  public final ConstraintLayout completeLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView consumHeatUnit;

  /**
   * The outermost CoordinatorLayout exposed here; its children include views reached through the
   * other fields.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView diaryArrow;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fitmindGrade;

  @NonNull
  public final ImageView fixActivityImg;

  @NonNull
  public final ImageView fixCircleImg;

  @NonNull
  public final ImageView fixDeviceImg;

  @NonNull
  public final ImageView fixDiaryImg;

  @NonNull
  public final ImageView fixFeedbackImg;

  @NonNull
  public final ImageView fixIntegImg;

  @NonNull
  public final ImageView fixIntegralImg;

  @NonNull
  public final ImageView fixMedalImg;

  @NonNull
  public final ImageView fixOrderImg;

  @NonNull
  public final ImageView fixSetImg;

  @NonNull
  public final ImageView fixWalletImg;

  @NonNull
  public final TextView follow;

  /**
   * Typed as CircleImageView rather than plain ImageView, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView integArrow;

  @NonNull
  public final ImageView integralArrow;

  @NonNull
  public final ImageView ivBoxHead;

  @NonNull
  public final ConstraintLayout memberBgLayout;

  @NonNull
  public final ImageView memberNew;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space. If the widget type in the
   * layout changes, the import, this field and the constructor parameter must change together or
   * the cast inside the binding fails.
   */
  @NonNull
  public final Space memberSpace;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView mineActivity;

  @NonNull
  public final RelativeLayout mineCircleLayout;

  @NonNull
  public final ImageView mineCircleNew;

  @NonNull
  public final TextView mineCircleTv;

  @NonNull
  public final TextView mineDevice;

  @NonNull
  public final LinearLayoutCompat mineDevices;

  @NonNull
  public final RelativeLayout mineDiaryLayout;

  @NonNull
  public final ImageView mineDiaryNew;

  @NonNull
  public final TextView mineDiaryTv;

  @NonNull
  public final RelativeLayout mineFeedback;

  @NonNull
  public final TextView mineFeedbackTv;

  @NonNull
  public final LinearLayoutCompat mineGift;

  @NonNull
  public final TextView mineGradeText;

  @NonNull
  public final RelativeLayout mineIntegLayout;

  @NonNull
  public final ImageView mineIntegNew;

  @NonNull
  public final TextView mineIntegTv;

  @NonNull
  public final RelativeLayout mineIntegralLayout;

  @NonNull
  public final TextView mineIntegraltv;

  @NonNull
  public final TextView mineMedal;

  @NonNull
  public final ConstraintLayout mineMemberCoverLayout;

  @NonNull
  public final TextView mineMemo;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayoutCompat mineOrder;

  @NonNull
  public final RelativeLayout mineOrderLayout;

  @NonNull
  public final ImageView mineOrderNew;

  @NonNull
  public final TextView mineOrderTv;

  @NonNull
  public final RelativeLayout mineSetting;

  @NonNull
  public final TextView mineSettv;

  @NonNull
  public final TextView mineWallet;

  @NonNull
  public final LinearLayoutCompat mineWalletLayout;

  @NonNull
  public final TextView minuteFixTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final RelativeLayout myActivityLayout;

  @NonNull
  public final RelativeLayout myDeviceLayout;

  @NonNull
  public final RelativeLayout myMedalLayout;

  @NonNull
  public final RelativeLayout myWalletLayout;

  /**
   * The scrolling container is typed as NestedScrollView, so its scroll APIs are available
   * directly.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newfans;

  @NonNull
  public final ImageView orderArrow;

  /**
   * Declared as plain View, unlike nestedScrollView, so only View methods are available here
   * without a cast.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final TextView singleIntegral;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout sportTimeLayout;

  @NonNull
  public final TextView sumIntegral;

  @NonNull
  public final TextView titleName;

  @Bindable
  protected UserClient mUser;

  /**
   * Called by the base class with views already found in the inflated tree. _bindingComponent and
   * _localFieldCount go straight to ViewDataBinding; the count is how many observable fields the
   * base class tracks. Arguments are positional and dozens share a type (TextView, ImageView), so
   * swapping two same-typed arguments still compiles but wires a field to the wrong view.
   */
  protected MineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout achieveLayout, TextView achieveNum, TextView achieveText,
      ImageView calorieIcon, ConstraintLayout calorieLayout, TextView calorieTv,
      ImageView changeBg, ImageView circleArrow, ConstraintLayout clList, TextView complateTv1,
      TextView complateTv2, ConstraintLayout completeLayout, TextView completeTv,
      TextView consumHeatUnit, CoordinatorLayout container, ImageView diaryArrow, TextView fans,
      TextView fitmindGrade, ImageView fixActivityImg, ImageView fixCircleImg,
      ImageView fixDeviceImg, ImageView fixDiaryImg, ImageView fixFeedbackImg,
      ImageView fixIntegImg, ImageView fixIntegralImg, ImageView fixMedalImg,
      ImageView fixOrderImg, ImageView fixSetImg, ImageView fixWalletImg, TextView follow,
      CircleImageView imageView, ImageView imgBg, ImageView integArrow, ImageView integralArrow,
      ImageView ivBoxHead, ConstraintLayout memberBgLayout, ImageView memberNew, Space memberSpace,
      ImageView message, TextView mineActivity, RelativeLayout mineCircleLayout,
      ImageView mineCircleNew, TextView mineCircleTv, TextView mineDevice,
      LinearLayoutCompat mineDevices, RelativeLayout mineDiaryLayout, ImageView mineDiaryNew,
      TextView mineDiaryTv, RelativeLayout mineFeedback, TextView mineFeedbackTv,
      LinearLayoutCompat mineGift, TextView mineGradeText, RelativeLayout mineIntegLayout,
      ImageView mineIntegNew, TextView mineIntegTv, RelativeLayout mineIntegralLayout,
      TextView mineIntegraltv, TextView mineMedal, ConstraintLayout mineMemberCoverLayout,
      TextView mineMemo, TextView mineName, LinearLayoutCompat mineOrder,
      RelativeLayout mineOrderLayout, ImageView mineOrderNew, TextView mineOrderTv,
      RelativeLayout mineSetting, TextView mineSettv, TextView mineWallet,
      LinearLayoutCompat mineWalletLayout, TextView minuteFixTv, TextView minuteTv,
      RelativeLayout myActivityLayout, RelativeLayout myDeviceLayout, RelativeLayout myMedalLayout,
      RelativeLayout myWalletLayout, NestedScrollView nestedScrollView, TextView newfans,
      ImageView orderArrow, View scrollView, TextView singleIntegral, ImageView sportIcon,
      ConstraintLayout sportTimeLayout, TextView sumIntegral, TextView titleName) {
    // Java requires this call first; the base class records the root view and component before any
    // field below is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the same alphabetical order as the parameters. Each is a plain reference
    // copy, so this binding and the view hierarchy share the same view objects.
    this.achieveLayout = achieveLayout;
    this.achieveNum = achieveNum;
    this.achieveText = achieveText;
    this.calorieIcon = calorieIcon;
    this.calorieLayout = calorieLayout;
    this.calorieTv = calorieTv;
    this.changeBg = changeBg;
    this.circleArrow = circleArrow;
    this.clList = clList;
    this.complateTv1 = complateTv1;
    this.complateTv2 = complateTv2;
    this.completeLayout = completeLayout;
    this.completeTv = completeTv;
    this.consumHeatUnit = consumHeatUnit;
    this.container = container;
    this.diaryArrow = diaryArrow;
    this.fans = fans;
    this.fitmindGrade = fitmindGrade;
    this.fixActivityImg = fixActivityImg;
    this.fixCircleImg = fixCircleImg;
    this.fixDeviceImg = fixDeviceImg;
    this.fixDiaryImg = fixDiaryImg;
    this.fixFeedbackImg = fixFeedbackImg;
    this.fixIntegImg = fixIntegImg;
    this.fixIntegralImg = fixIntegralImg;
    this.fixMedalImg = fixMedalImg;
    this.fixOrderImg = fixOrderImg;
    this.fixSetImg = fixSetImg;
    this.fixWalletImg = fixWalletImg;
    this.follow = follow;
    this.imageView = imageView;
    this.imgBg = imgBg;
    this.integArrow = integArrow;
    this.integralArrow = integralArrow;
    this.ivBoxHead = ivBoxHead;
    this.memberBgLayout = memberBgLayout;
    this.memberNew = memberNew;
    this.memberSpace = memberSpace;
    this.message = message;
    this.mineActivity = mineActivity;
    this.mineCircleLayout = mineCircleLayout;
    this.mineCircleNew = mineCircleNew;
    this.mineCircleTv = mineCircleTv;
    this.mineDevice = mineDevice;
    this.mineDevices = mineDevices;
    this.mineDiaryLayout = mineDiaryLayout;
    this.mineDiaryNew = mineDiaryNew;
    this.mineDiaryTv = mineDiaryTv;
    this.mineFeedback = mineFeedback;
    this.mineFeedbackTv = mineFeedbackTv;
    this.mineGift = mineGift;
    this.mineGradeText = mineGradeText;
    this.mineIntegLayout = mineIntegLayout;
    this.mineIntegNew = mineIntegNew;
    this.mineIntegTv = mineIntegTv;
    this.mineIntegralLayout = mineIntegralLayout;
    this.mineIntegraltv = mineIntegraltv;
    this.mineMedal = mineMedal;
    this.mineMemberCoverLayout = mineMemberCoverLayout;
    this.mineMemo = mineMemo;
    this.mineName = mineName;
    this.mineOrder = mineOrder;
    this.mineOrderLayout = mineOrderLayout;
    this.mineOrderNew = mineOrderNew;
    this.mineOrderTv = mineOrderTv;
    this.mineSetting = mineSetting;
    this.mineSettv = mineSettv;
    this.mineWallet = mineWallet;
    this.mineWalletLayout = mineWalletLayout;
    this.minuteFixTv = minuteFixTv;
    this.minuteTv = minuteTv;
    this.myActivityLayout = myActivityLayout;
    this.myDeviceLayout = myDeviceLayout;
    this.myMedalLayout = myMedalLayout;
    this.myWalletLayout = myWalletLayout;
    this.nestedScrollView = nestedScrollView;
    this.newfans = newfans;
    this.orderArrow = orderArrow;
    this.scrollView = scrollView;
    this.singleIntegral = singleIntegral;
    this.sportIcon = sportIcon;
    this.sportTimeLayout = sportTimeLayout;
    this.sumIntegral = sumIntegral;
    this.titleName = titleName;
  }

  public abstract void setUser(@Nullable UserClient user);

  /**
   * Returns the mUser field directly, with no copy; this is null if no user has been stored.
   */
  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app installed one. root
   * supplies the layout parameters for the inflated root element. attachToRoot adds the new tree
   * to root, and has no effect when root is null.
   */
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload in this class ends here or in the one-inflater variant below.
   * inflateInternal inflates R.layout.mine_layout and returns its binding. component is handed to
   * the binding, which uses it for any binding adapters that need an instance.
   */
  @Deprecated
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineLayoutBinding>inflateInternal(inflater, R.layout.mine_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. With no parent, layout_ attributes on the layout's
   * root element are ignored, and the view gets default parameters when the caller later adds it
   * to a container.
   */
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag give the same result as the one-argument overload, but
    // with a caller-chosen component.
    return ViewDataBinding.<MineLayoutBinding>inflateInternal(inflater, R.layout.mine_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from mine_layout, for example one set as an activity's
   * content, instead of inflating a new one. Uses the default component.
   */
  public static MineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a mine_layout tree. The cast is needed because the base bind
    // method returns a general ViewDataBinding.
    return (MineLayoutBinding)bind(component, view, R.layout.mine_layout);
  }
}
