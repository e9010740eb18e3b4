/*
 * Shows the app's dialog helpers in Robolectric activities and drives their buttons.
 * ShadowDialog.getLatestDialog gives the platform Dialog behind a helper. Clicks are followed by
 * idling the main looper, so that dismissals and callbacks posted to it run before the asserts.
 * The one-element arrays record from inside lambdas whether a callback fired, since lambdas can
 * only capture effectively final locals.
 */
package com.example.lib_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cj.common.ui.dialog.DialogCenterFactory;
import com.example.lib_dialog.telbelia.EasyDialogFragment;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_dialog.v3.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogShowTest {

    @Test
    public void customDialogBindsItsLayoutAndDismissesFromItsButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] agreed = {false};
        // Built like the privacy dialog of the welcome screen, shown later.
        CustomDialog dialog = CustomDialog.build(activity, android.R.layout.simple_list_item_1, (d, contentView) -> {
            TextView sure = contentView.findViewById(android.R.id.text1);
            sure.setText("同意并继续");
            sure.setOnClickListener(v -> {
                d.doDismiss();
                agreed[0] = true;
            });
        }).setCancelable(false);
        dialog.show();

        // The most recently shown platform Dialog, which is the window that the CustomDialog
        // wrapper opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShow);
        assertTrue(shown.isShowing());
        shown.findViewById(android.R.id.text1).performClick();
        // Runs any dismissal work posted to the main thread before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(agreed[0]);
        // The wrapper's own isShow flag must drop along with the window's showing state.
        assertFalse(dialog.isShow);
        assertFalse(shown.isShowing());
    }

    @Test
    public void waitDialogShowsOnASecondScreenAndIsNotKeptAfterATurn() {
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityController<AppCompatActivity> second = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // As BaseActivity's showEasyDialog: each screen keeps the instance it got.
        EasyDialogFragment onFirst = EasyDialogFragment.getInstance();
        onFirst.show(first.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        EasyDialogFragment onSecond = EasyDialogFragment.getInstance();
        onSecond.show(second.get().getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        // Both instances remain showing at once, each attached to its own screen's fragment
        // manager.
        assertTrue(onFirst.getDialog().isShowing());
        assertTrue(second.get().getSupportFragmentManager().getFragments().contains(onSecond));
        assertTrue(onSecond.getDialog().isShowing());
        // recreate destroys the second screen and builds it again. The loop then checks that its
        // restored fragments contain no EasyDialogFragment.
        second.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : second.get().getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof EasyDialogFragment);
        }
    }

    @Test
    public void messageDialogReportsTheOkButtonAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] ok = {false};
        boolean[] cancelled = {false};
        // Called like the location prompt of the device settings screen.
        MessageDialog dialog = MessageDialog.show(activity, "提示", "Android6.0及其以上版本使用蓝牙需要打开定位功能", "点击获取", "取消")
                .setCancelable(false)
                .setTheme(DialogSettings.THEME.LIGHT)
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    cancelled[0] = true;
                    return false;
                })
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    ok[0] = true;
                    return false;
                });

        // Cast to AlertDialog so the positive button can be reached by its standard id.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShow);
        assertTrue(shown.isShowing());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ok[0]);
        // Only the OK listener ran; the cancel listener was never called.
        assertFalse(cancelled[0]);
        assertFalse(dialog.isShow);
        assertFalse(shown.isShowing());
    }

    @Test
    public void challengeSuccessDialogStopsItsSpinWhenClosed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new com.telbelia.rope.dialogs.DialogCenterFactory(activity).showChallengeGradeSuccessDialog(null);
        Dialog shown = ShadowDialog.getLatestDialog();
        View badge = shown.findViewById(com.telbelia.rope.R.id.rotateView);
        shown.findViewById(com.telbelia.rope.R.id.see_detail).performClick();
        // Robolectric plays an endless animation only twice over, so a spin left running ends its last turn at 360.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(shown.isShowing());
        // A rotation of 0 rather than 360 shows that closing the dialog stopped and reset the
        // spin.
        assertEquals(0f, badge.getRotation(), 0f);
    }

    @Test
    public void firstQuestionnairePromptGoesToTheQuestionnaire() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] questionnaire = {false};
        // As the plan page asks before a first plan is added.
        new DialogCenterFactory(activity).showFirstQuestionDialog(() -> {
            questionnaire[0] = true;
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> found = new ArrayList<>();
        // The prompt's button is found by its text anywhere under the activity's decor view, and
        // the first match is tapped.
        activity.getWindow().getDecorView().findViewsWithText(found, "填写问卷", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(questionnaire[0]);
    }
}
