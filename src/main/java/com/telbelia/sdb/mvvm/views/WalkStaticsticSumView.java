/*
 * A cumulative step statistics list: a RecyclerView with a data-bound header for total steps, best
 * single day and its date. setSumData fills the header, setTrainData fills the records below it,
 * and share builds a ShareBean from the header date.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.AllStepBean;
import com.telbelia.sdb.databinding.HeaderStaticWalkTotalBinding;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.callback.LoadMoreCallback;

import java.util.List;

public class WalkStaticsticSumView extends LinearLayout {
    //累计相关

    private DecorationStatisticSumAdapter adapter;
    private RecyclerView recyclerView;
    private  Context context;
    private HeaderStaticWalkTotalBinding headBind;

    public WalkStaticsticSumView(Context context) {
        this(context,null);
    }

    public WalkStaticsticSumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        adapter=new DecorationStatisticSumAdapter();
        // The layout is the same one the per-period walk view inflates, so the list is found under
        // the same id.
        recyclerView = LayoutInflater.from(context).inflate(R.layout.statictic_wark_nonesum_new, this, true).findViewById(R.id.ry);
        recyclerView.setAdapter(adapter);
        //我写一个头布局吧
        //给头布局 申明一个databinding
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_walk_total,recyclerView,false));
        //总的数据

        headBind.allstep.setText("累计步数");
        headBind.bestTodayLayout.setText("单日最佳");
        headBind.trainData.setText("运动数据");
        headBind.unit1.setText("步");
        headBind.unit2.setText("步");
        adapter.addHeaderView(headBind.getRoot());
    }

    /**
     * A null bean is ignored, but a non-null bean must also return non-null data, since getData()
     * is dereferenced directly.
     */
    public void setSumData(AllStepBean bean) {
        if(bean!=null){
            LogUtils.showCoutomMessage("步数总","bean="+bean.getData());

            // Appending "" turns a null value into the text "null", which the checks below replace
            // with "0"; an empty result also becomes "0".
            String s= bean.getData().getAllWalk()+"";
            String ss= bean.getData().getMaxWalkDay()+"";

            if(TextUtils.isEmpty(s))s="0";
            if(TextUtils.isEmpty(ss))ss="0";



            if(s.equals("null"))s="0";
            if(ss.equals("null"))ss="0";


            headBind.stepValue.setText(s);
            headBind.stepTodayValue.setText(ss);

            // For "zh" the date is formatted as month and day in Chinese form; every other locale
            // passes the time as a string and formats it as "dd MMM".
            if(MyApplication.i18n.equals("zh")){
                headBind.date.setText(TimeUtil.numberDateFormat(bean.getData().getDateTime(),"M月d日"));
            }else{
                headBind.date.setText(TimeUtil.numberDateFormatEn(bean.getData().getDateTime()+"","dd MMM"));

            }

        }


    }

    public void share(String shareId) {
        // An empty or null shareId skips building the share data.
        if(!TextUtils.isEmpty(shareId)){

            ShareBean shareBean=new ShareBean("运动累计行走",headBind.date.getText().toString());

        }
    }

    public void setTrainData(List<TrainRecodeBean> trainRecodeBeans) {


        adapter.setList(trainRecodeBeans);

    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {

    }
}
