/*
 * Base class for app fragments that gives them two loading dialogs, screen-size measurements, text
 * translation helpers, activity navigation with transitions, and lifecycle logging. onAttach
 * stores the context that onActivityCreated later uses to turn dp sizes into pixels. onCreate
 * builds the progress AlertDialog and subscribes to network-change events, so showProgressDialog
 * is only usable after onCreate. When the network is reported lost, a timeout page is posted to
 * loadService, if a subclass has set one.
 */
package com.telbelia.sdb.mvvm;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.pagestate.TimeoutCallback;
import com.cj.base.utils.PostUtil;
import com.cj.common.activitys.base.AnimateAction;
import com.cj.common.network.NetStatus;
import com.cj.common.utils.ScreenTranslateUtils;
import com.example.lib_dialog.telbelia.EasyDialogFragment;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.telbelia.sdb.R;

import dev.DevUtils;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment{
    protected Gson gson = new Gson();

    // 用于打印日志的标签
    protected String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach, and read by onActivityCreated for the dp-to-pixel conversions.
     */
    protected Context context;
    /**
     * Each width below is a dp value doubled for both sides. For example, if 18 dp converts to 36
     * px, SPACE_WIDTH is 72.
     */
    protected int SPACE_WIDTH;
    protected int SPACE_INSIDE_WIDTH;
    /**
     * 屏幕的宽度px
     */
    protected int SCREEN_WIDTH;

    protected int SPACE_TEXTWIDTH;
    /**
     * Created in onCreate from the host activity.
     */
    protected NetStatus network;
    /**
     * Not assigned in this class. Until a subclass sets it, the network-loss handler does nothing.
     */
    protected LoadService loadService;

    private AlertDialog mAlertDialog;
    private EasyDialogFragment easyDialogFragment;

    /**
     * Builds the dialog only once. The rotation animation starts here and repeats forever, so it
     * keeps running while the dialog is hidden. The text view is captured for setDialogText.
     */
    private void initDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getContext(), R.style.CustomProgressDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.telbelia_progress_dialog_h, null);
            ImageView progress_dialog_bar = view.findViewById(R.id.progress_dialog_bar);

            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(progress_dialog_bar,
                    "rotation", 0f, 360f);
            rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            rotationAnim.setDuration(1000);
            rotationAnim.start();
            mAlertDialog.setView(view, 0, 0, 0, 0);
            // showProgressDialog overrides this setting every time it shows the dialog.
            mAlertDialog.setCanceledOnTouchOutside(false);
            dialogTextView = view.findViewById(R.id.progress_dialog_text);
        }
    }

    private TextView dialogTextView;
    /**
     * Empty or null text hides the label and clears it; any other text shows it. The update is run
     * on the UI thread, and nothing happens while dialogTextView is still null.
     */
    protected void setDialogText(String dialogText) {
        if (!TextUtils.isEmpty(dialogText)) {
            if (dialogTextView != null)
            DevUtils.runOnUiThread(() -> {
                dialogTextView.setVisibility(View.VISIBLE);
                dialogTextView.setText(dialogText);
            });
        } else {
            if (dialogTextView != null)
            DevUtils.runOnUiThread(() -> {
                dialogTextView.setVisibility(View.GONE);
                dialogTextView.setText("");
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onAttach, so context is already set for the conversions.
        super.onActivityCreated(savedInstanceState);
        //动态部分配置为18 * 2
        SPACE_WIDTH = ScreenTranslateUtils.dp2px(context, 18) * 2;
        //内部左右Padding，共22
        SPACE_INSIDE_WIDTH = ScreenTranslateUtils.dp2px(context, 11) * 2;
        //屏幕宽度px
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;

        SPACE_TEXTWIDTH = ScreenTranslateUtils.dp2px(context, 15) * 2;
        LogUtils.showCoutomMessage("screen_width", "SCREEN_WIDTH=" + SCREEN_WIDTH, "i");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        network = new NetStatus(getActivity());

        // The observer is bound to this fragment's lifecycle. Only the value "false", in any
        // letter case, posts the delayed timeout page; every other value is ignored.
        LiveEventBus.get("network_connectChanged", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (s.equalsIgnoreCase("false")) {
                            if (loadService != null)
                                PostUtil.postCallbackDelayed(loadService, TimeoutCallback.class);
                        }
                    }
                });

        // Runs after attach, so getContext is available to build the dialog.
        initDialog();
    }

    protected String converTextById(String id) {

        // Looks up the translation for the id in the current language. If none is found, the id is
        // returned trimmed, so " abc " becomes "abc".
        String text = MainManager.getInstance().trainingPlanManager.getI18nDetail(id, MyApplication.i18n);
        if (TextUtils.isEmpty(text)) {
            return id.trim();
        }
        return text;
    }

    /**
     * 使用该方法转换文本内容
     */

    public String converText(String oldText) {
        // Empty or null input gives "". If no translation exists, the original text is returned
        // untrimmed.
        if (TextUtils.isEmpty(oldText)) {
            return "";
        }
        String text = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(oldText, MyApplication.i18n);
        if (TextUtils.isEmpty(text)) {
            return oldText;
        }
        return text;
    }

    /**
     * 以id为tab 键
     *
     * @param id 触发哪一条记录，为错误数据表
     * @return 返回错误数据表 提示信息
     */
    protected String memoFromErrorDataSheet(String id) {

        // If the sheet has no entry, the id itself is returned as the message.
        String text = MainManager.getInstance().trainingPlanManager.memoFromErrorDataSheet(id);
        if (TextUtils.isEmpty(text)) {
            return id;
        }
        return text;
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume and pause is written to both the app logger and the user-operation log.
        LogUtils.showCoutomMessage("Fragment", getClass().getSimpleName() + "...onResume");
        com.blankj.utilcode.util.LogUtils.iTag("用户操作", getClass().getSimpleName() + "...onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.showCoutomMessage("Fragment", getClass().getSimpleName() + "...onPause");
        com.blankj.utilcode.util.LogUtils.iTag("用户操作", getClass().getSimpleName() + "...onPause");

    }

    protected void openActivity(Class pClass) {
        startActivity(new Intent(getActivity(), pClass));
        // The new page slides in from the right, and the current page stays still.
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    protected void openActivity(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    protected void openActivity(Class pClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // The bundle is nested under the "bundle" extra, so the target must read it from there
        // rather than from the top-level extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    protected void openActivity(Class pClass, Bundle bundle, AnimateAction action) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // The transition is left entirely to the given action.
        action.pageAnimate(getActivity());
    }

    protected void openActivity(Class pClass, AnimateAction action) {
        startActivity(new Intent(getActivity(), pClass));
        action.pageAnimate(getActivity());
    }

    protected void openActivity(Intent intent, AnimateAction action) {
        startActivity(intent);
        action.pageAnimate(getActivity());
    }

    public void showProgressDialog(boolean... cancelable) {
        // With no argument the dialog is cancelable by back but not by touching outside. Passing
        // true allows both, and passing false allows neither.
        boolean flag = cancelable.length > 0 && cancelable[0];
        mAlertDialog.setCancelable(cancelable.length == 0 || flag);
        mAlertDialog.setCanceledOnTouchOutside(flag);
        // If called off the main thread, the show is posted through the activity, which must still
        // be attached.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getActivity().runOnUiThread(() -> {
                mAlertDialog.show();
            });
        } else {
            mAlertDialog.show();
        }
    }

    /**
     * Closes only the progress AlertDialog; the EasyDialogFragment is closed by dismissEasyDialog.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    /**
     * Returns early if the dialog is already visible, so repeated calls don't stack dialogs. The
     * same instance is reused, and it is shown through the parent fragment manager with an empty
     * tag.
     */
    protected void showEasyDialog() {
        if (isEasyDialogShow())
            return;
        if (easyDialogFragment == null)
            easyDialogFragment = EasyDialogFragment.getInstance();

        easyDialogFragment.show(getParentFragmentManager(), "");
    }

    /**
     * Does nothing if the dialog was never shown or has already closed.
     */
    public void dismissEasyDialog() {
        if (!isEasyDialogShow())
            return;
        easyDialogFragment.dismiss();
    }


    /**
     * Counts as showing only if the fragment exists, is not hidden, and has a dialog that is
     * currently displayed.
     */
    private boolean isEasyDialogShow() {
        return easyDialogFragment != null
                && !easyDialogFragment.isHidden()
                && easyDialogFragment.getDialog() != null
                && easyDialogFragment.getDialog().isShowing();
    }

    /**
     * Callback type that receives network data as a parsed JSONObject.
     */
    public interface NetworkInfoDeal {
        void dealNetWorkData(JSONObject object);
    }
}
