/*
 * Shows two teams side by side, one row per place: row i holds the i-th entry of getMatchUser on
 * the left and of getSecondTeamUser on the right, and the shorter team leaves its side blank.
 * setData only swaps the bean and does not notify, so the caller must refresh the RecyclerView
 * itself, for example by running ChallengeDetailTeamDiff on getData() and the new bean. Tapping a
 * filled name or avatar re-reads the bean at tap time, records a tracking event and, unless that
 * user is marked deleted, opens a profile activity with the user's ID.
 */
package com.telbelia.rope.adapter.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.bean.MatchUserBean;

public class ChallengeDetailTeamAdapter extends RecyclerView.Adapter<ChallengeDetailTeamAdapter.ChallengeTeamViewHolder> {
    private final Context mContext;
    /**
     * Null until setData is called; getItemCount treats null as an empty list, so onBindViewHolder
     * is never reached without a bean.
     */
    private DetailBean mDetailBean;


    public ChallengeDetailTeamAdapter(Context context) {
        mContext = context;
    }

    public DetailBean getData() {
        return mDetailBean;
    }

    /**
     * Replaces the reference only; read getData() before calling this if the old bean is needed to
     * compute a diff.
     */
    public void setData(DetailBean detailBean) {
        mDetailBean = detailBean;
    }

    @NonNull
    @Override
    public ChallengeTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_challenge_detail_team, parent, false);
        return new ChallengeTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeTeamViewHolder holder, int position) {
        //左队
        if (position < mDetailBean.getMatchUser().size()) {
            holder.leftName.setText(getUserName(mDetailBean.getMatchUser().get(position).getUserName()));
            // The rank is the row index plus one, so it follows the list's order, not the score;
            // at position 2 with number 37 this shows rank "3" and score "37", and with number 0
            // it shows "-" and "0".
            if (mDetailBean.getMatchUser().get(position).getNumber() > 0) {
                holder.leftRank.setText(String.valueOf(position + 1));
                holder.leftScore.setText(String.valueOf(mDetailBean.getMatchUser().get(position).getNumber()));
            } else {
                holder.leftRank.setText("-");
                holder.leftScore.setText("0");
            }
            // Visibility is restored because a recycled holder may come from a row where this side
            // was empty and hidden.
            holder.leftHead.setVisibility(View.VISIBLE);
            // The avatar is circle-cropped, with the default head image shown while loading and
            // when loading fails.
            Glide.with(mContext)
                    .load(mDetailBean.getMatchUser().get(position).getImg())
                    .error(R.drawable.headimg)
                    .placeholder(R.drawable.headimg)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.leftHead);
            // The click reads mDetailBean and the holder's current position again at tap time,
            // so a bean swapped in by setData without a rebind is the one used.
            holder.leftName.setOnClickListener(view -> onUserClick(holder, true));
            holder.leftHead.setOnClickListener(view -> onUserClick(holder, true));
        } else {
            // Clearing every field stops a recycled holder from showing an earlier row's member.
            // INVISIBLE rather than GONE keeps the avatar's space, so the two columns stay
            // aligned. The old click listeners stay attached, but onUserClick ignores taps past
            // the list's end.
            holder.leftName.setText("");
            holder.leftScore.setText("");
            holder.leftRank.setText("");
            holder.leftHead.setVisibility(View.INVISIBLE);
        }
        //右队
        if (position < mDetailBean.getSecondTeamUser().size()) {
            // The right side follows the same rules as the left, using the second team list.
            holder.rightName.setText(getUserName(mDetailBean.getSecondTeamUser().get(position).getUserName()));
            if (mDetailBean.getSecondTeamUser().get(position).getNumber() > 0) {
                holder.rightRank.setText(String.valueOf(position + 1));
                holder.rightScore.setText(String.valueOf(mDetailBean.getSecondTeamUser().get(position).getNumber()));
            } else {
                holder.rightRank.setText("-");
                holder.rightScore.setText("0");
            }
            holder.rightHead.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mDetailBean.getSecondTeamUser().get(position).getImg())
                    .error(R.drawable.headimg)
                    .placeholder(R.drawable.headimg)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.rightHead);
            // false makes onUserClick pick from getSecondTeamUser.
            holder.rightName.setOnClickListener(view -> onUserClick(holder, false));
            holder.rightHead.setOnClickListener(view -> onUserClick(holder, false));
        } else {
            holder.rightName.setText("");
            holder.rightScore.setText("");
            holder.rightRank.setText("");
            holder.rightHead.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With 5 left and 3 right members this gives 5 rows, and rows 3 and 4 show a blank right
        // side.
        return mDetailBean != null ? Math.max(mDetailBean.getMatchUser().size(), mDetailBean.getSecondTeamUser().size()) : 0;
    }

    /**
     * NO_POSITION means the holder is being removed or a layout is pending, so the tap is dropped.
     * The size check covers a bean that has shrunk since the row was bound.
     */
    private void onUserClick(ChallengeTeamViewHolder holder, boolean left) {
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION || mDetailBean == null) {
            return;
        }
        if (left) {
            if (pos < mDetailBean.getMatchUser().size()) {
                startToPerson(mDetailBean.getMatchUser().get(pos));
            }
        } else if (pos < mDetailBean.getSecondTeamUser().size()) {
            startToPerson(mDetailBean.getSecondTeamUser().get(pos));
        }
    }

    private void startToPerson(MatchUserBean bean) {
        // The event is recorded before the deleted check, so taps on deleted users are still
        // counted.
        CommonBuryPointUtil.buryPointData("pk_details_user_head");
        if(bean.isOwnerIsDelete()){
            return;
        }


        try {
            // Looking the activity up by name needs no compile-time reference to it; if the class
            // is absent, the exception is printed and the tap does nothing more.
            Class clazz = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
            Bundle bundle = new Bundle();
            // The user ID sits in a nested Bundle under the "bundle" extra, with the key "userId",
            // and the receiving screen has to read it in that shape.
            bundle.putLong("userId", bean.getUserId());
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);

            // The slide-in animation is applied to the activity held by MyApplication.gContext,
            // not to mContext, and only takes effect because it runs right after startActivity.
            MyApplication.gContext.getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps at most five characters and adds "...", so "Alexander" becomes "Alexa..." and "Bob"
     * stays "Bob"; a null or empty name gives an empty string. The length is counted in UTF-16
     * units.
     */
    public static String getUserName(String userName) {
        String substring = "";
        if (!TextUtils.isEmpty(userName)) {
            if (userName.length() > 5) {
                substring = userName.substring(0, 5) + "...";
            } else {
                substring = userName;
            }
        }
        return substring;
    }

    /**
     * Looks up the eight row views once, so binding does not repeat findViewById.
     */
    public static class ChallengeTeamViewHolder extends RecyclerView.ViewHolder {
        private final TextView leftName;
        private final TextView rightName;
        private final TextView leftRank;
        private final TextView rightRank;
        private final TextView leftScore;
        private final TextView rightScore;
        private final ImageView leftHead;
        private final ImageView rightHead;

        public ChallengeTeamViewHolder(View view) {
            super(view);
            leftName = view.findViewById(R.id.itemUserName_left);
            rightName = view.findViewById(R.id.itemUserName_right);
            leftRank = view.findViewById(R.id.multi_rank_tv_left);
            rightRank = view.findViewById(R.id.multi_rank_tv_right);
            leftScore = view.findViewById(R.id.item_num_tv_left);
            rightScore = view.findViewById(R.id.item_num_tv_right);
            leftHead = view.findViewById(R.id.ropeEject_left);
            rightHead = view.findViewById(R.id.iv_head_right);
        }
    }
}
