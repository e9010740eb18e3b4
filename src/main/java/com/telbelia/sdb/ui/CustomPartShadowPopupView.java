/*
 * Shows a drop-down popup with four choices labelled day, week, month and total, and reports which
 * one is picked. The current choice, set through setType, is drawn at full opacity and the others
 * at half alpha in the same grey. setType may come before the views exist, in which case onCreate
 * applies the stored type; after that, setType recolours at once. Tapping a choice passes its
 * index, 0 to 3, to the StatcisTypeCallback and dismisses the popup.
 */
package com.telbelia.sdb.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.base.log.LogUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;

public class CustomPartShadowPopupView extends PartShadowPopupView {
    private TextView tv_one, tv_two, tv_three, tv_four;
    private ViewGroup viewContent;
    private int type;
    private StatcisTypeCallback typeStatisticsListerner;

    public CustomPartShadowPopupView(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
        LogUtils.showCoutomMessage("CustomPartShadowPopupView","setType");
        // tv_one stays null until onCreate has found the views, so before that only the type is
        // stored. Types outside 0 to 3 change no colours.
        if(tv_one==null){
            return;
        }
        switch (type) {
            case 0:
                oneTextViewChoose();
                break;
            case 1:
                twoTextViewChoose();
                break;
            case 2:
                threeTextViewChoose();
                break;
            case 3:
                fourTextViewChoose();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_static2_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtils.showCoutomMessage("CustomPartShadowPopupView", "CustomPartShadowPopupView onCreate,=,type=" + type);
        // The views come from pop_static2_layout, so these ids must exist there.
        tv_one = findViewById(R.id.type_one_tv);
        tv_two = findViewById(R.id.type_two_tv);
        tv_three = findViewById(R.id.type_three_tv);
        tv_four = findViewById(R.id.type_four_tv);
        viewContent = findViewById(R.id.rootView);

        tv_one.setText("日");
        tv_two.setText("周");
        tv_three.setText("月");
        tv_four.setText("总");
        // Applies a type stored by an earlier setType call.
        switch (type) {
            case 0:
                if (tv_one != null) {
                    oneTextViewChoose();
                }
                break;
            case 1:
                if (tv_two != null) {
                    twoTextViewChoose();
                }
                break;
            case 2:
                if (tv_three != null) {
                    threeTextViewChoose();
                }
                break;
            case 3:
                if (tv_four != null) {
                    fourTextViewChoose();
                }
                break;
        }

        // Each choice sends its index even when it is already selected; the new choice is not
        // highlighted here, since the popup closes.
        tv_one.setOnClickListener(view -> changeTitleUi(0));
        tv_two.setOnClickListener(view -> changeTitleUi(1));
        tv_three.setOnClickListener(view -> changeTitleUi(2));
        tv_four.setOnClickListener(view -> changeTitleUi(3));
    }

    private void changeTitleUi(int position) {
        if (typeStatisticsListerner != null) {
            typeStatisticsListerner.changePager(position);
        }
        // dismiss runs even when no listener is set.
        dismiss();
    }

    public void setTypeStatisticsListerner(StatcisTypeCallback typeStatisticsListerner) {
        this.typeStatisticsListerner = typeStatisticsListerner;
    }

    private void oneTextViewChoose() {
        // #FF999999 and #80999999 differ only in alpha, so the chosen label is opaque grey and the
        // rest are half transparent. Each of the four methods sets all four labels, so whichever
        // ran last decides the look.
        tv_one.setTextColor(Color.parseColor("#FF999999"));
        tv_two.setTextColor(Color.parseColor("#80999999"));
        tv_three.setTextColor(Color.parseColor("#80999999"));
        tv_four.setTextColor(Color.parseColor("#80999999"));
    }

    private void twoTextViewChoose() {
        tv_two.setTextColor(Color.parseColor("#FF999999"));
        tv_one.setTextColor(Color.parseColor("#80999999"));
        tv_three.setTextColor(Color.parseColor("#80999999"));
        tv_four.setTextColor(Color.parseColor("#80999999"));
    }

    private void threeTextViewChoose() {
        tv_three.setTextColor(Color.parseColor("#FF999999"));
        tv_one.setTextColor(Color.parseColor("#80999999"));
        tv_two.setTextColor(Color.parseColor("#80999999"));
        tv_four.setTextColor(Color.parseColor("#80999999"));
    }

    private void fourTextViewChoose() {
        tv_four.setTextColor(Color.parseColor("#FF999999"));
        tv_one.setTextColor(Color.parseColor("#80999999"));
        tv_two.setTextColor(Color.parseColor("#80999999"));
        tv_three.setTextColor(Color.parseColor("#80999999"));
    }
}
