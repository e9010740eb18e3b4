/*
 * Shows a bottom-sheet weight picker with three wheels: integer part, one decimal digit, and unit
 * (kg, lb, st). The caller first calls setUnit to fill the integer list and set scaleUnit, then
 * setCurrentItem to map a weight in kg onto wheel positions, then show. Moving the unit wheel
 * converts the displayed value between units and rebuilds the integer list. The last integer entry
 * always limits the decimal wheel to ".0". Confirming converts the value back to kg and passes
 * "value,unitIndex" to the SureClickListener.
 */
package com.telbelia.sdb.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.WeightUtil;
import com.cj.common.ui.dialog.SureClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telbelia.sdb.R;

import java.util.ArrayList;
import java.util.List;

public class WeightChooseDialog {

    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private Dialog mShareDialogTargetW;
    private Context context;
    /**
     * Integer-part labels for the current unit; one list shared by wheelView1 and every conversion
     * lookup.
     */
    private final List<String> mOptionsTWItems = new ArrayList<>();
    private final List<String> mOptionsTWUnitItems = new ArrayList<>();
    /**
     * Decimal labels ".0" to ".9", cut down to just ".0" while the last integer is selected.
     */
    private final List<String> mOptionsTWdistrubteItems = new ArrayList<>();
    /**
     * Starting positions for the three wheels, applied only when the dialog is first built.
     */
    private int unitIndex;
    private int numIndex;
    private int decimalIndex;
    /**
     * Current unit, 0 kg, 1 lb or 2 st; conversion code reads it as the unit the wheels are
     * showing.
     */
    private int scaleUnit;
    private SureClickListener sureListener;

    /**
     * Unit and decimal lists are fixed here; the integer list stays empty until setUnit.
     */
    public WeightChooseDialog(Context context) {
        this.context = context;
        mOptionsTWUnitItems.add("kg");
        mOptionsTWUnitItems.add("lb");
        mOptionsTWUnitItems.add("st");
        for (int i = 0; i < 10; i++) {
            mOptionsTWdistrubteItems.add("." + i);
        }
    }

    private boolean isShowDialog() {
        return mShareDialogTargetW != null && mShareDialogTargetW.isShowing();
    }

    /**
     * Appends integer labels for the unit; kg gives "30" to "300", 271 entries. An unknown string
     * adds nothing and leaves scaleUnit at its current value.
     */
    public void setUnit(String unit) {
        switch (unit) {
            case "kg":
                scaleUnit = 0;
                for (int i = 30; i < 301; i++) {
                    mOptionsTWItems.add(i + "");
                }
                break;
            case "lb":
                scaleUnit = 1;
                mOptionsTWItems.addAll(WeightUtil.getLBSList());
                break;
            case "st":
                scaleUnit = 2;
                mOptionsTWItems.addAll(WeightUtil.getSTList());
                break;

        }
    }

    /**
     * Weight is in kg and is converted to the display unit first; e.g. 65.5f gives "65" at index
     * 35 and ".5" at index 5. Unmatched labels, such as the fraction "25" from 65.25, give -1 from
     * indexOf.
     */
    public void setCurrentItem(float weight) {
        String kg = String.valueOf(weight);
        switch (scaleUnit) {
            case 0:
                numIndex = mOptionsTWItems.indexOf(kg.split("\\.")[0]);
                decimalIndex = mOptionsTWdistrubteItems.indexOf("." + kg.split("\\.")[1]);
                unitIndex = 0;
                break;
            case 1:
                String lbs = WeightUtil.kg2lb(weight) + "";
                numIndex = mOptionsTWItems.indexOf(lbs.split("\\.")[0]);
                decimalIndex = mOptionsTWdistrubteItems.indexOf("." + lbs.split("\\.")[1]);
                unitIndex = 1;
                break;
            case 2:
                //kg2st
                String st = WeightUtil.kg2st(weight) + "";
                numIndex = mOptionsTWItems.indexOf(st.split("\\.")[0]);
                decimalIndex = mOptionsTWdistrubteItems.indexOf("." + st.split("\\.")[1]);
                unitIndex = 2;
                break;
        }
    }

