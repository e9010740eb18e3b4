/*
 * Adapts muscle groups and their actions to an ExpandableListView, with each group row showing an
 * image and a name and each child row a checkbox. groups and children are parallel lists indexed
 * by group position, so children must hold one inner list per group. The checked state of each
 * child is read from and written to MuscleActPresenter.ACT_LISTS at the same group and child
 * positions, while the label comes from children, so both structures must have the same shape.
 * Group and child ids are just their positions.
 */
package com.telbelia.sdb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.free_train.Child;
import com.cj.base.bean.free_train.Freetrain_ActBean;
import com.cj.base.bean.free_train.Freetrain_MusBean;
import com.cj.base.bean.free_train.Parent;
import com.telbelia.sdb.R;
import com.telbelia.sdb.presenter.free_train.MuscleActPresenter;

import java.util.List;

/**
 * Positions serve as ids while hasStableIds reports true, so the ids stay valid only while the
 * lists are not reordered.
 */
@SuppressWarnings("CheckResult")
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Shared across calls but only meaningful inside a single getGroupView call.
     */
    Parent holder = null;
    private Context mContext;
    // 自定义的组元素数据集合
    private List<Freetrain_MusBean> groups;
    // 自定义的子元素数据集合
    private List<List<Freetrain_ActBean>> children;

    // 自定义的Adapter的构造函数
    public MyExpandableListAdapter(Context context,
                                   List<Freetrain_MusBean> groups,
                                   List<List<Freetrain_ActBean>> children) {
        this.mContext = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //此方法返回的子元素视图作为指定组的子元素显示。
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The Child tag is reused with recycled views, yet both views are looked up again on every
        // bind.
        Child child;
        if (convertView == null) {
            child = new Child();
            //当没有指定布局组件引用时，创建一个新的布局实例，把布局转换成view对象
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_free_train_child, null);
            //把自定义的Holder对象绑定在布局组件中
            convertView.setTag(child);
        } else {
            //如果不是新得布局，则把holder对象取出来
            child = (Child) convertView.getTag();
        }
        child.setPosParent(groupPosition);//更新当前父的位置
        child.setPosChild(childPosition);//更新对当前子的位置
        //view对象可以通过findViewById在找到布局中的各个组件
        child.setIvChild((ImageView) convertView.findViewById(R.id.iv_child));
        child.setCbChild((CheckBox) convertView.findViewById(R.id.cb_child));
        // Replacing the listener before calling setChecked matters for recycled rows: otherwise
        // the previous row's listener would fire on setChecked and write this row's state into the
        // old positions.
        child.getCbChild().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the box state back into the shared list, so the checked flag outlives
                // scrolling and view reuse.
                if (isChecked) {
                    MuscleActPresenter.ACT_LISTS.get(groupPosition).get(childPosition).setIschecked(true);
                } else {
                    MuscleActPresenter.ACT_LISTS.get(groupPosition).get(childPosition).setIschecked(false);
                }
            }
        });
        child.getCbChild().setText(children.get(groupPosition).get(childPosition).getStr());
        // Sets the box from the stored flag each bind, because a recycled box still shows the last
        // row's state; when the value already matches, setChecked fires no listener.
        if (MuscleActPresenter.ACT_LISTS.get(groupPosition).get(childPosition).isIschecked()) {
            child.getCbChild().setChecked(true);
        } else {
            child.getCbChild().setChecked(false);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //此方法返回的父元素视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            holder = new Parent();
            //当没有指定布局组件引用时，创建一个新的布局实例，把布局转换成view对象
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_free_train_parent, null);
            //把自定义的Holder对象绑定在布局组件中
            convertView.setTag(holder);
        } else {
            //如果不是新得布局，则把holder对象取出来
            holder = (Parent) convertView.getTag();
        }
        holder.setIvParent((ImageView) convertView.findViewById(R.id.iv_parent));
        // The image is loaded from a fixed base address followed by the group's path.
        Glide.with(mContext)
                .load("https://images.example/image/" + groups.get(groupPosition).getPath())
                .into(holder.getIvParent());
        holder.setTvParent((TextView) convertView.findViewById(R.id.tv_parent));
        holder.getTvParent().setText(groups.get(groupPosition).getStr());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
