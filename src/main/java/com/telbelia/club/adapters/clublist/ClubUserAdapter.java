/*
 * Member management list for a club. Each row shows a member's avatar and shortened name and a
 * remove button. The button shows only when isCreated is "0" and the member is not a sponsor.
 * Tapping the avatar or name opens the person center activity by class name, and tapping remove
 * reports the row's layout position to the registered listener.
 */
package com.telbelia.club.adapters.clublist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.mananger.MyApplication;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.databinding.ClubItemManageBinding;

public class ClubUserAdapter extends BaseQuickAdapter<ClubUser, BaseDataBindingHolder<ClubItemManageBinding>> {

    /**
     * Role string of the viewer; only "0" lets remove buttons appear.
     */
    private String isCreated;
    private OnItemDeleteClickListener onItemDeleteClickListener;


    public ClubUserAdapter(String isCreated) {
        super(R.layout.club_item_manage);

        this.isCreated = isCreated;

    }

    @Override
    protected void convert(BaseDataBindingHolder<ClubItemManageBinding> helper, ClubUser item) {

        ClubItemManageBinding binding = helper.getDataBinding();
        // Rows with no data binding are left unbound.
        if (binding == null){
            return;
        }

        // Names over 7 characters are cut to 7 and get "..."; a 10-character name shows its first
        // 7. An empty name leaves the view's text unset.
        if (!TextUtils.isEmpty(item.getUserName())) {
            String number;
            if (item.getUserName().length() <= 7) {
                number = item.getUserName();
            } else {
                number = item.getUserName().substring(0, 7) + "...";
            }
            binding.itemNumberName.setText(number);
        }

        // INVISIBLE, not GONE, keeps the button's space so rows stay the same width whether or not
        // it shows.
        if (StringUtils.equals(isCreated, "0")) {
            if (item.isSponsors()) {
                binding.delete.setVisibility(View.INVISIBLE);
            } else {
                binding.delete.setVisibility(View.VISIBLE);
            }
        } else {
            binding.delete.setVisibility(View.INVISIBLE);
        }

        Glide.with(getContext()).load(item.getImg())
                .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.itemNumberImg);

        binding.delete.setText(MyApplication.converText("移除"));

        binding.delete.setOnClickListener(v -> {
            if (onItemDeleteClickListener != null) {
                // The layout position is read at click time, so it stays correct after rows above
                // it are removed.
                onItemDeleteClickListener.itemDeleteClick(helper.getLayoutPosition());
            }
        });

        binding.itemNumberImg.setOnClickListener(v -> {
            // Avatar and name taps share this logic: deleted users are ignored, and if the
            // activity class is missing, the error is only printed.
            if (item.isDelete()) {
                return;
            }
            try {
                Class c = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
                Bundle b = new Bundle();
                b.putLong("userId", item.getUserId());
                Intent i = new Intent(getContext(), c);
                i.putExtra("bundle", b);
                getContext().startActivity(i);
                MyApplication.gContext.getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });

        binding.itemNumberName.setOnClickListener(v -> {
            if (item.isDelete()) {
                return;
            }

            try {
                Class c = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");

                Bundle b = new Bundle();
                b.putLong("userId", item.getUserId());
                Intent i = new Intent(getContext(), c);
                i.putExtra("bundle", b);
                getContext().startActivity(i);
                MyApplication.gContext.getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Without a listener, remove taps do nothing.
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemDeleteClickListener {
        void itemDeleteClick(int layoutPosition);
    }
}
