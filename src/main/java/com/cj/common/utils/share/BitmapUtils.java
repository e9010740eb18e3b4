/*
 * Captures views as bitmaps, stacks bitmaps vertically, converts drawables and files to bitmaps
 * and writes bitmaps to disk for sharing. The capture methods lay a view out when needed and then
 * go through the private draw helper, which sizes the bitmap from the view's current width and
 * height. concat and save are the usual next steps on a captured result. All methods are static
 * and keep no state.
 */
package com.cj.common.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 分享图片用到的截图、拼接和保存
 */
public class BitmapUtils {

    /**
     * 把控件绘制成图片。滚动控件取其内容的完整高度；尚未布局的控件先按内容大小测量。
     */
    public static Bitmap getBitmapMeasure(View view) {
        // A scroll container's own size is only its visible window, so its first child, which
        // holds the whole content, sets the bitmap size; the container's background is drawn first
        // and the content over it.
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            View content = ((ViewGroup) view).getChildAt(0);
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            }
            content.draw(canvas);
            return bitmap;
        }
        // A view that has not been laid out reports 0 width or height. Measuring it UNSPECIFIED
        // gives it its natural content size, and layout at 0,0 applies that size before drawing.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return draw(view);
    }

    /**
     * 同 getBitmapMeasure，绘制时隐藏 exceptViews，绘制后恢复其原来的可见性
     */
    public static Bitmap getBitmapMeasureExceptView(View view, View... exceptViews) {
        // Old visibilities are kept by index so each view gets back exactly what it had.
        // INVISIBLE, unlike GONE, keeps the layout, so the capture has the same size.
        int[] visibilities = new int[exceptViews.length];
        for (int i = 0; i < exceptViews.length; i++) {
            visibilities[i] = exceptViews[i].getVisibility();
            exceptViews[i].setVisibility(View.INVISIBLE);
        }
        try {
            return getBitmapMeasure(view);
        } finally {
            for (int i = 0; i < exceptViews.length; i++) {
                exceptViews[i].setVisibility(visibilities[i]);
            }
        }
    }

    /**
     * 把未显示在界面上的控件绘制成图片：宽度为 width，高度按内容但不超过 height
     */
    public static Bitmap getBitmapNoMeasure(View view, int width, int height) {
        // EXACTLY fixes the width, and AT_MOST lets the height follow the content up to height.
        // layout then applies the measured size, which draw reads back through getWidth and
        // getHeight.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return draw(view);
    }

    private static Bitmap draw(View view) {
        // Both sides are at least 1 because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 按顺序竖直拼接，宽度取最宽的一张，每张靠左绘制；null 跳过
     */
    public static Bitmap concat(Bitmap... bitmaps) {
        // The first pass finds the result size as the widest width and the summed heights, e.g.
        // 720x300 and 600x900 give 720x1200.
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                width = Math.max(width, bitmap.getWidth());
                height += bitmap.getHeight();
            }
        }
        // With no non-null input the result is a blank 1x1 bitmap.
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                // top moves down by each image's height, so the images follow each other without
                // gaps; narrower images leave the right side transparent.
                canvas.drawBitmap(bitmap, 0, top, null);
                top += bitmap.getHeight();
            }
        }
        return result;
    }

    /**
     * top 在上、bottom 在下竖直拼接
     */
    public static Bitmap concatBitmap(Bitmap top, Bitmap bottom) {
        return concat(top, bottom);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap returns it directly, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, which becomes 1 pixel here.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so the bounds are set to the whole bitmap;
        // this changes the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 读取图片文件，无法解码时返回 null
     */
    public static Bitmap loadBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Drawable path2Drawable(Context context, String path) {
        // decodeFile gives null for an unreadable file, which yields a BitmapDrawable with no
        // bitmap.
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path));
    }

    /**
     * 按比例缩放
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float scale) {
        // Sizes are rounded and kept at least 1 pixel, e.g. 1080x1920 at 0.5 gives 540x960; true
        // turns on filtering for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * 保存到文件，文件名以 .png 结尾时存为 PNG，否则存为 JPEG；目录不存在时创建。
     * 失败时删除残缺文件并返回 false
     */
    public static boolean save(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The extension check ignores case: a.PNG is saved as PNG, while a.jpg or a name without
        // an extension is saved as JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality of 100. A false return is turned into an
            // IOException so it goes through the same cleanup.
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("compress failed: " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partly written file so no broken image is left behind.
            file.delete();
            return false;
        }
        return true;
    }

    /**
     * 保存到 dirPath 下的 fileName，fileName 可以带子目录，如 "share/share.jpg"
     */
    public static boolean saveBitmapToLocal(Bitmap bitmap, String dirPath, String fileName) {
        // new File(dirPath, fileName) joins the parts, and save creates any subfolders given in
        // fileName.
        return save(bitmap, new File(dirPath, fileName));
    }
}
