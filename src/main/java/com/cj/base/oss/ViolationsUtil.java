/*
 * Checks a local image file or a Bitmap against a remote image-censoring service and reports pass
 * or fail through ViolationsCallBack. Each check Base64-encodes the image, then reads an access
 * token cached in MMKV under one fixed key shared by the check and token methods. If no token is
 * stored or it has expired, getBaiduToken fetches one, stamps and stores it, and calls the same
 * checkImage overload again, which now finds the fresh token. Requests go through one shared
 * Retrofit instance with RxJava: the network work runs on the io scheduler, and results, and so
 * every callback, arrive on the Android main thread.
 */
package com.cj.base.oss;

import android.graphics.Bitmap;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.violation.BaiduImageViolation;
import com.cj.base.violation.BaiduUserToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ViolationsUtil {
    /**
     * Lazily created by getInstance; the constructor is public, so other instances can also be
     * built, each with its own Retrofit.
     */
    private static ViolationsUtil INSTANCE;
    private static final String VIOLATIONS_URL = "https://aip.baidubce.com/rest/2.0/solution/v1/img_censor/v2/user_defined";
    private static final String BAIDU_URL = "https://aip.baidubce.com/";
    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    /**
     * Sent together with GRANT_TYPE to the token request in both getBaiduToken overloads.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String GRANT_TYPE = "client_credentials";
    private static final String TAG = "baiduViolation";
    private Retrofit mRetrofit;
    /**
     * Default MMKV store holding the cached token object; all four check and token methods read or
     * write the same key through it.
     */
    private final MMKV mMmkv = MMKV.defaultMMKV();

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building one.
     */
    public static ViolationsUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (ViolationsUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViolationsUtil();
                }
            }
        }
        return INSTANCE;
    }

    public ViolationsUtil() {
        initRetrofit();
    }

    /**
     * Builds the client only once per instance; later calls leave the existing mRetrofit
     * untouched.
     */
    private void initRetrofit() {
        if (mRetrofit == null) {
            // Connect, read and write timeouts are all 60 seconds, so a stalled upload of a large
            // Base64 image fails with onError rather than hanging indefinitely.
            OkHttpClient client = new OkHttpClient.Builder().
                    connectTimeout(60, TimeUnit.SECONDS).
                    readTimeout(60, TimeUnit.SECONDS).
                    writeTimeout(60, TimeUnit.SECONDS).
                    build();
            // The Gson converter maps JSON replies to the token and violation beans, and the
            // RxJava3 adapter lets the API methods return observables that are subscribed below.
            mRetrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BAIDU_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * Decides whether a token refresh is needed before the censor call; with a valid cached token
     * exactly one request is made, otherwise the token request comes first and this method runs
     * again from its onNext.
     */
    public void checkImage(String imagePath, final ViolationsCallBack callBack) {

        // The file is read and encoded on the calling thread, before any network work, and again
        // on the second pass after a token refresh.
        String imageBase64 = imageToBase64(new File(imagePath));
        // A null result means no token has been stored yet, which sends the check through
        // getBaiduToken first.
        BaiduUserToken baiduUserToken = mMmkv.decodeParcelable("baiduUser",BaiduUserToken.class);
        if(baiduUserToken == null){
            getBaiduToken(imagePath, callBack);
        }else {
            //拿到token后，判断是否过期，如果没过期直接获取，如果过期获取之后再获取
            long timeSpan = TimeUtils.getTimeSpan(baiduUserToken.getGetTime(), TimeUtils.getNowMills(), 1000);
            // The span is measured in seconds (unit 1000 ms) and compared with the token's
            // expires-in value; for example a span of 3000 against an expires-in of 2592000 keeps
            // the cached token, while any span above expires-in forces a new token request.
            if(timeSpan > baiduUserToken.getExpiresIn()){
                //token过期
                getBaiduToken(imagePath, callBack);
            }else {
                //token没过期
                mRetrofit.create(ApiBaidu.class).checkImage(baiduUserToken.getAccessToken(),imageBase64,0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaiduImageViolation>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaiduImageViolation baiduImageViolation) {

                                LogUtils.dTag(TAG, "checkImage-onNext: " + baiduImageViolation.toString());
                                // Only an error code of 0 together with conclusion type 1 counts
                                // as a pass; for example error code 0 with conclusion type 2 still
                                // reports onFailed.
                                if(baiduImageViolation.getErrorCode() == 0){
                                    if(baiduImageViolation.getConclusionType() == 1){
                                        callBack.onSuccess();
                                    }else {
                                        callBack.onFailed();
                                    }
                                }else {
                                    callBack.onFailed();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network, HTTP and parsing errors all end here, so the caller
                                // gets onFailed instead of no answer.
                                LogUtils.dTag(TAG, "checkImage-onError: " + e.toString());
                                callBack.onFailed();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }

    }

    /**
     * Same token and result flow as the file overload, differing only in how the image is encoded
     * and in which getBaiduToken overload it falls back to.
     */
    public void checkImage(Bitmap bitmap, final ViolationsCallBack callBack) {

        String imageBase64 = bitmapToBase64(bitmap);
        BaiduUserToken baiduUserToken = mMmkv.decodeParcelable("baiduUser",BaiduUserToken.class);
        if(baiduUserToken == null){
            getBaiduToken(bitmap, callBack);
        }else {
            //拿到token后，判断是否过期，如果没过期直接获取，如果过期获取之后再获取
            long timeSpan = TimeUtils.getTimeSpan(baiduUserToken.getGetTime(), TimeUtils.getNowMills(), 1000);
            // Same seconds-based expiry test as the file overload.
            if(timeSpan > baiduUserToken.getExpiresIn()){
                //token过期
                getBaiduToken(bitmap, callBack);
            }else {
                //token没过期
                mRetrofit.create(ApiBaidu.class).checkImage(baiduUserToken.getAccessToken(),imageBase64,0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaiduImageViolation>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaiduImageViolation baiduImageViolation) {

                                LogUtils.dTag(TAG, "checkImage-onNext: " + baiduImageViolation.toString());
                                // Pass requires error code 0 and conclusion type 1; every other
                                // reply maps to onFailed.
                                if(baiduImageViolation.getErrorCode() == 0){
                                    if(baiduImageViolation.getConclusionType() == 1){
                                        callBack.onSuccess();
                                    }else {
                                        callBack.onFailed();
                                    }
                                }else {
                                    callBack.onFailed();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.dTag(TAG, "checkImage-onError: " + e.toString());
                                callBack.onFailed();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }

    }


    /**
     * Fetches a new token with the client-credentials grant and, if it carries an access token,
     * stores it and re-enters checkImage with the same path and callback.
     */
    public void getBaiduToken(String imagePath, final ViolationsCallBack callBack){

        mRetrofit.create(ApiBaidu.class).getBaiduToken(GRANT_TYPE,CLIENT_ID, CLIENT_SECRET)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiduUserToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaiduUserToken baiduUserToken) {
                        // The fetch time is stamped locally on receipt, because checkImage
                        // measures expiry from this value and the stored object carries no other
                        // start time.
                        baiduUserToken.setGetTime(TimeUtils.getNowMills());
                        LogUtils.dTag(TAG, "getToken-onNext");
                        // A reply without an access token is not cached, so a later check will
                        // request a token again rather than reuse an empty one.
                        if(baiduUserToken.getAccessToken() != null){
                            mMmkv.encode("baiduUser", baiduUserToken);
                            // The token is stored before re-entering checkImage, so the recursive
                            // call takes the cached-token branch instead of fetching again.
                            checkImage(imagePath, callBack);
                        }else {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, "getToken-onError: " + e.toString());
                        // A failed token request ends the check; no censor request is sent.
                        callBack.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Bitmap counterpart of the token fetch; on success it re-enters the Bitmap checkImage
     * overload with the same bitmap and callback.
     */
    public void getBaiduToken(Bitmap bitmap, final ViolationsCallBack callBack){

        mRetrofit.create(ApiBaidu.class).getBaiduToken(GRANT_TYPE,CLIENT_ID, CLIENT_SECRET)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiduUserToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaiduUserToken baiduUserToken) {
                        baiduUserToken.setGetTime(TimeUtils.getNowMills());
                        LogUtils.dTag(TAG, "getToken-onNext");
                        if(baiduUserToken.getAccessToken() != null){
                            mMmkv.encode("baiduUser", baiduUserToken);
                            checkImage(bitmap, callBack);
                        }else {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, "getToken-onError: " + e.toString());
                        callBack.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 本地图片转换成base64字符串
     *
     * @param imgFile     图片本地文件
     */
    public static String imageToBase64(File imgFile) {
        //将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        FileInputStream inputFile = null;
        String imgData = null;
        try {
            inputFile = new FileInputStream(imgFile);
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            // NO_WRAP produces one unbroken Base64 line with no newline characters.
            imgData = Base64.encodeToString(buffer, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Stays null when the file cannot be opened or read, since the exception is only printed.
        return imgData;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns its Base64 text, or null for a null
     * bitmap or a stream error.
     */
    public static String bitmapToBase64(Bitmap bm){
        String ImageBase64 = null;
        if(bm != null){
            ByteArrayOutputStream baos = null;
            try{
                baos = new ByteArrayOutputStream();
                /* 将bitmap压缩成JPEG，并将压缩后的bitmap放置到baos(字节流)中*/
                bm.compress(Bitmap.CompressFormat.JPEG,100,baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the compressed bytes afterwards.
                baos.close();
                //将字节数组使用Base64编码到字符串
                ImageBase64 = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);

            }catch(IOException e){
                e.printStackTrace();
            }finally{
                try{
                    if(baos != null){
                        baos.flush();
                        baos.close();
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }


        // Null when bm was null or an IOException was caught before encoding.
        return ImageBase64;
    }

    /**
     * Exactly one of these is called per check.
     */
    public interface ViolationsCallBack{
        /**
         * Called only when the censor reply has error code 0 and conclusion type 1.
         */
        void onSuccess();
        /**
         * Covers a nonzero error code, any other conclusion type, a token reply without an access
         * token, and errors from either request.
         */
        void onFailed();
    }


}
