/*
 * Feeds an expandable list of training records. Each group is one RECORDSBean showing a date plus
 * rounded total minutes and kilocalories, and its children come from that group's getRecords()
 * list, each shown with a type icon, a name and figures. Row views are recycled through holder
 * objects kept in the view tag, so inflation and findViewById run once per row view. Unit labels
 * and child names pass through trainingPlanManager's i18n lookups, which fall back to the raw
 * text, and setData swaps the whole list and triggers a redraw.
 */
package com.telbelia.sdb.adapter.staticis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.TrainRecodesBean;

import java.util.List;

public class StatiscAllTrainAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Backing list read by every count, getter and view method; each element needs a non-null
     * getRecords() list, since child counts and lookups call into it directly.
     */
    private List<TrainRecodesBean.RESULTBean.RECORDSBean> data;

    public StatiscAllTrainAdapter(Context context, List<TrainRecodesBean.RESULTBean.RECORDSBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getGroupCount() {
        LogUtils.showCoutomMessage("adapter","GroupCount="+data.size(),"i");
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        LogUtils.showCoutomMessage("adapter","ChildrenCount="+data.get(groupPosition).getRecords().size(),"i");
        return data.get(groupPosition).getRecords().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getRecords().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as IDs, and because hasStableIds returns false the list does not expect
        // an ID to name the same record after setData.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A null convertView means no recycled row exists, so the layout is inflated and its views
        // cached in a holder stored as the tag; otherwise that cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statics_train_recodes_layout, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.group_date = convertView.findViewById(R.id.item_date);
            viewHolder.group_kilocalorie = convertView.findViewById(R.id.item_unit);
            viewHolder.group_minute = convertView.findViewById(R.id.item_minute);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.group_date.setText(TimeUtil.showSingleDay(data.get(groupPosition).getT()));
        // Totals are rounded to whole numbers before the localised unit is appended, e.g. 12.6
        // minutes becomes 13 followed by the translation of 分钟.
        viewHolder.group_minute.setText(Math.round(data.get(groupPosition).getAllTrainingTime()) + converText("分钟"));
        viewHolder.group_kilocalorie.setText(Math.round(data.get(groupPosition).getAllCalorie()) + converText("千卡"));
        return convertView;
    }

    /**
     * 获取展开的子条目的view
     * @param groupPosition 父条目的位置
     * @param childPosition 子条目的位置
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statics_train_concrete_layout, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.child_ming_sport = convertView.findViewById(R.id.item_img);
            viewHolder.child_kilocalorie = convertView.findViewById(R.id.caluli);
            viewHolder.child_minute = convertView.findViewById(R.id.child_min);
            viewHolder.child_name = convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The record type picks both the icon and how the text fields are filled, and every update
        // below runs only when the type is non-empty.
        String type = data.get(groupPosition).getRecords().get(childPosition).getType();
        if(!TextUtils.isEmpty(type)){
            switch (type){
                case "DAYPLAN":
                    viewHolder.child_ming_sport.setImageResource(R.drawable.statistics_hot);
                    break;
                case "FITTEXT":
                    viewHolder.child_ming_sport.setImageResource(R.mipmap.dumbell_circle);
                    break;
                case "RUN":
                    viewHolder.child_ming_sport.setImageResource(R.mipmap.run_man);
                    break;
                case "FREE_TRAIN_TYPE":
                    viewHolder.child_ming_sport.setImageResource(R.mipmap.statics_type);
                    break;
            }

            // RUN records show their name as given with blank minute and calorie fields, while
            // every other type has its name translated by key and shows figures taken from the
            // group.
            if (type.equals("RUN")){
                viewHolder.child_name.setText(data.get(groupPosition).getRecords().get(childPosition).getName());
                viewHolder.child_minute.setText("");
                viewHolder.child_kilocalorie.setText("");
            }else{
                viewHolder.child_name.setText(converTextById(data.get(groupPosition).getRecords().get(childPosition).getName()));
                viewHolder.child_minute.setText(Math.round(data.get(groupPosition).getAllTrainingTime()) + converText("分钟"));
                viewHolder.child_kilocalorie.setText(Math.round(data.get(groupPosition).getAllCalorie()) + converText("千卡"));
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every child row as not selectable.
        return false;
    }

    static class GroupViewHolder {
        TextView group_date;
        TextView group_kilocalorie;
        TextView group_minute;
    }

    static class ChildViewHolder {
        ImageView child_ming_sport;
        TextView child_name;
        TextView child_minute;
        TextView child_kilocalorie;
    }

    /**
     * Replaces the list reference, then notifyDataSetChanged makes the list re-query counts and
     * rebind the visible rows.
     */
    public void setData(List<TrainRecodesBean.RESULTBean.RECORDSBean> beanlist) {
        this.data = beanlist;
        notifyDataSetChanged();
    }

    /**
     * Looks up a literal Chinese label for the current MyApplication.i18n setting and returns the
     * label unchanged when the lookup yields null or empty.
     */
    private String converText(String text){
        String t = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(text, MyApplication.i18n);
        if(TextUtils.isEmpty(t)){
            return text;
        }else{
            return t;
        }
    }

    private String converTextById(String text){
        // The marker -1 becomes a single space, both when passed in and when returned by the
        // lookup, so such names render blank.
        if(!TextUtils.isEmpty(text) && text.equals("-1")){
            return " ";
        }
        // Unlike converText this goes through getI18nDetail, treating the name as a key; an empty
        // result falls back to the name itself.
        String t = MainManager.getInstance().trainingPlanManager.getI18nDetail(text, MyApplication.i18n);
        if(TextUtils.isEmpty(t)){
            return text;
        }else{
            if(t.equals("-1")){
                return " ";
            }
            return t;
        }
    }

}
