/*
 * Uploads a local file to object storage through the application's OssService, each call running
 * on an IO thread after a two-second delay. The public URL is always a fixed prefix plus the file
 * name. The three upload methods differ in what follows the upload. The record variant keeps the
 * URL in a persisted "video_save_list" set while its upload is pending, posts the record with that
 * URL to the server, and restarts the whole flow whenever either step fails. The callback variant
 * hands the URL or the error to the caller. The upload-only variant logs the result and clears the
 * URL from the pending set on success.
 */
package com.telbelia.rope.exam.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.oss.OssService;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OssUploadUtil {
    /**
     * Set again from the application at the start of every background run, so all three methods
     * write the same field instead of caching one service.
     */
    private OssService mService;

    /**
     * 上传 上传
     *
     * @param fileName 文件名称
     * @param filePath 文件路径
     * @param bean     上传记录的bean 视频可能存在上传失败，需要重新上传
     */
    public void uploadFile(String fileName, String filePath, UploadRecodeBean bean) {
        // Runs the body on the IO pool after a 2-second delay. Retries re-enter this method with
        // the same arguments, so each new attempt also waits two seconds, and attempts go on until
        // both steps succeed.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Object>() {
                                             @Override
                                             public Object doInBackground() throws Throwable {
                                                 // Storage key under DIARY/VIDEO; for example,
                                                 // fileName "a.mp4" gives "DIARY/VIDEO/a.mp4" on
                                                 // Android, where File.separator is "/".
                                                 String sourceDir = "DIARY/VIDEO" + File.separator + fileName;
                                                 // Built from a fixed prefix and the name, not read
                                                 // back from the upload result; this string is what
                                                 // gets stored in the record.
                                                 String fileUrl = "https://media-bucket.example/DIARY/VIDEO/" + fileName;
                                                 mService = MyApplication.getInstance().getOssService();
                                                 LogUtils.showCoutomMessage("上传", "fileName=" + filePath);
                                                 LogUtils.showCoutomMessage("上传", "fileUrl=" + fileUrl);
                                                 File file = new File(filePath);
                                                 LogUtils.showCoutomMessage("上传", "file=" + file);
                                                 LogUtils.showCoutomMessage("上传", "bean=" + file);
                                                 // Marked as pending before the upload starts, so an
                                                 // interrupted run leaves its URL in the persisted
                                                 // set, and only a successful storage callback
                                                 // removes it.
                                                 saveUrlToSaveVideoList(fileUrl);
                                                 mService.putImage(sourceDir, file.getAbsolutePath(), fileUrl, "DIARY/VIDEO", new OssService.UploadSucceedListener() {
                                                     @Override
                                                     public void success() {
                                                         com.blankj.utilcode.util.LogUtils.iTag("成功后上传视频", "oss回调成功");
                                                         // Cleared as soon as storage accepts the file,
                                                         // before the record is posted, so a record failure
                                                         // that follows is tracked again only when the retry
                                                         // re-adds the URL.
                                                         deleteSuccessFromSaveVideoList(fileUrl);
                                                         //传递视频地址到服务器
                                                         //更新跳绳记录到服务器上
                                                         if (bean != null) {
                                                             // Attaches the public URL to the record before it is
                                                             // serialized.
                                                             bean.getOptionalParam().setVideoPath(fileUrl);
                                                             // The record goes out as a one-element JSON array,
                                                             // such as [{...}], and not as a bare object.
                                                             List<UploadRecodeBean> list = new ArrayList<>();
                                                             list.add(bean);
                                                             String json = GsonUtils.toJson(list);
                                                             com.blankj.utilcode.util.LogUtils.iTag("上传","oss回调成功...跳绳上传记录="+json);
                                                             // Posts the JSON as an application/json body;
                                                             // applySchedulers wraps the observer so the result
                                                             // reaches the two callbacks below.
                                                             CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                                                                     .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                                                     .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                                                                         @Override
                                                                         public void onSuccessed(BaseData info) {
                                                                             com.blankj.utilcode.util.LogUtils.iTag("上传", "oss回调成功...视频上传成功之后...上传跳绳记录也成功");
                                                                         }

                                                                         @Override
                                                                         public void onFailed(String errorMsg) {
                                                                             com.blankj.utilcode.util.LogUtils.iTag("上传", "oss回调成功...视频上传成功之后...上传跳绳记录失败...重新上传");
                                                                             // A failed record post restarts everything: the file
                                                                             // is uploaded again and its URL is added back to the
                                                                             // pending set, not only the record re-sent.
                                                                             uploadFile(fileName, filePath, bean);
                                                                         }
                                                                     })));
                                                         }
                                                     }

                                                     @Override
                                                     public void failed(String errorMsg) {
                                                         com.blankj.utilcode.util.LogUtils.iTag("上传视频", "oss回调失败=" + errorMsg);
                                                         // Storage failure retries with the same arguments;
                                                         // the URL is still in the pending set, and adding it
                                                         // again does not grow the set.
                                                         uploadFile(fileName, filePath, bean);
                                                     }
                                                 });
                                                 // The task result is null and the empty onSuccess
                                                 // ignores it; outcomes are handled only inside the
                                                 // storage listener.
                                                 return null;
                                             }

                                             @Override
                                             public void onSuccess(Object o) {

                                             }
                                         }
                , 2, TimeUnit.SECONDS);
    }

    /**
     * Removing a URL that is not in the set leaves its contents the same but still writes the set
     * back. Any exception is printed and swallowed so the upload callback carries on.
     */
    private void deleteSuccessFromSaveVideoList(String fileUrl) {
        try {
            // 复制一份，避免修改SharedPreferences返回的集合
            Set<String> videoSet = new HashSet<>(SPUtils.getInstance().getStringSet("video_save_list"));
            videoSet.remove(fileUrl);
            // Replaces the stored set under the same key with the changed copy.
            SPUtils.getInstance().put("video_save_list", videoSet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Adds the URL to the persisted pending set; a URL already there leaves the set unchanged.
     * Errors are printed and ignored, so the upload goes ahead even if this write fails.
     */
    private void saveUrlToSaveVideoList(String fileUrl) {
        try {
            // 复制一份，避免修改SharedPreferences返回的集合
            Set<String> videoSet = new HashSet<>(SPUtils.getInstance().getStringSet("video_save_list"));
            videoSet.add(fileUrl);
            // Writes the copy back under the same key, which the delete helper also reads and
            // rewrites.
            SPUtils.getInstance().put("video_save_list", videoSet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 上传
     */
    public void uploadFile(String fileName, String filePath, ICallback callback) {
        // Same delayed IO scheduling as the record variant, but nothing is persisted or retried;
        // the outcome goes to the caller's ICallback.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Object>() {
                                             @Override
                                             public Object doInBackground() throws Throwable {
                                                 // The key here is built under ACTIVITY/ASSESS, for
                                                 // example "ACTIVITY/ASSESS/a.mp4".
                                                 String sourceDir = "ACTIVITY/ASSESS" + File.separator + fileName;
                                                 String fileUrl = "https://media-bucket.example/DIARY/VIDEO/" + fileName;
                                                 mService = MyApplication.getInstance().getOssService();
                                                 LogUtils.showCoutomMessage("上传", "fileName=" + filePath);
                                                 LogUtils.showCoutomMessage("上传", "fileUrl=" + fileUrl);
                                                 File file = new File(filePath);
                                                 LogUtils.showCoutomMessage("上传", "file=" + file);
                                                 LogUtils.showCoutomMessage("上传", "bean=" + file);
                                                 mService.putImage(sourceDir, file.getAbsolutePath(), fileUrl, "DIARY/VIDEO", new OssService.UploadSucceedListener() {
                                                     @Override
                                                     public void success() {
                                                         LogUtils.showCoutomMessage("上传", "oss回调成功");
                                                         // Gives the caller the composed URL; callback must
                                                         // not be null, because it is called without a check.
                                                         callback.success(fileUrl);
                                                     }

                                                     @Override
                                                     public void failed(String errorMsg) {
                                                         LogUtils.showCoutomMessage("上传", "oss回调失败=" + errorMsg);
                                                         // The storage error message is passed on as-is, and
                                                         // any retry is left to the caller.
                                                         callback.error(errorMsg);
                                                     }
                                                 });
                                                 return null;
                                             }

                                             @Override
                                             public void onSuccess(Object o) {

                                             }
                                         }
                , 2, TimeUnit.SECONDS);
    }

    /**
     * 上传视频
     */
    public void uploadFileOnly(String fileName, String filePath) {
        // Variant with no callback and no retry; a failure is only logged.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Object>() {
                                             @Override
                                             public Object doInBackground() throws Throwable {
                                                 // The key goes under ACTIVITY/ASSESS like the
                                                 // callback variant, while the URL uses the shared
                                                 // prefix.
                                                 String sourceDir = "ACTIVITY/ASSESS" + File.separator + fileName;
                                                 String fileUrl = "https://media-bucket.example/DIARY/VIDEO/" + fileName;
                                                 mService = MyApplication.getInstance().getOssService();
                                                 LogUtils.showCoutomMessage("上传", "fileName=" + filePath);
                                                 LogUtils.showCoutomMessage("上传", "fileUrl=" + fileUrl);
                                                 File file = new File(filePath);
                                                 LogUtils.showCoutomMessage("上传", "file=" + file);
                                                 LogUtils.showCoutomMessage("上传", "bean=" + file);
                                                 com.blankj.utilcode.util.LogUtils.iTag("上传", "只上传视频 = " + fileUrl);
                                                 mService.putImage(sourceDir, file.getAbsolutePath(), fileUrl, "DIARY/VIDEO", new OssService.UploadSucceedListener() {
                                                     @Override
                                                     public void success() {
                                                         LogUtils.showCoutomMessage("上传", "oss只上传文件回调成功");
                                                         // Success removes the URL from the persisted pending
                                                         // set, although this method itself never adds it
                                                         // there.
                                                         deleteSuccessFromSaveVideoList(fileUrl);
                                                     }

                                                     @Override
                                                     public void failed(String errorMsg) {
                                                         // The failure is only logged, so the file stays
                                                         // unsent unless the caller uploads it again.
                                                         LogUtils.showCoutomMessage("上传", "oss只上传文件回调失败=" + errorMsg);
                                                     }
                                                 });
                                                 return null;
                                             }

                                             @Override
                                             public void onSuccess(Object o) {

                                             }
                                         }
                , 2, TimeUnit.SECONDS);
    }

    /**
     * Result contract for the callback overload: success receives the composed public URL, and
     * error receives the message from the storage listener.
     */
    public interface ICallback {
        void error(String errorMsg);

        void success(String fileUrl);
    }

}
