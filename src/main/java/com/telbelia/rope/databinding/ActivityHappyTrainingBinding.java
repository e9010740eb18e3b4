/*
 * Holds one final reference to each view of the activity_happy_training layout, so callers reach
 * views through typed fields instead of looking them up by id. The inflate overloads build a new
 * view tree from that layout through ViewDataBinding.inflateInternal. The bind overloads attach to
 * a view tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated partner, so each path ends in one of
 * two library calls. The class is abstract, so every factory returns a concrete subclass, and that
 * subclass supplies all views through the protected constructor; after that the fields never
 * change.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.common.views.BorderProgressBar;
import com.cj.common.views.CheckPointHeadView;
import com.cj.common.views.CircleImageView;
import com.cj.common.views.CircleProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.happyexciting.BeatTrackerView;
import com.telbelia.rope.views.ChallengeVsView;
import com.telbelia.video.view.VideoPlayerNew;

/**
 * Adds only typed view fields and static factories on top of ViewDataBinding, which keeps the root
 * view and the binding-component reference; no binding variables or setters are declared here, so
 * anything that reads data works through the shown fields.
 */
public abstract class ActivityHappyTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's own BeatTrackerView rather than a plain View, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  public final BeatTrackerView beatTrackerView;

  @NonNull
  public final CircleImageView championImg;

  /**
   * The three Space fields use androidx.legacy.widget.Space, not android.widget.Space or another
   * Space class, so code that swaps the widget must change this import too.
   */
  @NonNull
  public final Space championSpace;

  @NonNull
  public final TextView championTv;

  @NonNull
  public final TextView championValueTv;

  @NonNull
  public final CheckPointHeadView checkHeadView;

  /**
   * Typed as the shared CircleProgressBar from the common views package, so progress calls go to
   * that class's own API.
   */
  @NonNull
  public final CircleProgressBar checkInProgress;

  @NonNull
  public final ConstraintLayout clCheckPoint;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ConstraintLayout clMineRank;

  @NonNull
  public final ConstraintLayout clMusicLeft;

  /**
   * Unlike the other cl-prefixed fields, this one is a CoordinatorLayout rather than a
   * ConstraintLayout, so layout params or behaviours set on its children follow coordinator rules.
   */
  @NonNull
  public final CoordinatorLayout clRank;

  @NonNull
  public final ConstraintLayout clRankWeb;

  @NonNull
  public final ConstraintLayout clRope;

  @NonNull
  public final ConstraintLayout clSendDanmu;

  @NonNull
  public final ConstraintLayout clTraining;

  @NonNull
  public final ConstraintLayout clTrainingRank;

  @NonNull
  public final ConstraintLayout clTrainingRankControl;

  @NonNull
  public final ConstraintLayout clTrainingTop;

  @NonNull
  public final ConstraintLayout clVote;

  @NonNull
  public final ConstraintLayout contentL;

  /**
   * The only EditText in the binding, and so the only field here from which typed text can be
   * read.
   */
  @NonNull
  public final EditText etDanmu;

  /**
   * An AppBarLayout from the Material library; its scroll behaviour depends on the layout file,
   * not on this class.
   */
  @NonNull
  public final AppBarLayout flexibleAppbar;

  /**
   * A ConstraintLayout Guideline: it has no drawing of its own and is useful only as a constraint
   * anchor, for example by changing its guide percent or offset at runtime.
   */
  @NonNull
  public final Guideline guidelineBeat;

  @NonNull
  public final ConstraintLayout headContaint;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final ImageView ivBackRankWeb;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivChampionHead;

  @NonNull
  public final ImageView ivChooseLeft;

  @NonNull
  public final ImageView ivChooseRight;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivHappyControl;

  @NonNull
  public final ImageView ivHeadLeft;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivItemHead;

  @NonNull
  public final ImageView ivKcal;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivMineRankHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRankBack;

  @NonNull
  public final ImageView ivRest;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivScoreNew;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSilverHead;

  @NonNull
  public final ImageView ivThirdHead;

  @NonNull
  public final ImageView ivTrainingBack;

  @NonNull
  public final ImageView ivTrainingPip;

  @NonNull
  public final ImageView ivTrainingTime;

  /**
   * Named with an llt prefix but typed ConstraintLayout, so LinearLayout-only calls will not
   * compile on it or on lltAuthorRight; lltRankWeb, by contrast, really is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout lltAuthorLeft;

  @NonNull
  public final ConstraintLayout lltAuthorRight;

  @NonNull
  public final LinearLayout lltRankWeb;

  /**
   * A Lottie animation view; playback starts and stops only through calls made on this reference.
   */
  @NonNull
  public final LottieAnimationView lottiePlay;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final View placeView;

  /**
   * Typed as VideoPlayerNew from the separate video module, so this binding depends on that module
   * being on the classpath.
   */
  @NonNull
  public final VideoPlayerNew player;

  /**
   * A CameraX PreviewView; it shows frames only after a Preview use case is given its surface
   * provider, which this class does not do.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ConstraintLayout rankBgLayout;

  @NonNull
  public final ImageView receiveAwardLayout;

  /**
   * One of five RecyclerView fields; each needs its own adapter and layout manager set by the
   * caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBulletChat;

  @NonNull
  public final RecyclerView rvMusicDanmu;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvTrainingRank;

  /**
   * Both select bars are BorderProgressBar from the common views package, set one by one as left
   * and right.
   */
  @NonNull
  public final BorderProgressBar selectLeft;

  @NonNull
  public final BorderProgressBar selectRight;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final CircleImageView silverImg;

  @NonNull
  public final Space silverSpace;

  @NonNull
  public final TextView silverTv;

  @NonNull
  public final TextView silverValueTv;

  /**
   * The two ShadowLayout fields come from the com.lihang library, so changing shadow attributes at
   * runtime uses that library's API.
   */
  @NonNull
  public final ShadowLayout slLeft;

  @NonNull
  public final ShadowLayout slRight;

  @NonNull
  public final CircleImageView thirdImg;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView thirdValueTv;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final View titleLayoutLine;

  @NonNull
  public final TextView tvAuthorLeft;

  @NonNull
  public final TextView tvAuthorRight;

  @NonNull
  public final TextView tvBulletChat;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvChooseMusicTime;

  @NonNull
  public final TextView tvChooseMusicTimeEnd;

  @NonNull
  public final TextView tvChooseMusicTop;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvConnDetails;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineNum;

  @NonNull
  public final TextView tvMineScore;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicAuthorLeft;

  @NonNull
  public final TextView tvMusicAuthorRight;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicNameLeft;

  @NonNull
  public final TextView tvMusicNameRight;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvNextScore;

  @NonNull
  public final TextView tvNoRope;

  @NonNull
  public final TextView tvRankCountdown;

  @NonNull
  public final TextView tvRankCountdownUnit;

  @NonNull
  public final TextView tvRankMine;

  @NonNull
  public final TextView tvRankNext;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSelectLeft;

  @NonNull
  public final TextView tvSelectRight;

  @NonNull
  public final TextView tvSendDanmu;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTrainingRankTitle;

  @NonNull
  public final TextView tvUnCamera;

  @NonNull
  public final View viewMh;

  /**
   * Typed as the app's ChallengeVsView, the last view handed to the constructor.
   */
  @NonNull
  public final ChallengeVsView vsView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it; the rest of the list must come in exactly this order, because many neighbouring
   * parameters share a type (for example the long runs of TextView and ImageView), so two swapped
   * arguments would still compile but wire the wrong views.
   */
  protected ActivityHappyTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, BeatTrackerView beatTrackerView, CircleImageView championImg,
      Space championSpace, TextView championTv, TextView championValueTv,
      CheckPointHeadView checkHeadView, CircleProgressBar checkInProgress,
      ConstraintLayout clCheckPoint, ConstraintLayout clControl, ConstraintLayout clCountdown,
      ConstraintLayout clLoad, ConstraintLayout clMineRank, ConstraintLayout clMusicLeft,
      CoordinatorLayout clRank, ConstraintLayout clRankWeb, ConstraintLayout clRope,
      ConstraintLayout clSendDanmu, ConstraintLayout clTraining, ConstraintLayout clTrainingRank,
      ConstraintLayout clTrainingRankControl, ConstraintLayout clTrainingTop,
      ConstraintLayout clVote, ConstraintLayout contentL, EditText etDanmu,
      AppBarLayout flexibleAppbar, Guideline guidelineBeat, ConstraintLayout headContaint,
      TextView itemDetail, CircleImageView itemImg, TextView itemName, TextView itemRank,
      TextView itemScore, TextView itemUnit, ImageView ivBackRankWeb, ImageView ivCameraSwitch,
      ImageView ivChampionHead, ImageView ivChooseLeft, ImageView ivChooseRight,
      ImageView ivCountdown, ImageView ivHappyControl, ImageView ivHeadLeft, ImageView ivHeadRight,
      ImageView ivItemHead, ImageView ivKcal, ImageView ivLast, ImageView ivMineRankHead,
      ImageView ivNext, ImageView ivRankBack, ImageView ivRest, ImageView ivScore,
      ImageView ivScoreNew, ImageView ivScreen, ImageView ivSilverHead, ImageView ivThirdHead,
      ImageView ivTrainingBack, ImageView ivTrainingPip, ImageView ivTrainingTime,
      ConstraintLayout lltAuthorLeft, ConstraintLayout lltAuthorRight,
      LinearLayout lltRankWeb, LottieAnimationView lottiePlay, ConstraintLayout mineLayout,
      View placeView, VideoPlayerNew player, PreviewView preview, ConstraintLayout rankBgLayout,
      ImageView receiveAwardLayout, RecyclerView recyclerView, RecyclerView rvBulletChat,
      RecyclerView rvMusicDanmu, RecyclerView rvPoint, RecyclerView rvTrainingRank,
      BorderProgressBar selectLeft, BorderProgressBar selectRight, ImageView settingImg,
      TextView settingMore, TextView settingTitle, CircleImageView silverImg, Space silverSpace,
      TextView silverTv, TextView silverValueTv, ShadowLayout slLeft, ShadowLayout slRight,
      CircleImageView thirdImg, Space thirdSpace, TextView thirdTv, TextView thirdValueTv,
      ConstraintLayout title, View titleLayoutLine, TextView tvAuthorLeft, TextView tvAuthorRight,
      TextView tvBulletChat, TextView tvCamera, TextView tvChooseMusicTime,
      TextView tvChooseMusicTimeEnd, TextView tvChooseMusicTop, TextView tvConn,
      TextView tvConnDetails, TextView tvKcal, TextView tvLastScore, TextView tvMineName,
      TextView tvMineNum, TextView tvMineScore, TextView tvMusicAuthor,
      TextView tvMusicAuthorLeft, TextView tvMusicAuthorRight, TextView tvMusicName,
      TextView tvMusicNameLeft, TextView tvMusicNameRight, TextView tvMusicTime,
      TextView tvNextScore, TextView tvNoRope, TextView tvRankCountdown,
      TextView tvRankCountdownUnit, TextView tvRankMine, TextView tvRankNext,
      TextView tvRankTitle, TextView tvScore, TextView tvScreen, TextView tvSelectLeft,
      TextView tvSelectRight, TextView tvSendDanmu, TextView tvShop, TextView tvTrainingRankTitle,
      TextView tvUnCamera, View viewMh, ChallengeVsView vsView) {
    // Java requires the superclass call first; it stores the binding component and root view
    // before any field here is set, so superclass code that runs later can rely on them.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies its parameter into the field of the same name, in declaration order;
    // a new view needs a field, a parameter in the matching position, and an assignment here, or
    // the field stays unset and will not compile as final.
    this.back = back;
    this.beatTrackerView = beatTrackerView;
    this.championImg = championImg;
    this.championSpace = championSpace;
    this.championTv = championTv;
    this.championValueTv = championValueTv;
    this.checkHeadView = checkHeadView;
    this.checkInProgress = checkInProgress;
    this.clCheckPoint = clCheckPoint;
    this.clControl = clControl;
    this.clCountdown = clCountdown;
    this.clLoad = clLoad;
    this.clMineRank = clMineRank;
    this.clMusicLeft = clMusicLeft;
    this.clRank = clRank;
    this.clRankWeb = clRankWeb;
    this.clRope = clRope;
    this.clSendDanmu = clSendDanmu;
    this.clTraining = clTraining;
    this.clTrainingRank = clTrainingRank;
    this.clTrainingRankControl = clTrainingRankControl;
    this.clTrainingTop = clTrainingTop;
    this.clVote = clVote;
    this.contentL = contentL;
    this.etDanmu = etDanmu;
    this.flexibleAppbar = flexibleAppbar;
    this.guidelineBeat = guidelineBeat;
    this.headContaint = headContaint;
    this.itemDetail = itemDetail;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemRank = itemRank;
    this.itemScore = itemScore;
    this.itemUnit = itemUnit;
    this.ivBackRankWeb = ivBackRankWeb;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivChampionHead = ivChampionHead;
    this.ivChooseLeft = ivChooseLeft;
    this.ivChooseRight = ivChooseRight;
    this.ivCountdown = ivCountdown;
    this.ivHappyControl = ivHappyControl;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivItemHead = ivItemHead;
    this.ivKcal = ivKcal;
    this.ivLast = ivLast;
    this.ivMineRankHead = ivMineRankHead;
    this.ivNext = ivNext;
    this.ivRankBack = ivRankBack;
    this.ivRest = ivRest;
    this.ivScore = ivScore;
    this.ivScoreNew = ivScoreNew;
    this.ivScreen = ivScreen;
    this.ivSilverHead = ivSilverHead;
    this.ivThirdHead = ivThirdHead;
    this.ivTrainingBack = ivTrainingBack;
    this.ivTrainingPip = ivTrainingPip;
    this.ivTrainingTime = ivTrainingTime;
    this.lltAuthorLeft = lltAuthorLeft;
    this.lltAuthorRight = lltAuthorRight;
    this.lltRankWeb = lltRankWeb;
    this.lottiePlay = lottiePlay;
    this.mineLayout = mineLayout;
    this.placeView = placeView;
    this.player = player;
    this.preview = preview;
    this.rankBgLayout = rankBgLayout;
    this.receiveAwardLayout = receiveAwardLayout;
    this.recyclerView = recyclerView;
    this.rvBulletChat = rvBulletChat;
    this.rvMusicDanmu = rvMusicDanmu;
    this.rvPoint = rvPoint;
    this.rvTrainingRank = rvTrainingRank;
    this.selectLeft = selectLeft;
    this.selectRight = selectRight;
    this.settingImg = settingImg;
    this.settingMore = settingMore;
    this.settingTitle = settingTitle;
    this.silverImg = silverImg;
    this.silverSpace = silverSpace;
    this.silverTv = silverTv;
    this.silverValueTv = silverValueTv;
    this.slLeft = slLeft;
    this.slRight = slRight;
    this.thirdImg = thirdImg;
    this.thirdSpace = thirdSpace;
    this.thirdTv = thirdTv;
    this.thirdValueTv = thirdValueTv;
    this.title = title;
    this.titleLayoutLine = titleLayoutLine;
    this.tvAuthorLeft = tvAuthorLeft;
    this.tvAuthorRight = tvAuthorRight;
    this.tvBulletChat = tvBulletChat;
    this.tvCamera = tvCamera;
    this.tvChooseMusicTime = tvChooseMusicTime;
    this.tvChooseMusicTimeEnd = tvChooseMusicTimeEnd;
    this.tvChooseMusicTop = tvChooseMusicTop;
    this.tvConn = tvConn;
    this.tvConnDetails = tvConnDetails;
    this.tvKcal = tvKcal;
    this.tvLastScore = tvLastScore;
    this.tvMineName = tvMineName;
    this.tvMineNum = tvMineNum;
    this.tvMineScore = tvMineScore;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicAuthorLeft = tvMusicAuthorLeft;
    this.tvMusicAuthorRight = tvMusicAuthorRight;
    this.tvMusicName = tvMusicName;
    this.tvMusicNameLeft = tvMusicNameLeft;
    this.tvMusicNameRight = tvMusicNameRight;
    this.tvMusicTime = tvMusicTime;
    this.tvNextScore = tvNextScore;
    this.tvNoRope = tvNoRope;
    this.tvRankCountdown = tvRankCountdown;
    this.tvRankCountdownUnit = tvRankCountdownUnit;
    this.tvRankMine = tvRankMine;
    this.tvRankNext = tvRankNext;
    this.tvRankTitle = tvRankTitle;
    this.tvScore = tvScore;
    this.tvScreen = tvScreen;
    this.tvSelectLeft = tvSelectLeft;
    this.tvSelectRight = tvSelectRight;
    this.tvSendDanmu = tvSendDanmu;
    this.tvShop = tvShop;
    this.tvTrainingRankTitle = tvTrainingRankTitle;
    this.tvUnCamera = tvUnCamera;
    this.viewMh = viewMh;
    this.vsView = vsView;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root, and
   * with false root only supplies layout params for the top view.
   */
  @NonNull
  public static ActivityHappyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's arguments through unchanged and adds only the default component, so both
    // overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the component may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityHappyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_happy_training through DataBindingUtil and
    // returns the binding for that tree, which the explicit type argument treats as this class.
    return ViewDataBinding.<ActivityHappyTrainingBinding>inflateInternal(inflater, R.layout.activity_happy_training, root, attachToRoot, component);
  }

  /**
   * Builds a new tree with no parent, so the result's root must be placed somewhere, for example
   * through setContentView, before it is shown.
   */
  @NonNull
  public static ActivityHappyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload so the component is always chosen in one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that skips the parent entirely; any component given is handed to the library
   * as is.
   */
  @NonNull
  @Deprecated
  public static ActivityHappyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater cannot build layout params for the
    // top view, so its layout_width and layout_height take effect only once it is added to a
    // parent.
    return ViewDataBinding.<ActivityHappyTrainingBinding>inflateInternal(inflater, R.layout.activity_happy_training, null, false, component);
  }

  /**
   * Wraps a view tree that is already there instead of inflating one, for example after the
   * activity's content was set from this layout some other way.
   */
  @NonNull
  public static ActivityHappyTrainingBinding bind(@NonNull View view) {
    // Supplies the default component so callers do not need the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityHappyTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to build for the view; the result
    // is cast to this class, so the view should be the root of activity_happy_training.
    return (ActivityHappyTrainingBinding)bind(component, view, R.layout.activity_happy_training);
  }
}
