/*
 * A statistics panel for one day, week or month that inflates its data-bound layout into itself,
 * computes the BMI gauge once the pop layout has been laid out, and listens for "trainRecord" bus
 * events to refresh a record adapter. setHistoryData is the main entry: it sorts the records by
 * time, then fills the calorie histogram, weight trend, BMI pointer animation, three-weight row
 * and four comparison rows. The latest record (the last one after sorting) drives every
 * single-value display. The comparison rows are held in the shared strings list, which compareTv
 * rewrites and hands to compareMultipleAdapter.
 */
package com.telbelia.sdb.mvvm.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.WeightUtil;
import com.cj.common.base.BaseListBean;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.histogram.HistogramBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticsTotalNormalLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.AllBean;
import com.telbelia.sdb.fragments.staticsic.bean.TrendBean;
import com.telbelia.sdb.mvvm.adapters.CompareMultipleAdapter;
import com.telbelia.sdb.mvvm.adapters.RopeStatisticNormalAdapter;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellPersenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The context passed to either constructor must be a LifecycleOwner, because the constructor casts
 * it to observe the event bus.
 */
public class TotalStaticsticNormalView extends LinearLayout {

    private CompareMultipleAdapter compareMultipleAdapter;


    private Context context;
    private static final String TAG="TotalStaticsticNormalView";

    private StaticsTotalNormalLayoutBinding bind;
    private int number;
    private int time;
    private int calorie;
    /**
     * The same list object as the last non-empty dataList, kept so compareTv can read neighbouring
     * records after sorting.
     */
    private List<AllBean> list;

