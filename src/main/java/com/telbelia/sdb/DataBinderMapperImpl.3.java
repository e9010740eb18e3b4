package com.telbelia.sdb;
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

// Checks a layout tag against its expected value and builds the matching
// view binding for each layout id.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout: picks the case by internalId, then checks the view's tag
   * before constructing anything. The valid ids here are 1 to 50, each tied to exactly one layout
   * name and one binding class. Every case either returns a new binding or throws, so no case can
   * fall through into the next one even though none uses break.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case uses the id only to choose one tag literal and one binding class. No case reads
    // the view or the component before the tag check passes.
    switch(internalId) {
      // Ids rise in the same order as the layout names sort by character code. Keeping that order
      // matters when adding a layout, because a name that sorts in the middle would push every
      // later id up by one, and each case number, tag literal and binding class has to move
      // together.
      case 1: {
        // The literal is on the left of equals, so a null tag never throws a NullPointerException
        // here; it fails the comparison and reaches the throw below, with "Received: null" in the
        // message. The expected tag is "layout/" plus the layout name plus "_0", and the match is
        // exact and case-sensitive, so a tag with any other suffix is rejected.
        if ("layout/about_app_layout_0".equals(tag)) {
          // The component and view go to the constructor unchanged. This method keeps no reference
          // to the binding it returns.
          return new AboutAppLayoutBindingImpl(component, view);
        }
        // A wrong tag means the view does not carry the layout this id stands for, so the method
        // refuses to build a binding over it. The message names the expected layout and echoes the
        // received tag to show which side is off.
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
      case 8: {
        // "video2" comes before "video" because '2' sorts below '_' by character code. That is why
        // this layout is case 8 and the plain-video layout below is case 9.
        if ("layout/actionlist_new_only_video2_layout_0".equals(tag)) {
          return new ActionlistNewOnlyVideo2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionlist_new_only_video2_layout is invalid. Received: " + tag);
      }
      case 9: {
        // This tag differs from case 8 only by the missing "2", so the two cases must not be
        // swapped, or each view would be rejected with its own tag.
        if ("layout/actionlist_new_only_video_layout_0".equals(tag)) {
          return new ActionlistNewOnlyVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionlist_new_only_video_layout is invalid. Received: " + tag);
      }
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
      case 20: {
        // Same name as case 19 plus "_v2". Because the shorter name is a prefix of this one, it
        // sorts first and takes the lower id.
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
        // The "_new" variant sorts right after its base name, so case 29 follows case 28. The same
        // pattern holds for 33 and 34, and for 47 to 49 in the wallet group.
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
        // The digit is part of the layout name itself, so the expected tag ends in
        // "fullscreen2_0". The "_0" suffix is added on top of the name; it is not the digit.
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
      case 50: {
        if ("layout/activity_weight_details_0".equals(tag)) {
          return new ActivityWeightDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_details is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 1 to 50 lands here and yields null rather than an exception, so the
    // caller has to tell "unknown id" (null) apart from "known id, wrong tag"
    // (IllegalArgumentException).
    return null;
  }
}
