package com.telbelia.sdb;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * This class maps layout ids to binding classes. Each id accepts only the tag strings listed in
 * its case. A layout with screen-size or language variants has one accepted tag, and one binding
 * class, per variant folder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks and creates the binding for a layout from its layout id, checking the view's tag
  // against the expected layout name.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // This method handles ids 51 to 100 as one contiguous block. A new layout needs an id no other
    // case uses. Its tag literal must match the view's tag character for character, since the
    // comparison is plain String.equals with no trimming or case folding.
    switch(internalId) {
          case  51: {
            // The literal is on the left of equals, so a null tag compares as false instead of
            // throwing NullPointerException. It then ends in the IllegalArgumentException below
            // with "Received: null".
            if ("layout/add_device_layout_0".equals(tag)) {
              return new AddDeviceLayoutBindingImpl(component, view);
            }
            // A known id with the wrong tag is treated as an error rather than returning null. The
            // message includes the received tag so a mismatch between the id and the inflated view
            // can be traced.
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
          case  63: {
            // Id 63 has a variant tag from the "layout-en" folder, and that tag gets its own
            // binding class, CommonStatusBarBindingEnImpl. Any tag other than these two strings
            // throws below.
            if ("layout-en/common_status_bar_0".equals(tag)) {
              return new CommonStatusBarBindingEnImpl(component, view);
            }
            // The default tag is checked after the English one. Either order gives the same
            // result, since the two strings differ and only exact matches succeed.
            if ("layout/common_status_bar_0".equals(tag)) {
              return new CommonStatusBarBindingImpl(component, view);
            }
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
          case  68: {
            // This layout has its own id, 68, separate from id 67. Exact matching keeps the two
            // tags apart even though they differ only by the "2" before the "_0" suffix.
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
          case  75: {
            // Three tags share id 75, and the folder prefix in the tag, not the id, decides
            // whether the sw768dp, sw600dp or default binding class is built. Each check is an
            // exact match, so at most one can succeed. Their order only changes how many
            // comparisons run, and putting the default check first would not catch an sw600dp or
            // sw768dp tag.
            if ("layout-sw768dp/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingSw768dpImpl(component, view);
            }
            if ("layout-sw600dp/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingSw600dpImpl(component, view);
            }
            if ("layout/dumbbell_layout_0".equals(tag)) {
              return new DumbbellLayoutBindingImpl(component, view);
            }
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
          case  85: {
            if ("layout/fragment_course_main_new_0".equals(tag)) {
              return new FragmentCourseMainNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_course_main_new is invalid. Received: " + tag);
          }
          case  86: {
            // This follows the same pattern as id 75 with two variants. The sw600dp tag gets its
            // own binding class, and anything else must equal the default tag or the call throws.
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
          case  98: {
            // Only the sw600dp and default tags are accepted for header_static_allsum. A tag from
            // any other folder, such as sw768dp, falls through to the exception even though id 75
            // accepts that folder.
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
          // Id 100 is the last one this method handles. Any id above it falls through the switch
          // to the null return.
          case  100: {
            if ("layout/header_static_walk_0".equals(tag)) {
              return new HeaderStaticWalkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_static_walk is invalid. Received: " + tag);
          }
    }
    // Only ids outside 51 to 100 reach this line, because every case either returns or throws. A
    // null result therefore means this method does not handle the id. An exception means the id
    // was handled but the tag did not match.
    return null;
  }

}
