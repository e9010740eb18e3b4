/*
 * Drives a two-page ViewPager2. Each page hosts a RecyclerView listing club ranking rows: page 0
 * shows the "day" list and page 1 the "all" list, each through its own ClubDetailAdapter. Callers
 * push data with setDataList, which stores the map and the membership flag, then requests a rebind
 * of one page. The payload-aware onBindViewHolder then fills that page's list.
 */
package com.telbelia.club.adapters.clublist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubDetailBean;
import com.telbelia.club.recycler.DetailItemDecote;

import java.util.List;

/**
 * Desc  vp适配器，第0页为 day 数据，第1页为 all 数据
 */
public class ClubDetailVp2Adapter extends RecyclerView.Adapter<ClubDetailVp2Adapter.ViewHolder> {
    private Context mContext;
    /**
     * One ClubDetailAdapter per page: adapter serves the "day" page, allAdapter the "all" page.
     */
    private ClubDetailAdapter adapter;
    private ClubDetailAdapter allAdapter;
    /**
     * Expected keys are "day" and "all"; a missing key passes null to setList for that page.
     */
    private ArrayMap<String,List<ClubDetailBean>> dataList;
    private boolean mIsMineCreateOrJoin;
    public ClubDetailVp2Adapter(Context context) {
        this.mContext=context;
        adapter=new ClubDetailAdapter();
        allAdapter=new ClubDetailAdapter();

    }

    /**
     * Only the given page is refreshed, so a caller updating both pages must call this for each
     * position.
     */
    public void setDataList(ArrayMap<String,List<ClubDetailBean>> dataList,boolean mIsMineCreateOrJoin,int position) {
        this.dataList = dataList;
        // PREVENT_WHEN_EMPTY keeps scroll state from being restored until the inner list has
        // items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        allAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        this.mIsMineCreateOrJoin=mIsMineCreateOrJoin;
        LogUtils.showCoutomMessage("dataList","setDataList...position="+position);
        // Passing a payload routes the bind to the payload-aware onBindViewHolder while the holder
        // is reused.
        notifyItemChanged(position,dataList);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.club_item_detail_vp2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call forwards to the two-argument onBindViewHolder, which is empty, so all
        // binding happens below.
        super.onBindViewHolder(holder, position, payloads);

        LogUtils.showCoutomMessage("dataList","onBindViewHolder...position="+position);
        // Before any data has been set, pages bind empty and are filled later by setDataList.
        if( dataList==null){
            return;
        }
        LogUtils.showCoutomMessage("dataList","dataList...day="+dataList.get("day"));
        LogUtils.showCoutomMessage("dataList","dataList...all="+dataList.get("all"));

        LogUtils.showCoutomMessage("dataList","position="+position);
        // Position 1 uses the "all" adapter; position 0 uses the "day" adapter.
        ClubDetailAdapter pageAdapter = position == 1 ? allAdapter : adapter;
        if(position==0){

            pageAdapter.setList(dataList.get("day"));
        }else  if(position==1) {
            pageAdapter.setList(dataList.get("all"));
        }
        pageAdapter.setHasJoinOrCreate(mIsMineCreateOrJoin);
        holder.recyclerView.setAdapter(pageAdapter);
        // A new LinearLayoutManager is created on every bind, replacing the previous one.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

       // Holders are rebound on every refresh, so the decoration is added only once to avoid
       // stacking spacing.
       if( holder.recyclerView.getItemDecorationCount()==0){
           holder.recyclerView.addItemDecoration(new DetailItemDecote(mContext));
       }

    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching the "day" and "all" keys.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_ry);
        }
    }
}
