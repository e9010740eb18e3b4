/*
 * Builds a dropdown list in code each time it is shown, with one text row per type name, anchored
 * below the given view. The index of the chosen row is passed to whichever callback was last
 * registered with setTypeStatisticsListerner.
 */
package com.telbelia.sdb.presenter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbelia.sdb.callback.StatcisTypeCallback;
import com.telbelia.sdb.fragments.StaticsTypeName;

/**
 * The statistics type chooser under the title: dumbbell, walk, bicycle, all and rope, in the
 * order of the page numbers the listener receives.
 */
public class StatisticsPersenter {
    private final Context context;
    /**
     * May be null, in which case picking a row only closes the popup.
     */
    private StatcisTypeCallback typeCallback;

    public StatisticsPersenter(Context context) {
        this.context = context;
    }

    public void setTypeStatisticsListerner(StatcisTypeCallback typeCallback) {
        this.typeCallback = typeCallback;
    }

    /**
     * The current type is drawn in the highlight colour; choosing any row closes the popup and
     * reports its page.
     */
    public void showPopupWindow(View anchor, int type) {
        // The array index is the page number reported, so reordering this array changes which page
        // each name opens.
        String[] names = {StaticsTypeName.DUMBBELL, StaticsTypeName.WALK, StaticsTypeName.BICYCLE,
                StaticsTypeName.ALL, StaticsTypeName.ROPE};
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 12 dp converted to pixels, e.g. 36 px at density 3. Rows get twice that on the left and
        // right.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // type is compared with the array index, so a type outside 0 to 4 leaves every row in
            // the normal colour.
            item.setTextColor(i == type ? Color.parseColor("#FF4B4B") : Color.parseColor("#333333"));
            // A copy of i is needed because the lambda can capture only effectively final locals.
            int page = i;
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (typeCallback != null) {
                    typeCallback.changePager(page);
                }
            });
            content.addView(item);
        }
        // The background drawable, outside touch and the focusable flag passed to the constructor
        // together let a tap outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
