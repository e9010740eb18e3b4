/*
 * Fetches an image with Glide's download-only request, which stores it as a file rather than a
 * bitmap. It then reads the picture's pixel width and height from that file and passes them, with
 * the file, to a PicSizeInterface. The Context is held weakly, so a downloader that outlives its
 * screen does not keep it in memory.
 */
package com.telbelia.sdb.download;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.base.log.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class GlideDown implements IDownload {
    public WeakReference<Context> mContextReference;

    public GlideDown(Context context) {
        this.mContextReference = new WeakReference<Context>(context);
    }

    /**
     * 下载图片
     *
     * @param picFile 图片地址
     */
    @Override
    public void downloadPic(final String picFile, final PicSizeInterface picSizeInterface) {
        // Null once the context has been collected; then no request is made and the callback never
        // runs.
        Context context = mContextReference.get();
        if (context != null) {
            Glide.with(context)
                    .downloadOnly()
                    .load(picFile)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // getTotalSpace gives the size in bytes of the partition holding the
                            // file.
                            LogUtils.showCoutomMessage("mark", "网络资源" + "=" + resource.getTotalSpace());

                            if (picSizeInterface != null) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Bounds-only decoding fills outWidth and outHeight without
                                // allocating any pixels; a file that cannot be decoded leaves both
                                // at -1.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                                picSizeInterface.picSize(options.outWidth, options.outHeight,resource);
                            }
                        }
                    });


        }
    }
}
