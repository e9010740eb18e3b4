/*
 * Feedback screen where the user types up to 500 characters, optionally taps suggested phrases,
 * and submits after a confirmation dialog. When the launching intent carries a startTime, a
 * matching video from the app's video folder is uploaded first and its URL is added to the
 * feedback; after the server accepts the feedback, the user's log folder is zipped on an IO thread
 * and uploaded as a multipart file. The startTime and videoPath fields are shared across these
 * asynchronous callbacks, and the progress dialog opened at submit stays up until the chain ends
 * or fails. A separate "more" action uploads the logs alone.
 */
package com.telbelia.sdb.activity.user;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.rope.exam.utils.OssUploadUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.feedback.MineFeedbackActivity;
import com.telbelia.sdb.adapter.FeedbackGuessAdapter;
import com.telbelia.sdb.databinding.HelpCallbackLayoutBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class HelpAndCallbackActivity extends BaseActivity {

    private HelpCallbackLayoutBinding binding;
    /**
     * Filled asynchronously by initFeedbackGuess; tapping an item appends its text to the input.
     */
    private FeedbackGuessAdapter mGuessAdapter;
    private Context context;
    /**
     * Read from the intent extra of the same name, so it is null when the caller gives none; it is
     * reset to an empty string once a log upload succeeds.
     */
    private String startTime; // 用于匹配视频文件名
    /**
     * Reset before each submission and set only when the video upload succeeds; uploadFeedback
     * adds it to the request only when it is non-empty.
     */
    private String videoPath; // 视频文件上传后的地址
    private static final String TAG = "upload_zip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.help_callback_layout);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        startTime = getIntent().getStringExtra("startTime");
        context = this;

        // initView must run first because it creates mGuessAdapter, which the guess request's
        // success callback writes into.
        initView();
        initFeedbackGuess();

        binding.callbackTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the 500 limit, e.g. 12 typed characters give
                // "12/500"; the button background switches to the inactive style only when the
                // text is empty.
                binding.recodeTv.setText(String.format(Locale.getDefault(), "%d/500", editable.toString().length()));
                if (editable.toString().isEmpty()) {
                    binding.submit.setBackgroundResource(R.drawable.submit_un_bg);
                } else {
                    binding.submit.setBackgroundResource(R.drawable.submit_bg);
                }
            }
        });

        binding.submit.setOnClickListener(v -> {
            String text = binding.callbackTv.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                TelbeLiaToast2.show("请输入反馈信息");
            } else {
                // The text is already trimmed and non-empty here; isGraphic additionally rejects
                // text with no printable characters, which gets a toast instead of the
                // confirmation dialog.
                if(TextUtils.isGraphic(text)) {
                    showConfirmDialog(text);
                }else{
                    ToastUitls.showShortToast(HelpAndCallbackActivity.this, converText("请输入反馈信息"));
                }
            }
        });

        // Reuses a two-button bottom-aligned dialog layout and relabels the confirm button so it
        // starts a log-only upload; an IOException from zipping dismisses the progress dialog and
        // shows a failure toast.
        binding.more.setOnClickListener(v -> CustomDialog.show(HelpAndCallbackActivity.this, R.layout.dialog_cancel_user, (dialog, v1) -> {
            TextView cancel = v1.findViewById(R.id.tv_cancel);
            TextView confirm = v1.findViewById(R.id.tv_confirm);
            confirm.setTextColor(Color.parseColor("#3D7EDC"));
            confirm.setText("上传日志");
            cancel.setOnClickListener(v2 -> dialog.doDismiss());
            confirm.setOnClickListener(v2 -> {
                dialog.doDismiss();
                try {
                    uploadLog();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismiss();
                    TelbeLiaToast2.show("上传失败");
                }
            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setFullScreen(false).setWidthRadio(1.f));
    }

    /**
     * 弹出返回
     */
    private void showQuitDialog() {
        // Only the "返回" choice finishes the screen; the other choice leaves the typed text in
        // place.
        new DialogCenterFactory(this).showConfirmDialog("返回", "继续编辑", "返回后已编辑的内容不做保存", 0,
                this::finish, () -> {
                });
    }

    /**
     * 上传Mp4视频
     *
     * @param text 反馈内容
     */
    private void uploadMp4File(String text) {
        // Searches the zerobuy/video folder under the app's external files directory; this is only
        // reached when startTime is non-empty, so the contains check never receives null.
        List<File> dirFiles = FileUtils.listFilesInDir(new File(getExternalFilesDir("").getPath() + "/zerobuy/video/"));
        File inFile = null;
        if (!dirFiles.isEmpty()) {
            for (File file : dirFiles) {
                // Takes the first file in the video directory whose name contains startTime. If no
                // file matches, the feedback is sent without a video.
                if (file.isFile() && file.getName().contains(startTime)) {
                    inFile = file;
                    break;
                }
            }
        }

        // Both callbacks continue with uploadFeedback, so a failed video upload still sends the
        // text, just without videoPath.
        if (inFile != null) {
            OssUploadUtil ossUploadUtil = new OssUploadUtil();
            ossUploadUtil.uploadFile(inFile.getName(), inFile.getAbsolutePath(), new OssUploadUtil.ICallback() {
                @Override
                public void success(String url) {
                    videoPath = url;
                    uploadFeedback(text);
                }

                @Override
                public void error(String msg) {
                    uploadFeedback(text);
                }
            });
        } else {
            uploadFeedback(text);
        }
    }

    /**
     * 是否提交反馈以及相关日志
     */
    private void showConfirmDialog(String text) {
        // The cancel action does nothing; confirming opens the progress dialog, which stays up
        // until uploadFeedback, uploadFile or upload dismisses it.
        new DialogCenterFactory(this).showConfirmDialog("取消", "确认", "确认提交反馈以及相关日志", 0, () -> {

        }, () -> {
            LogUtils.showCoutomMessage(TAG, "startTime=" + startTime);
            // Clears a URL left over from an earlier submission so it cannot be attached to this
            // one.
            videoPath = null;
            // 如果有视频，直接先上传视频
            if (!TextUtils.isEmpty(startTime)) {
                setDialogText("视频上传中");
                showProgressDialog();
                uploadMp4File(text);
            } else {
                setDialogText("");
                showProgressDialog();
                uploadFeedback(text);
            }
        });
    }

    /**
     * 上传反馈内容
     *
     * @param text 反馈内容
     */
    private void uploadFeedback(String text) {
        // The request body carries the access token, the feedback text and, when the video upload
        // succeeded, videoPath; a JSONException is only printed, so the body may be sent with
        // fewer fields.
        JSONObject params = new JSONObject();
        try {
            params.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
            params.put("feedbackContent", text);
            if (!TextUtils.isEmpty(videoPath)) {
                params.put("videoPath", videoPath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).userFeedback(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void errorCallback(String errorMsg) {
                        dismiss();
                        TelbeliaToast.show(context, "网络异常", 0);
                    }

                    @Override
                    public void successCallback(BaseBean bean) {
                        // On CODE 0 the progress dialog is left open because the log
                        // zip-and-upload chain continues and dismisses it later; any other code
                        // dismisses it and shows the server's MESSAGE. The keyboard is hidden in
                        // both cases.
                        if (bean.getCODE() == 0) {
                            // 反馈已提交，再上传日志
                            uploadFile();
                            // Clearing the text also runs the TextWatcher, which resets the
                            // counter to "0/500" and restores the inactive button style.
                            binding.callbackTv.setText("");
                        } else {
                            dismiss();
                            TelbeliaToast.show(context, bean.getMESSAGE(), 0);
                        }
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                })));
    }

    /**
     * 意见反馈指引
     */
    private void initFeedbackGuess() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).getFeedbackGuess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<String>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<String>> data) {
                        // Only code 0 fills the suggestion list; on failure or any other code the
                        // list stays empty.
                        if (data.getCode() == 0) {
                            mGuessAdapter.setList(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }

    @Override
    public void onBackPressed() {
        // Unsaved text triggers the quit confirmation; an empty input leaves without asking.
        if (!binding.callbackTv.getText().toString().isEmpty()) {
            showQuitDialog();
        } else {
            finish();
        }
    }

    private void initView() {

        binding.phoneLayout.setVisibility(View.VISIBLE);


        binding.commomTitle.back.setOnClickListener(view->onBackPressed());
        binding.commomTitle.titleTv.setText("意见反馈");
        binding.commomTitle.save.setText("我的反馈");
        binding.callbackTv.setHint("请输入你想说的....");
        binding.recodeTv.setText("0/500");


        binding.fixPhone.setText("客服热线");
        binding.fixEmail.setText("客服邮箱");
        binding.fixTime.setText("服务时间");
        binding.companyPhone.setText("4001234567");
        binding.companyEmail.setText("support@service.example");
        binding.companyTime.setText("8:00-17:30");
        binding.copyPhone.setText("复制");
        binding.copyEmail.setText("复制");


        mGuessAdapter = new FeedbackGuessAdapter();
        binding.rvSay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSay.setAdapter(mGuessAdapter);
        mGuessAdapter.setOnItemClickListener((adapter, view, position) -> {
            String feedback = (String) adapter.getData().get(position);
            // Suggestions are joined with a full-width semicolon, e.g. input "A" followed by a tap
            // on "B" gives "A；B"; an empty input gets no leading separator.
            if (binding.callbackTv.getText().length() != 0) {
                binding.callbackTv.append("；");
            }
            binding.callbackTv.append(feedback);
        });
        binding.commomTitle.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when AntiShakeUtils.isInvalidClick rejects it for this view.
                if(AntiShakeUtils.isInvalidClick(v))return;
                ActivityUtils.startActivity(MineFeedbackActivity.class);
            }
        });

        // Copies the text currently shown in the phone field, so changing the displayed number
        // also changes what is copied.
        binding.copyPhone.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", binding.companyPhone.getText().toString());
            manager.setPrimaryClip(cd);

            TelbeLiaToast2.show(converText("复制成功"));
        });

        binding.copyEmail.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", binding.companyEmail.getText().toString());
            manager.setPrimaryClip(cd);

            TelbeLiaToast2.show(converText("复制成功"));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("CheckResult")
    private void uploadFile() {
        // zipFile runs on the IO scheduler and its File is passed to upload on the main thread; an
        // IOException from zipping goes to the error handler, which closes the progress dialog and
        // shows a toast.
        Observable.create((ObservableOnSubscribe<File>) emitter -> emitter.onNext(zipFile()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::upload, throwable -> {
                    dismiss();
                    TelbeliaToast.show(context, "日志上传失败", 1);
                });
    }

    /**
     * 将common文件夹内的日志，移动到upload文件夹
     *
     * @param uploadDir 上传目录
     */
    private void moveCommonDirToUploadDir(File uploadDir) {
        // 需要先将common目录里面的日志移动到upload目录下
        File commonDir = new File(getExternalFilesDir("").getPath(), "log" + File.separator + "common");
        // Moves the shared common logs into the per-user folder before zipping, so they end up in
        // the same archive and are not sent again next time.
        if (commonDir.isDirectory() && commonDir.exists()) {
            FileUtils.copy(commonDir, uploadDir);
            FileUtils.delete(commonDir);
        }
    }

    /**
     * Returns the archive path <userId>.zip beside the per-user log folder, e.g. user id 42 gives
     * log/42.zip next to log/42, or null when storage is not mounted or the folder is missing; the
     * compression itself is done by zip().
     */
    private File zipFile() throws IOException {
        showProgressDialog();

        File logDirectories = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDirectories = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }

        File zipFile = null;
        if (logDirectories != null && logDirectories.exists()) {
            moveCommonDirToUploadDir(logDirectories);
            zipFile = new File(logDirectories.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip");
            zip();
        }
        return zipFile;
    }

    private void zip() throws IOException {
        showProgressDialog();
        File logDirectories = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDirectories = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }

        if (logDirectories != null && logDirectories.exists()) {
            File destFile = new File(logDirectories.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip");
            // Builds the same path as zipFile, so the File that zipFile returns points at the
            // archive written here.
            boolean r = ZipUtils.zipFile(logDirectories, destFile);
            if (r) {
                // 30 * 1024 * 1024 is 31,457,280 bytes. When the archive is larger, it is deleted,
                // deleteFile removes one log file and calls zip again, and this repeats until the
                // archive fits, no files remain, or a delete fails.
                if (FileUtils.getFileLength(destFile.getPath()) > 30 * 1024 * 1024 /*压缩包超过30M时删除最早的日志后重新压缩*/) {
                    FileUtils.delete(destFile);
                    deleteFile();
                }
            }
        }
    }

    private void deleteFile() throws IOException {
        File logDirectories;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDirectories = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
            List<File> files = FileUtils.listFilesInDir(logDirectories);
            if (files != null && files.size() > 0) {
                // File sorts by pathname, so the entry removed is the one whose name sorts first
                // in the folder.
                Collections.sort(files);
                boolean result = FileUtils.delete(files.get(0));
                if (result) {
                    // Re-zipping happens only after a successful delete; this mutual recursion
                    // with zip is what shrinks the archive step by step.
                    zip();
                }
            }
        }
    }

    /**
     * Sends the archive as the form field "multipartFile". On success the local zip is deleted and
     * startTime is cleared, so a later submission from this screen does not search for a video; on
     * failure the zip stays on disk.
     */
    private void upload(final File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).uploadLogZipFile(part)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        dismiss();
                        FileUtils.delete(file);
                        TelbeliaToast.show(context, "感谢您的反馈", 1);
                        startTime = "";
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        dismiss();
                        TelbeliaToast.show(context, "日志上传失败", 1);
                    }
                })));
    }

    /**
     * 上传日志（指那些压缩日志）
     */
    private void uploadLog() throws IOException {
        // Zips the per-user folder on the calling thread and uploads it directly; unlike the
        // feedback path, it does not move the common logs, does not trim by size, and keeps the
        // archive after upload. When storage is not mounted or the folder is missing, it only
        // dismisses the progress dialog.
        showProgressDialog();
        File logDirectories = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDirectories = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }

        if (logDirectories != null && logDirectories.exists()) {
            File destFile = new File(logDirectories.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip");
            ZipUtils.zipFile(logDirectories, destFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), destFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFile", destFile.getName(), requestBody);
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).uploadLogZipFile(part)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                        @Override
                        public void onSuccessed(ResponseBody responseBody) {
                          dismiss();
                            TelbeLiaToast2.show("上传成功");
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            dismiss();
                            TelbeLiaToast2.show("上传失败");
                        }
                    })));
        }else  dismiss();
    }
}
