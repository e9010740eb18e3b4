/*
 * Lets a page pick one image from the gallery or the camera through PictureSelector, then turns
 * the result into a file. handleResult resolves the file's path, crops it to a centred square if
 * asked, compresses it with Luban if asked, and reports the file or an error message to the
 * Builder's listener. All per-request state (context, flags, listener, source) lives in the
 * Builder, so the one shared instance holds none. Calls go createBuilder, setters, perform, then
 * handleResult with that same Builder from onActivityResult, and destroy when the page ends.
 */
package com.example.coutom.lib_photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.example.coutom.lib_photo.photoutils.FileUtils;
import com.example.coutom.lib_photo.photoutils.Paths;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 相册选图/拍照，按需裁剪成正方形、压缩，最后把文件交给 OnSelectListener。
 * perform() 打开 PictureSelector，结果回到调用页面的 onActivityResult，由 handleResult 接着处理，
 * 所以页面要把 perform() 返回的 Builder 保存下来，并在 onActivityResult 里传回。
 */
public class ChooseImageManager {
    /**
     * Fixed request code; handleResult ignores results that carry any other code.
     */
    private static final int REQUEST_CODE = 2001;
    /**
     * Any other type value, including the default 0, opens the gallery.
     */
    private static final int TYPE_CAMERA = 101;
    private static ChooseImageManager sInstance;

    private ChooseImageManager() {
    }

    public static ChooseImageManager getInstance() {
        // The instance is created lazily on the first call.
        if (sInstance == null) {
            synchronized (ChooseImageManager.class) {
                if (sInstance == null) {
                    sInstance = new ChooseImageManager();
                }
            }
        }
        return sInstance;
    }

    public Builder createBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * 处理选图结果。builder 为空、不是本类发起的请求、用户取消或没有结果时什么也不做。
     */
    public void handleResult(int requestCode, int resultCode, Intent data, Builder builder) {
        // Cancelled or foreign results, and a destroyed Builder (context null), end here without
        // calling the listener.
        if (builder == null || builder.context == null || requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result.isEmpty()) {
            builder.error("未选择图片");
            return;
        }
        LocalMedia media = result.get(0);
        // The real path is preferred; when empty, the media path is parsed as a Uri and resolved
        // by FileUtils, which may copy the content into the cache.
        String path = media.getRealPath();
        if (TextUtils.isEmpty(path)) {
            path = FileUtils.getFileAbsolutePath(builder.context, Uri.parse(media.getPath()));
        }
        if (TextUtils.isEmpty(path)) {
            builder.error("图片读取失败");
            return;
        }
        File file = new File(path);
        // Cropping comes first, so compression works on the square image.
        if (builder.isCrop) {
            file = cropSquare(file);
            if (file == null) {
                builder.error("图片裁剪失败");
                return;
            }
        }
        // Without compression the file, cropped or not, goes straight to the listener.
        if (builder.isCompress) {
            compress(builder, file);
        } else if (builder.listener != null) {
            builder.listener.onSuccess(file);
        }
    }

    /**
     * 以中心为准裁成正方形，存到 Paths.mCropPath + Paths.mCropImageName，每次覆盖上一张。
     */
    private File cropSquare(File source) {
        // This first decode reads only the bounds, which decide the sample size before any pixels
        // load.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int side = Math.min(options.outWidth, options.outHeight);
        // A side of 0 or less means the file did not decode as an image.
        if (side <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while one more halving still leaves the short side at least
        // 1080; for side 4000, 4000/2 = 2000 passes and 4000/4 = 1000 stops, so the image decodes
        // at half size.
        while (side / (options.inSampleSize * 2) >= 1080) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Offsets centre the square; e.g. a 2000x1500 bitmap gives size 1500 and a left offset of
        // 250.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        File dir = new File(Paths.mCropPath);
        dir.mkdirs();
        // The same name every time, so each crop overwrites the previous one.
        File out = new File(dir, Paths.mCropImageName);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            // A write failure is reported as a crop failure; the finally block still recycles the
            // bitmaps.
            return null;
        } finally {
            // createBitmap can return the source itself when the square covers the whole bitmap,
            // so it is recycled once only.
            if (square != bitmap) {
                square.recycle();
            }
            bitmap.recycle();
        }
        return out;
    }

    private void compress(Builder builder, File file) {
        new File(Paths.mCompressPath).mkdirs();
        // Luban reports through the listener below rather than returning; ignoreBy(100) leaves
        // files of 100 KB or less uncompressed.
        Luban.with(builder.context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(Paths.mCompressPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        if (builder.listener != null) {
                            builder.listener.onSuccess(compressFile);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        builder.error("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Inner class, created through createBuilder, holding one request's settings between perform
     * and handleResult.
     */
    public class Builder {
        private Context context;
        private boolean isCrop;
        private boolean isCompress;
        private OnSelectListener listener;
        private int type;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setIsCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        public Builder setIsCompress(boolean isCompress) {
            this.isCompress = isCompress;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 100：相册选图；TYPE_CAMERA：拍照
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 打开相册或相机，单选一张图片
         */
        public Builder perform() {
            if (type == TYPE_CAMERA) {
                PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResultActivity(REQUEST_CODE);
            } else {
                PictureSelector.create(context).openSystemGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forSystemResultActivity(REQUEST_CODE);
            }
            return this;
        }

        /**
         * Errors reach the caller only through the listener; with none set they are dropped.
         */
        private void error(String msg) {
            if (listener != null) {
                listener.onError(msg);
            }
        }

        /**
         * 页面销毁时调用，释放页面和监听
         */
        public void destroy() {
            // After this, handleResult returns at its first check because context is null.
            context = null;
            listener = null;
        }
    }

    public interface OnSelectListener {
        void onSuccess(File file);

        void onError(String errorMsg);
    }
}
