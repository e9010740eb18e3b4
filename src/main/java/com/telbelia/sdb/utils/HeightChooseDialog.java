/*
 * setUnit fills the height list for a unit, and setCurrentItem finds the list position of a height
 * given in cm. setUnit must come first, because the lookup searches the current list. showDialog
 * builds the dialog once, reuses it later and reads the stored indices. The wheels and both click
 * handlers share heightItems and unitIndex. Changing the unit converts the shown height through cm
 * and refills the list. Confirming converts the shown value back to cm.
 */
package com.telbelia.sdb.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.common.ui.dialog.SureClickListener;
import com.cj.common.utils.HeightUtil;
import com.contrarywind.view.WheelView;
import com.telbelia.sdb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: the height and its unit, cm or ft. The listener receives the
 * height in whole cm plus the unit index, e.g. "170,0".
 */
public class HeightChooseDialog {

    private WheelView wheelView1;
    private WheelView wheelView2;
    private Dialog dialog;
    private final Context context;
    private final List<String> heightItems = new ArrayList<>();
    private final List<String> unitItems = new ArrayList<>();
    private int unitIndex;
    private int heightIndex;
    private SureClickListener sureListener;

    public HeightChooseDialog(Context context) {
        this.context = context;
        unitItems.add("cm");
        unitItems.add("ft");
    }

    /**
     * "ft" lists feet and inches; anything else lists cm.
     */
    public void setUnit(String unit) {
        // Any other value, null included, counts as cm.
        unitIndex = "ft".equals(unit) ? 1 : 0;
        heightItems.clear();
        heightItems.addAll(unitIndex == 1 ? HeightUtil.getFtList() : HeightUtil.getCmList());
    }

    /**
     * The height is given in cm.
     */
    public void setCurrentItem(int cm) {
        String item = unitIndex == 1 ? HeightUtil.cm2ft(cm) : String.valueOf(cm);
        // A height not in the list falls back to the first item instead of -1.
        heightIndex = Math.max(0, heightItems.indexOf(item));
        // Before the dialog exists only the indices are stored; showDialog applies them when it
        // builds the wheels.
        if (wheelView1 != null) {
            // A fresh adapter is needed because setUnit may have refilled the list since the wheel
            // was built.
            wheelView1.setAdapter(new ArrayWheelAdapter<>(heightItems));
            wheelView1.setCurrentItem(heightIndex);
            wheelView2.setCurrentItem(unitIndex);
        }
    }

    public void showDialog(final SureClickListener listener) {
        // A call while the dialog is showing is ignored, its listener included.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The click handler reads this field, not the argument, so each show's listener replaces
        // the last.
        sureListener = listener;
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_bottom_full);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(context, R.layout.dialog_height, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> dialog.dismiss());
            wheelView1 = view.findViewById(R.id.wheelview_first);
            wheelView2 = view.findViewById(R.id.wheelview_second);
            wheelView1.setCyclic(false);
            wheelView2.setCyclic(false);
            wheelView1.setAdapter(new ArrayWheelAdapter<>(heightItems));
            wheelView2.setAdapter(new ArrayWheelAdapter<>(unitItems));
            wheelView1.setCurrentItem(heightIndex);
            wheelView2.setCurrentItem(unitIndex);
            wheelView2.setOnItemSelectedListener(index -> {
                // Reselecting the current unit must not convert again.
                if (index == unitIndex) return;
                // The shown height is converted into the new unit before the list is swapped.
                String shown = heightItems.get(wheelView1.getCurrentItem());
                String cm = unitIndex == 1 ? HeightUtil.ft2cm(shown) : shown;
                // The old unitIndex must decide how the shown height is read before it is
                // replaced.
                unitIndex = index;
                heightItems.clear();
                heightItems.addAll(unitIndex == 1 ? HeightUtil.getFtList() : HeightUtil.getCmList());
                String item = unitIndex == 1 ? HeightUtil.cm2ft(Integer.parseInt(cm)) : cm;
                wheelView1.setAdapter(new ArrayWheelAdapter<>(heightItems));
                // A converted value with no exact item in the new list puts the wheel on the first
                // item.
                wheelView1.setCurrentItem(Math.max(0, heightItems.indexOf(item)));
            });
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                dialog.dismiss();
                String shown = heightItems.get(wheelView1.getCurrentItem());
                // The listener always gets cm: a value picked on the ft wheel goes through ft2cm,
                // and ",1" is appended after it.
                String cm = unitIndex == 1 ? HeightUtil.ft2cm(shown) : shown;
                if (sureListener != null) {
                    sureListener.click(cm + "," + unitIndex);
                }
            });
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
