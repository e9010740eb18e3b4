/*
 * A cumulative statistics screen built as a RecyclerView, with a data-bound header added to a
 * DecorationStatisticSumAdapter. The header's date and three-weight captions are set once in the
 * constructor, and share reads the header's date text back when building a ShareBean.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.shareutils.ShareBean;
import com.telbelia.rope.statistics.beans.TotalSumBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderStaticAllsumBinding;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class TotalStaticsticSumView extends LinearLayout {



    private DecorationStatisticSumAdapter adapter;
    private RecyclerView recyclerView;
    private  Context context;
    private HeaderStaticAllsumBinding headBind;

    public TotalStaticsticSumView(Context context) {
        this(context,null);
    }

    public TotalStaticsticSumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

         adapter=new DecorationStatisticSumAdapter();

        // Inflating with attachToRoot true adds the layout to this view, and findViewById then
        // locates the list inside it.
        recyclerView = LayoutInflater.from(context).inflate(R.layout.rope_sum_staticstic, this, true).findViewById(R.id.rope_all_ry);
        recyclerView.setAdapter(adapter);

        //我写一个头布局吧
        //给头布局 申明一个databinding

         headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_allsum,recyclerView,false));
         //总的数据
        adapter.addHeaderView(headBind.getRoot());


        //设置title
        headBind.timedata.timeTile.setText("累计");

        headBind.threeweight.fixSmallWeight.setText("最轻体重");
        headBind.threeweight.fixMaxweightWeight.setText("当前体重");
        headBind.threeweight.fixCurrentWeight.setText("最重体重");


    }


    //分享

    public void share(String shareId) {

        // The shared subtitle is whatever the header's time title currently shows, the constant
        // set in the constructor.
        ShareBean shareBean=new ShareBean("运动累计",headBind.timedata.timeTile.getText().toString());

    }

    public void setSumData(TotalSumBean bean) {
    }


}
