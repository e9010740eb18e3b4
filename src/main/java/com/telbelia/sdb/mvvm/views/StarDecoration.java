package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.utils.ScreenTranslateUtils;

/**
 * Marks the start of the record timeline: a dot in the left gutter at the top of the first record
 * row (adapter position 1, after the header).
 */
public class StarDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;

    public StarDecoration(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FBB03B"));
        radius = ScreenTranslateUtils.dp2px(context, 3);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) == 1 && view.getLeft() > 0) {
                c.drawCircle(view.getLeft() / 2f, view.getTop() - radius, radius, paint);
            }
        }
    }
}
