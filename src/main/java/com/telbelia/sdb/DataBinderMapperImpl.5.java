package com.telbelia.sdb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id and the tag stamped on the root view to the binding class for that layout. The
 * method shown handles ids 101 to 150. Each id is tied to one layout name, and that name appears
 * in both the tag strings and the error message of its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Matches a layout id and its tag to the matching binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next. An id with
    // no case leaves the switch and reaches the null return at the end. Adding a layout means
    // adding a new case with a unique id, its tag string or strings, and the matching binding
    // class.
    switch(internalId) {
      // Each case follows the same pattern. It compares the tag against the exact string
      // "layout/<name>_0" and builds that layout's binding from the given component and view. The
      // comparison is exact and case-sensitive, so a different folder prefix or a different suffix
      // than "_0" will not match. If a layout file is renamed or moved to another resource folder,
      // the literal here has to change with it.
      case 101: {
        // The call is written as literal.equals(tag) rather than tag.equals(literal). A null tag
        // therefore makes the test false instead of throwing NullPointerException. A null tag then
        // reaches the throw below, and the message reads "Received: null".
        if ("layout/header_static_walk_total_0".equals(tag)) {
          return new HeaderStaticWalkTotalBindingImpl(component, view);
        }
        // There are two ways to fail here. An id that is known but paired with an unmatched tag
        // throws IllegalArgumentException. An id that is not known at all returns null. Callers
        // can tell the two cases apart, so a wrong tag should not be made to return null.
        throw new IllegalArgumentException("The tag for header_static_walk_total is invalid. Received: " + tag);
      }
      // This layout has a default variant and a "layout-sw600dp" variant. Each variant has its own
      // binding class, and the tag decides which one is built. Both classes take the same
      // (component, view) arguments.
      case 102: {
        if ("layout/header_statics_all_0".equals(tag)) {
          return new HeaderStaticsAllBindingImpl(component, view);
        }
        // The tag string carries the resource folder prefix. Only a view inflated from the sw600dp
        // folder gets the Sw600dp binding class. A view with the default tag still gets
        // HeaderStaticsAllBindingImpl, even on a wide screen.
        if ("layout-sw600dp/header_statics_all_0".equals(tag)) {
          return new HeaderStaticsAllBindingSw600dpImpl(component, view);
        }
        // This point is reached only when the tag matches neither the default string nor the
        // sw600dp string.
        throw new IllegalArgumentException("The tag for header_statics_all is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/header_statictic_include_0".equals(tag)) {
          return new HeaderStaticticIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_statictic_include is invalid. Received: " + tag);
      }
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
        // Example: a view tagged "layout/header_two_compare_layout_0" under id 105 builds
        // HeaderTwoCompareLayoutBindingImpl. The same view under id 104 throws with the message
        // for header_three_compare_layout, because tags are only checked against the layout that
        // belongs to the given id.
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
      // Here the sw600dp string is checked before the default one, while case 102 checks the
      // default first. Both checks are exact equality against two different strings, so at most
      // one can match. The order of the checks does not change the result.
      case 111: {
        if ("layout-sw600dp/include_statics_threeweight_0".equals(tag)) {
          return new IncludeStaticsThreeweightBindingSw600dpImpl(component, view);
        }
        // This is the default-folder variant of the same layout. It builds
        // IncludeStaticsThreeweightBindingImpl, not the Sw600dp class.
        if ("layout/include_statics_threeweight_0".equals(tag)) {
          return new IncludeStaticsThreeweightBindingImpl(component, view);
        }
        // This is reached only when the tag matches neither variant of this layout.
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
          // Some layout names are spelled differently from their class names, such as statictic,
          // dumbell and scheduleparticulars. The tag literals must keep the spelling exactly as it
          // appears here, because a corrected spelling in one place only would never match.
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
      // This is the highest id handled in this switch. An id above 150 or below 101 gets no
      // binding from this method.
      case 150: {
        if ("layout/my_device_layout_0".equals(tag)) {
          return new MyDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_device_layout is invalid. Received: " + tag);
      }
    }
    // Null means "no binding for this id here", not a failure. An unknown id never throws from
    // this method; only a known id with an unmatched tag does.
    return null;
  }

}
