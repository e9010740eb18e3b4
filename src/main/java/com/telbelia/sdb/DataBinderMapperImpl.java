/*
 * Turns a layout id and an inflated root view into the data-binding object for that layout, and
 * answers the reverse lookups the binding runtime asks for. getDataBinder maps the incoming
 * layoutId to an internal number from 1 to 221 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks
 * one of five switch methods by (number - 1) / 50, and that method compares the root view's tag
 * with the accepted tag strings before constructing the binding. getLayoutId goes from a tag
 * string back to the R.layout value through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All tables are static and filled once, so calls share no mutable state.
 */
package com.telbelia.sdb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.databinding.AboutAppLayoutBindingImpl;
import com.telbelia.sdb.databinding.AccountSecurityLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionSearchLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionVideoLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionlistNewLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionlistNewOnlyVideo2LayoutBindingImpl;
import com.telbelia.sdb.databinding.ActionlistNewOnlyVideoLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActivityAdDialogBindingImpl;
import com.telbelia.sdb.databinding.ActivityBasicinfoSetBindingImpl;
import com.telbelia.sdb.databinding.ActivityCancelUserBindingImpl;
import com.telbelia.sdb.databinding.ActivityCreateCoursePlanBindingImpl;
import com.telbelia.sdb.databinding.ActivityCreateSchedulePlanBindingImpl;
import com.telbelia.sdb.databinding.ActivityCreateSportPlanBindingImpl;
import com.telbelia.sdb.databinding.ActivityCustomActionBindingImpl;
import com.telbelia.sdb.databinding.ActivityDiaryLayoutBindingImpl;
import com.telbelia.sdb.databinding.ActivityFeedbackDetailsBindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessCreateCustomActionBindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessCreateCustomActionV2BindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessPlanCreateBindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessPlanEditorBindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessStatisticsBindingImpl;
import com.telbelia.sdb.databinding.ActivityFitnessTrainingBindingImpl;
import com.telbelia.sdb.databinding.ActivityNewReferralProgramStatisticsBindingImpl;
import com.telbelia.sdb.databinding.ActivityNewYearBindingImpl;
import com.telbelia.sdb.databinding.ActivityNewYearRuleBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleDetailsBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleDetailsNewBindingImpl;
import com.telbelia.sdb.databinding.ActivitySchedulePlanNoteBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleQuestionBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleStatisticsBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleTrainingBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBindingImpl;
import com.telbelia.sdb.databinding.ActivityScheduleWarmUpEditorBindingImpl;
import com.telbelia.sdb.databinding.ActivitySearchBindingImpl;
import com.telbelia.sdb.databinding.ActivitySearchCoursePlanBindingImpl;
import com.telbelia.sdb.databinding.ActivitySearchDeviceBindingImpl;
import com.telbelia.sdb.databinding.ActivitySelectTrainingDayBindingImpl;
import com.telbelia.sdb.databinding.ActivitySportDetailsBindingImpl;
import com.telbelia.sdb.databinding.ActivitySportRunningBindingImpl;
import com.telbelia.sdb.databinding.ActivitySportStatisticsBindingImpl;
import com.telbelia.sdb.databinding.ActivityTestLineBindingImpl;
import com.telbelia.sdb.databinding.ActivityTrainNewStatisticsBindingImpl;
import com.telbelia.sdb.databinding.ActivityUnbindDeviceBindingImpl;
import com.telbelia.sdb.databinding.ActivityVideoFullscreen2BindingImpl;
import com.telbelia.sdb.databinding.ActivityWalletBindingImpl;
import com.telbelia.sdb.databinding.ActivityWalletDetailsBindingImpl;
import com.telbelia.sdb.databinding.ActivityWalletNewBindingImpl;
import com.telbelia.sdb.databinding.ActivityWeightDetailsBindingImpl;
import com.telbelia.sdb.databinding.AddDeviceLayoutBindingImpl;
import com.telbelia.sdb.databinding.AlibActionItemCombinationLayoutBindingImpl;
import com.telbelia.sdb.databinding.AlibActionItemLayoutBindingImpl;
import com.telbelia.sdb.databinding.AlibActionItemRyLayoutBindingImpl;
import com.telbelia.sdb.databinding.AlibActionItemTitleLayoutBindingImpl;
import com.telbelia.sdb.databinding.AlibPositionItemLayoutBindingImpl;
import com.telbelia.sdb.databinding.AllRankLayoutBindingImpl;
import com.telbelia.sdb.databinding.AppIncludeTitleBindingImpl;
import com.telbelia.sdb.databinding.BalanceDeviceDetailBindingImpl;
import com.telbelia.sdb.databinding.BicycleAllLayoutBindingImpl;
import com.telbelia.sdb.databinding.BicycleStaticsLayoutBindingImpl;
import com.telbelia.sdb.databinding.ChoosephonecodeLayoutBindingImpl;
import com.telbelia.sdb.databinding.CommonStatusBarBindingEnImpl;
import com.telbelia.sdb.databinding.CommonStatusBarBindingImpl;
import com.telbelia.sdb.databinding.CommonStatusImgBarBindingImpl;
import com.telbelia.sdb.databinding.DeviceTempLayoutBindingImpl;
import com.telbelia.sdb.databinding.DevicesLayoutBindingImpl;
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayout2BindingImpl;
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayoutBindingImpl;
import com.telbelia.sdb.databinding.DownloadLayoutBindingImpl;
import com.telbelia.sdb.databinding.DrinkEditLayoutBindingImpl;
import com.telbelia.sdb.databinding.DrinkRemindsItemBindingImpl;
import com.telbelia.sdb.databinding.DrinkTypeItemBindingImpl;
import com.telbelia.sdb.databinding.DumbbellBindMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.DumbbellConnectLayoutBindingImpl;
import com.telbelia.sdb.databinding.DumbbellLayoutBindingImpl;
import com.telbelia.sdb.databinding.DumbbellLayoutBindingSw600dpImpl;
import com.telbelia.sdb.databinding.DumbbellLayoutBindingSw768dpImpl;
import com.telbelia.sdb.databinding.DumbbellMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.DumbbellStatisticsPiechartCustomlayoutBindingImpl;
import com.telbelia.sdb.databinding.DumbbellStatisticsPiechartLayoutBindingImpl;
import com.telbelia.sdb.databinding.FansLayoutBindingImpl;
import com.telbelia.sdb.databinding.FindPeopleLayoutBindingImpl;
import com.telbelia.sdb.databinding.FollowItemLayoutBindingImpl;
import com.telbelia.sdb.databinding.FollowLayoutBindingImpl;
import com.telbelia.sdb.databinding.FollowListLayoutBindingImpl;
import com.telbelia.sdb.databinding.FollowSreachLayoutBindingImpl;
import com.telbelia.sdb.databinding.FragmentCourseMainNewBindingImpl;
import com.telbelia.sdb.databinding.FragmentCurriculumBindingImpl;
import com.telbelia.sdb.databinding.FragmentCurriculumBindingSw600dpImpl;
import com.telbelia.sdb.databinding.FragmentHomeMainBindingImpl;
import com.telbelia.sdb.databinding.FragmentHomePageBindingImpl;
import com.telbelia.sdb.databinding.FragmentMessagesBindingImpl;
import com.telbelia.sdb.databinding.FragmentMineNewBindingImpl;
import com.telbelia.sdb.databinding.FragmentMineNewTwoBindingImpl;
import com.telbelia.sdb.databinding.FragmentPlanBindingImpl;
import com.telbelia.sdb.databinding.FragmentStatisticsHomeBindingImpl;
import com.telbelia.sdb.databinding.HappyHtmlActivityLayoutBindingImpl;
import com.telbelia.sdb.databinding.HeaderBicycleBindingImpl;
import com.telbelia.sdb.databinding.HeaderRopeStaticDayweekmonthBindingImpl;
import com.telbelia.sdb.databinding.HeaderRopeSumLayoutBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticAllsumBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticAllsumBindingSw600dpImpl;
import com.telbelia.sdb.databinding.HeaderStaticDumbellBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticWalkBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticWalkTotalBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticsAllBindingImpl;
import com.telbelia.sdb.databinding.HeaderStaticsAllBindingSw600dpImpl;
import com.telbelia.sdb.databinding.HeaderStaticticIncludeBindingImpl;
import com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBindingImpl;
import com.telbelia.sdb.databinding.HeaderTwoCompareLayoutBindingImpl;
import com.telbelia.sdb.databinding.HelpCallbackLayoutBindingImpl;
import com.telbelia.sdb.databinding.HtmlActivityLayoutBindingImpl;
import com.telbelia.sdb.databinding.HtmlActivityTestLayoutBindingImpl;
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBindingImpl;
import com.telbelia.sdb.databinding.IncludeCompareOneBindingImpl;
import com.telbelia.sdb.databinding.IncludeStaticsThreeweightBindingImpl;
import com.telbelia.sdb.databinding.IncludeStaticsThreeweightBindingSw600dpImpl;
import com.telbelia.sdb.databinding.IncludeStaticsTimedataBindingImpl;
import com.telbelia.sdb.databinding.IntegralDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralExchangeDiscountGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralExchangeGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralExchangeGoodsGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralMineGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralNewMineGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.IntegralPartItemLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemDeviceBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellHomeVpBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellScheduleActionLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellScheduleGroupLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsAreaBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsCalendarLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsTabLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemIntegralExchangeBindingImpl;
import com.telbelia.sdb.databinding.ItemMemberTaskLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemMineGiftsLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemPlanDirectoryBindingImpl;
import com.telbelia.sdb.databinding.ItemPlanTipsBindingImpl;
import com.telbelia.sdb.databinding.ItemScheduleActionDragBindingImpl;
import com.telbelia.sdb.databinding.ItemScheduleChooseActionLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemScheduleTrainActionBindingImpl;
import com.telbelia.sdb.databinding.ItemScheduleTrainMotionBindingImpl;
import com.telbelia.sdb.databinding.ItemScheduleparticularsVp2BindingImpl;
import com.telbelia.sdb.databinding.ItemSportLogStatsBindingImpl;
import com.telbelia.sdb.databinding.ItemStaticsAllSumBindingImpl;
import com.telbelia.sdb.databinding.ItemStaticsDumbellBindingImpl;
import com.telbelia.sdb.databinding.ItemStatisticsSportLayoutBindingImpl;
import com.telbelia.sdb.databinding.ItemWithdrawalAmountBindingImpl;
import com.telbelia.sdb.databinding.LayoutConnectDumbellBindingImpl;
import com.telbelia.sdb.databinding.LayoutStatisticsFreeScoreBindingImpl;
import com.telbelia.sdb.databinding.MemberDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.MemberDevelopLayoutBindingImpl;
import com.telbelia.sdb.databinding.MineLayoutBindingImpl;
import com.telbelia.sdb.databinding.MineLayoutTextBindingImpl;
import com.telbelia.sdb.databinding.ModifyMemoLayoutBindingImpl;
import com.telbelia.sdb.databinding.MyDeviceLayoutBindingImpl;
import com.telbelia.sdb.databinding.NewPwdRetrieveBindingImpl;
import com.telbelia.sdb.databinding.NoticeLayoutBindingImpl;
import com.telbelia.sdb.databinding.QuestionbuildlayoutBindingImpl;
import com.telbelia.sdb.databinding.QuestionnaivesteponeLayoutBindingImpl;
import com.telbelia.sdb.databinding.QuestionnaivesteptwoLayoutBindingImpl;
import com.telbelia.sdb.databinding.RankStaticsLayoutBindingImpl;
import com.telbelia.sdb.databinding.RopeDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScanqrcpdeLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScheduleParticularsCurrentLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScheduleParticularsDirectoryLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScheduleParticularsLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScheduleParticularsTipsLayoutBindingImpl;
import com.telbelia.sdb.databinding.ScoreTodayInclueBindingImpl;
import com.telbelia.sdb.databinding.ShareDataLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareDumbbellLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareLongPicItemLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareMonthNomalLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareMonthWalkLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareNewDataLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareRopeStepDataLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareStepLayoutBindingImpl;
import com.telbelia.sdb.databinding.ShareType2LayoutBindingImpl;
import com.telbelia.sdb.databinding.ShowMineBackgoundLayoutBindingImpl;
import com.telbelia.sdb.databinding.SportLogListLayoutBindingImpl;
import com.telbelia.sdb.databinding.SportMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.SportStaticsLayoutBindingImpl;
import com.telbelia.sdb.databinding.SportTypeLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticNewRankLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticRankLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticisBicycleLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticisallLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticisallLayoutBindingSw600dpImpl;
import com.telbelia.sdb.databinding.StaticisdumbbellContainLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticisdumbbellLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticisworkLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticsAllLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticsAllLayoutBindingSw600dpImpl;
import com.telbelia.sdb.databinding.StaticsTotalNormalLayoutBindingImpl;
import com.telbelia.sdb.databinding.StaticticWarkNonesumBindingImpl;
import com.telbelia.sdb.databinding.StaticticWarkNonesumNewBindingImpl;
import com.telbelia.sdb.databinding.StaticticWarkNonesumNewBindingSw600dpImpl;
import com.telbelia.sdb.databinding.StaticticWarkSumBindingImpl;
import com.telbelia.sdb.databinding.StatistShareLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticNewLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellBodypartsBarchartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellLineChartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellTimeBarchartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsFitnessAreaLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsLogStatsLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsTabLayoutBindingImpl;
import com.telbelia.sdb.databinding.TemplateLayoutBindingImpl;
import com.telbelia.sdb.databinding.TipsLayoutBindingImpl;
import com.telbelia.sdb.databinding.TopicHomeLayoutBindingImpl;
import com.telbelia.sdb.databinding.TwentyOneShareLayoutBindingImpl;
import com.telbelia.sdb.databinding.TwentyShareDialogBindingImpl;
import com.telbelia.sdb.databinding.ValentinesdayLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletContentCashLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletContentGiftmoneyLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletHeadCashLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletHeadGiftmoneyLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterChooseDialogBindingImpl;
import com.telbelia.sdb.databinding.WaterChooseImpleteDialogBindingImpl;
import com.telbelia.sdb.databinding.WaterDrinkRemindLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindTimeBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindsItemBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindsLayoutBindingImpl;
import com.telbelia.sdb.databinding.Wechatbindothersituation1BindingImpl;
import com.telbelia.sdb.databinding.WeightDataDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.WeightDetailItemBindingImpl;
import com.telbelia.sdb.databinding.WeightMainLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four things must agree for a layout to bind: its LAYOUT_ constant, its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with the same number in the group method chosen by (number -
 * 1) / 50, and one InnerLayoutIdLookup entry per accepted tag. If the put is missing,
 * getDataBinder returns null for that layout. If the case is missing or sits in the wrong group,
 * the switch falls through and null comes back as well. If a tag is missing from a case, inflating
 * that variant throws IllegalArgumentException instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by the layoutId that callers pass in and valued with the internal numbers 1 to 221. A
     * SparseIntArray answers 0 for an absent key, and no put stores 0, so getDataBinder can treat
     * any value not above 0 as a layout this mapper does not own. The capacity of 221 equals the
     * number of puts in the static block below, so the array is sized for its full contents from
     * the start.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(221);
    /**
     * Numbers run from 1 to 220 in alphabetical order of layout name, each used once. The number
     * alone fixes which group method builds the layout: 10 gives (10 - 1) / 50 = 0, so
     * internalGetViewDataBinding0. If two layouts were given the same number, both would reach one
     * case, and that case accepts only one layout's tags, so the other layout would always throw.
     */
    private static final int LAYOUT_ABOUTAPPLAYOUT = 1;
    private static final int LAYOUT_ACCOUNTSECURITYLAYOUT = 2;
    private static final int LAYOUT_ACTIONDETAILLAYOUT = 3;
    private static final int LAYOUT_ACTIONLAYOUT = 4;
    private static final int LAYOUT_ACTIONSEARCHLAYOUT = 5;
    private static final int LAYOUT_ACTIONVIDEOLAYOUT = 6;
    /**
     * actionlist_new_layout sorts before the two actionlist_new_only_ layouts because "new_l"
     * comes before "new_o". The two only_video layouts then take 8 and 9, with video2 first
     * because the character '2' sorts before '_'.
     */
    private static final int LAYOUT_ACTIONLISTNEWLAYOUT = 7;
    private static final int LAYOUT_ACTIONLISTNEWONLYVIDEO2LAYOUT = 8;
    private static final int LAYOUT_ACTIONLISTNEWONLYVIDEOLAYOUT = 9;
    private static final int LAYOUT_ACTIVITYADDIALOG = 10;
    private static final int LAYOUT_ACTIVITYBASICINFOSET = 11;
    private static final int LAYOUT_ACTIVITYCANCELUSER = 12;
    private static final int LAYOUT_ACTIVITYCREATECOURSEPLAN = 13;
    private static final int LAYOUT_ACTIVITYCREATESCHEDULEPLAN = 14;
    private static final int LAYOUT_ACTIVITYCREATESPORTPLAN = 15;
    private static final int LAYOUT_ACTIVITYCUSTOMACTION = 16;
    private static final int LAYOUT_ACTIVITYDIARYLAYOUT = 17;
    private static final int LAYOUT_ACTIVITYFEEDBACKDETAILS = 18;
    private static final int LAYOUT_ACTIVITYFITNESSCREATECUSTOMACTION = 19;
    private static final int LAYOUT_ACTIVITYFITNESSCREATECUSTOMACTIONV2 = 20;
    private static final int LAYOUT_ACTIVITYFITNESSPLANCREATE = 21;
    private static final int LAYOUT_ACTIVITYFITNESSPLANEDITOR = 22;
    private static final int LAYOUT_ACTIVITYFITNESSSTATISTICS = 23;
    private static final int LAYOUT_ACTIVITYFITNESSTRAINING = 24;
    private static final int LAYOUT_ACTIVITYNEWREFERRALPROGRAMSTATISTICS = 25;
    private static final int LAYOUT_ACTIVITYNEWYEAR = 26;
    private static final int LAYOUT_ACTIVITYNEWYEARRULE = 27;
    private static final int LAYOUT_ACTIVITYSCHEDULEDETAILS = 28;
    private static final int LAYOUT_ACTIVITYSCHEDULEDETAILSNEW = 29;
    private static final int LAYOUT_ACTIVITYSCHEDULEPLANNOTE = 30;
    private static final int LAYOUT_ACTIVITYSCHEDULEQUESTION = 31;
    private static final int LAYOUT_ACTIVITYSCHEDULESTATISTICS = 32;
    private static final int LAYOUT_ACTIVITYSCHEDULETRAINING = 33;
    private static final int LAYOUT_ACTIVITYSCHEDULETRAININGNEW = 34;
    private static final int LAYOUT_ACTIVITYSCHEDULEWARMUPEDITOR = 35;
    private static final int LAYOUT_ACTIVITYSEARCH = 36;
    private static final int LAYOUT_ACTIVITYSEARCHCOURSEPLAN = 37;
    private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 38;
    private static final int LAYOUT_ACTIVITYSELECTTRAININGDAY = 39;
    private static final int LAYOUT_ACTIVITYSPORTDETAILS = 40;
    private static final int LAYOUT_ACTIVITYSPORTRUNNING = 41;
    private static final int LAYOUT_ACTIVITYSPORTSTATISTICS = 42;
    private static final int LAYOUT_ACTIVITYTESTLINE = 43;
    private static final int LAYOUT_ACTIVITYTRAINNEWSTATISTICS = 44;
    private static final int LAYOUT_ACTIVITYUNBINDDEVICE = 45;
    private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN2 = 46;
    private static final int LAYOUT_ACTIVITYWALLET = 47;
    private static final int LAYOUT_ACTIVITYWALLETDETAILS = 48;
    private static final int LAYOUT_ACTIVITYWALLETNEW = 49;
    private static final int LAYOUT_ACTIVITYWEIGHTDETAILS = 50;
    /**
     * 51 opens the second group: (51 - 1) / 50 = 1, so this layout and the ones up to 100 are
     * built in internalGetViewDataBinding1. The number 50 above still gives 49 / 50 = 0 and stays
     * in internalGetViewDataBinding0, so the boundary falls exactly between these two constants.
     */
    private static final int LAYOUT_ADDDEVICELAYOUT = 51;
    private static final int LAYOUT_ALIBACTIONITEMCOMBINATIONLAYOUT = 52;
    private static final int LAYOUT_ALIBACTIONITEMLAYOUT = 53;
    private static final int LAYOUT_ALIBACTIONITEMRYLAYOUT = 54;
    private static final int LAYOUT_ALIBACTIONITEMTITLELAYOUT = 55;
    private static final int LAYOUT_ALIBPOSITIONITEMLAYOUT = 56;
    private static final int LAYOUT_ALLRANKLAYOUT = 57;
    private static final int LAYOUT_APPINCLUDETITLE = 58;
    private static final int LAYOUT_BALANCEDEVICEDETAIL = 59;
    private static final int LAYOUT_BICYCLEALLLAYOUT = 60;
    private static final int LAYOUT_BICYCLESTATICSLAYOUT = 61;
    private static final int LAYOUT_CHOOSEPHONECODELAYOUT = 62;
    /**
     * One number covers both folder variants of common_status_bar. Case 63 tells them apart only
     * by the tag string, choosing CommonStatusBarBindingEnImpl or CommonStatusBarBindingImpl, so
     * no separate constant exists for the "layout-en" file.
     */
    private static final int LAYOUT_COMMONSTATUSBAR = 63;
    private static final int LAYOUT_COMMONSTATUSIMGBAR = 64;
    private static final int LAYOUT_DEVICETEMPLAYOUT = 65;
    private static final int LAYOUT_DEVICESLAYOUT = 66;
    private static final int LAYOUT_DIALOGSTATISTICSCALENDARLAYOUT = 67;
    private static final int LAYOUT_DIALOGSTATISTICSCALENDARLAYOUT2 = 68;
    private static final int LAYOUT_DOWNLOADLAYOUT = 69;
    private static final int LAYOUT_DRINKEDITLAYOUT = 70;
    private static final int LAYOUT_DRINKREMINDSITEM = 71;
    private static final int LAYOUT_DRINKTYPEITEM = 72;
    private static final int LAYOUT_DUMBBELLBINDMAINLAYOUT = 73;
    private static final int LAYOUT_DUMBBELLCONNECTLAYOUT = 74;
    /**
     * Shared by three folder variants of dumbbell_layout, more than any other number here. Case 75
     * accepts three tags and builds a different binding class for each, while the lookup table and
     * this constant see a single layout.
     */
    private static final int LAYOUT_DUMBBELLLAYOUT = 75;
    private static final int LAYOUT_DUMBBELLMAINLAYOUT = 76;
    private static final int LAYOUT_DUMBBELLSTATISTICSPIECHARTCUSTOMLAYOUT = 77;
    private static final int LAYOUT_DUMBBELLSTATISTICSPIECHARTLAYOUT = 78;
    private static final int LAYOUT_FANSLAYOUT = 79;
    private static final int LAYOUT_FINDPEOPLELAYOUT = 80;
    private static final int LAYOUT_FOLLOWITEMLAYOUT = 81;
    private static final int LAYOUT_FOLLOWLAYOUT = 82;
    private static final int LAYOUT_FOLLOWLISTLAYOUT = 83;
    private static final int LAYOUT_FOLLOWSREACHLAYOUT = 84;
    private static final int LAYOUT_FRAGMENTCOURSEMAINNEW = 85;
    private static final int LAYOUT_FRAGMENTCURRICULUM = 86;
    private static final int LAYOUT_FRAGMENTHOMEMAIN = 87;
    private static final int LAYOUT_FRAGMENTHOMEPAGE = 88;
    private static final int LAYOUT_FRAGMENTMESSAGES = 89;
    private static final int LAYOUT_FRAGMENTMINENEW = 90;
    private static final int LAYOUT_FRAGMENTMINENEWTWO = 91;
    private static final int LAYOUT_FRAGMENTPLAN = 92;
    private static final int LAYOUT_FRAGMENTSTATISTICSHOME = 93;
    private static final int LAYOUT_HAPPYHTMLACTIVITYLAYOUT = 94;
    private static final int LAYOUT_HEADERBICYCLE = 95;
    private static final int LAYOUT_HEADERROPESTATICDAYWEEKMONTH = 96;
    private static final int LAYOUT_HEADERROPESUMLAYOUT = 97;
    private static final int LAYOUT_HEADERSTATICALLSUM = 98;
    private static final int LAYOUT_HEADERSTATICDUMBELL = 99;
    private static final int LAYOUT_HEADERSTATICWALK = 100;
    /**
     * 101 opens the third group: (101 - 1) / 50 = 2, so it goes to internalGetViewDataBinding2,
     * whereas 100 just above gives 99 / 50 = 1. Moving a layout across this line means moving its
     * case between methods as well.
     */
    private static final int LAYOUT_HEADERSTATICWALKTOTAL = 101;
    private static final int LAYOUT_HEADERSTATICSALL = 102;
    private static final int LAYOUT_HEADERSTATICTICINCLUDE = 103;
    private static final int LAYOUT_HEADERTHREECOMPARELAYOUT = 104;
    private static final int LAYOUT_HEADERTWOCOMPARELAYOUT = 105;
    private static final int LAYOUT_HELPCALLBACKLAYOUT = 106;
    private static final int LAYOUT_HTMLACTIVITYLAYOUT = 107;
    private static final int LAYOUT_HTMLACTIVITYTESTLAYOUT = 108;
    private static final int LAYOUT_HTMLDIRTYACTIVITYLAYOUT = 109;
    private static final int LAYOUT_INCLUDECOMPAREONE = 110;
    private static final int LAYOUT_INCLUDESTATICSTHREEWEIGHT = 111;
    private static final int LAYOUT_INCLUDESTATICSTIMEDATA = 112;
    private static final int LAYOUT_INTEGRALDETAILLAYOUT = 113;
    private static final int LAYOUT_INTEGRALEXCHANGEDISCOUNTGIFTSLAYOUT = 114;
    private static final int LAYOUT_INTEGRALEXCHANGEGIFTSLAYOUT = 115;
    private static final int LAYOUT_INTEGRALEXCHANGEGOODSGIFTSLAYOUT = 116;
    private static final int LAYOUT_INTEGRALMAINLAYOUT = 117;
    private static final int LAYOUT_INTEGRALMINEGIFTSLAYOUT = 118;
    private static final int LAYOUT_INTEGRALNEWMINEGIFTSLAYOUT = 119;
    private static final int LAYOUT_INTEGRALPARTITEMLAYOUT = 120;
    private static final int LAYOUT_ITEMDEVICE = 121;
    private static final int LAYOUT_ITEMDUMBBELLHOMEVP = 122;
    private static final int LAYOUT_ITEMDUMBBELLSCHEDULEACTIONLAYOUT = 123;
    private static final int LAYOUT_ITEMDUMBBELLSCHEDULEGROUPLAYOUT = 124;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSAREA = 125;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSCALENDARLAYOUT = 126;
    private static final int LAYOUT_ITEMDUMBBELLSTATISTICSTABLAYOUT = 127;
    private static final int LAYOUT_ITEMINTEGRALEXCHANGE = 128;
    private static final int LAYOUT_ITEMMEMBERTASKLAYOUT = 129;
    private static final int LAYOUT_ITEMMINEGIFTSLAYOUT = 130;
    private static final int LAYOUT_ITEMPLANDIRECTORY = 131;
    private static final int LAYOUT_ITEMPLANTIPS = 132;
    private static final int LAYOUT_ITEMSCHEDULEACTIONDRAG = 133;
    private static final int LAYOUT_ITEMSCHEDULECHOOSEACTIONLAYOUT = 134;
    private static final int LAYOUT_ITEMSCHEDULETRAINACTION = 135;
    private static final int LAYOUT_ITEMSCHEDULETRAINMOTION = 136;
    private static final int LAYOUT_ITEMSCHEDULEPARTICULARSVP2 = 137;
    private static final int LAYOUT_ITEMSPORTLOGSTATS = 138;
    private static final int LAYOUT_ITEMSTATICSALLSUM = 139;
    private static final int LAYOUT_ITEMSTATICSDUMBELL = 140;
    private static final int LAYOUT_ITEMSTATISTICSSPORTLAYOUT = 141;
    private static final int LAYOUT_ITEMWITHDRAWALAMOUNT = 142;
    private static final int LAYOUT_LAYOUTCONNECTDUMBELL = 143;
    private static final int LAYOUT_LAYOUTSTATISTICSFREESCORE = 144;
    private static final int LAYOUT_MEMBERDETAILLAYOUT = 145;
    private static final int LAYOUT_MEMBERDEVELOPLAYOUT = 146;
    private static final int LAYOUT_MINELAYOUT = 147;
    private static final int LAYOUT_MINELAYOUTTEXT = 148;
    private static final int LAYOUT_MODIFYMEMOLAYOUT = 149;
    private static final int LAYOUT_MYDEVICELAYOUT = 150;
    /**
     * 151 opens the fourth group: (151 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it
     * and everything up to 200, while 150 gives 149 / 50 = 2.
     */
    private static final int LAYOUT_NEWPWDRETRIEVE = 151;
    private static final int LAYOUT_NOTICELAYOUT = 152;
    private static final int LAYOUT_QUESTIONBUILDLAYOUT = 153;
    private static final int LAYOUT_QUESTIONNAIVESTEPONELAYOUT = 154;
    private static final int LAYOUT_QUESTIONNAIVESTEPTWOLAYOUT = 155;
    private static final int LAYOUT_RANKSTATICSLAYOUT = 156;
    private static final int LAYOUT_ROPEDETAILLAYOUT = 157;
    private static final int LAYOUT_ROPESTATICSTICDWMLAYOUT = 158;
    private static final int LAYOUT_SCANQRCPDELAYOUT = 159;
    private static final int LAYOUT_SCHEDULEPARTICULARSCURRENTLAYOUT = 160;
    private static final int LAYOUT_SCHEDULEPARTICULARSDIRECTORYLAYOUT = 161;
    private static final int LAYOUT_SCHEDULEPARTICULARSLAYOUT = 162;
    private static final int LAYOUT_SCHEDULEPARTICULARSTIPSLAYOUT = 163;
    private static final int LAYOUT_SCORETODAYINCLUE = 164;
    private static final int LAYOUT_SHAREDATALAYOUT = 165;
    private static final int LAYOUT_SHAREDUMBBELLLAYOUT = 166;
    private static final int LAYOUT_SHARELAYOUT = 167;
    private static final int LAYOUT_SHARELONGPICITEMLAYOUT = 168;
    private static final int LAYOUT_SHAREMONTHNOMALLAYOUT = 169;
    private static final int LAYOUT_SHAREMONTHWALKLAYOUT = 170;
    private static final int LAYOUT_SHARENEWDATALAYOUT = 171;
    private static final int LAYOUT_SHAREROPESTEPDATALAYOUT = 172;
    private static final int LAYOUT_SHARESTEPLAYOUT = 173;
    private static final int LAYOUT_SHARETYPE2LAYOUT = 174;
    private static final int LAYOUT_SHOWMINEBACKGOUNDLAYOUT = 175;
    private static final int LAYOUT_SPORTLOGLISTLAYOUT = 176;
    private static final int LAYOUT_SPORTMAINLAYOUT = 177;
    private static final int LAYOUT_SPORTSTATICSLAYOUT = 178;
    private static final int LAYOUT_SPORTTYPELAYOUT = 179;
    private static final int LAYOUT_STATICNEWRANKLAYOUT = 180;
    private static final int LAYOUT_STATICRANKLAYOUT = 181;
    private static final int LAYOUT_STATICISBICYCLELAYOUT = 182;
    private static final int LAYOUT_STATICISALLLAYOUT = 183;
    private static final int LAYOUT_STATICISDUMBBELLCONTAINLAYOUT = 184;
    private static final int LAYOUT_STATICISDUMBBELLLAYOUT = 185;
    private static final int LAYOUT_STATICISWORKLAYOUT = 186;
    private static final int LAYOUT_STATICSALLLAYOUT = 187;
    private static final int LAYOUT_STATICSTOTALNORMALLAYOUT = 188;
    private static final int LAYOUT_STATICTICWARKNONESUM = 189;
    private static final int LAYOUT_STATICTICWARKNONESUMNEW = 190;
    private static final int LAYOUT_STATICTICWARKSUM = 191;
    private static final int LAYOUT_STATISTSHARELAYOUT = 192;
    private static final int LAYOUT_STATISTICNEWLAYOUT = 193;
    private static final int LAYOUT_STATISTICSDUMBBELLBODYPARTSBARCHARTLAYOUT = 194;
    private static final int LAYOUT_STATISTICSDUMBBELLLINECHARTLAYOUT = 195;
    private static final int LAYOUT_STATISTICSDUMBBELLTIMEBARCHARTLAYOUT = 196;
    private static final int LAYOUT_STATISTICSFITNESSAREALAYOUT = 197;
    private static final int LAYOUT_STATISTICSLOGSTATSLAYOUT = 198;
    private static final int LAYOUT_STATISTICSTABLAYOUT = 199;
    private static final int LAYOUT_TEMPLATELAYOUT = 200;
    /**
     * 201 opens the last group: (201 - 1) / 50 = 4. Group 4 uses these named constants as case
     * labels rather than literal numbers, so renumbering a constant from here on moves its case
     * label with it. The put in the static block, however, repeats the literal 201 and must be
     * changed by hand to match.
     */
    private static final int LAYOUT_TIPSLAYOUT = 201;
    private static final int LAYOUT_TOPICHOMELAYOUT = 202;
    private static final int LAYOUT_TWENTYONESHARELAYOUT = 203;
    private static final int LAYOUT_TWENTYSHAREDIALOG = 204;
    private static final int LAYOUT_VALENTINESDAYLAYOUT = 205;
    private static final int LAYOUT_WALLETCONTENTCASHLAYOUT = 206;
    private static final int LAYOUT_WALLETCONTENTGIFTMONEYLAYOUT = 207;
    private static final int LAYOUT_WALLETHEADCASHLAYOUT = 208;
    private static final int LAYOUT_WALLETHEADGIFTMONEYLAYOUT = 209;
    private static final int LAYOUT_WATERCHOOSEDIALOG = 210;
    private static final int LAYOUT_WATERCHOOSEIMPLETEDIALOG = 211;
    private static final int LAYOUT_WATERDRINKREMINDLAYOUT = 212;
    private static final int LAYOUT_WATERMAINLAYOUT = 213;
    private static final int LAYOUT_WATERREMINDTIME = 214;
    private static final int LAYOUT_WATERREMINDSITEM = 215;
    private static final int LAYOUT_WATERREMINDSLAYOUT = 216;
    private static final int LAYOUT_WECHATBINDOTHERSITUATION1 = 217;
    private static final int LAYOUT_WEIGHTDATADETAILLAYOUT = 218;
    private static final int LAYOUT_WEIGHTDETAILITEM = 219;
    /**
     * 220 is the end of the alphabetical run. Group 4 also holds 221 below, and with the integer
     * division any number up to 250 would still be routed there; 251 would give 250 / 50 = 5,
     * which no switch case in getDataBinder covers.
     */
    private static final int LAYOUT_WEIGHTMAINLAYOUT = 220;

    /**
     * 221 sits apart from the alphabetical run and belongs to statistic_layout, which by name
     * sorts between statist_share_layout (192) and statistic_new_layout (193) yet is numbered
     * last. A number only has to match its put and its case label, so its place in the order does
     * not affect lookup. (221 - 1) / 50 = 4 sends it to internalGetViewDataBinding4.
     */
    private static final int LAYOUT_STATISTICLAYOUT = 221;

  // Lookup table that maps layout resource ids to internal layout ids.
  static {
    // Each put stores the internal number for one layoutId. A layout whose folder variants share
    // one R.layout value needs only one put here, because the variants are told apart later by
    // their tags. A second put with the same key would overwrite the first, and each R.layout name
    // below appears exactly once, so all 221 entries survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.about_app_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.account_security_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.action_detail_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.action_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.action_search_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.action_video_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.actionlist_new_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.actionlist_new_only_video2_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.actionlist_new_only_video_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_ad_dialog, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_basicinfo_set, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_cancel_user, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_create_course_plan, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_create_schedule_plan, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_create_sport_plan, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_custom_action, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_diary_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_feedback_details, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_create_custom_action, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_create_custom_action_v2, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_plan_create, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_plan_editor, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_statistics, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_fitness_training, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_new_referral_program_statistics, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_new_year, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_new_year_rule, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_details, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_details_new, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_plan_note, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_question, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_statistics, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_training, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_training_new, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_schedule_warm_up_editor, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_search, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_search_course_plan, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_search_device, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_select_training_day, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_sport_details, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_sport_running, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_sport_statistics, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_test_line, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_train_new_statistics, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_unbind_device, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_video_fullscreen2, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_wallet, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_wallet_details, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_wallet_new, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.activity_weight_details, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.add_device_layout, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.alib_action_item_combination_layout, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.alib_action_item_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.alib_action_item_ry_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.alib_action_item_title_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.alib_position_item_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.all_rank_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.app_include_title, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.balance_device_detail, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.bicycle_all_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.bicycle_statics_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.choosephonecode_layout, 62);
    // A single put serves common_status_bar even though two tags exist for it. Both tags lead to
    // this same number 63, and case 63 in internalGetViewDataBinding1 splits them by comparing the
    // tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.common_status_bar, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.common_status_img_bar, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.device_temp_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.devices_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dialog_statistics_calendar_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dialog_statistics_calendar_layout2, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.download_layout, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.drink_edit_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.drink_reminds_item, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.drink_type_item, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_bind_main_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_connect_layout, 74);
    // 75 serves all three dumbbell_layout tags. Because the number is shared, (75 - 1) / 50 = 1
    // sends every variant to internalGetViewDataBinding1, where case 75 holds the three
    // comparisons.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_main_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_statistics_piechart_customlayout, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.dumbbell_statistics_piechart_layout, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fans_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.find_people_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.follow_item_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.follow_layout, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.follow_list_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.follow_sreach_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_course_main_new, 85);
    // fragment_curriculum has two folder variants but one put; the value 86 leads to case 86,
    // which checks "layout-sw600dp" and then the plain folder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_curriculum, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_home_main, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_home_page, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_messages, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_mine_new, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_mine_new_two, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_plan, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.fragment_statistics_home, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.happy_html_activity_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_bicycle, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_rope_static_dayweekmonth, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_rope_sum_layout, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_static_allsum, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_static_dumbell, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_static_walk, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_static_walk_total, 101);
    // header_statics_all gets 102 once here, and case 102 in internalGetViewDataBinding2 accepts
    // both its plain and sw600dp tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_statics_all, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_statictic_include, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_three_compare_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.header_two_compare_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.help_callback_layout, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.html_activity_layout, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.html_activity_test_layout, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.html_dirty_activity_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.include_compare_one, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.include_statics_threeweight, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.include_statics_timedata, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_detail_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_exchange_discount_gifts_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_exchange_gifts_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_exchange_goods_gifts_layout, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_main_layout, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_mine_gifts_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_new_mine_gifts_layout, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.integral_part_item_layout, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_device, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_home_vp, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_schedule_action_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_schedule_group_layout, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_statistics_area, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_statistics_calendar_layout, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_dumbbell_statistics_tab_layout, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_integral_exchange, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_member_task_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_mine_gifts_layout, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_plan_directory, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_plan_tips, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_schedule_action_drag, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_schedule_choose_action_layout, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_schedule_train_action, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_schedule_train_motion, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_scheduleparticulars_vp2, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_sport_log_stats, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_statics_all_sum, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_statics_dumbell, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_statistics_sport_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.item_withdrawal_amount, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.layout_connect_dumbell, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.layout_statistics_free_score, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.member_detail_layout, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.member_develop_layout, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.mine_layout, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.mine_layout_text, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.modify_memo_layout, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.my_device_layout, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.new_pwd_retrieve, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.notice_layout, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.questionbuildlayout, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.questionnaivestepone_layout, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.questionnaivesteptwo_layout, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.rank_statics_layout, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.rope_detail_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.rope_staticstic_dwm_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.scanqrcpde_layout, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.schedule_particulars_current_layout, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.schedule_particulars_directory_layout, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.schedule_particulars_layout, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.schedule_particulars_tips_layout, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.score_today_inclue, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_data_layout, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_dumbbell_layout, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_layout, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_long_pic_item_layout, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_month_nomal_layout, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_month_walk_layout, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_new_data_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_rope_step_data_layout, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_step_layout, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.share_type2_layout, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.show_mine_backgound_layout, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.sport_log_list_layout, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.sport_main_layout, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.sport_statics_layout, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.sport_type_layout, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.static_new_rank_layout, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.static_rank_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.staticis_bicycle_layout, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.staticisall_layout, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.staticisdumbbell_contain_layout, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.staticisdumbbell_layout, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.staticiswork_layout, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statics_all_layout, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statics_total_normal_layout, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statictic_wark_nonesum, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statictic_wark_nonesum_new, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statictic_wark_sum, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statist_share_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistic_new_layout, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_dumbbell_bodyparts_barchartlayout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_dumbbell_line_chartlayout, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_dumbbell_time_barchartlayout, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_fitness_area_layout, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_log_stats_layout, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistics_tab_layout, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.template_layout, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.tips_layout, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.topic_home_layout, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.twenty_one_share_layout, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.twenty_share_dialog, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.valentinesday_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.wallet_content_cash_layout, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.wallet_content_giftmoney_layout, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.wallet_head_cash_layout, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.wallet_head_giftmoney_layout, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_choose_dialog, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_choose_implete_dialog, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_drink_remind_layout, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_main_layout, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_remind_time, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_reminds_item, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.water_reminds_layout, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.wechatbindothersituation1, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.weight_data_detail_layout, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.weight_detail_item, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.weight_main_layout, 220);
    // Its value 221 matches LAYOUT_STATISTICLAYOUT. The position of this put does not matter,
    // because the key and not the order of puts decides what get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telbelia.sdb.R.layout.statistic_layout, 221);
  }

  // Checks a layout tag against its expected value and builds the matching
  // view binding for each layout id.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the numbers 1 to 50 have cases here, which matches the group formula in getDataBinder.
    // Each case compares with equals on the string literal, so a tag from another layout or
    // another folder prefix does not match and reaches the throw. A null tag would also fail the
    // test, but getDataBinder has already rejected null tags before calling.
    switch(internalId) {
      // Trace: the layoutId R.layout.about_app_layout gives 1 from the lookup, (1 - 1) / 50 = 0
      // sends it here, and a root tagged "layout/about_app_layout_0" yields a new
      // AboutAppLayoutBindingImpl built on the given component and view.
      case 1: {
        if ("layout/about_app_layout_0".equals(tag)) {
          return new AboutAppLayoutBindingImpl(component, view);
        }
        // Reached when the number is right but the tag is not, for example a view tagged
        // "layout/account_security_layout_0" passed with the layoutId of about_app_layout. The
        // message carries the received tag so the mismatch shows in the failure. Unlike an unknown
        // layoutId, this path throws rather than returning null.
        throw new IllegalArgumentException("The tag for about_app_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/account_security_layout_0".equals(tag)) {
          return new AccountSecurityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_security_layout is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/action_detail_layout_0".equals(tag)) {
          return new ActionDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_detail_layout is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/action_layout_0".equals(tag)) {
          return new ActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_layout is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/action_search_layout_0".equals(tag)) {
          return new ActionSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_search_layout is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/action_video_layout_0".equals(tag)) {
          return new ActionVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_video_layout is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/actionlist_new_layout_0".equals(tag)) {
          return new ActionlistNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionlist_new_layout is invalid. Received: " + tag);
      }
      // The tag here differs from case 9's tag by the single character '2', and each case tests
      // only its own string. A view of one layout passed with the other's layoutId therefore
      // throws rather than being bound to the wrong class.
      case 8: {
        if ("layout/actionlist_new_only_video2_layout_0".equals(tag)) {
          return new ActionlistNewOnlyVideo2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionlist_new_only_video2_layout is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/actionlist_new_only_video_layout_0".equals(tag)) {
          return new ActionlistNewOnlyVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionlist_new_only_video_layout is invalid. Received: " + tag);
      }
      // Trace: activity_ad_dialog maps to 10, (10 - 1) / 50 = 0 routes it here, and its only
      // accepted tag uses the plain "layout" folder, so a variant of this file in any other folder
      // would be rejected.
      case 10: {
        if ("layout/activity_ad_dialog_0".equals(tag)) {
          return new ActivityAdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_dialog is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_basicinfo_set_0".equals(tag)) {
          return new ActivityBasicinfoSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basicinfo_set is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_cancel_user_0".equals(tag)) {
          return new ActivityCancelUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_user is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_create_course_plan_0".equals(tag)) {
          return new ActivityCreateCoursePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_course_plan is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_create_schedule_plan_0".equals(tag)) {
          return new ActivityCreateSchedulePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_schedule_plan is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_create_sport_plan_0".equals(tag)) {
          return new ActivityCreateSportPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_sport_plan is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_custom_action_0".equals(tag)) {
          return new ActivityCustomActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_action is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_diary_layout_0".equals(tag)) {
          return new ActivityDiaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diary_layout is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_feedback_details_0".equals(tag)) {
          return new ActivityFeedbackDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_details is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_fitness_create_custom_action_0".equals(tag)) {
          return new ActivityFitnessCreateCustomActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_create_custom_action is invalid. Received: " + tag);
      }
      // activity_fitness_create_custom_action_v2 is a separate layout with its own number 20, not
      // a folder variant of 19. It has its own put and its own tag, so a view of one is never
      // accepted by the other's case.
      case 20: {
        if ("layout/activity_fitness_create_custom_action_v2_0".equals(tag)) {
          return new ActivityFitnessCreateCustomActionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_create_custom_action_v2 is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_fitness_plan_create_0".equals(tag)) {
          return new ActivityFitnessPlanCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_plan_create is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_fitness_plan_editor_0".equals(tag)) {
          return new ActivityFitnessPlanEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_plan_editor is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_fitness_statistics_0".equals(tag)) {
          return new ActivityFitnessStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_statistics is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_fitness_training_0".equals(tag)) {
          return new ActivityFitnessTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness_training is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_new_referral_program_statistics_0".equals(tag)) {
          return new ActivityNewReferralProgramStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_referral_program_statistics is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_new_year_0".equals(tag)) {
          return new ActivityNewYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_year is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_new_year_rule_0".equals(tag)) {
          return new ActivityNewYearRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_year_rule is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_schedule_details_0".equals(tag)) {
          return new ActivityScheduleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_details is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_schedule_details_new_0".equals(tag)) {
          return new ActivityScheduleDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_details_new is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_schedule_plan_note_0".equals(tag)) {
          return new ActivitySchedulePlanNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_plan_note is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_schedule_question_0".equals(tag)) {
          return new ActivityScheduleQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_question is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_schedule_statistics_0".equals(tag)) {
          return new ActivityScheduleStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_statistics is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_schedule_training_0".equals(tag)) {
          return new ActivityScheduleTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_training is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_schedule_training_new_0".equals(tag)) {
          return new ActivityScheduleTrainingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_training_new is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_schedule_warm_up_editor_0".equals(tag)) {
          return new ActivityScheduleWarmUpEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_warm_up_editor is invalid. Received: " + tag);
      }
      // The test is exact equality, not a prefix match, so "layout/activity_search_course_plan_0"
      // does not satisfy this case even though it starts with the same words. That tag belongs to
      // case 37, and passing it here with the layoutId of activity_search throws.
      case 36: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_search_course_plan_0".equals(tag)) {
          return new ActivitySearchCoursePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_course_plan is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_search_device_0".equals(tag)) {
          return new ActivitySearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_select_training_day_0".equals(tag)) {
          return new ActivitySelectTrainingDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_training_day is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_sport_details_0".equals(tag)) {
          return new ActivitySportDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_details is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_sport_running_0".equals(tag)) {
          return new ActivitySportRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_running is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_sport_statistics_0".equals(tag)) {
          return new ActivitySportStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_statistics is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_test_line_0".equals(tag)) {
          return new ActivityTestLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_line is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_train_new_statistics_0".equals(tag)) {
          return new ActivityTrainNewStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_new_statistics is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_unbind_device_0".equals(tag)) {
          return new ActivityUnbindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_device is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_video_fullscreen2_0".equals(tag)) {
          return new ActivityVideoFullscreen2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_fullscreen2 is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_wallet_details_0".equals(tag)) {
          return new ActivityWalletDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_details is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_wallet_new_0".equals(tag)) {
          return new ActivityWalletNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_new is invalid. Received: " + tag);
      }
      // 50 is the highest number this method handles: (50 - 1) / 50 = 0. A case for 51 or more
      // placed here would never run, because getDataBinder sends those numbers to
      // internalGetViewDataBinding1.
      case 50: {
        if ("layout/activity_weight_details_0".equals(tag)) {
          return new ActivityWeightDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_details is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case above. getDataBinder calls this method only for 1
    // to 50, and each of those has a case that either returns or throws, so the calls shown do not
    // arrive here.
    return null;
  }

  /*
   * This class maps layout ids to binding classes. Each id accepts only the tag strings listed in
   * its case. A layout with screen-size or language variants has one accepted tag, and one binding
   * class, per variant folder.
   */
  // Picks and creates the binding for a layout from its layout id, checking the view's tag
  // against the expected layout name.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Handles 51 to 100. Cases that list more than one tag test them one after another and return
    // on the first equal string. The tags are distinct strings, so the order of the tests does not
    // change which binding is built.
    switch(internalId) {
          // Trace: add_device_layout maps to 51, and (51 - 1) / 50 = 1 routes it here, making it
          // the first layout handled outside group 0.
          case  51: {
            if ("layout/add_device_layout_0".equals(tag)) {
              return new AddDeviceLayoutBindingImpl(component, view);
            }
            // A root tagged for any other layout, or for a folder this case does not list, ends
            // here with the received tag in the message.
            throw new IllegalArgumentException("The tag for add_device_layout is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/alib_action_item_combination_layout_0".equals(tag)) {
              return new AlibActionItemCombinationLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for alib_action_item_combination_layout is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/alib_action_item_layout_0".equals(tag)) {
              return new AlibActionItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for alib_action_item_layout is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/alib_action_item_ry_layout_0".equals(tag)) {
              return new AlibActionItemRyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for alib_action_item_ry_layout is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/alib_action_item_title_layout_0".equals(tag)) {
              return new AlibActionItemTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for alib_action_item_title_layout is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/alib_position_item_layout_0".equals(tag)) {
              return new AlibPositionItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for alib_position_item_layout is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/all_rank_layout_0".equals(tag)) {
              return new AllRankLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for all_rank_layout is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/app_include_title_0".equals(tag)) {
              return new AppIncludeTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_include_title is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/balance_device_detail_0".equals(tag)) {
              return new BalanceDeviceDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for balance_device_detail is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/bicycle_all_layout_0".equals(tag)) {
              return new BicycleAllLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bicycle_all_layout is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/bicycle_statics_layout_0".equals(tag)) {
              return new BicycleStaticsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bicycle_statics_layout is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/choosephonecode_layout_0".equals(tag)) {
              return new ChoosephonecodeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for choosephonecode_layout is invalid. Received: " + tag);
          }
          // Two accepted tags for one number: "layout-en/common_status_bar_0" builds
          // CommonStatusBarBindingEnImpl, and "layout/common_status_bar_0" builds
          // CommonStatusBarBindingImpl. Which class is returned depends only on the tag the view
          // carries, since the layoutId is identical for both.
          case  63: {
            if ("layout-en/common_status_bar_0".equals(tag)) {
              return new CommonStatusBarBindingEnImpl(component, view);
            }
            if ("layout/common_status_bar_0".equals(tag)) {
              return new CommonStatusBarBindingImpl(component, view);
            }
            // Both comparisons failed. A tag with a folder not listed, such as
            // "layout-sw600dp/common_status_bar_0", is rejected even though the layout name
            // matches.
            throw new IllegalArgumentException("The tag for common_status_bar is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/common_status_img_bar_0".equals(tag)) {
              return new CommonStatusImgBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_status_img_bar is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/device_temp_layout_0".equals(tag)) {
              return new DeviceTempLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_temp_layout is invalid. Received: " + tag);
          }
          // device_temp_layout (65) sorts before devices_layout (66) because '_' comes before 's'.
          // The two tags share the prefix "layout/device", but equality means neither case accepts
          // the other's tag.
          case  66: {
            if ("layout/devices_layout_0".equals(tag)) {
              return new DevicesLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for devices_layout is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/dialog_statistics_calendar_layout_0".equals(tag)) {
              return new DialogStatisticsCalendarLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_statistics_calendar_layout is invalid. Received: " + tag);
          }
          // dialog_statistics_calendar_layout2 is its own layout numbered 68, with its own put and
          // binding class, and not a folder variant of 67.
          case  68: {
            if ("layout/dialog_statistics_calendar_layout2_0".equals(tag)) {
              return new DialogStatisticsCalendarLayout2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_statistics_calendar_layout2 is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/download_layout_0".equals(tag)) {
              return new DownloadLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for download_layout is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/drink_edit_layout_0".equals(tag)) {
              return new DrinkEditLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for drink_edit_layout is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/drink_reminds_item_0".equals(tag)) {
              return new DrinkRemindsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for drink_reminds_item is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/drink_type_item_0".equals(tag)) {
              return new DrinkTypeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for drink_type_item is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/dumbbell_bind_main_layout_0".equals(tag)) {
              return new DumbbellBindMainLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dumbbell_bind_main_layout is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/dumbbell_connect_layout_0".equals(tag)) {
              return new DumbbellConnectLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dumbbell_connect_layout is invalid. Received: " + tag);
          }
          // Three tags, three classes: "layout-sw768dp" builds DumbbellLayoutBindingSw768dpImpl,
          // "layout-sw600dp" builds DumbbellLayoutBindingSw600dpImpl, and plain "layout" builds
          // DumbbellLayoutBindingImpl. Trace: the dumbbell_layout layoutId gives 75, (75 - 1) / 50
          // = 1 routes it here, and a root tagged "layout-sw600dp/dumbbell_layout_0" fails the
          // first test and passes the second.
          case  75: {
            if ("layout-sw768dp/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingSw768dpImpl(component, view);
            }
            if ("layout-sw600dp/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingSw600dpImpl(component, view);
            }
            if ("layout/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingImpl(component, view);
            }
            // Any other folder prefix for dumbbell_layout, or a tag of another layout, throws
            // here. There is no fallback to the plain binding class when the prefix is not one of
            // the three listed.
            throw new IllegalArgumentException("The tag for dumbbell_layout is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/dumbbell_main_layout_0".equals(tag)) {
              return new DumbbellMainLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dumbbell_main_layout is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/dumbbell_statistics_piechart_customlayout_0".equals(tag)) {
              return new DumbbellStatisticsPiechartCustomlayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dumbbell_statistics_piechart_customlayout is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/dumbbell_statistics_piechart_layout_0".equals(tag)) {
              return new DumbbellStatisticsPiechartLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dumbbell_statistics_piechart_layout is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/fans_layout_0".equals(tag)) {
              return new FansLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fans_layout is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/find_people_layout_0".equals(tag)) {
              return new FindPeopleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for find_people_layout is invalid. Received: " + tag);
          }
          case  81: {
            if ("layout/follow_item_layout_0".equals(tag)) {
              return new FollowItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for follow_item_layout is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/follow_layout_0".equals(tag)) {
              return new FollowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for follow_layout is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/follow_list_layout_0".equals(tag)) {
              return new FollowListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for follow_list_layout is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/follow_sreach_layout_0".equals(tag)) {
              return new FollowSreachLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for follow_sreach_layout is invalid. Received: " + tag);
          }
          // fragment_course_main_new maps to 85 and has a single plain-folder tag, so only one
          // binding class exists for it.
          case  85: {
            if ("layout/fragment_course_main_new_0".equals(tag)) {
              return new FragmentCourseMainNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_course_main_new is invalid. Received: " + tag);
          }
          // Two variants of fragment_curriculum: a root tagged
          // "layout-sw600dp/fragment_curriculum_0" gets FragmentCurriculumBindingSw600dpImpl, and
          // a root tagged "layout/fragment_curriculum_0" gets FragmentCurriculumBindingImpl. Both
          // reach this case through the single value 86.
          case  86: {
            if ("layout-sw600dp/fragment_curriculum_0".equals(tag)) {
              return new FragmentCurriculumBindingSw600dpImpl(component, view);
            }
            if ("layout/fragment_curriculum_0".equals(tag)) {
              return new FragmentCurriculumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_curriculum is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/fragment_home_main_0".equals(tag)) {
              return new FragmentHomeMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
          }
          case  88: {
            if ("layout/fragment_home_page_0".equals(tag)) {
              return new FragmentHomePageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/fragment_messages_0".equals(tag)) {
              return new FragmentMessagesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/fragment_mine_new_0".equals(tag)) {
              return new FragmentMineNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine_new is invalid. Received: " + tag);
          }
          // fragment_mine_new (90) sorts before fragment_mine_new_two (91) because it is a prefix
          // of it. Exact equality keeps the two tags apart even so.
          case  91: {
            if ("layout/fragment_mine_new_two_0".equals(tag)) {
              return new FragmentMineNewTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine_new_two is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/fragment_plan_0".equals(tag)) {
              return new FragmentPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
          }
          case  93: {
            if ("layout/fragment_statistics_home_0".equals(tag)) {
              return new FragmentStatisticsHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_statistics_home is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/happy_html_activity_layout_0".equals(tag)) {
              return new HappyHtmlActivityLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for happy_html_activity_layout is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/header_bicycle_0".equals(tag)) {
              return new HeaderBicycleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_bicycle is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/header_rope_static_dayweekmonth_0".equals(tag)) {
              return new HeaderRopeStaticDayweekmonthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_rope_static_dayweekmonth is invalid. Received: " + tag);
          }
          case  97: {
            if ("layout/header_rope_sum_layout_0".equals(tag)) {
              return new HeaderRopeSumLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_rope_sum_layout is invalid. Received: " + tag);
          }
          // header_static_allsum has sw600dp and plain variants under one number 98. The sw600dp
          // tag is tested first here; the two strings cannot both equal the tag, so the order has
          // no effect on the result.
          case  98: {
            if ("layout-sw600dp/header_static_allsum_0".equals(tag)) {
              return new HeaderStaticAllsumBindingSw600dpImpl(component, view);
            }
            if ("layout/header_static_allsum_0".equals(tag)) {
              return new HeaderStaticAllsumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_static_allsum is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/header_static_dumbell_0".equals(tag)) {
              return new HeaderStaticDumbellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_static_dumbell is invalid. Received: " + tag);
          }
          // 100 is the last number in this method: (100 - 1) / 50 = 1. header_static_walk_total,
          // which sorts right after header_static_walk, is 101 and lives in
          // internalGetViewDataBinding2.
          case  100: {
            if ("layout/header_static_walk_0".equals(tag)) {
              return new HeaderStaticWalkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_static_walk is invalid. Received: " + tag);
          }
    }
    // Only numbers 51 to 100 reach this method from getDataBinder, and each of them has a case
    // that returns or throws, so those calls do not fall through to here.
    return null;
  }

  /**
   * Matches a layout id and its tag to the matching binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles 101 to 150, with two multi-variant layouts: header_statics_all at 102 and
    // include_statics_threeweight at 111.
    switch(internalId) {
      // Trace: header_static_walk_total maps to 101, (101 - 1) / 50 = 2 routes it here, and its
      // single plain-folder tag builds HeaderStaticWalkTotalBindingImpl.
      case 101: {
        if ("layout/header_static_walk_total_0".equals(tag)) {
          return new HeaderStaticWalkTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_static_walk_total is invalid. Received: " + tag);
      }
      // The plain tag is tested here before the "layout-sw600dp" tag, the reverse of cases 98 and
      // 111. The two strings cannot both equal the tag, so the order has no effect on which class
      // is built.
      case 102: {
        if ("layout/header_statics_all_0".equals(tag)) {
          return new HeaderStaticsAllBindingImpl(component, view);
        }
        if ("layout-sw600dp/header_statics_all_0".equals(tag)) {
          return new HeaderStaticsAllBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_statics_all is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/header_statictic_include_0".equals(tag)) {
          return new HeaderStaticticIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_statictic_include is invalid. Received: " + tag);
      }
      // header_three_compare_layout (104) precedes header_two_compare_layout (105) because "th"
      // sorts before "tw". Each case accepts only its own tag.
      case 104: {
        if ("layout/header_three_compare_layout_0".equals(tag)) {
          return new HeaderThreeCompareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_three_compare_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/header_two_compare_layout_0".equals(tag)) {
          return new HeaderTwoCompareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_two_compare_layout is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/help_callback_layout_0".equals(tag)) {
          return new HelpCallbackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_callback_layout is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/html_activity_layout_0".equals(tag)) {
          return new HtmlActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for html_activity_layout is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/html_activity_test_layout_0".equals(tag)) {
          return new HtmlActivityTestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for html_activity_test_layout is invalid. Received: " + tag);
      }
      // Trace: html_dirty_activity_layout maps to 109, (109 - 1) / 50 = 2, so the comparison
      // happens in this method and not in group 1 or 3.
      case 109: {
        if ("layout/html_dirty_activity_layout_0".equals(tag)) {
          return new HtmlDirtyActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for html_dirty_activity_layout is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/include_compare_one_0".equals(tag)) {
          return new IncludeCompareOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compare_one is invalid. Received: " + tag);
      }
      // include_statics_threeweight accepts the sw600dp and plain tags under number 111. Trace: a
      // root tagged "layout/include_statics_threeweight_0" fails the first test and passes the
      // second, giving IncludeStaticsThreeweightBindingImpl.
      case 111: {
        if ("layout-sw600dp/include_statics_threeweight_0".equals(tag)) {
          return new IncludeStaticsThreeweightBindingSw600dpImpl(component, view);
        }
        if ("layout/include_statics_threeweight_0".equals(tag)) {
          return new IncludeStaticsThreeweightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_statics_threeweight is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/include_statics_timedata_0".equals(tag)) {
          return new IncludeStaticsTimedataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_statics_timedata is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/integral_detail_layout_0".equals(tag)) {
          return new IntegralDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_detail_layout is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/integral_exchange_discount_gifts_layout_0".equals(tag)) {
          return new IntegralExchangeDiscountGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_exchange_discount_gifts_layout is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/integral_exchange_gifts_layout_0".equals(tag)) {
          return new IntegralExchangeGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_exchange_gifts_layout is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/integral_exchange_goods_gifts_layout_0".equals(tag)) {
          return new IntegralExchangeGoodsGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_exchange_goods_gifts_layout is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/integral_main_layout_0".equals(tag)) {
          return new IntegralMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_main_layout is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/integral_mine_gifts_layout_0".equals(tag)) {
          return new IntegralMineGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_mine_gifts_layout is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/integral_new_mine_gifts_layout_0".equals(tag)) {
          return new IntegralNewMineGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_new_mine_gifts_layout is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/integral_part_item_layout_0".equals(tag)) {
          return new IntegralPartItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_part_item_layout is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_dumbbell_home_vp_0".equals(tag)) {
          return new ItemDumbbellHomeVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_home_vp is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_dumbbell_schedule_action_layout_0".equals(tag)) {
          return new ItemDumbbellScheduleActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_schedule_action_layout is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_dumbbell_schedule_group_layout_0".equals(tag)) {
          return new ItemDumbbellScheduleGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_schedule_group_layout is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_dumbbell_statistics_area_0".equals(tag)) {
          return new ItemDumbbellStatisticsAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_statistics_area is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_dumbbell_statistics_calendar_layout_0".equals(tag)) {
          return new ItemDumbbellStatisticsCalendarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_statistics_calendar_layout is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_dumbbell_statistics_tab_layout_0".equals(tag)) {
          return new ItemDumbbellStatisticsTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dumbbell_statistics_tab_layout is invalid. Received: " + tag);
      }
      // Trace: item_integral_exchange maps to 128, (128 - 1) / 50 = 2, so it is handled here.
      case 128: {
        if ("layout/item_integral_exchange_0".equals(tag)) {
          return new ItemIntegralExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_integral_exchange is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_member_task_layout_0".equals(tag)) {
          return new ItemMemberTaskLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_task_layout is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_mine_gifts_layout_0".equals(tag)) {
          return new ItemMineGiftsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_gifts_layout is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_plan_directory_0".equals(tag)) {
          return new ItemPlanDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_directory is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_plan_tips_0".equals(tag)) {
          return new ItemPlanTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_tips is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_schedule_action_drag_0".equals(tag)) {
          return new ItemScheduleActionDragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_action_drag is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_schedule_choose_action_layout_0".equals(tag)) {
          return new ItemScheduleChooseActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_choose_action_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_schedule_train_action_0".equals(tag)) {
          return new ItemScheduleTrainActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_train_action is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_schedule_train_motion_0".equals(tag)) {
          return new ItemScheduleTrainMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_train_motion is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_scheduleparticulars_vp2_0".equals(tag)) {
          return new ItemScheduleparticularsVp2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scheduleparticulars_vp2 is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_sport_log_stats_0".equals(tag)) {
          return new ItemSportLogStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_log_stats is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_statics_all_sum_0".equals(tag)) {
          return new ItemStaticsAllSumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statics_all_sum is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_statics_dumbell_0".equals(tag)) {
          return new ItemStaticsDumbellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statics_dumbell is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_statistics_sport_layout_0".equals(tag)) {
          return new ItemStatisticsSportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statistics_sport_layout is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_withdrawal_amount_0".equals(tag)) {
          return new ItemWithdrawalAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal_amount is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_connect_dumbell_0".equals(tag)) {
          return new LayoutConnectDumbellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connect_dumbell is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_statistics_free_score_0".equals(tag)) {
          return new LayoutStatisticsFreeScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistics_free_score is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/member_detail_layout_0".equals(tag)) {
          return new MemberDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_detail_layout is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/member_develop_layout_0".equals(tag)) {
          return new MemberDevelopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_develop_layout is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/mine_layout_0".equals(tag)) {
          return new MineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_layout is invalid. Received: " + tag);
      }
      // mine_layout_text (148) follows mine_layout (147) because mine_layout is a prefix of it,
      // and the equality test keeps their tags apart.
      case 148: {
        if ("layout/mine_layout_text_0".equals(tag)) {
          return new MineLayoutTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_layout_text is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/modify_memo_layout_0".equals(tag)) {
          return new ModifyMemoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_memo_layout is invalid. Received: " + tag);
      }
      // 150 is the highest number here: (150 - 1) / 50 = 2, while new_pwd_retrieve at 151 moves to
      // group 3.
      case 150: {
        if ("layout/my_device_layout_0".equals(tag)) {
          return new MyDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_device_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 101 to 150 here, and each has a case that returns or throws, so
    // those calls do not end at this return.
    return null;
  }

  /**
   * Builds the binding for internal layout ids 151 to 200, checking the view's tag
   * against the expected layout names. Returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Unlike the first three group methods, this switch ends with an explicit default that returns
    // null. The outcome is the same as falling out of the switch.
    switch(internalId) {
      // Trace: new_pwd_retrieve maps to 151, and (151 - 1) / 50 = 3 routes it here as the first
      // layout of this group.
      case 151: {
        if ("layout/new_pwd_retrieve_0".equals(tag)) {
          return new NewPwdRetrieveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_pwd_retrieve is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/notice_layout_0".equals(tag)) {
          return new NoticeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notice_layout is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/questionbuildlayout_0".equals(tag)) {
          return new QuestionbuildlayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for questionbuildlayout is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/questionnaivestepone_layout_0".equals(tag)) {
          return new QuestionnaivesteponeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for questionnaivestepone_layout is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/questionnaivesteptwo_layout_0".equals(tag)) {
          return new QuestionnaivesteptwoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for questionnaivesteptwo_layout is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/rank_statics_layout_0".equals(tag)) {
          return new RankStaticsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rank_statics_layout is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/rope_detail_layout_0".equals(tag)) {
          return new RopeDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rope_detail_layout is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/rope_staticstic_dwm_layout_0".equals(tag)) {
          return new RopeStaticsticDwmLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rope_staticstic_dwm_layout is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/scanqrcpde_layout_0".equals(tag)) {
          return new ScanqrcpdeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scanqrcpde_layout is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/schedule_particulars_current_layout_0".equals(tag)) {
          return new ScheduleParticularsCurrentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_particulars_current_layout is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/schedule_particulars_directory_layout_0".equals(tag)) {
          return new ScheduleParticularsDirectoryLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_particulars_directory_layout is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/schedule_particulars_layout_0".equals(tag)) {
          return new ScheduleParticularsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_particulars_layout is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/schedule_particulars_tips_layout_0".equals(tag)) {
          return new ScheduleParticularsTipsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_particulars_tips_layout is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/score_today_inclue_0".equals(tag)) {
          return new ScoreTodayInclueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for score_today_inclue is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/share_data_layout_0".equals(tag)) {
          return new ShareDataLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_data_layout is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/share_dumbbell_layout_0".equals(tag)) {
          return new ShareDumbbellLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_dumbbell_layout is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/share_layout_0".equals(tag)) {
          return new ShareLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/share_long_pic_item_layout_0".equals(tag)) {
          return new ShareLongPicItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_long_pic_item_layout is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/share_month_nomal_layout_0".equals(tag)) {
          return new ShareMonthNomalLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_month_nomal_layout is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/share_month_walk_layout_0".equals(tag)) {
          return new ShareMonthWalkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_month_walk_layout is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/share_new_data_layout_0".equals(tag)) {
          return new ShareNewDataLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_new_data_layout is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/share_rope_step_data_layout_0".equals(tag)) {
          return new ShareRopeStepDataLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_rope_step_data_layout is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/share_step_layout_0".equals(tag)) {
          return new ShareStepLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_step_layout is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/share_type2_layout_0".equals(tag)) {
          return new ShareType2LayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_type2_layout is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/show_mine_backgound_layout_0".equals(tag)) {
          return new ShowMineBackgoundLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_mine_backgound_layout is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/sport_log_list_layout_0".equals(tag)) {
          return new SportLogListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_log_list_layout is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/sport_main_layout_0".equals(tag)) {
          return new SportMainLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_main_layout is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/sport_statics_layout_0".equals(tag)) {
          return new SportStaticsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_statics_layout is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/sport_type_layout_0".equals(tag)) {
          return new SportTypeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_type_layout is invalid. Received: " + tag);
      }
      // static_new_rank_layout (180) sorts before static_rank_layout (181) because 'n' precedes
      // 'r'. The two tags differ, so neither case accepts the other.
      case 180: {
        if ("layout/static_new_rank_layout_0".equals(tag)) {
          return new StaticNewRankLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for static_new_rank_layout is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/static_rank_layout_0".equals(tag)) {
          return new StaticRankLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for static_rank_layout is invalid. Received: " + tag);
      }
      // staticis_bicycle_layout (182) sorts before staticisall_layout (183) because '_' precedes
      // 'a'.
      case 182: {
        if ("layout/staticis_bicycle_layout_0".equals(tag)) {
          return new StaticisBicycleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticis_bicycle_layout is invalid. Received: " + tag);
      }
      // staticisall_layout accepts its sw600dp and plain tags under number 183. Trace: a root
      // tagged "layout-sw600dp/staticisall_layout_0" matches the first test and returns
      // StaticisallLayoutBindingSw600dpImpl.
      case 183: {
        if ("layout-sw600dp/staticisall_layout_0".equals(tag)) {
          return new StaticisallLayoutBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/staticisall_layout_0".equals(tag)) {
          return new StaticisallLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticisall_layout is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/staticisdumbbell_contain_layout_0".equals(tag)) {
          return new StaticisdumbbellContainLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticisdumbbell_contain_layout is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/staticisdumbbell_layout_0".equals(tag)) {
          return new StaticisdumbbellLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticisdumbbell_layout is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/staticiswork_layout_0".equals(tag)) {
          return new StaticisworkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticiswork_layout is invalid. Received: " + tag);
      }
      // statics_all_layout tests its plain tag first and then sw600dp, under number 187; the order
      // does not matter for two distinct strings.
      case 187: {
        if ("layout/statics_all_layout_0".equals(tag)) {
          return new StaticsAllLayoutBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/statics_all_layout_0".equals(tag)) {
          return new StaticsAllLayoutBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statics_all_layout is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/statics_total_normal_layout_0".equals(tag)) {
          return new StaticsTotalNormalLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statics_total_normal_layout is invalid. Received: " + tag);
      }
      // statictic_wark_nonesum (189) and statictic_wark_nonesum_new (190) are separate layouts.
      // Only 190 has a sw600dp variant, so a sw600dp tag for 189 would throw here.
      case 189: {
        if ("layout/statictic_wark_nonesum_0".equals(tag)) {
          return new StaticticWarkNonesumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statictic_wark_nonesum is invalid. Received: " + tag);
      }
      // Two variants under 190: the plain tag builds StaticticWarkNonesumNewBindingImpl, and
      // "layout-sw600dp/statictic_wark_nonesum_new_0" builds
      // StaticticWarkNonesumNewBindingSw600dpImpl.
      case 190: {
        if ("layout/statictic_wark_nonesum_new_0".equals(tag)) {
          return new StaticticWarkNonesumNewBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/statictic_wark_nonesum_new_0".equals(tag)) {
          return new StaticticWarkNonesumNewBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statictic_wark_nonesum_new is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/statictic_wark_sum_0".equals(tag)) {
          return new StaticticWarkSumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statictic_wark_sum is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/statist_share_layout_0".equals(tag)) {
          return new StatistShareLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statist_share_layout is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/statistic_new_layout_0".equals(tag)) {
          return new StatisticNewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistic_new_layout is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/statistics_dumbbell_bodyparts_barchartlayout_0".equals(tag)) {
          return new StatisticsDumbbellBodypartsBarchartlayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_dumbbell_bodyparts_barchartlayout is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/statistics_dumbbell_line_chartlayout_0".equals(tag)) {
          return new StatisticsDumbbellLineChartlayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_dumbbell_line_chartlayout is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/statistics_dumbbell_time_barchartlayout_0".equals(tag)) {
          return new StatisticsDumbbellTimeBarchartlayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_dumbbell_time_barchartlayout is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/statistics_fitness_area_layout_0".equals(tag)) {
          return new StatisticsFitnessAreaLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_fitness_area_layout is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/statistics_log_stats_layout_0".equals(tag)) {
          return new StatisticsLogStatsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_log_stats_layout is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/statistics_tab_layout_0".equals(tag)) {
          return new StatisticsTabLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_tab_layout is invalid. Received: " + tag);
      }
      // 200 is the last number here: (200 - 1) / 50 = 3, while tips_layout at 201 moves to
      // internalGetViewDataBinding4.
      case 200: {
        if ("layout/template_layout_0".equals(tag)) {
          return new TemplateLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_layout is invalid. Received: " + tag);
      }
      // getDataBinder sends only 151 to 200 here, and each has a case, so this default is not
      // reached by those calls.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for numbers 201 to 221, throwing IllegalArgumentException on a tag mismatch
   * and returning null for a number without a case. Its case labels are the LAYOUT_ constants,
   * which Java accepts as labels because they are static final ints initialized with literals.
   * Each layout in this group has exactly one accepted tag.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // LAYOUT_TIPSLAYOUT is 201, the value the put for tips_layout stores. Trace: (201 - 1) / 50
      // = 4 routes it here.
      case  LAYOUT_TIPSLAYOUT: {
        if ("layout/tips_layout_0".equals(tag)) {
          return new TipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tips_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICHOMELAYOUT: {
        if ("layout/topic_home_layout_0".equals(tag)) {
          return new TopicHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWENTYONESHARELAYOUT: {
        if ("layout/twenty_one_share_layout_0".equals(tag)) {
          return new TwentyOneShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twenty_one_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWENTYSHAREDIALOG: {
        if ("layout/twenty_share_dialog_0".equals(tag)) {
          return new TwentyShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twenty_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VALENTINESDAYLAYOUT: {
        if ("layout/valentinesday_layout_0".equals(tag)) {
          return new ValentinesdayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for valentinesday_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCONTENTCASHLAYOUT: {
        if ("layout/wallet_content_cash_layout_0".equals(tag)) {
          return new WalletContentCashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_content_cash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCONTENTGIFTMONEYLAYOUT: {
        if ("layout/wallet_content_giftmoney_layout_0".equals(tag)) {
          return new WalletContentGiftmoneyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_content_giftmoney_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETHEADCASHLAYOUT: {
        if ("layout/wallet_head_cash_layout_0".equals(tag)) {
          return new WalletHeadCashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_head_cash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETHEADGIFTMONEYLAYOUT: {
        if ("layout/wallet_head_giftmoney_layout_0".equals(tag)) {
          return new WalletHeadGiftmoneyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_head_giftmoney_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERCHOOSEDIALOG: {
        if ("layout/water_choose_dialog_0".equals(tag)) {
          return new WaterChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_choose_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERCHOOSEIMPLETEDIALOG: {
        if ("layout/water_choose_implete_dialog_0".equals(tag)) {
          return new WaterChooseImpleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_choose_implete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERDRINKREMINDLAYOUT: {
        if ("layout/water_drink_remind_layout_0".equals(tag)) {
          return new WaterDrinkRemindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_drink_remind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERMAINLAYOUT: {
        if ("layout/water_main_layout_0".equals(tag)) {
          return new WaterMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_main_layout is invalid. Received: " + tag);
      }
      // water_remind_time (214) sorts before water_reminds_item (215) and water_reminds_layout
      // (216) because '_' precedes 's'.
      case  LAYOUT_WATERREMINDTIME: {
        if ("layout/water_remind_time_0".equals(tag)) {
          return new WaterRemindTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_remind_time is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERREMINDSITEM: {
        if ("layout/water_reminds_item_0".equals(tag)) {
          return new WaterRemindsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_reminds_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERREMINDSLAYOUT: {
        if ("layout/water_reminds_layout_0".equals(tag)) {
          return new WaterRemindsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_reminds_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WECHATBINDOTHERSITUATION1: {
        if ("layout/wechatbindothersituation1_0".equals(tag)) {
          return new Wechatbindothersituation1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wechatbindothersituation1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTDATADETAILLAYOUT: {
        if ("layout/weight_data_detail_layout_0".equals(tag)) {
          return new WeightDataDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_data_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTDETAILITEM: {
        if ("layout/weight_detail_item_0".equals(tag)) {
          return new WeightDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_detail_item is invalid. Received: " + tag);
      }
      // LAYOUT_WEIGHTMAINLAYOUT is 220, the last number in the alphabetical run; (220 - 1) / 50 =
      // 4.
      case  LAYOUT_WEIGHTMAINLAYOUT: {
        if ("layout/weight_main_layout_0".equals(tag)) {
          return new WeightMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_main_layout is invalid. Received: " + tag);
      }
      // Trace: the statistic_layout layoutId gives 221, (221 - 1) / 50 = 4 routes it here, and the
      // tag "layout/statistic_layout_0" yields StatisticLayoutBindingImpl.
      case  LAYOUT_STATISTICLAYOUT: {
        if ("layout/statistic_layout_0".equals(tag)) {
          return new StatisticLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_layout is invalid. Received: " + tag);
      }
      // The division would also send numbers 222 to 250 here. None has a case, so they would
      // return null, but no put in the static block produces them.
      default:
        return null;
    }
  }

  /**
   * Entry point for one root view. A layoutId not in INTERNAL_LAYOUT_ID_LOOKUP yields null without
   * reading the view at all, so an unknown layout is answered with null rather than an exception.
   * A registered layout with a missing tag throws RuntimeException, and one with a wrong tag
   * throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId reads as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing the number before reading the tag means the tag requirement applies only to layouts
    // registered here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException with a fixed message, while a mismatched
      // tag surfaces later as IllegalArgumentException naming the received tag, so the two
      // failures differ in type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 give a quotient of 0; for example 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150: 101 gives 100 / 50 = 2, and 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200: 151 gives 150 / 50 = 3, and 200 gives 199 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250: 201 gives 200 / 50 = 4, and 221, the highest stored, gives 220 / 50
        // = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layoutId. A registered number whose quotient is 5 or more would
    // also fall out of the switch to here, but the highest stored number, 221, gives 4.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array. For a registered
   * layoutId it requires a tag on the first view and throws RuntimeException if there is none.
   * Past that check it returns null for every layoutId, so this overload produces no binding
   * object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return comes before views[0] is read, which on an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unregistered layoutId skips the tag
    // check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the registered and unregistered paths end here once the tag check passes.
    return null;
  }

  /**
   * Returns the R.layout value for any of the 231 accepted tags, and 0 for null or an unknown tag.
   * Several tags return the same value: both "layout/common_status_bar_0" and
   * "layout-en/common_status_bar_0" give R.layout.common_status_bar. Passing that value to
   * getDataBinder then reaches case 63, where the view's tag picks the class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag, so the result is kept as an Integer; unboxing it
    // straight into an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the answer for a tag with no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId. For example, 13 gives "data" and 52 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, such as any value outside 0 to 54,
    // and that null is returned to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with a new mapper instance for each of nine other modules on every call,
   * matching the initial capacity of 9. The list follows the order of the adds; nothing here
   * merges or removes duplicates.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The androidx.databinding base adapters mapper is added first, ahead of the app's own
    // modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    result.add(new com.example.steper.DataBinderMapperImpl());
    result.add(new com.telbelia.club.DataBinderMapperImpl());
    result.add(new com.telbelia.lib_login.DataBinderMapperImpl());
    result.add(new com.telbelia.rope.DataBinderMapperImpl());
    return result;
  }

  /*
   * Maps data-binding layout tags to layout resource IDs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 231 entries: one per layout, plus one more for each extra folder variant. That is two
     * more for dumbbell_layout and one more for each of the other eight multi-variant layouts. The
     * capacity of 230 is a sizing hint, and HashMap grows as entries are added. As a nested class,
     * it is initialized on first access to sKeys, so the map is filled on the first getLayoutId
     * call rather than when the outer class loads.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

    static {
      // Keys are the exact tag strings that the group methods compare against. A tag accepted in a
      // case but missing here would make getLayoutId answer 0 for it. A tag present here but
      // absent from its case would return a value whose case then throws.
      sKeys.put("layout/about_app_layout_0", R.layout.about_app_layout);
      sKeys.put("layout/account_security_layout_0", R.layout.account_security_layout);
      sKeys.put("layout/action_detail_layout_0", R.layout.action_detail_layout);
      sKeys.put("layout/action_layout_0", R.layout.action_layout);
      sKeys.put("layout/action_search_layout_0", R.layout.action_search_layout);
      sKeys.put("layout/action_video_layout_0", R.layout.action_video_layout);
      sKeys.put("layout/actionlist_new_layout_0", R.layout.actionlist_new_layout);
      sKeys.put("layout/actionlist_new_only_video2_layout_0", R.layout.actionlist_new_only_video2_layout);
      sKeys.put("layout/actionlist_new_only_video_layout_0", R.layout.actionlist_new_only_video_layout);
      sKeys.put("layout/activity_ad_dialog_0", R.layout.activity_ad_dialog);
      sKeys.put("layout/activity_basicinfo_set_0", R.layout.activity_basicinfo_set);
      sKeys.put("layout/activity_cancel_user_0", R.layout.activity_cancel_user);
      sKeys.put("layout/activity_create_course_plan_0", R.layout.activity_create_course_plan);
      sKeys.put("layout/activity_create_schedule_plan_0", R.layout.activity_create_schedule_plan);
      sKeys.put("layout/activity_create_sport_plan_0", R.layout.activity_create_sport_plan);
      sKeys.put("layout/activity_custom_action_0", R.layout.activity_custom_action);
      sKeys.put("layout/activity_diary_layout_0", R.layout.activity_diary_layout);
      sKeys.put("layout/activity_feedback_details_0", R.layout.activity_feedback_details);
      sKeys.put("layout/activity_fitness_create_custom_action_0", R.layout.activity_fitness_create_custom_action);
      sKeys.put("layout/activity_fitness_create_custom_action_v2_0", R.layout.activity_fitness_create_custom_action_v2);
      sKeys.put("layout/activity_fitness_plan_create_0", R.layout.activity_fitness_plan_create);
      sKeys.put("layout/activity_fitness_plan_editor_0", R.layout.activity_fitness_plan_editor);
      sKeys.put("layout/activity_fitness_statistics_0", R.layout.activity_fitness_statistics);
      sKeys.put("layout/activity_fitness_training_0", R.layout.activity_fitness_training);
      sKeys.put("layout/activity_new_referral_program_statistics_0", R.layout.activity_new_referral_program_statistics);
      sKeys.put("layout/activity_new_year_0", R.layout.activity_new_year);
      sKeys.put("layout/activity_new_year_rule_0", R.layout.activity_new_year_rule);
      sKeys.put("layout/activity_schedule_details_0", R.layout.activity_schedule_details);
      sKeys.put("layout/activity_schedule_details_new_0", R.layout.activity_schedule_details_new);
      sKeys.put("layout/activity_schedule_plan_note_0", R.layout.activity_schedule_plan_note);
      sKeys.put("layout/activity_schedule_question_0", R.layout.activity_schedule_question);
      sKeys.put("layout/activity_schedule_statistics_0", R.layout.activity_schedule_statistics);
      sKeys.put("layout/activity_schedule_training_0", R.layout.activity_schedule_training);
      sKeys.put("layout/activity_schedule_training_new_0", R.layout.activity_schedule_training_new);
      sKeys.put("layout/activity_schedule_warm_up_editor_0", R.layout.activity_schedule_warm_up_editor);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_course_plan_0", R.layout.activity_search_course_plan);
      sKeys.put("layout/activity_search_device_0", R.layout.activity_search_device);
      sKeys.put("layout/activity_select_training_day_0", R.layout.activity_select_training_day);
      sKeys.put("layout/activity_sport_details_0", R.layout.activity_sport_details);
      sKeys.put("layout/activity_sport_running_0", R.layout.activity_sport_running);
      sKeys.put("layout/activity_sport_statistics_0", R.layout.activity_sport_statistics);
      sKeys.put("layout/activity_test_line_0", R.layout.activity_test_line);
      sKeys.put("layout/activity_train_new_statistics_0", R.layout.activity_train_new_statistics);
      sKeys.put("layout/activity_unbind_device_0", R.layout.activity_unbind_device);
      sKeys.put("layout/activity_video_fullscreen2_0", R.layout.activity_video_fullscreen2);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_details_0", R.layout.activity_wallet_details);
      sKeys.put("layout/activity_wallet_new_0", R.layout.activity_wallet_new);
      sKeys.put("layout/activity_weight_details_0", R.layout.activity_weight_details);
      sKeys.put("layout/add_device_layout_0", R.layout.add_device_layout);
      sKeys.put("layout/alib_action_item_combination_layout_0", R.layout.alib_action_item_combination_layout);
      sKeys.put("layout/alib_action_item_layout_0", R.layout.alib_action_item_layout);
      sKeys.put("layout/alib_action_item_ry_layout_0", R.layout.alib_action_item_ry_layout);
      sKeys.put("layout/alib_action_item_title_layout_0", R.layout.alib_action_item_title_layout);
      sKeys.put("layout/alib_position_item_layout_0", R.layout.alib_position_item_layout);
      sKeys.put("layout/all_rank_layout_0", R.layout.all_rank_layout);
      sKeys.put("layout/app_include_title_0", R.layout.app_include_title);
      sKeys.put("layout/balance_device_detail_0", R.layout.balance_device_detail);
      sKeys.put("layout/bicycle_all_layout_0", R.layout.bicycle_all_layout);
      sKeys.put("layout/bicycle_statics_layout_0", R.layout.bicycle_statics_layout);
      sKeys.put("layout/choosephonecode_layout_0", R.layout.choosephonecode_layout);
      // Both common_status_bar tags map to the same value, so the folder is lost in this
      // direction; getDataBinder recovers it from the view's tag when it picks the binding class.
      sKeys.put("layout-en/common_status_bar_0", R.layout.common_status_bar);
      sKeys.put("layout/common_status_bar_0", R.layout.common_status_bar);
      sKeys.put("layout/common_status_img_bar_0", R.layout.common_status_img_bar);
      sKeys.put("layout/device_temp_layout_0", R.layout.device_temp_layout);
      sKeys.put("layout/devices_layout_0", R.layout.devices_layout);
      sKeys.put("layout/dialog_statistics_calendar_layout_0", R.layout.dialog_statistics_calendar_layout);
      sKeys.put("layout/dialog_statistics_calendar_layout2_0", R.layout.dialog_statistics_calendar_layout2);
      sKeys.put("layout/download_layout_0", R.layout.download_layout);
      sKeys.put("layout/drink_edit_layout_0", R.layout.drink_edit_layout);
      sKeys.put("layout/drink_reminds_item_0", R.layout.drink_reminds_item);
      sKeys.put("layout/drink_type_item_0", R.layout.drink_type_item);
      sKeys.put("layout/dumbbell_bind_main_layout_0", R.layout.dumbbell_bind_main_layout);
      sKeys.put("layout/dumbbell_connect_layout_0", R.layout.dumbbell_connect_layout);
      // All three dumbbell_layout tags map to one value, matching the single put of 75 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout-sw768dp/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout-sw600dp/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout/dumbbell_main_layout_0", R.layout.dumbbell_main_layout);
      sKeys.put("layout/dumbbell_statistics_piechart_customlayout_0", R.layout.dumbbell_statistics_piechart_customlayout);
      sKeys.put("layout/dumbbell_statistics_piechart_layout_0", R.layout.dumbbell_statistics_piechart_layout);
      sKeys.put("layout/fans_layout_0", R.layout.fans_layout);
      sKeys.put("layout/find_people_layout_0", R.layout.find_people_layout);
      sKeys.put("layout/follow_item_layout_0", R.layout.follow_item_layout);
      sKeys.put("layout/follow_layout_0", R.layout.follow_layout);
      sKeys.put("layout/follow_list_layout_0", R.layout.follow_list_layout);
      sKeys.put("layout/follow_sreach_layout_0", R.layout.follow_sreach_layout);
      sKeys.put("layout/fragment_course_main_new_0", R.layout.fragment_course_main_new);
      // The sw600dp and plain fragment_curriculum tags both give R.layout.fragment_curriculum.
      sKeys.put("layout-sw600dp/fragment_curriculum_0", R.layout.fragment_curriculum);
      sKeys.put("layout/fragment_curriculum_0", R.layout.fragment_curriculum);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_mine_new_0", R.layout.fragment_mine_new);
      sKeys.put("layout/fragment_mine_new_two_0", R.layout.fragment_mine_new_two);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_statistics_home_0", R.layout.fragment_statistics_home);
      sKeys.put("layout/happy_html_activity_layout_0", R.layout.happy_html_activity_layout);
      sKeys.put("layout/header_bicycle_0", R.layout.header_bicycle);
      sKeys.put("layout/header_rope_static_dayweekmonth_0", R.layout.header_rope_static_dayweekmonth);
      sKeys.put("layout/header_rope_sum_layout_0", R.layout.header_rope_sum_layout);
      sKeys.put("layout-sw600dp/header_static_allsum_0", R.layout.header_static_allsum);
      sKeys.put("layout/header_static_allsum_0", R.layout.header_static_allsum);
      sKeys.put("layout/header_static_dumbell_0", R.layout.header_static_dumbell);
      sKeys.put("layout/header_static_walk_0", R.layout.header_static_walk);
      sKeys.put("layout/header_static_walk_total_0", R.layout.header_static_walk_total);
      // The plain and sw600dp header_statics_all tags are listed in the same order as case 102
      // tests them; map order has no effect on lookup.
      sKeys.put("layout/header_statics_all_0", R.layout.header_statics_all);
      sKeys.put("layout-sw600dp/header_statics_all_0", R.layout.header_statics_all);
      sKeys.put("layout/header_statictic_include_0", R.layout.header_statictic_include);
      sKeys.put("layout/header_three_compare_layout_0", R.layout.header_three_compare_layout);
      sKeys.put("layout/header_two_compare_layout_0", R.layout.header_two_compare_layout);
      sKeys.put("layout/help_callback_layout_0", R.layout.help_callback_layout);
      sKeys.put("layout/html_activity_layout_0", R.layout.html_activity_layout);
      sKeys.put("layout/html_activity_test_layout_0", R.layout.html_activity_test_layout);
      sKeys.put("layout/html_dirty_activity_layout_0", R.layout.html_dirty_activity_layout);
      sKeys.put("layout/include_compare_one_0", R.layout.include_compare_one);
      sKeys.put("layout-sw600dp/include_statics_threeweight_0", R.layout.include_statics_threeweight);
      sKeys.put("layout/include_statics_threeweight_0", R.layout.include_statics_threeweight);
      sKeys.put("layout/include_statics_timedata_0", R.layout.include_statics_timedata);
      sKeys.put("layout/integral_detail_layout_0", R.layout.integral_detail_layout);
      sKeys.put("layout/integral_exchange_discount_gifts_layout_0", R.layout.integral_exchange_discount_gifts_layout);
      sKeys.put("layout/integral_exchange_gifts_layout_0", R.layout.integral_exchange_gifts_layout);
      sKeys.put("layout/integral_exchange_goods_gifts_layout_0", R.layout.integral_exchange_goods_gifts_layout);
      sKeys.put("layout/integral_main_layout_0", R.layout.integral_main_layout);
      sKeys.put("layout/integral_mine_gifts_layout_0", R.layout.integral_mine_gifts_layout);
      sKeys.put("layout/integral_new_mine_gifts_layout_0", R.layout.integral_new_mine_gifts_layout);
      sKeys.put("layout/integral_part_item_layout_0", R.layout.integral_part_item_layout);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_dumbbell_home_vp_0", R.layout.item_dumbbell_home_vp);
      sKeys.put("layout/item_dumbbell_schedule_action_layout_0", R.layout.item_dumbbell_schedule_action_layout);
      sKeys.put("layout/item_dumbbell_schedule_group_layout_0", R.layout.item_dumbbell_schedule_group_layout);
      sKeys.put("layout/item_dumbbell_statistics_area_0", R.layout.item_dumbbell_statistics_area);
      sKeys.put("layout/item_dumbbell_statistics_calendar_layout_0", R.layout.item_dumbbell_statistics_calendar_layout);
      sKeys.put("layout/item_dumbbell_statistics_tab_layout_0", R.layout.item_dumbbell_statistics_tab_layout);
      sKeys.put("layout/item_integral_exchange_0", R.layout.item_integral_exchange);
      sKeys.put("layout/item_member_task_layout_0", R.layout.item_member_task_layout);
      sKeys.put("layout/item_mine_gifts_layout_0", R.layout.item_mine_gifts_layout);
      sKeys.put("layout/item_plan_directory_0", R.layout.item_plan_directory);
      sKeys.put("layout/item_plan_tips_0", R.layout.item_plan_tips);
      sKeys.put("layout/item_schedule_action_drag_0", R.layout.item_schedule_action_drag);
      sKeys.put("layout/item_schedule_choose_action_layout_0", R.layout.item_schedule_choose_action_layout);
      sKeys.put("layout/item_schedule_train_action_0", R.layout.item_schedule_train_action);
      sKeys.put("layout/item_schedule_train_motion_0", R.layout.item_schedule_train_motion);
      sKeys.put("layout/item_scheduleparticulars_vp2_0", R.layout.item_scheduleparticulars_vp2);
      sKeys.put("layout/item_sport_log_stats_0", R.layout.item_sport_log_stats);
      sKeys.put("layout/item_statics_all_sum_0", R.layout.item_statics_all_sum);
      sKeys.put("layout/item_statics_dumbell_0", R.layout.item_statics_dumbell);
      sKeys.put("layout/item_statistics_sport_layout_0", R.layout.item_statistics_sport_layout);
      sKeys.put("layout/item_withdrawal_amount_0", R.layout.item_withdrawal_amount);
      sKeys.put("layout/layout_connect_dumbell_0", R.layout.layout_connect_dumbell);
      sKeys.put("layout/layout_statistics_free_score_0", R.layout.layout_statistics_free_score);
      sKeys.put("layout/member_detail_layout_0", R.layout.member_detail_layout);
      sKeys.put("layout/member_develop_layout_0", R.layout.member_develop_layout);
      sKeys.put("layout/mine_layout_0", R.layout.mine_layout);
      sKeys.put("layout/mine_layout_text_0", R.layout.mine_layout_text);
      sKeys.put("layout/modify_memo_layout_0", R.layout.modify_memo_layout);
      sKeys.put("layout/my_device_layout_0", R.layout.my_device_layout);
      sKeys.put("layout/new_pwd_retrieve_0", R.layout.new_pwd_retrieve);
      sKeys.put("layout/notice_layout_0", R.layout.notice_layout);
      sKeys.put("layout/questionbuildlayout_0", R.layout.questionbuildlayout);
      sKeys.put("layout/questionnaivestepone_layout_0", R.layout.questionnaivestepone_layout);
      sKeys.put("layout/questionnaivesteptwo_layout_0", R.layout.questionnaivesteptwo_layout);
      sKeys.put("layout/rank_statics_layout_0", R.layout.rank_statics_layout);
      sKeys.put("layout/rope_detail_layout_0", R.layout.rope_detail_layout);
      sKeys.put("layout/rope_staticstic_dwm_layout_0", R.layout.rope_staticstic_dwm_layout);
      sKeys.put("layout/scanqrcpde_layout_0", R.layout.scanqrcpde_layout);
      sKeys.put("layout/schedule_particulars_current_layout_0", R.layout.schedule_particulars_current_layout);
      sKeys.put("layout/schedule_particulars_directory_layout_0", R.layout.schedule_particulars_directory_layout);
      sKeys.put("layout/schedule_particulars_layout_0", R.layout.schedule_particulars_layout);
      sKeys.put("layout/schedule_particulars_tips_layout_0", R.layout.schedule_particulars_tips_layout);
      sKeys.put("layout/score_today_inclue_0", R.layout.score_today_inclue);
      sKeys.put("layout/share_data_layout_0", R.layout.share_data_layout);
      sKeys.put("layout/share_dumbbell_layout_0", R.layout.share_dumbbell_layout);
      sKeys.put("layout/share_layout_0", R.layout.share_layout);
      sKeys.put("layout/share_long_pic_item_layout_0", R.layout.share_long_pic_item_layout);
      sKeys.put("layout/share_month_nomal_layout_0", R.layout.share_month_nomal_layout);
      sKeys.put("layout/share_month_walk_layout_0", R.layout.share_month_walk_layout);
      sKeys.put("layout/share_new_data_layout_0", R.layout.share_new_data_layout);
      sKeys.put("layout/share_rope_step_data_layout_0", R.layout.share_rope_step_data_layout);
      sKeys.put("layout/share_step_layout_0", R.layout.share_step_layout);
      sKeys.put("layout/share_type2_layout_0", R.layout.share_type2_layout);
      sKeys.put("layout/show_mine_backgound_layout_0", R.layout.show_mine_backgound_layout);
      sKeys.put("layout/sport_log_list_layout_0", R.layout.sport_log_list_layout);
      sKeys.put("layout/sport_main_layout_0", R.layout.sport_main_layout);
      sKeys.put("layout/sport_statics_layout_0", R.layout.sport_statics_layout);
      sKeys.put("layout/sport_type_layout_0", R.layout.sport_type_layout);
      sKeys.put("layout/static_new_rank_layout_0", R.layout.static_new_rank_layout);
      sKeys.put("layout/static_rank_layout_0", R.layout.static_rank_layout);
      sKeys.put("layout/staticis_bicycle_layout_0", R.layout.staticis_bicycle_layout);
      sKeys.put("layout-sw600dp/staticisall_layout_0", R.layout.staticisall_layout);
      sKeys.put("layout/staticisall_layout_0", R.layout.staticisall_layout);
      sKeys.put("layout/staticisdumbbell_contain_layout_0", R.layout.staticisdumbbell_contain_layout);
      sKeys.put("layout/staticisdumbbell_layout_0", R.layout.staticisdumbbell_layout);
      sKeys.put("layout/staticiswork_layout_0", R.layout.staticiswork_layout);
      sKeys.put("layout/statics_all_layout_0", R.layout.statics_all_layout);
      sKeys.put("layout-sw600dp/statics_all_layout_0", R.layout.statics_all_layout);
      sKeys.put("layout/statics_total_normal_layout_0", R.layout.statics_total_normal_layout);
      sKeys.put("layout/statictic_wark_nonesum_0", R.layout.statictic_wark_nonesum);
      sKeys.put("layout/statictic_wark_nonesum_new_0", R.layout.statictic_wark_nonesum_new);
      sKeys.put("layout-sw600dp/statictic_wark_nonesum_new_0", R.layout.statictic_wark_nonesum_new);
      sKeys.put("layout/statictic_wark_sum_0", R.layout.statictic_wark_sum);
      sKeys.put("layout/statist_share_layout_0", R.layout.statist_share_layout);
      sKeys.put("layout/statistic_new_layout_0", R.layout.statistic_new_layout);
      sKeys.put("layout/statistics_dumbbell_bodyparts_barchartlayout_0", R.layout.statistics_dumbbell_bodyparts_barchartlayout);
      sKeys.put("layout/statistics_dumbbell_line_chartlayout_0", R.layout.statistics_dumbbell_line_chartlayout);
      sKeys.put("layout/statistics_dumbbell_time_barchartlayout_0", R.layout.statistics_dumbbell_time_barchartlayout);
      sKeys.put("layout/statistics_fitness_area_layout_0", R.layout.statistics_fitness_area_layout);
      sKeys.put("layout/statistics_log_stats_layout_0", R.layout.statistics_log_stats_layout);
      sKeys.put("layout/statistics_tab_layout_0", R.layout.statistics_tab_layout);
      sKeys.put("layout/template_layout_0", R.layout.template_layout);
      sKeys.put("layout/tips_layout_0", R.layout.tips_layout);
      sKeys.put("layout/topic_home_layout_0", R.layout.topic_home_layout);
      sKeys.put("layout/twenty_one_share_layout_0", R.layout.twenty_one_share_layout);
      sKeys.put("layout/twenty_share_dialog_0", R.layout.twenty_share_dialog);
      sKeys.put("layout/valentinesday_layout_0", R.layout.valentinesday_layout);
      sKeys.put("layout/wallet_content_cash_layout_0", R.layout.wallet_content_cash_layout);
      sKeys.put("layout/wallet_content_giftmoney_layout_0", R.layout.wallet_content_giftmoney_layout);
      sKeys.put("layout/wallet_head_cash_layout_0", R.layout.wallet_head_cash_layout);
      sKeys.put("layout/wallet_head_giftmoney_layout_0", R.layout.wallet_head_giftmoney_layout);
      sKeys.put("layout/water_choose_dialog_0", R.layout.water_choose_dialog);
      sKeys.put("layout/water_choose_implete_dialog_0", R.layout.water_choose_implete_dialog);
      sKeys.put("layout/water_drink_remind_layout_0", R.layout.water_drink_remind_layout);
      sKeys.put("layout/water_main_layout_0", R.layout.water_main_layout);
      sKeys.put("layout/water_remind_time_0", R.layout.water_remind_time);
      sKeys.put("layout/water_reminds_item_0", R.layout.water_reminds_item);
      sKeys.put("layout/water_reminds_layout_0", R.layout.water_reminds_layout);
      sKeys.put("layout/wechatbindothersituation1_0", R.layout.wechatbindothersituation1);
      sKeys.put("layout/weight_data_detail_layout_0", R.layout.weight_data_detail_layout);
      sKeys.put("layout/weight_detail_item_0", R.layout.weight_detail_item);
      sKeys.put("layout/weight_main_layout_0", R.layout.weight_main_layout);
      // statistic_layout is last here as well, mirroring its number 221.
      sKeys.put("layout/statistic_layout_0", R.layout.statistic_layout);
    }
  }

  // Maps numeric binding IDs to their string property keys.
  private static class InnerBrLookup {
    /**
     * 55 entries with ids 0 to 54 and no gaps, matching the capacity. Like InnerLayoutIdLookup, it
     * is initialized on first access to sKeys, which is the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // Id 0 holds "_all", the only name here with a leading underscore.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "balanceState");
      sKeys.put(3, "bean");
      sKeys.put(4, "beanList");
      sKeys.put(5, "btnString");
      sKeys.put(6, "className");
      sKeys.put(7, "closeDownload");
      sKeys.put(8, "colorS");
      sKeys.put(9, "column");
      sKeys.put(10, "connect");
      sKeys.put(11, "course");
      sKeys.put(12, "courseName");
      sKeys.put(13, "data");
      sKeys.put(14, "dataType");
      sKeys.put(15, "dateType");
      sKeys.put(16, "deputyTitle");
      sKeys.put(17, "dumbbellState");
      sKeys.put(18, "edition");
      sKeys.put(19, "endurance");
      sKeys.put(20, "enduranceInt");
      sKeys.put(21, "headImg");
      sKeys.put(22, "isBound");
      sKeys.put(23, "isComplete");
      sKeys.put(24, "isHaveOffline");
      sKeys.put(25, "isHeartRope");
      sKeys.put(26, "isHeightTouched");
      sKeys.put(27, "isShow");
      sKeys.put(28, "isWidthTouched");
      sKeys.put(29, "item");
      sKeys.put(30, "level");
      sKeys.put(31, "manyPeople");
      sKeys.put(32, "model");
      sKeys.put(33, "num");
      sKeys.put(34, "power");
      sKeys.put(35, "recode");
      sKeys.put(36, "ropeManager");
      sKeys.put(37, "rule");
      sKeys.put(38, "score");
      sKeys.put(39, "shareBean");
      sKeys.put(40, "state");
      sKeys.put(41, "statistics");
      sKeys.put(42, "time");
      sKeys.put(43, "title");
      sKeys.put(44, "type");
      sKeys.put(45, "uninterrupted");
      sKeys.put(46, "uninterruptedInt");
      sKeys.put(47, "user");
      sKeys.put(48, "userRopeManager");
      sKeys.put(49, "view");
      // Ids 50 and 51 hold two different spellings, "visiable" and "visible". They are separate
      // keys, and a lookup returns whichever string is stored for the exact id.
      sKeys.put(50, "visiable");
      sKeys.put(51, "visible");
      sKeys.put(52, "vm");
      sKeys.put(53, "vmCourse");
      sKeys.put(54, "weChat");
    }
  }
}
