// Stand-in for XPopup's image viewer (com.lxj.xpopup, not served): a full-screen black popup showing one zoomable
// image, loaded by the given loader; a tap closes it, and a save button (unless turned off) puts it in the gallery.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * Shows one zoomable image on a black screen, closed by a tap, with a save button that writes the
 * shown bitmap to the gallery; unlike XPopup's viewer, this stub cannot page through a list of
 * images.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final PhotoView photoView;
    private final TextView saveButton;

    public ImageViewerPopupView(@NonNull Context context, Object url, SmartGlideImageLoader imageLoader) {
        super(context);
        setBackgroundColor(Color.BLACK);
        photoView = new PhotoView(context);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        photoView.setOnClickListener(v -> dismiss());
        imageLoader.loadImage(url, photoView);
        saveButton = new TextView(context);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        saveButton.setPadding(pad, pad, pad, pad);
        saveButton.setOnClickListener(v -> save());
        addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        saveButton.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    private void save() {
        if (photoView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
            String uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null);
            Toast.makeText(getContext(), uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
