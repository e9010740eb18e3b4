/*
 * Shows a drop-down popup under an anchor with three period choices, labelled day (日), week (周)
 * and month (月), and highlights the chosen one. setType may be called before or after the popup is
 * inflated: it always stores the index, but only recolours the labels once onCreate has found the
 * views. onCreate then applies whatever index was stored. A tap sends the tapped index to the
 * registered callback and closes the popup, so the highlight is refreshed by the caller's next
 * setType rather than here.
 */
package com.telbelia.sdb.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cj.base.log.LogUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;

public class RankPartShadowPopupView extends PartShadowPopupView {
    /**
     * Selected option index, where 0 is day, 1 is week and 2 is month; any other value leaves the
     * label colours as they were.
     */
    private int type;
    private TextView tv_one,tv_two,tv_three;
    private StatcisTypeCallback typeStatisticsListerner;
    public RankPartShadowPopupView(Context context) {
        super(context);
    }
    public void setType(int type){
        this.type=type;
        LogUtils.showCoutomMessage("CustomPartShadowPopupView","setType");
        // Before onCreate the views are null, so only the stored type is kept; onCreate applies it
        // later.
        if(tv_one==null){
            return;
        }
        switch (type){
            case 0:
                oneTextViewChoose();
                break;
            case 1:
                twoTextViewChoose();    
                break;
            case 2:
                threeTextViewChoose();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtils.showCoutomMessage("CustomPartShadowPopupView",
                "CustomPartShadowPopupView onCreate" +
                        ",=,type="+type);

        tv_one = findViewById(R.id.type_one_tv);
        tv_two =  findViewById(R.id.type_two_tv);
        tv_three = findViewById(R.id.type_three_tv);
        tv_one.setText("日");
        tv_two.setText("周");
        tv_three.setText("月");
        // Applies the type stored by an earlier setType, e.g. setType(1) before the popup is shown
        // makes the week label bright here.
        switch (type){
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
        }

        // Each label reports its fixed index (0, 1 or 2) rather than the current type.
        tv_one.setOnClickListener(v -> changeTitleUi(0));

        tv_two.setOnClickListener(v -> changeTitleUi(1));

        tv_three.setOnClickListener(v -> changeTitleUi(2));
    }
    /**
     * The callback runs before dismiss; with no callback set, a tap only closes the popup.
     */
    private void changeTitleUi(int type){
        if(typeStatisticsListerner!=null){
            typeStatisticsListerner.changePager(type);
        }
        dismiss();
    }

    public void setTypeStatisticsListerner(StatcisTypeCallback typeStatisticsListerner) {
        this.typeStatisticsListerner = typeStatisticsListerner;
    }


    /**
     * Colours are ARGB, so the chosen label is fully opaque white and the others use alpha 0x80
     * (128 of 255, about half opacity).
     */
    private void oneTextViewChoose(){
        tv_one.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_two.setTextColor(Color.parseColor("#80FFFFFF"));
        tv_three.setTextColor(Color.parseColor("#80FFFFFF"));
        
    }
    private void twoTextViewChoose(){
        tv_two.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_one.setTextColor(Color.parseColor("#80FFFFFF"));
        tv_three.setTextColor(Color.parseColor("#80FFFFFF"));
        
    }
    private void threeTextViewChoose(){
        tv_three.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_one.setTextColor(Color.parseColor("#80FFFFFF"));
        tv_two.setTextColor(Color.parseColor("#80FFFFFF"));
        
    }

    /**
     * The layout must define type_one_tv, type_two_tv and type_three_tv, or onCreate fails on a
     * null view.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_static_rank_layout;
    }

}