    public TotalStaticsticNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Both margins are stored at twice the dp size so they count the left and right sides
        // together; at density 3, 18dp becomes 54px and SPACE_WIDTH becomes 108.
        SPACE_WIDTH=ScreenTranslateUtils.dp2px(context,18)*2;
        SPACE_INSIDE_WIDTH=ScreenTranslateUtils.dp2px(context,11)*2;
        SCREEN_WIDTH=getResources().getDisplayMetrics().widthPixels;
        persenter=new StaticsDumbbellPersenter(context,null);
        // Inflation must come before the bus observer and the title setup, since both go through
        // bind.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.statics_total_normal_layout,this,true);
       click();
        LiveEventBus.get("trainRecord",Object.class).observe((LifecycleOwner) context, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                BaseListBean datas = (BaseListBean) o;
                // The payload is cast without a check, so anything posted on "trainRecord" must be
                // a BaseListBean; the update is dropped while adapter is null.
                List list=datas.getRESULT().getRECORDS();

                if (adapter != null) {
                    adapter.setList(list);
                }
            }
        });
        compareMultipleAdapter = new CompareMultipleAdapter();
        // Four empty placeholders give the comparison adapter its four rows before any history
        // arrives.
        strings=new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        compareMultipleAdapter.setList(strings);


        //设置title

        bind.threeweight.fixSmallWeight.setText("最轻体重");
        bind.threeweight.fixMaxweightWeight.setText("当前体重");
        bind.threeweight.fixCurrentWeight.setText("最重体重");

        bind.histogramTitle.setText("热量消耗");
        bind.weightTitle.setText("体重");


        // Posting defers the work until after layout, when popLayout has a real width; read
        // earlier, getWidth would return 0.
        bind.popLayout.post(() -> {
                    popLayoutWidth=bind.popLayout.getWidth();
                  // Usable width is the screen minus both margin pairs, e.g. 1080 - 108 - 66 = 906
                  // px at density 3.
                  int x= SCREEN_WIDTH-SPACE_WIDTH-SPACE_INSIDE_WIDTH;
                    // The last argument is the left offset for the pop layout: half of each margin
                    // pair minus half its own width, e.g. 54 + 33 - 40 = 47 for an 80 px pop.
                    persenter.countBmi(UserInfoManage.getInstance().getUserClient().getWeight(),UserInfoManage.getInstance().getUserClient().getHeight(), bind.balanceViewTarget, bind.bmiValue, bind.bmiRule,x, bind.popLayout,SPACE_WIDTH/2+SPACE_INSIDE_WIDTH/2-popLayoutWidth/2);

                });
    }
    public TotalStaticsticNormalView(Context context) {
        this(context,null);
    }
    private StaticsDumbbellPersenter persenter;
    private int SCREEN_WIDTH;
    private int popLayoutWidth;
    private int SPACE_WIDTH;
    private int SPACE_INSIDE_WIDTH;

    /**
     * A null or empty list is ignored, so the view keeps whatever it showed before.
     */
    public  void setHistoryData(int type, List<AllBean> dataList) {
        LogUtils.showCoutomMessage("TotalStaticsticNormalView","dataList="+dataList);
        if(dataList!=null&&dataList.size()>0){
            this.list=dataList;
            setTextView();


            //按时间升序

            if (Build.VERSION.SDK_INT >= 24) {
                // Both branches give the same ascending order by t. This sorts dataList itself, so
                // every later loop and every dataList.get(size-1) sees the newest record last.
                Collections.sort(list, Comparator.comparingLong(AllBean::getT));
            }else {
                Collections.sort(list, (o1, o2) -> Long.compare(o1.t, o2.t));
            }




            List<HistogramBean> calendarViewBeans=new ArrayList<>();
            for (AllBean s : dataList) {

                calendarViewBeans.add(new HistogramBean(s.t,s.calorie));
            }

            bind.histogram.setData(calendarViewBeans,type);
            // The latest record's BMI is converted to a ratio, and the pointer animates from 0 to
            // it.
            animMoveBmi( (float) UnitUtil.bmiRadio(dataList.get(dataList.size()-1).bmi));

            // Arguments follow assginWidth's order (max, min, current), hence heaviest, then
            // lightest, then current weight.
            assginWidth(dataList.get(dataList.size()-1).heaviest,dataList.get(dataList.size()-1).lightest,dataList.get(dataList.size()-1).weight);



            List<TrendBean> trendBeans=new ArrayList<>();
            for (AllBean bean : dataList) {

                trendBeans.add(new TrendBean(bean.t,bean.weight));
            }
            bind.trendview.setUnit(WeightUtil.getUnit());
            bind.trendview.setData(trendBeans,type);



            bind.setType(type);

            // Types 0, 1 and 2 pick the day, week or month comparison label; any other type leaves
            // the previous label in place.
            switch (type) {
                case 0:
                    bind.compareTv.setText("相比昨天");
                    break;
                case 1:
                    bind.compareTv.setText("相比上周");
                    break;
                case 2:
                    bind.compareTv.setText("相比上月");
                    break;
            }
            compareTv(dataList.size()-1);

        }
    }
    private SpannableString spannableString;
    private List<HistogramBean> histogramBeanList=new ArrayList<>();
    /**
     * Only the leading part s is enlarged 1.5 times and bolded, e.g. s="120", dd="kcal" styles the
     * first 3 characters. EXCLUSIVE_EXCLUSIVE keeps text inserted at the span edges unstyled, and
     * the result is also kept in spannableString.
     */
    private SpannableString getSpannableString(String s,String dd){

        spannableString=new SpannableString(s+dd);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(s).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //前半段字体放大1.5倍
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,  String.valueOf(s).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }



    private RopeStatisticNormalAdapter adapter;

    private void click() {
    }




    private ArrayList<String> strings;

    private void setTextView() {


    }

    /**
     *填充四行对比数据
     * @param current
     */
    private void compareTv(int current) {
        String s1;
        String s2;
        String s3;
        String s4;
        // With a previous record, each row shows the absolute change from it; for the only record,
        // its raw values are shown.
        if(current>0){

          s1= String.valueOf(Math.abs(list.get(current).trainingTime-list.get(current-1).trainingTime));
          s2= String.valueOf(Math.abs(list.get(current).calorie-list.get(current-1).calorie));
          s3= String.valueOf(Math.abs(list.get(current).walkCount-list.get(current-1).walkCount));
          // The weight difference is truncated to an int before abs, so 71.9 - 70.2 = 1.7 displays
          // as 1.
          s4= String.valueOf(Math.abs((int)(list.get(current).weight-list.get(current-1).weight)));
        }
        else{
            s1= String.valueOf(list.get(current).trainingTime);
            s2= String.valueOf(list.get(current).calorie);
            s3= String.valueOf(list.get(current).walkCount);
            s4= String.valueOf(list.get(current).weight);



        }
        // The list is cleared and refilled in place because the same strings instance is the one
        // the adapter was given.
        strings.clear();
        strings.add(s1);
        strings.add(s2);
        strings.add(s3);
        strings.add(s4);
        compareMultipleAdapter.setList(strings);

    }




    private void animateTv() {

        // Slides from one own height below to its resting place in 100 ms, while the alpha
        // animation fades from 0.2 to full.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);

        AlphaAnimation alphaAnimation=new AlphaAnimation(0.2f, 1);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        // With false, each child keeps its own AccelerateInterpolator instead of sharing one.
        AnimationSet animationSet=new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);



    }




    /**
     *
     * @param radio  BMI指针的目标比例
     */
    private void animMoveBmi(float radio) {


        // Each frame pushes the current value into balanceViewTarget, so over 2 seconds the
        // pointer sweeps from 0 to radio.
        ValueAnimator animator=ValueAnimator.ofFloat(0,radio);
        animator.setDuration(2000);
        animator.setRepeatCount(0);

        animator.addUpdateListener(animation -> {
            float tmp = (float) animation.getAnimatedValue();
            bind.balanceViewTarget.setRatio(tmp);


        });
        animator.start();



    }

    //设置三个体重

    public void assginWidth(double max,double min,double current){

            String kg = UserInfoManage.getInstance().getUserClient().getWeightUnit();

            // "0", "1" and "2" select kg, lb and st; any other unit value leaves the three texts
            // unchanged. Kilogram values are appended as raw doubles, e.g. 70.5 gives "70.5kg".
            switch (kg){
                case "0":


                    bind.threeweight.maxweightWeight.setText(max+"kg");
                    bind.threeweight.smallWeight.setText(min+"kg");
                    bind.threeweight.currentWeight.setText(current+"kg");

                    break;
                case "1":



                    bind.threeweight.maxweightWeight.setText(WeightUtil.kg2lb(max)+"lb");
                    bind.threeweight.smallWeight.setText(WeightUtil.kg2lb(min)+"lb");
                    bind.threeweight.currentWeight.setText(WeightUtil.kg2lb(current)+"lb");

                    break;
                case "2":
                    bind.threeweight.maxweightWeight.setText(WeightUtil.kg2st(max)+"st");
                    bind.threeweight.smallWeight.setText(WeightUtil.kg2st(min)+"st");
                    bind.threeweight.currentWeight.setText(WeightUtil.kg2st(current)+"st");


                    break;


            }

    }

    public void share(int type, String tt) {
        // Types 0, 1 and 2 map to the day, week and month titles; any other type falls back to the
        // day title.
        String title=type==0?"运动日报累计":type==1?"运动周报累计":type==2?"运动月报累计":"运动日报累计";
        ShareBean shareBean=new ShareBean(title,bind.timedata.timeTile.getText().toString());

    }
}
