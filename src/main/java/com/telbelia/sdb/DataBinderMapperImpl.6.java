package com.telbelia.sdb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.telbelia.sdb.databinding.StatisticNewLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellBodypartsBarchartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellLineChartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsDumbbellTimeBarchartlayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsFitnessAreaLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsLogStatsLayoutBindingImpl;
import com.telbelia.sdb.databinding.StatisticsTabLayoutBindingImpl;
import com.telbelia.sdb.databinding.TemplateLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Builds the binding for internal layout ids 151 to 200, checking the view's tag
   * against the expected layout names. Returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. Ids 151 to 200
    // are handled without gaps, one case each; an id in this range always yields a binding or an
    // exception, never null.
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag simply fails the test instead of
        // throwing NullPointerException. A tag that is not a String also fails, because
        // String.equals only matches another String with the same characters.
        if ("layout/new_pwd_retrieve_0".equals(tag)) {
          return new NewPwdRetrieveBindingImpl(bindingComponent, view);
        }
        // A known id with the wrong tag throws rather than returning null. Returning null would be
        // mistaken for "id not handled here", and the mismatch would go unnoticed. The message
        // names the expected layout and includes the received tag; a missing tag prints as "null".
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
      case 182: {
        if ("layout/staticis_bicycle_layout_0".equals(tag)) {
          return new StaticisBicycleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for staticis_bicycle_layout is invalid. Received: " + tag);
      }
      case 183: {
        // This layout has two variants, one under layout-sw600dp and one under layout, and the tag
        // says which was inflated. The two checks compare against different exact strings, so at
        // most one can match and their order does not change the result. For example, the tag
        // "layout-sw600dp/staticisall_layout_0" gives StaticisallLayoutBindingSw600dpImpl, and
        // "layout/staticisall_layout_0" gives StaticisallLayoutBindingImpl.
        if ("layout-sw600dp/staticisall_layout_0".equals(tag)) {
          return new StaticisallLayoutBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/staticisall_layout_0".equals(tag)) {
          return new StaticisallLayoutBindingImpl(bindingComponent, view);
        }
        // Only the two listed folders are accepted. A tag for any other qualifier folder of this
        // layout, such as "layout-land/staticisall_layout_0", ends here and throws.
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
      case 187: {
        // The plain folder is checked before sw600dp here, the reverse of case 183. Because equals
        // needs an exact match, swapping the two checks would not change which binding is
        // returned. Worked example: id 187 with "layout-sw600dp/statics_all_layout_0" misses the
        // first test and returns StaticsAllLayoutBindingSw600dpImpl from the second.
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
      case 189: {
        if ("layout/statictic_wark_nonesum_0".equals(tag)) {
          return new StaticticWarkNonesumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statictic_wark_nonesum is invalid. Received: " + tag);
      }
      case 190: {
        // Two folder variants again, each with its own binding class, both returned as
        // ViewDataBinding. A caller that needs variant-specific members has to check which class
        // it received.
        if ("layout/statictic_wark_nonesum_new_0".equals(tag)) {
          return new StaticticWarkNonesumNewBindingImpl(bindingComponent, view);
        }
        // If a new qualifier folder is added for this layout, it needs its own check and binding
        // class here. Otherwise views inflated from that folder reach the throw below.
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
      case 200: {
        if ("layout/template_layout_0".equals(tag)) {
          return new TemplateLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_layout is invalid. Received: " + tag);
      }
      // Ids outside 151 to 200 are not handled by this method, and null signals that. It is
      // distinct from the exception above, which covers an id in range whose view carries the
      // wrong tag.
      default:
        return null;
    }
  }

}
