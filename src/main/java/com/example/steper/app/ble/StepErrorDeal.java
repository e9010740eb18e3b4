/*
 * Sends a fault feedback entry to the server, then uploads the current user's log directory as a
 * zip. uploadErrorData posts the JSON feedback, and only a reply with CODE 0 starts uploadFile.
 * uploadFile builds the zip on an io thread and hands it to upload on the main thread. zip and
 * deleteFile call each other to keep the archive within 30 MB by removing log files one at a time,
 * and a successful upload deletes the zip.
 */
package com.example.steper.app.ble;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StepErrorDeal {

    public void uploadErrorData() {
        feedBack();
    }

    private void feedBack() {
        // The body carries the user's access token, ifAlarm set to true and a fixed feedback text.
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // already put.
        JSONObject json = new JSONObject();
        try {
            json.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
            json.put("ifAlarm", true);
            json.put("feedbackContent", "踏步机数据异常");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .userFeedback(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void errorCallback(String error) {
                        LogUtils.iTag("error", "反馈失败");
                    }

                    @Override
                    public void successCallback(BaseBean baseBean) {
                        // CODE 0 marks success; any other code is only logged, and no log upload
                        // happens.
                        if (baseBean.getCODE() == 0) {
                            uploadFile();
                        } else {
                            LogUtils.iTag("error", "反馈失败，code不等于0");
                        }
                    }
                })));
    }

    private void uploadFile(){
        // The source emits at most one file and never completes. An IOException thrown while
        // zipping goes to the error handler instead of upload.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File zipFile = zipFile();
            // No log directory means nothing to upload
            if (zipFile != null) {
                emitter.onNext(zipFile);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::upload,
                        throwable -> LogUtils.iTag("error", "zip log failed: " + throwable));
    }

    /**
     * 压缩后检测并删除
     */
    private File zipFile() throws IOException {
        // Works on <external files dir>/log/<user id> and names the archive beside that directory;
        // for example, user id 42 gives log/42 and log/42.zip. Returns null when storage is not
        // mounted or the directory is absent.
        File externalFilesDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalFilesDir = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }
        if (externalFilesDir != null && externalFilesDir.exists()) {
            File zipFile = new File(externalFilesDir.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip");
            zip();
            return zipFile;
        }
        return null;
    }

    /**
     * 检测压缩并删除（删除时递归执行）
     */
    private void zip() throws IOException {
        File externalFilesDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalFilesDir = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }
        if (externalFilesDir != null && externalFilesDir.exists()) {
            File zipFile = new File(externalFilesDir.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip");
            boolean success = ZipUtils.zipFile(externalFilesDir, zipFile);
            // 30 * 1024 * 1024 is 31,457,280 bytes; an archive larger than that is deleted and one
            // log file is removed before zipping again.
            if (success && FileUtils.getFileLength(zipFile.getPath()) > 30 * 1024 * 1024) {
                FileUtils.delete(zipFile);
                deleteFile();
            }
        }
    }

    /**
     * 删除第一个文件
     */
    private void deleteFile() throws IOException {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            List<File> files = FileUtils.listFilesInDir(new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId()));
            if (files != null && files.size() > 0) {
                // Files sort by path name, so the file removed is the one whose name sorts first,
                // for example a.log before b.log.
                Collections.sort(files);
                // zip() runs again only after a successful delete. The recursion ends when the
                // archive fits, zipping fails, deletion fails or no files remain.
                if (FileUtils.delete(files.get(0))) {
                    zip();
                }
            }
        }
    }

    private void upload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The zip is sent as the form field multipartFile under its own file name, such as 42.zip.
        MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .uploadLogZipFile(part)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
                    // The zip is deleted only on success; onFailed does nothing, so after a failed
                    // upload the archive stays on disk.
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        //删除
                        FileUtils.delete(file);
                    }

                    @Override
                    public void onFailed(String s) {

                    }
                })));
    }
}