    /**
     * A second call while the dialog is visible does nothing and keeps the earlier listener.
     */
    public void show(final SureClickListener listener) {
        if (isShowDialog()) {
            return;
        }
        sureListener = listener;
        // The view and wheels are built once; later calls reuse them with whatever positions and
        // unit were last selected.
        if (mShareDialogTargetW == null) {
            mShareDialogTargetW = new Dialog(context, R.style.dialog_bottom_full);
            mShareDialogTargetW.setCanceledOnTouchOutside(true);
            mShareDialogTargetW.setCancelable(true);
            Window window = mShareDialogTargetW.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(context, R.layout.dialog_target_weight, null);
            view.findViewById(R.id.cancle).setOnClickListener(view1 -> mShareDialogTargetW.dismiss());

            wheelView1 = (WheelView) view.findViewById(R.id.wheelview_first);
            wheelView2 = (WheelView) view.findViewById(R.id.wheelview_second);
            wheelView3 = (WheelView) view.findViewById(R.id.wheelview_third);

            wheelView1.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));
            wheelView2.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
            wheelView3.setAdapter(new ArrayWheelAdapter<>(mOptionsTWUnitItems));

            wheelView1.setCyclic(false);
            wheelView2.setCyclic(false);
            wheelView3.setCyclic(false);

            wheelView1.setCurrentItem(numIndex);
            wheelView2.setCurrentItem(decimalIndex);
            wheelView3.setCurrentItem(unitIndex);

