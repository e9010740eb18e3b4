/*
 * Renders and handles taps on the section header rows of the club list, each backed by a
 * TitleNode. convert fills the header from the node's title and position, and onClick opens
 * ClubSortListActivity with a "type" extra chosen by that same position. The shared position
 * therefore decides both the header background and which list opens.
 */
package com.telbelia.club.adapters.clublist;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.TitleNode;
import com.telbelia.club.views.list.ClubSortListActivity;

public class TitleNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 0 is the key the node adapter uses to send header items to this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.club_list_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        TitleNode clubInfo = (TitleNode) item;
        helper.setText(R.id.club_title_tv, clubInfo.getTitle());
        helper.setText(R.id.club_title_fixtv, "全部");
        LogUtils.showCoutomMessage("click", "convert...getRotation=" + helper.getView(R.id.club_title_arrow).getRotation());
        // Position 0 gets the mine background and 1 the all background; any other position leaves
        // the background as it was.
        if (clubInfo.getPosition() == 0) {
            helper.getView(R.id.club_title).setBackgroundResource(R.drawable.club_mine);
        } else if (clubInfo.getPosition() == 1) {
            helper.getView(R.id.club_title).setBackgroundResource(R.drawable.club_all);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        TitleNode clubInfo = (TitleNode) data;
        Intent intent = new Intent(getContext(), ClubSortListActivity.class);
        // Position 0 logs the my-circle event and asks for the "mine" list; every other position,
        // not just 1, logs the recommend event and asks for "recommend".
        if (clubInfo.getPosition() == 0) {
            CommonBuryPointUtil.buryPointData("circle_home_my_circle", "select_circle", "circle_click");
            intent.putExtra("type", "mine");
        } else {
            CommonBuryPointUtil.buryPointData("circle_home_recommend_circle", "select_circle", "circle_click");
            intent.putExtra("type", "recommend");
        }
        getContext().startActivity(intent);
    }
}
