/*
 * Resolves a layout resource id, together with the root view inflated from it, to the generated
 * binding class for that layout, across this module's 86 data-bound layouts. getDataBinder turns
 * the resource id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP and demands a
 * non-null root tag. It then picks one of two switch methods by (internalId - 1) / 50, and the
 * chosen case constructs its binding only when the tag equals that layout's exact "layout/..._0"
 * string, throwing otherwise. getLayoutId runs the reverse path from tag string to resource id
 * through InnerLayoutIdLookup, convertBrIdToString names bindable property ids through
 * InnerBrLookup, and collectDependencies returns five mappers from other packages.
 */
package com.telbelia.rope;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.databinding.ActivityActivityCenterBindingImpl;
import com.telbelia.rope.databinding.ActivityActivityCenterMineBindingImpl;
import com.telbelia.rope.databinding.ActivityCoursePlayBindingImpl;
import com.telbelia.rope.databinding.ActivityCourseStatisticsBindingImpl;
import com.telbelia.rope.databinding.ActivityCourseStepStatisticsBindingImpl;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerBindingImpl;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBindingImpl;
import com.telbelia.rope.databinding.ActivityCreatePracticeBindingImpl;
import com.telbelia.rope.databinding.ActivityDownloadVideoBindingImpl;
import com.telbelia.rope.databinding.ActivityDragonDialogBindingImpl;
import com.telbelia.rope.databinding.ActivityHappyPracticeListBindingImpl;
import com.telbelia.rope.databinding.ActivityHappyTrainingBindingImpl;
import com.telbelia.rope.databinding.ActivityLiveCourseDetailsBindingImpl;
import com.telbelia.rope.databinding.ActivityTwentyOneDayBindingImpl;
import com.telbelia.rope.databinding.ActivityTwentyOneStatisticsBindingImpl;
import com.telbelia.rope.databinding.ActivityZeroBuyBindingImpl;
import com.telbelia.rope.databinding.BindRopeAnimLayoutBindingImpl;
import com.telbelia.rope.databinding.ChallengeAllLayoutBindingImpl;
import com.telbelia.rope.databinding.ChallengeAllNumberBindingImpl;
import com.telbelia.rope.databinding.ChallengeAllTypeBindingImpl;
import com.telbelia.rope.databinding.ChallengeDetailLayoutBindingImpl;
import com.telbelia.rope.databinding.ChallengeMineLayoutBindingImpl;
import com.telbelia.rope.databinding.ChooseCustomNumberBindingImpl;
import com.telbelia.rope.databinding.CreateChallengeLayoutBindingImpl;
import com.telbelia.rope.databinding.DialogActivityAdvertiseBindingImpl;
import com.telbelia.rope.databinding.DialogActivityFeedbackBindingImpl;
import com.telbelia.rope.databinding.DialogHeartWheelBindingImpl;
import com.telbelia.rope.databinding.DialogInviteCodeBindingImpl;
import com.telbelia.rope.databinding.DialogPracticeSelectMusicLayoutBindingImpl;
import com.telbelia.rope.databinding.DialogZeroBuyConfirmBindingImpl;
import com.telbelia.rope.databinding.DialogZeroBuySuccessBindingImpl;
import com.telbelia.rope.databinding.DownloadLayoutBindingImpl;
import com.telbelia.rope.databinding.EvaluationDetailLayoutBindingImpl;
import com.telbelia.rope.databinding.EvaluationMainLayoutBindingImpl;
import com.telbelia.rope.databinding.ExamAddnewLayoutBindingImpl;
import com.telbelia.rope.databinding.ExamChooseMusicListBindingImpl;
import com.telbelia.rope.databinding.ExamHighItemBindingImpl;
import com.telbelia.rope.databinding.ExamItemBindingImpl;
import com.telbelia.rope.databinding.ExamListLayoutBindingImpl;
import com.telbelia.rope.databinding.ExamNarmalLayoutBindingImpl;
import com.telbelia.rope.databinding.ExaminationLayoutBindingImpl;
import com.telbelia.rope.databinding.FootActivityCenterMineBindingImpl;
import com.telbelia.rope.databinding.FragmentActivityCenterMineBindingImpl;
import com.telbelia.rope.databinding.FragmentActivityCenterMineOngoingBindingImpl;
import com.telbelia.rope.databinding.FragmentCourseListBindingImpl;
import com.telbelia.rope.databinding.FragmentCourseMainBindingImpl;
import com.telbelia.rope.databinding.GradeLayoutBindingImpl;
import com.telbelia.rope.databinding.HeaderChallengeBindingImpl;
import com.telbelia.rope.databinding.HeaderChallengeDetailBindingImpl;
import com.telbelia.rope.databinding.HeaderRopeOfflineBindingImpl;
import com.telbelia.rope.databinding.HeaderRopeStatisticsBindingImpl;
import com.telbelia.rope.databinding.HeaderStaticsticsTotalBindingImpl;
import com.telbelia.rope.databinding.HeartbeatlayoutBindingImpl;
import com.telbelia.rope.databinding.IncludeTitleBindingImpl;
import com.telbelia.rope.databinding.ItemChallengeBindingImpl;
import com.telbelia.rope.databinding.ItemChallengeNewBindingImpl;
import com.telbelia.rope.databinding.ItemCourseFilterLayoutBindingImpl;
import com.telbelia.rope.databinding.ItemCourseListBindingImpl;
import com.telbelia.rope.databinding.ItemLiveCourseListBindingImpl;
import com.telbelia.rope.databinding.ItemRopeEvaluationBindingImpl;
import com.telbelia.rope.databinding.ItemRopePunchDetailBindingImpl;
import com.telbelia.rope.databinding.ItemStaticsAllSumBindingImpl;
import com.telbelia.rope.databinding.ItemStaticsRopeBindingImpl;
import com.telbelia.rope.databinding.ItemTwentyOneDayCourseDetailsBindingImpl;
import com.telbelia.rope.databinding.ItemTwentyOneDayCourseHeadBindingImpl;
import com.telbelia.rope.databinding.MedalAllLayoutBindingImpl;
import com.telbelia.rope.databinding.MedalInfoLayoutBindingImpl;
import com.telbelia.rope.databinding.MedalShareLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeCompleteTatisticsBindingImpl;
import com.telbelia.rope.databinding.RopeCompleteTatisticsHeartBindingImpl;
import com.telbelia.rope.databinding.RopeConnectLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeItemGradeLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeMainHeadLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeMainLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeOfflineCallbackLayoutBindingImpl;
import com.telbelia.rope.databinding.RopePunchDetailLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeSettingLayoutBindingImpl;
import com.telbelia.rope.databinding.RopeStaticsticOfflineLayoutBindingImpl;
import com.telbelia.rope.databinding.ShareLongPicLayoutBindingImpl;
import com.telbelia.rope.databinding.StaticsticsNomalBindingImpl;
import com.telbelia.rope.databinding.StaticsticsTotalBindingImpl;
import com.telbelia.rope.databinding.TrainEvaluationBeforLayoutBindingImpl;
import com.telbelia.rope.databinding.TrainEvaluationLayoutBindingImpl;
import com.telbelia.rope.databinding.TwentyOneDayCalanderLayoutBindingImpl;
import com.telbelia.rope.databinding.VideoLoadingViewBindingImpl;
import com.telbelia.rope.databinding.ZeroShareLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and no method here writes to a table after its static initializer has run,
 * so instances carry no state of their own. Any number of them therefore answer identically, and
 * creating one costs no more than the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of this module's layouts", so a layout given id 0
   * could never be bound. The ids run without gaps from 1 to 86; 1 to 85 follow the alphabetical
   * order of layout name.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYCENTER = 1;

  private static final int LAYOUT_ACTIVITYACTIVITYCENTERMINE = 2;

  private static final int LAYOUT_ACTIVITYCOURSEPLAY = 3;

  private static final int LAYOUT_ACTIVITYCOURSESTATISTICS = 4;

  /**
   * activity_course_statistics gets 4 and activity_course_step_statistics gets 5 because the names
   * first differ after "activity_course_st", and 'a' sorts before 'e'. This is one instance of the
   * alphabetical numbering that runs from 1 to 85.
   */
  private static final int LAYOUT_ACTIVITYCOURSESTEPSTATISTICS = 5;

  private static final int LAYOUT_ACTIVITYCOURSEVIDEOPLAYER = 6;

  /**
   * Gets 7, directly after activity_course_video_player at 6, because a name sorts before any
   * longer name that it is a prefix of. The two layouts still have separate tags and separate
   * cases.
   */
  private static final int LAYOUT_ACTIVITYCOURSEVIDEOPLAYERNEW = 7;

  private static final int LAYOUT_ACTIVITYCREATEPRACTICE = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOADVIDEO = 9;

  private static final int LAYOUT_ACTIVITYDRAGONDIALOG = 10;

  private static final int LAYOUT_ACTIVITYHAPPYPRACTICELIST = 11;

  private static final int LAYOUT_ACTIVITYHAPPYTRAINING = 12;

  private static final int LAYOUT_ACTIVITYLIVECOURSEDETAILS = 13;

  private static final int LAYOUT_ACTIVITYTWENTYONEDAY = 14;

  private static final int LAYOUT_ACTIVITYTWENTYONESTATISTICS = 15;

  private static final int LAYOUT_ACTIVITYZEROBUY = 16;

  private static final int LAYOUT_BINDROPEANIMLAYOUT = 17;

  private static final int LAYOUT_CHALLENGEALLLAYOUT = 18;

  private static final int LAYOUT_CHALLENGEALLNUMBER = 19;

  private static final int LAYOUT_CHALLENGEALLTYPE = 20;

  private static final int LAYOUT_CHALLENGEDETAILLAYOUT = 21;

  private static final int LAYOUT_CHALLENGEMINELAYOUT = 22;

  private static final int LAYOUT_CHOOSECUSTOMNUMBER = 23;

  private static final int LAYOUT_CREATECHALLENGELAYOUT = 24;

  private static final int LAYOUT_DIALOGACTIVITYADVERTISE = 25;

  private static final int LAYOUT_DIALOGACTIVITYFEEDBACK = 26;

  private static final int LAYOUT_DIALOGHEARTWHEEL = 27;

  private static final int LAYOUT_DIALOGINVITECODE = 28;

  private static final int LAYOUT_DIALOGPRACTICESELECTMUSICLAYOUT = 29;

  private static final int LAYOUT_DIALOGZEROBUYCONFIRM = 30;

  private static final int LAYOUT_DIALOGZEROBUYSUCCESS = 31;

  private static final int LAYOUT_DOWNLOADLAYOUT = 32;

  private static final int LAYOUT_EVALUATIONDETAILLAYOUT = 33;

  private static final int LAYOUT_EVALUATIONMAINLAYOUT = 34;

  private static final int LAYOUT_EXAMADDNEWLAYOUT = 35;

  private static final int LAYOUT_EXAMCHOOSEMUSICLIST = 36;

  private static final int LAYOUT_EXAMHIGHITEM = 37;

  /**
   * exam_item gets 38, after exam_high_item at 37, because the names first differ at the character
   * after "exam_", where 'h' sorts before 'i'.
   */
  private static final int LAYOUT_EXAMITEM = 38;

  private static final int LAYOUT_EXAMLISTLAYOUT = 39;

  private static final int LAYOUT_EXAMNARMALLAYOUT = 40;

  /**
   * examination_layout gets 41, after every exam_ layout (35 to 40), because at the fifth
   * character '_' (code 95) sorts before 'i' (code 105) in character order.
   */
  private static final int LAYOUT_EXAMINATIONLAYOUT = 41;

  private static final int LAYOUT_FOOTACTIVITYCENTERMINE = 42;

  private static final int LAYOUT_FRAGMENTACTIVITYCENTERMINE = 43;

  private static final int LAYOUT_FRAGMENTACTIVITYCENTERMINEONGOING = 44;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 45;

  private static final int LAYOUT_FRAGMENTCOURSEMAIN = 46;

  private static final int LAYOUT_GRADELAYOUT = 47;

  private static final int LAYOUT_HEADERCHALLENGE = 48;

  private static final int LAYOUT_HEADERCHALLENGEDETAIL = 49;

  /**
   * Id 50 is the highest id that getDataBinder sends to internalGetViewDataBinding0, since (50 -
   * 1) / 50 = 0. The next id, 51, gives (51 - 1) / 50 = 1 and goes to the other method.
   */
  private static final int LAYOUT_HEADERROPESTATISTICS = 50;

  /**
   * First id in the second method's range. If it were renumbered to 50 or lower without moving its
   * case, getDataBinder would route it to internalGetViewDataBinding0, which has no case for it,
   * and the result would be null instead of a binding.
   */
  private static final int LAYOUT_HEADERSTATICSTICSTOTAL = 51;

  /**
   * heartbeatlayout gets 52, after header_staticstics_total at 51, because after the shared "hea"
   * the letter 'd' sorts before 'r'.
   */
  private static final int LAYOUT_HEARTBEATLAYOUT = 52;

  private static final int LAYOUT_INCLUDETITLE = 53;

  private static final int LAYOUT_ITEMCHALLENGE = 54;

  private static final int LAYOUT_ITEMCHALLENGENEW = 55;

  private static final int LAYOUT_ITEMCOURSEFILTERLAYOUT = 56;

  private static final int LAYOUT_ITEMCOURSELIST = 57;

  private static final int LAYOUT_ITEMLIVECOURSELIST = 58;

  private static final int LAYOUT_ITEMROPEEVALUATION = 59;

  private static final int LAYOUT_ITEMROPEPUNCHDETAIL = 60;

  private static final int LAYOUT_ITEMSTATICSALLSUM = 61;

  private static final int LAYOUT_ITEMSTATICSROPE = 62;

  private static final int LAYOUT_ITEMTWENTYONEDAYCOURSEDETAILS = 63;

  private static final int LAYOUT_ITEMTWENTYONEDAYCOURSEHEAD = 64;

  private static final int LAYOUT_MEDALALLLAYOUT = 65;

  private static final int LAYOUT_MEDALINFOLAYOUT = 66;

  private static final int LAYOUT_MEDALSHARELAYOUT = 67;

  private static final int LAYOUT_ROPECOMPLETETATISTICS = 68;

  private static final int LAYOUT_ROPECOMPLETETATISTICSHEART = 69;

  private static final int LAYOUT_ROPECONNECTLAYOUT = 70;

  private static final int LAYOUT_ROPEITEMGRADELAYOUT = 71;

  private static final int LAYOUT_ROPEMAINHEADLAYOUT = 72;

  private static final int LAYOUT_ROPEMAINLAYOUT = 73;

  private static final int LAYOUT_ROPEOFFLINECALLBACKLAYOUT = 74;

  private static final int LAYOUT_ROPEPUNCHDETAILLAYOUT = 75;

  private static final int LAYOUT_ROPESETTINGLAYOUT = 76;

  private static final int LAYOUT_ROPESTATICSTICOFFLINELAYOUT = 77;

  private static final int LAYOUT_SHARELONGPICLAYOUT = 78;

  private static final int LAYOUT_STATICSTICSNOMAL = 79;

  /**
   * staticstics_total gets 80, after staticstics_nomal at 79, because 'n' sorts before 't'. Its
   * tag differs from header_staticstics_total's tag, so each layout has its own case and its own
   * table entries.
   */
  private static final int LAYOUT_STATICSTICSTOTAL = 80;

  private static final int LAYOUT_TRAINEVALUATIONBEFORLAYOUT = 81;

  private static final int LAYOUT_TRAINEVALUATIONLAYOUT = 82;

  private static final int LAYOUT_TWENTYONEDAYCALANDERLAYOUT = 83;

  private static final int LAYOUT_VIDEOLOADINGVIEW = 84;

  /**
   * Ids 85 and 86 are the highest internal ids, and (86 - 1) / 50 = 1 routes them to the second
   * method. Room remains for ids up to 100 before a third method and branch would be needed.
   */
  private static final int LAYOUT_ZEROSHARELAYOUT = 85;

  /**
   * Stands outside the alphabetical run of 1 to 85 and takes the next number, 86; each table in
   * this class lists it last, after zero_share_layout. Its value must differ from every other
   * constant here, because two cases with the same constant in one switch do not compile.
   */
  private static final int LAYOUT_HEADERROPEOFFLINE = 86;

  /**
   * Maps the R.layout id to the internal id above. It is sized for the 86 entries put in the
   * static block. A layout left out of this table reads back as 0, and getDataBinder returns null
   * for it even if its switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Keys are R.layout resource ids and values are the internal constants. The block runs once,
    // when the class is initialized, which is before any static method body or instance code can
    // read the table, so getDataBinder always sees all 86 entries. Putting the same resource id
    // twice would keep only the later value, since SparseIntArray.put replaces an existing
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_center, LAYOUT_ACTIVITYACTIVITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_center_mine, LAYOUT_ACTIVITYACTIVITYCENTERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_play, LAYOUT_ACTIVITYCOURSEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_statistics, LAYOUT_ACTIVITYCOURSESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_step_statistics, LAYOUT_ACTIVITYCOURSESTEPSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_video_player, LAYOUT_ACTIVITYCOURSEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_video_player_new, LAYOUT_ACTIVITYCOURSEVIDEOPLAYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_practice, LAYOUT_ACTIVITYCREATEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_video, LAYOUT_ACTIVITYDOWNLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dragon_dialog, LAYOUT_ACTIVITYDRAGONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_happy_practice_list, LAYOUT_ACTIVITYHAPPYPRACTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_happy_training, LAYOUT_ACTIVITYHAPPYTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_course_details, LAYOUT_ACTIVITYLIVECOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twenty_one_day, LAYOUT_ACTIVITYTWENTYONEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twenty_one_statistics, LAYOUT_ACTIVITYTWENTYONESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zero_buy, LAYOUT_ACTIVITYZEROBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_rope_anim_layout, LAYOUT_BINDROPEANIMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_all_layout, LAYOUT_CHALLENGEALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_all_number, LAYOUT_CHALLENGEALLNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_all_type, LAYOUT_CHALLENGEALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_detail_layout, LAYOUT_CHALLENGEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_mine_layout, LAYOUT_CHALLENGEMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_custom_number, LAYOUT_CHOOSECUSTOMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_challenge_layout, LAYOUT_CREATECHALLENGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_advertise, LAYOUT_DIALOGACTIVITYADVERTISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_feedback, LAYOUT_DIALOGACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_wheel, LAYOUT_DIALOGHEARTWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_code, LAYOUT_DIALOGINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_practice_select_music_layout, LAYOUT_DIALOGPRACTICESELECTMUSICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_buy_confirm, LAYOUT_DIALOGZEROBUYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_buy_success, LAYOUT_DIALOGZEROBUYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_layout, LAYOUT_DOWNLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluation_detail_layout, LAYOUT_EVALUATIONDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluation_main_layout, LAYOUT_EVALUATIONMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_addnew_layout, LAYOUT_EXAMADDNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_choose_music_list, LAYOUT_EXAMCHOOSEMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_high_item, LAYOUT_EXAMHIGHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item, LAYOUT_EXAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_list_layout, LAYOUT_EXAMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_narmal_layout, LAYOUT_EXAMNARMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.examination_layout, LAYOUT_EXAMINATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_activity_center_mine, LAYOUT_FOOTACTIVITYCENTERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_center_mine, LAYOUT_FRAGMENTACTIVITYCENTERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_center_mine_ongoing, LAYOUT_FRAGMENTACTIVITYCENTERMINEONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_main, LAYOUT_FRAGMENTCOURSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grade_layout, LAYOUT_GRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_challenge, LAYOUT_HEADERCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_challenge_detail, LAYOUT_HEADERCHALLENGEDETAIL);
    // header_rope_statistics maps to 50, while header_rope_offline, which sorts before it
    // alphabetically, is put at the end with 86. Lookups of both still work, because the key is
    // the resource id and the position of a put call has no effect on the result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_rope_statistics, LAYOUT_HEADERROPESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_staticstics_total, LAYOUT_HEADERSTATICSTICSTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heartbeatlayout, LAYOUT_HEARTBEATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge, LAYOUT_ITEMCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_new, LAYOUT_ITEMCHALLENGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_filter_layout, LAYOUT_ITEMCOURSEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_course_list, LAYOUT_ITEMLIVECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rope_evaluation, LAYOUT_ITEMROPEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rope_punch_detail, LAYOUT_ITEMROPEPUNCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statics_all_sum, LAYOUT_ITEMSTATICSALLSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statics_rope, LAYOUT_ITEMSTATICSROPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twenty_one_day_course_details, LAYOUT_ITEMTWENTYONEDAYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twenty_one_day_course_head, LAYOUT_ITEMTWENTYONEDAYCOURSEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_all_layout, LAYOUT_MEDALALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_info_layout, LAYOUT_MEDALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_share_layout, LAYOUT_MEDALSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_complete_tatistics, LAYOUT_ROPECOMPLETETATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_complete_tatistics_heart, LAYOUT_ROPECOMPLETETATISTICSHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_connect_layout, LAYOUT_ROPECONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_item_grade_layout, LAYOUT_ROPEITEMGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_main_head_layout, LAYOUT_ROPEMAINHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_main_layout, LAYOUT_ROPEMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_offline_callback_layout, LAYOUT_ROPEOFFLINECALLBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_punch_detail_layout, LAYOUT_ROPEPUNCHDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_setting_layout, LAYOUT_ROPESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_staticstic_offline_layout, LAYOUT_ROPESTATICSTICOFFLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_long_pic_layout, LAYOUT_SHARELONGPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staticstics_nomal, LAYOUT_STATICSTICSNOMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staticstics_total, LAYOUT_STATICSTICSTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_evaluation_befor_layout, LAYOUT_TRAINEVALUATIONBEFORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_evaluation_layout, LAYOUT_TRAINEVALUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twenty_one_day_calander_layout, LAYOUT_TWENTYONEDAYCALANDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_loading_view, LAYOUT_VIDEOLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_share_layout, LAYOUT_ZEROSHARELAYOUT);
    // SparseIntArray keeps its keys sorted by resource id whatever order the puts run in, so
    // appending this entry last changes nothing about how it is found.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_rope_offline, LAYOUT_HEADERROPEOFFLINE);
  }

  /**
   * Binds the layouts with internal ids 1 to 50, one case per id. A case returns a new binding for
   * the view only when the root tag is the exact string its layout expects. Any other tag,
   * including the valid tag of a different layout, throws IllegalArgumentException naming the
   * expected layout and the tag received. An id without a case here falls out of the switch.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case block ends in either a return or a throw, so control never falls through from one
    // case into the next, and the order of the cases has no effect on which one runs.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVITYCENTER: {
        // Calling equals on the literal rather than on the tag means a null tag would compare
        // false instead of throwing. getDataBinder has already rejected a null tag, so reaching
        // the throw below means the tag is another string or not a String at all.
        if ("layout/activity_activity_center_0".equals(tag)) {
          return new ActivityActivityCenterBindingImpl(component, view);
        }
        // The message concatenates the tag, so a tag that is not a String still appears in the
        // message through its toString.
        throw new IllegalArgumentException("The tag for activity_activity_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVITYCENTERMINE: {
        if ("layout/activity_activity_center_mine_0".equals(tag)) {
          return new ActivityActivityCenterMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activity_center_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEPLAY: {
        if ("layout/activity_course_play_0".equals(tag)) {
          return new ActivityCoursePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSESTATISTICS: {
        if ("layout/activity_course_statistics_0".equals(tag)) {
          return new ActivityCourseStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSESTEPSTATISTICS: {
        if ("layout/activity_course_step_statistics_0".equals(tag)) {
          return new ActivityCourseStepStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_step_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEVIDEOPLAYER: {
        if ("layout/activity_course_video_player_0".equals(tag)) {
          return new ActivityCourseVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_video_player is invalid. Received: " + tag);
      }
      // Matching is exact string equality, not prefix matching. The tag
      // "layout/activity_course_video_player_new_0" fails the case for
      // activity_course_video_player above, and that layout's tag fails this case, so neither
      // similarly named layout can be bound through the other's case.
      case  LAYOUT_ACTIVITYCOURSEVIDEOPLAYERNEW: {
        if ("layout/activity_course_video_player_new_0".equals(tag)) {
          return new ActivityCourseVideoPlayerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_video_player_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPRACTICE: {
        if ("layout/activity_create_practice_0".equals(tag)) {
          return new ActivityCreatePracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_practice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADVIDEO: {
        if ("layout/activity_download_video_0".equals(tag)) {
          return new ActivityDownloadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAGONDIALOG: {
        if ("layout/activity_dragon_dialog_0".equals(tag)) {
          return new ActivityDragonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dragon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHAPPYPRACTICELIST: {
        if ("layout/activity_happy_practice_list_0".equals(tag)) {
          return new ActivityHappyPracticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_happy_practice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHAPPYTRAINING: {
        if ("layout/activity_happy_training_0".equals(tag)) {
          return new ActivityHappyTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_happy_training is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECOURSEDETAILS: {
        if ("layout/activity_live_course_details_0".equals(tag)) {
          return new ActivityLiveCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_course_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWENTYONEDAY: {
        if ("layout/activity_twenty_one_day_0".equals(tag)) {
          return new ActivityTwentyOneDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_twenty_one_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWENTYONESTATISTICS: {
        if ("layout/activity_twenty_one_statistics_0".equals(tag)) {
          return new ActivityTwentyOneStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_twenty_one_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZEROBUY: {
        if ("layout/activity_zero_buy_0".equals(tag)) {
          return new ActivityZeroBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zero_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDROPEANIMLAYOUT: {
        if ("layout/bind_rope_anim_layout_0".equals(tag)) {
          return new BindRopeAnimLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bind_rope_anim_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGEALLLAYOUT: {
        if ("layout/challenge_all_layout_0".equals(tag)) {
          return new ChallengeAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGEALLNUMBER: {
        if ("layout/challenge_all_number_0".equals(tag)) {
          return new ChallengeAllNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_all_number is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGEALLTYPE: {
        if ("layout/challenge_all_type_0".equals(tag)) {
          return new ChallengeAllTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_all_type is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGEDETAILLAYOUT: {
        if ("layout/challenge_detail_layout_0".equals(tag)) {
          return new ChallengeDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGEMINELAYOUT: {
        if ("layout/challenge_mine_layout_0".equals(tag)) {
          return new ChallengeMineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_mine_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSECUSTOMNUMBER: {
        if ("layout/choose_custom_number_0".equals(tag)) {
          return new ChooseCustomNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_custom_number is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATECHALLENGELAYOUT: {
        if ("layout/create_challenge_layout_0".equals(tag)) {
          return new CreateChallengeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_challenge_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYADVERTISE: {
        if ("layout/dialog_activity_advertise_0".equals(tag)) {
          return new DialogActivityAdvertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_advertise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYFEEDBACK: {
        if ("layout/dialog_activity_feedback_0".equals(tag)) {
          return new DialogActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTWHEEL: {
        if ("layout/dialog_heart_wheel_0".equals(tag)) {
          return new DialogHeartWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITECODE: {
        if ("layout/dialog_invite_code_0".equals(tag)) {
          return new DialogInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRACTICESELECTMUSICLAYOUT: {
        if ("layout/dialog_practice_select_music_layout_0".equals(tag)) {
          return new DialogPracticeSelectMusicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_practice_select_music_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGZEROBUYCONFIRM: {
        if ("layout/dialog_zero_buy_confirm_0".equals(tag)) {
          return new DialogZeroBuyConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zero_buy_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGZEROBUYSUCCESS: {
        if ("layout/dialog_zero_buy_success_0".equals(tag)) {
          return new DialogZeroBuySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zero_buy_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADLAYOUT: {
        if ("layout/download_layout_0".equals(tag)) {
          return new DownloadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONDETAILLAYOUT: {
        if ("layout/evaluation_detail_layout_0".equals(tag)) {
          return new EvaluationDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONMAINLAYOUT: {
        if ("layout/evaluation_main_layout_0".equals(tag)) {
          return new EvaluationMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMADDNEWLAYOUT: {
        if ("layout/exam_addnew_layout_0".equals(tag)) {
          return new ExamAddnewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_addnew_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMCHOOSEMUSICLIST: {
        if ("layout/exam_choose_music_list_0".equals(tag)) {
          return new ExamChooseMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_choose_music_list is invalid. Received: " + tag);
      }
      // exam_high_item and exam_item, the next case, are separate layouts with separate tags. A
      // view tagged for one and looked up under the other's resource id throws in that other case
      // rather than building the wrong binding.
      case  LAYOUT_EXAMHIGHITEM: {
        if ("layout/exam_high_item_0".equals(tag)) {
          return new ExamHighItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_high_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMITEM: {
        if ("layout/exam_item_0".equals(tag)) {
          return new ExamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMLISTLAYOUT: {
        if ("layout/exam_list_layout_0".equals(tag)) {
          return new ExamListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_list_layout is invalid. Received: " + tag);
      }
      // The literal must equal the tag on the view character for character, with the spelling used
      // here, because the comparison is exact. The same spelling appears in the constant name, the
      // R.layout field and the InnerLayoutIdLookup key, so a change in one place must be made in
      // all four.
      case  LAYOUT_EXAMNARMALLAYOUT: {
        if ("layout/exam_narmal_layout_0".equals(tag)) {
          return new ExamNarmalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_narmal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMINATIONLAYOUT: {
        if ("layout/examination_layout_0".equals(tag)) {
          return new ExaminationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for examination_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTACTIVITYCENTERMINE: {
        if ("layout/foot_activity_center_mine_0".equals(tag)) {
          return new FootActivityCenterMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_activity_center_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYCENTERMINE: {
        if ("layout/fragment_activity_center_mine_0".equals(tag)) {
          return new FragmentActivityCenterMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYCENTERMINEONGOING: {
        if ("layout/fragment_activity_center_mine_ongoing_0".equals(tag)) {
          return new FragmentActivityCenterMineOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center_mine_ongoing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSELIST: {
        if ("layout/fragment_course_list_0".equals(tag)) {
          return new FragmentCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEMAIN: {
        if ("layout/fragment_course_main_0".equals(tag)) {
          return new FragmentCourseMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_main is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADELAYOUT: {
        if ("layout/grade_layout_0".equals(tag)) {
          return new GradeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grade_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHALLENGE: {
        if ("layout/header_challenge_0".equals(tag)) {
          return new HeaderChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHALLENGEDETAIL: {
        if ("layout/header_challenge_detail_0".equals(tag)) {
          return new HeaderChallengeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_challenge_detail is invalid. Received: " + tag);
      }
      // Last case of this method, at internal id 50. All 50 ids from 1 to 50 have a case in this
      // switch, one each.
      case  LAYOUT_HEADERROPESTATISTICS: {
        if ("layout/header_rope_statistics_0".equals(tag)) {
          return new HeaderRopeStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_rope_statistics is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only ids 1 to 50 here, and each has a case, so with the current tables
    // this line is not reached through getDataBinder. It returns null for any id outside this
    // method's cases.
    return null;
  }

  /**
   * Binds layouts with internal ids 51 to 86. It applies the same tag check as
   * internalGetViewDataBinding0. A case moved here from the other method, or from here to there,
   * must also have an id on the matching side of the 50/51 boundary.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The 36 cases below cover ids 51 to 86, one case per id, so every id that the dispatcher can
    // route here finds a case.
    switch(internalId) {
      // header_staticstics_total is the first layout routed here, at id 51, though its name sorts
      // directly after header_rope_statistics, the last case of the other method. The split
      // between the two methods follows the numeric id, not the name.
      case  LAYOUT_HEADERSTATICSTICSTOTAL: {
        if ("layout/header_staticstics_total_0".equals(tag)) {
          return new HeaderStaticsticsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_staticstics_total is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARTBEATLAYOUT: {
        if ("layout/heartbeatlayout_0".equals(tag)) {
          return new HeartbeatlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heartbeatlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLE: {
        if ("layout/include_title_0".equals(tag)) {
          return new IncludeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHALLENGE: {
        if ("layout/item_challenge_0".equals(tag)) {
          return new ItemChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHALLENGENEW: {
        if ("layout/item_challenge_new_0".equals(tag)) {
          return new ItemChallengeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEFILTERLAYOUT: {
        if ("layout/item_course_filter_layout_0".equals(tag)) {
          return new ItemCourseFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSELIST: {
        if ("layout/item_course_list_0".equals(tag)) {
          return new ItemCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECOURSELIST: {
        if ("layout/item_live_course_list_0".equals(tag)) {
          return new ItemLiveCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROPEEVALUATION: {
        if ("layout/item_rope_evaluation_0".equals(tag)) {
          return new ItemRopeEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rope_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROPEPUNCHDETAIL: {
        if ("layout/item_rope_punch_detail_0".equals(tag)) {
          return new ItemRopePunchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rope_punch_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATICSALLSUM: {
        if ("layout/item_statics_all_sum_0".equals(tag)) {
          return new ItemStaticsAllSumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statics_all_sum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATICSROPE: {
        if ("layout/item_statics_rope_0".equals(tag)) {
          return new ItemStaticsRopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statics_rope is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWENTYONEDAYCOURSEDETAILS: {
        if ("layout/item_twenty_one_day_course_details_0".equals(tag)) {
          return new ItemTwentyOneDayCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_twenty_one_day_course_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWENTYONEDAYCOURSEHEAD: {
        if ("layout/item_twenty_one_day_course_head_0".equals(tag)) {
          return new ItemTwentyOneDayCourseHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_twenty_one_day_course_head is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALALLLAYOUT: {
        if ("layout/medal_all_layout_0".equals(tag)) {
          return new MedalAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALINFOLAYOUT: {
        if ("layout/medal_info_layout_0".equals(tag)) {
          return new MedalInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALSHARELAYOUT: {
        if ("layout/medal_share_layout_0".equals(tag)) {
          return new MedalShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPECOMPLETETATISTICS: {
        if ("layout/rope_complete_tatistics_0".equals(tag)) {
          return new RopeCompleteTatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_complete_tatistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPECOMPLETETATISTICSHEART: {
        if ("layout/rope_complete_tatistics_heart_0".equals(tag)) {
          return new RopeCompleteTatisticsHeartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_complete_tatistics_heart is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPECONNECTLAYOUT: {
        if ("layout/rope_connect_layout_0".equals(tag)) {
          return new RopeConnectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_connect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPEITEMGRADELAYOUT: {
        if ("layout/rope_item_grade_layout_0".equals(tag)) {
          return new RopeItemGradeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_item_grade_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPEMAINHEADLAYOUT: {
        if ("layout/rope_main_head_layout_0".equals(tag)) {
          return new RopeMainHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_main_head_layout is invalid. Received: " + tag);
      }
      // rope_main_layout gets 73, after rope_main_head_layout at 72, because after "rope_main_"
      // the letter 'h' sorts before 'l'. As with every pair here, neither tag matches the other's
      // case.
      case  LAYOUT_ROPEMAINLAYOUT: {
        if ("layout/rope_main_layout_0".equals(tag)) {
          return new RopeMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPEOFFLINECALLBACKLAYOUT: {
        if ("layout/rope_offline_callback_layout_0".equals(tag)) {
          return new RopeOfflineCallbackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_offline_callback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPEPUNCHDETAILLAYOUT: {
        if ("layout/rope_punch_detail_layout_0".equals(tag)) {
          return new RopePunchDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_punch_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPESETTINGLAYOUT: {
        if ("layout/rope_setting_layout_0".equals(tag)) {
          return new RopeSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROPESTATICSTICOFFLINELAYOUT: {
        if ("layout/rope_staticstic_offline_layout_0".equals(tag)) {
          return new RopeStaticsticOfflineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rope_staticstic_offline_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARELONGPICLAYOUT: {
        if ("layout/share_long_pic_layout_0".equals(tag)) {
          return new ShareLongPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_long_pic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STATICSTICSNOMAL: {
        if ("layout/staticstics_nomal_0".equals(tag)) {
          return new StaticsticsNomalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staticstics_nomal is invalid. Received: " + tag);
      }
      case  LAYOUT_STATICSTICSTOTAL: {
        if ("layout/staticstics_total_0".equals(tag)) {
          return new StaticsticsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staticstics_total is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINEVALUATIONBEFORLAYOUT: {
        if ("layout/train_evaluation_befor_layout_0".equals(tag)) {
          return new TrainEvaluationBeforLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for train_evaluation_befor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINEVALUATIONLAYOUT: {
        if ("layout/train_evaluation_layout_0".equals(tag)) {
          return new TrainEvaluationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for train_evaluation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWENTYONEDAYCALANDERLAYOUT: {
        if ("layout/twenty_one_day_calander_layout_0".equals(tag)) {
          return new TwentyOneDayCalanderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twenty_one_day_calander_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLOADINGVIEW: {
        if ("layout/video_loading_view_0".equals(tag)) {
          return new VideoLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ZEROSHARELAYOUT: {
        if ("layout/zero_share_layout_0".equals(tag)) {
          return new ZeroShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zero_share_layout is invalid. Received: " + tag);
      }
      // header_rope_offline is handled in this method, not beside the other header_ cases, because
      // its id is 86 and (86 - 1) / 50 = 1. Which method holds a case is decided only by the
      // numeric id.
      case  LAYOUT_HEADERROPEOFFLINE: {
        if ("layout/header_rope_offline_0".equals(tag)) {
          return new HeaderRopeOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_rope_offline is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 86 has a case above, so getDataBinder with the current tables does not
    // reach this line; it returns null for an id with no case.
    return null;
  }

  /**
   * For R.layout.include_title the table gives 53, and (53 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1. There the case constructs IncludeTitleBindingImpl when the root
   * tag is "layout/include_title_0" and throws for any other tag. A resource id missing from the
   * table returns null without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A binary search over the sorted resource ids, returning a primitive int, so a miss costs no
    // allocation.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids continue. The tag is read after this check, so a resource id from outside
    // this module returns null even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the identity string that the switch methods compare with each
      // case's literal.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected once here, before routing, so neither switch method needs a
        // null branch of its own.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex is 0 for ids 1 to 50 and 1 for ids 51 to 86. The table holds only those ids,
      // so no other index arises. An index of 2 or more would find no branch and fall through to
      // return null.
      switch(methodIndex) {
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids missing from the table, and for any methodIndex without a branch in
    // the switch above.
    return null;
  }

  /**
   * Rejects a null or empty array, looks up the internal id, and checks the first view's tag
   * exactly as the single-view method does. It then switches on the id with no cases, so for every
   * layout of this module it ends either by throwing for a missing tag or by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for a null or empty array means views[0] exists when it is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; no other element of the array is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so control always leaves the switch and reaches
      // the final return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, mapping a root tag such as "layout/include_title_0" to
   * R.layout.include_title. It returns 0 for a null tag and for any string missing from the table,
   * including a tag with another folder or suffix. Because 0 is never a valid Android resource id,
   * callers can read 0 as "not one of this module's layouts".
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return runs before InnerLayoutIdLookup is referenced, so a null tag answers 0
    // without initializing that class and building its 86-entry map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initializer, so the map is
    // built on the first non-null call rather than when this mapper's class is loaded. Java runs
    // that initializer once, even if several threads arrive at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so a null result is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Each call builds new instances; no
    // list is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is a new instance of another package's DataBinderMapperImpl, and none of them is
    // this package's class, so this mapper never lists itself as a dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads sKeys, not when the
   * outer class loads. Its 30 entries use keys 0 to 29 without gaps, matching the capacity passed
   * to SparseArray, so the array never grows.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 holds "_all", and the other names follow character order, so id n is the n-th name in
      // that order: "bean" at 1 and "vmCourse" at 29. "_all" sorts first because '_' (code 95)
      // comes before every lowercase letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "btnString");
      sKeys.put(3, "column");
      sKeys.put(4, "course");
      sKeys.put(5, "data");
      sKeys.put(6, "deputyTitle");
      sKeys.put(7, "endurance");
      sKeys.put(8, "enduranceInt");
      sKeys.put(9, "headImg");
      sKeys.put(10, "isComplete");
      sKeys.put(11, "isHeartRope");
      sKeys.put(12, "item");
      sKeys.put(13, "level");
      sKeys.put(14, "manyPeople");
      sKeys.put(15, "model");
      sKeys.put(16, "ropeManager");
      sKeys.put(17, "rule");
      sKeys.put(18, "statistics");
      sKeys.put(19, "title");
      sKeys.put(20, "type");
      sKeys.put(21, "uninterrupted");
      sKeys.put(22, "uninterruptedInt");
      sKeys.put(23, "user");
      sKeys.put(24, "userRopeManager");
      sKeys.put(25, "view");
      sKeys.put(26, "visiable");
      // Ids 26 and 27 hold two names that differ in one letter. Lookups go by integer id, so both
      // coexist, and each id returns only its own string.
      sKeys.put(27, "visible");
      sKeys.put(28, "vm");
      sKeys.put(29, "vmCourse");
    }
  }

  /**
   * Holder for the map that getLayoutId reads. Each of its 86 keys is the exact literal that one
   * switch case compares against, so changing a tag in one place requires the same change in the
   * other, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 86 rounds up to a 128-bucket table, with a resize threshold of 128 *
     * 0.75 = 96. All 86 entries therefore fit without rehashing. Going past 96 entries would
     * trigger one resize, not a failure.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Keys are whole tag strings found through hashCode and equals, so a tag matches only when
      // it is identical in every character.
      sKeys.put("layout/activity_activity_center_0", R.layout.activity_activity_center);
      sKeys.put("layout/activity_activity_center_mine_0", R.layout.activity_activity_center_mine);
      sKeys.put("layout/activity_course_play_0", R.layout.activity_course_play);
      sKeys.put("layout/activity_course_statistics_0", R.layout.activity_course_statistics);
      sKeys.put("layout/activity_course_step_statistics_0", R.layout.activity_course_step_statistics);
      sKeys.put("layout/activity_course_video_player_0", R.layout.activity_course_video_player);
      sKeys.put("layout/activity_course_video_player_new_0", R.layout.activity_course_video_player_new);
      sKeys.put("layout/activity_create_practice_0", R.layout.activity_create_practice);
      sKeys.put("layout/activity_download_video_0", R.layout.activity_download_video);
      sKeys.put("layout/activity_dragon_dialog_0", R.layout.activity_dragon_dialog);
      sKeys.put("layout/activity_happy_practice_list_0", R.layout.activity_happy_practice_list);
      sKeys.put("layout/activity_happy_training_0", R.layout.activity_happy_training);
      sKeys.put("layout/activity_live_course_details_0", R.layout.activity_live_course_details);
      sKeys.put("layout/activity_twenty_one_day_0", R.layout.activity_twenty_one_day);
      sKeys.put("layout/activity_twenty_one_statistics_0", R.layout.activity_twenty_one_statistics);
      sKeys.put("layout/activity_zero_buy_0", R.layout.activity_zero_buy);
      sKeys.put("layout/bind_rope_anim_layout_0", R.layout.bind_rope_anim_layout);
      sKeys.put("layout/challenge_all_layout_0", R.layout.challenge_all_layout);
      sKeys.put("layout/challenge_all_number_0", R.layout.challenge_all_number);
      sKeys.put("layout/challenge_all_type_0", R.layout.challenge_all_type);
      sKeys.put("layout/challenge_detail_layout_0", R.layout.challenge_detail_layout);
      sKeys.put("layout/challenge_mine_layout_0", R.layout.challenge_mine_layout);
      sKeys.put("layout/choose_custom_number_0", R.layout.choose_custom_number);
      sKeys.put("layout/create_challenge_layout_0", R.layout.create_challenge_layout);
      sKeys.put("layout/dialog_activity_advertise_0", R.layout.dialog_activity_advertise);
      sKeys.put("layout/dialog_activity_feedback_0", R.layout.dialog_activity_feedback);
      sKeys.put("layout/dialog_heart_wheel_0", R.layout.dialog_heart_wheel);
      sKeys.put("layout/dialog_invite_code_0", R.layout.dialog_invite_code);
      sKeys.put("layout/dialog_practice_select_music_layout_0", R.layout.dialog_practice_select_music_layout);
      sKeys.put("layout/dialog_zero_buy_confirm_0", R.layout.dialog_zero_buy_confirm);
      sKeys.put("layout/dialog_zero_buy_success_0", R.layout.dialog_zero_buy_success);
      sKeys.put("layout/download_layout_0", R.layout.download_layout);
      sKeys.put("layout/evaluation_detail_layout_0", R.layout.evaluation_detail_layout);
      sKeys.put("layout/evaluation_main_layout_0", R.layout.evaluation_main_layout);
      sKeys.put("layout/exam_addnew_layout_0", R.layout.exam_addnew_layout);
      sKeys.put("layout/exam_choose_music_list_0", R.layout.exam_choose_music_list);
      sKeys.put("layout/exam_high_item_0", R.layout.exam_high_item);
      sKeys.put("layout/exam_item_0", R.layout.exam_item);
      sKeys.put("layout/exam_list_layout_0", R.layout.exam_list_layout);
      sKeys.put("layout/exam_narmal_layout_0", R.layout.exam_narmal_layout);
      sKeys.put("layout/examination_layout_0", R.layout.examination_layout);
      sKeys.put("layout/foot_activity_center_mine_0", R.layout.foot_activity_center_mine);
      sKeys.put("layout/fragment_activity_center_mine_0", R.layout.fragment_activity_center_mine);
      sKeys.put("layout/fragment_activity_center_mine_ongoing_0", R.layout.fragment_activity_center_mine_ongoing);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_main_0", R.layout.fragment_course_main);
      sKeys.put("layout/grade_layout_0", R.layout.grade_layout);
      sKeys.put("layout/header_challenge_0", R.layout.header_challenge);
      sKeys.put("layout/header_challenge_detail_0", R.layout.header_challenge_detail);
      sKeys.put("layout/header_rope_statistics_0", R.layout.header_rope_statistics);
      sKeys.put("layout/header_staticstics_total_0", R.layout.header_staticstics_total);
      sKeys.put("layout/heartbeatlayout_0", R.layout.heartbeatlayout);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/item_challenge_0", R.layout.item_challenge);
      sKeys.put("layout/item_challenge_new_0", R.layout.item_challenge_new);
      sKeys.put("layout/item_course_filter_layout_0", R.layout.item_course_filter_layout);
      sKeys.put("layout/item_course_list_0", R.layout.item_course_list);
      sKeys.put("layout/item_live_course_list_0", R.layout.item_live_course_list);
      sKeys.put("layout/item_rope_evaluation_0", R.layout.item_rope_evaluation);
      sKeys.put("layout/item_rope_punch_detail_0", R.layout.item_rope_punch_detail);
      sKeys.put("layout/item_statics_all_sum_0", R.layout.item_statics_all_sum);
      sKeys.put("layout/item_statics_rope_0", R.layout.item_statics_rope);
      sKeys.put("layout/item_twenty_one_day_course_details_0", R.layout.item_twenty_one_day_course_details);
      sKeys.put("layout/item_twenty_one_day_course_head_0", R.layout.item_twenty_one_day_course_head);
      sKeys.put("layout/medal_all_layout_0", R.layout.medal_all_layout);
      sKeys.put("layout/medal_info_layout_0", R.layout.medal_info_layout);
      sKeys.put("layout/medal_share_layout_0", R.layout.medal_share_layout);
      sKeys.put("layout/rope_complete_tatistics_0", R.layout.rope_complete_tatistics);
      sKeys.put("layout/rope_complete_tatistics_heart_0", R.layout.rope_complete_tatistics_heart);
      sKeys.put("layout/rope_connect_layout_0", R.layout.rope_connect_layout);
      sKeys.put("layout/rope_item_grade_layout_0", R.layout.rope_item_grade_layout);
      sKeys.put("layout/rope_main_head_layout_0", R.layout.rope_main_head_layout);
      sKeys.put("layout/rope_main_layout_0", R.layout.rope_main_layout);
      sKeys.put("layout/rope_offline_callback_layout_0", R.layout.rope_offline_callback_layout);
      sKeys.put("layout/rope_punch_detail_layout_0", R.layout.rope_punch_detail_layout);
      sKeys.put("layout/rope_setting_layout_0", R.layout.rope_setting_layout);
      sKeys.put("layout/rope_staticstic_offline_layout_0", R.layout.rope_staticstic_offline_layout);
      sKeys.put("layout/share_long_pic_layout_0", R.layout.share_long_pic_layout);
      sKeys.put("layout/staticstics_nomal_0", R.layout.staticstics_nomal);
      sKeys.put("layout/staticstics_total_0", R.layout.staticstics_total);
      sKeys.put("layout/train_evaluation_befor_layout_0", R.layout.train_evaluation_befor_layout);
      sKeys.put("layout/train_evaluation_layout_0", R.layout.train_evaluation_layout);
      sKeys.put("layout/twenty_one_day_calander_layout_0", R.layout.twenty_one_day_calander_layout);
      sKeys.put("layout/video_loading_view_0", R.layout.video_loading_view);
      sKeys.put("layout/zero_share_layout_0", R.layout.zero_share_layout);
      // header_rope_offline comes last here as in INTERNAL_LAYOUT_ID_LOOKUP. HashMap does not keep
      // insertion order, and the position of a put has no effect on lookups.
      sKeys.put("layout/header_rope_offline_0", R.layout.header_rope_offline);
    }
  }
}