            view.findViewById(R.id.sure).setOnClickListener(view1 -> {
                mShareDialogTargetW.dismiss();
                // Joins the two wheels into one string, e.g. "65" + ".5" gives "65.5".
                String s = mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem());
                // Drops any ASCII letters the labels may carry, so only the number reaches the
                // conversion.
                s = s.replaceAll("[a-zA-Z]", "");
                // kg needs no conversion; lb and st are turned back into kg so the value sent is
                // always in kg.
                switch (scaleUnit){
                    case 1:
                        s = WeightUtil.lb2kg(s);
                        break;
                    case 2:
                        s = WeightUtil.st2kg(s);
                        break;
                }
                if (sureListener != null) {
                    // Sends the kg value and the unit index together, e.g. "65.5,0".
                    sureListener.click(s + "," + scaleUnit);
                }
            });

            wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    // The final integer entry is the top of the range, so its decimals are cut to
                    // ".0"; leaving it restores the ten decimals.
                    if (i == (mOptionsTWItems.size() - 1)) {
                        mOptionsTWdistrubteItems.clear();
                        mOptionsTWdistrubteItems.add(".0");
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
                        wheelView2.setCurrentItem(0);
                    } else if (mOptionsTWdistrubteItems.size() < 2) {
                        mOptionsTWdistrubteItems.clear();
                        for (int j = 0; j < 10; j++) {
                            mOptionsTWdistrubteItems.add("." + j);
                        }
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
                    }
                }
            });
            wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });
            wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    // Converts the shown value from the old unit (scaleUnit) to the new one (i),
                    // then rebuilds the integer wheel in the new unit and finds the converted
                    // value in it.
                    if (scaleUnit != i) {
                        String widthBe="";
                        String widthAf="";

                        switch (i) {
                            case 0: {
                                if (scaleUnit == 1) {
                                    String lb2kg = WeightUtil.lb2kg(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem()));
                                    // A doubled dot in the converted string is merged so the split
                                    // at the first dot finds the integer and fraction parts.
                                    if (lb2kg.contains("..")) {
                                        lb2kg = lb2kg.replace("..", ".");
                                    }

                                    // Splits at the first dot; e.g. "29.7" gives widthBe "29" and
                                    // widthAf "7".
                                    widthBe = lb2kg.substring(0, lb2kg.indexOf("."));

                                    widthAf = lb2kg.substring(lb2kg.indexOf(".") + 1, lb2kg.length());
                                    LogUtils.showCoutomMessage("userinfo", "widthBe=" + widthBe + "widthAf=" + widthAf, "i");
                                }
                                if (scaleUnit == 2) {
                                    String st2kg = WeightUtil.st2kg(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem()));
                                    if (st2kg.contains("..")) {
                                        st2kg = st2kg.replace("..", ".");
                                    }
                                    widthBe = st2kg.substring(0, st2kg.indexOf("."));
                                    widthAf = st2kg.substring(st2kg.indexOf(".") + 1, st2kg.length());
                                    LogUtils.showCoutomMessage("userinfo", "widthBe=" + widthBe + "widthAf=" + widthAf, "i");
                                }


                                // The list is cleared and refilled in place, and a new adapter is
                                // set so the wheel shows the new labels.
                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getKGList());
                                wheelView1.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));


                                // Lookups use the decimal list as it stands, which may hold only
                                // ".0"; a fraction of more than one digit or a missing label gives
                                // -1.
                                int indexof = mOptionsTWItems.indexOf(widthBe);
                                int indexOf1 = mOptionsTWdistrubteItems.indexOf("." + widthAf);
                                LogUtils.showCoutomMessage("userinfo", "indexof=" + indexof + "indexOf1=" + indexOf1, "i");
                                wheelView1.setCurrentItem(indexof);
                                wheelView2.setCurrentItem(indexOf1);
                                // Updated only after conversion, because the branches above use
                                // scaleUnit as the unit being converted from.
                                scaleUnit = i;

                                break;
                            }


                            case 1: {
                                if (scaleUnit == 0) {
                                    // The kg value is parsed to a double before conversion, unlike
                                    // the string-based lb and st conversions.
                                    String kg2lb = String.valueOf(WeightUtil.kg2lb(Double.parseDouble(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem()))));
                                    widthBe = kg2lb.substring(0, kg2lb.indexOf("."));
                                    widthAf = kg2lb.substring(kg2lb.indexOf(".") + 1, kg2lb.length());
                                    LogUtils.showCoutomMessage("scaleUnit", "lbs=" + kg2lb, "i");
                                }
                                if (scaleUnit == 2) {
                                    String st2lb = WeightUtil.st2lb(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem()));
                                    if (st2lb.contains("..")) {
                                        st2lb = st2lb.replace("..", ".");
                                    }
                                    widthBe = st2lb.substring(0, st2lb.indexOf("."));
                                    widthAf = st2lb.substring(st2lb.indexOf(".") + 1, st2lb.length());
                                }

                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getLBSList());
                                wheelView1.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));

                                int indexof = mOptionsTWItems.indexOf(widthBe);
                                int indexOf1 = mOptionsTWdistrubteItems.indexOf("." + widthAf);
                                LogUtils.showCoutomMessage("userinfo", "indexof=" + indexof + "indexOf1=" + indexOf1, "i");
                                wheelView1.setCurrentItem(indexof);
                                wheelView2.setCurrentItem(indexOf1);
                                scaleUnit = i;
                                break;
                            }

                            case 2: {
                                if (scaleUnit == 0) {
                                    String kg2st = WeightUtil.kg2st(Double.parseDouble(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem())));
                                    LogUtils.showCoutomMessage("hh", "st=" + kg2st, "i");
                                    if (kg2st.contains("..")) {
                                        kg2st = kg2st.replace("..", ".");
                                    }
                                    widthBe = kg2st.substring(0, kg2st.indexOf("."));
                                    widthAf = kg2st.substring(kg2st.indexOf(".") + 1, kg2st.length());
                                }
                                if (scaleUnit == 1) {
                                    String lb2st = WeightUtil.lb2st(mOptionsTWItems.get(wheelView1.getCurrentItem()) + mOptionsTWdistrubteItems.get(wheelView2.getCurrentItem()));
                                    if (lb2st.contains("..")) {
                                        lb2st = lb2st.replace("..", ".");
                                    }
                                    widthBe = lb2st.substring(0, lb2st.indexOf("."));
                                    widthAf = lb2st.substring(lb2st.indexOf(".") + 1, lb2st.length());
                                }

                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getSTList());
                                wheelView1.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));

                                int indexof = mOptionsTWItems.indexOf(widthBe);
                                int indexOf1 = mOptionsTWdistrubteItems.indexOf("." + widthAf);
                                LogUtils.showCoutomMessage("userinfo", "indexof=" + indexof + "indexOf1=" + indexOf1, "i");
                                wheelView1.setCurrentItem(indexof);
                                wheelView2.setCurrentItem(indexOf1);
                                scaleUnit = i;
                                break;
                            }
                        }
                    }

                    // Repeats the last-entry rule from wheelView1, because the rebuilt list may
                    // leave the wheel on its final entry.
                    if (wheelView1.getCurrentItem() == mOptionsTWItems.size() - 1) {
                        mOptionsTWdistrubteItems.clear();
                        mOptionsTWdistrubteItems.add(".0");
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
                        wheelView2.setCurrentItem(0);
                    } else if (mOptionsTWdistrubteItems.size() < 2) {
                        mOptionsTWdistrubteItems.clear();
                        for (int j = 0; j < 10; j++) {
                            mOptionsTWdistrubteItems.add("." + j);
                        }
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
                    }

                }
            });
            window.setContentView(view);
            // Full width and content height, anchored at the bottom by the gravity set above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Shown on every call that gets past the early return, whether or not the dialog was just
        // built.
        if (!mShareDialogTargetW.isShowing()) {
            mShareDialogTargetW.show();
        }
    }

}
