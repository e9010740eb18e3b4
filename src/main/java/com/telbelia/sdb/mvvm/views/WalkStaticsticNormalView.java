/*
 * A per-period step statistics list: a RecyclerView of training records under a data-bound header
 * that shows step count, a step histogram, a trend comparison and a ranking button. setHistoryData
 * fills the header from the walk summaries and records the period type in iDayWeekMonth. That
 * field then drives the ranking screen's date type, the load-more request and the share title.
 * setTrainData fills the list and ends a pending load-more, so it is the reply to
 * loadMoreCallback.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.histogram.HistogramBean;
import com.cj.common.utils.ui.UIStateUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.statistic.StatisticsNewRankActivity;
import com.telbelia.sdb.databinding.HeaderStaticWalkBinding;
import com.telbelia.sdb.fragments.staticsic.bean.WalkBean;
import com.telbelia.sdb.mvvm.adapters.RopeStatisticNormalAdapter;
import com.telbelia.sdb.mvvm.callback.LoadMoreCallback;

import java.util.ArrayList;
import java.util.List;

public class WalkStaticsticNormalView extends LinearLayout {
    public WalkStaticsticNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
          view = LayoutInflater.from(context).inflate(R.layout.statictic_wark_nonesum_new, this,true);
         recyclerView = view.findViewById(R.id.ry);
         adapter=new RopeStatisticNormalAdapter();
         recyclerView.setAdapter(adapter);
         smartRefreshLayout=view.findViewById(R.id.smartRefreshView);
         // LoadSir wraps the refresh layout in a load-state container; setHistoryData later
         // switches it to the success state.
         loadService = LoadSir.getDefault().register(smartRefreshLayout);


         //我写一个头布局吧
        //给头布局 申明一个databinding

         headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_walk,recyclerView,false));
        //总的数据
        headBind.tvStep.setText("步");

        // Period 0 maps to "1001", 1 to "1003" and 2 to "1002"; any other period keeps the default
        // "1001".
        headBind.rank.setOnClickListener(v -> {
            Intent intent=new Intent(context,StatisticsNewRankActivity.class);
            intent.putExtra("type","103");
            String s="1001";
            switch (iDayWeekMonth){
                case 0:
                    s="1001";
                    break;
                case 1:
                    s="1003";
                    break;
                case 2:
                    s="1002";
                    break;
            }
            intent.putExtra("dateType",s);
            context.startActivity(intent);
        });

        adapter.addHeaderView(headBind.getRoot());
       click();
        // loadMoreCallback must be set through setLoadMoreCallback before a user triggers
        // load-more, since it is called without a null check.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreCallback.loadMoreCallback(iDayWeekMonth);
        });


    }
    public WalkStaticsticNormalView(Context context) {
        this(context,null);
    }

    private LoadMoreCallback loadMoreCallback;

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {

        this.loadMoreCallback=loadMoreCallback;
    }
    private View view;
    private RecyclerView recyclerView;
    private  Context context;
    private LoadService loadService;
    private SmartRefreshLayout smartRefreshLayout;
    private HeaderStaticWalkBinding headBind;
    private RopeStatisticNormalAdapter adapter;
    private int  iDayWeekMonth;
    private  List<WalkBean> list;
    private int walkCount;
    private long time;

    /**
     * The success state and the period are set even when dataList is empty, but the header
     * contents only change for a non-empty list. The last element is taken as the latest without
     * sorting, so callers must pass records in time order.
     */
    public void setHistoryData(int type, List<WalkBean> dataList) {
        loadService.showSuccess();
        this.iDayWeekMonth=type;

        if(dataList!=null&&dataList.size()>0){
            this.list=dataList;

            walkCount=dataList.get(dataList.size()-1).getWalkCount();
            time=dataList.get(dataList.size()-1).getT();

            // Clearing first keeps repeated calls from piling bars onto the previous histogram.
            histogramBeanList.clear();
             for (WalkBean s : dataList) {
                 histogramBeanList.add(new HistogramBean(s.getT(),s.getWalkCount()));
            }
            headBind.rank.setText("排行榜"+dataList.get(dataList.size()-1).walkRanking);

            headBind.warkHistogram.setData(histogramBeanList,type);
            // setTextView reads walkCount and time, so it must run after they are taken from the
            // last record.
            setTextView();
            compareTv(dataList.size() - 1);
        }
    }



    private List<HistogramBean> histogramBeanList=new ArrayList<>();





    private void click() {

    }

    /**
     * The type and time are bound into the header so its layout bindings can format the date for
     * the period.
     */
    private void setTextView() {
        headBind.staticStepValue.setText(String.valueOf(walkCount));

        headBind.setType(iDayWeekMonth);
        headBind.setTime(time);

    }

    private SpannableString spannableString;
    private SpannableString getSpannableString(String s,String dd){
        spannableString=new SpannableString(s+dd);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(s).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //前半段字体放大1.5倍
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,  String.valueOf(s).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    private void compareTv(int current) {
        String s;
        if(current>0){
            // The difference is held as a double, so a change from 950 to 1200 steps shows as
            // "250.0". The icon gets the signed value, while the text shows only its size.
            double l=(list.get(current).getWalkCount()-list.get(current-1).getWalkCount());
            s= String.valueOf(Math.abs( l));
            headBind.includeNarmal.trendImg.setImageResource(UIStateUtil.convertDrawable(l));
            //图标
        }
        else{
             s= String.valueOf(list.get(current).getWalkCount());

            // With a single record there is nothing to compare, so its raw step count is shown and
            // the icon gets 0.
            headBind.includeNarmal.trendImg.setImageResource(UIStateUtil.convertDrawable(0));
            //图标
        }

        headBind.includeNarmal.compareTv.setText(s);

    }
    private void animateTv() {
        //动画
        TranslateAnimation translateAnimation =
                new TranslateAnimation(  Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF,1f
                        , Animation.RELATIVE_TO_SELF,0f
                );
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);

    }



    public void setTrainData(int type, List<TrainRecodeBean> trainRecodeBeans) {
        // Finishing load-more first stops the footer spinner whether or not the new list has
        // items.
        smartRefreshLayout.finishLoadMore();
            this.iDayWeekMonth=type;
        adapter.setList(trainRecodeBeans);



    }


    public void share(String shareId) {
        // Periods 0, 1 and 2 map to the day, week and month walking titles; any other value falls
        // back to the day title.
        String title=iDayWeekMonth==0?"运动日报行走":iDayWeekMonth==1?"运动周报行走":iDayWeekMonth==2?"运动月报行走":"运动日报行走";
        ShareBean shareBean=new ShareBean(title,headBind.date.getText().toString());

    }
}
