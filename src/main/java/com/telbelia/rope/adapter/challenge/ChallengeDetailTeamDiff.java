/*
 * Tells DiffUtil how two DetailBean snapshots differ, using the same row model as
 * ChallengeDetailTeamAdapter: the row count is the larger team size, and row i pairs the i-th
 * member of each team. Take the old snapshot from the adapter's getData() before setData replaces
 * it, or both sides will be the same bean. Rows match when either side has the same id, and their
 * contents match only when both sides agree on presence, id and the score field chosen by the
 * match subject.
 */
package com.telbelia.rope.adapter.challenge;

import androidx.recyclerview.widget.DiffUtil;

import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.bean.MatchUserBean;

public class ChallengeDetailTeamDiff extends DiffUtil.Callback {
    /**
     * These are the beans as given, held by reference, so the snapshot comparison works only if
     * the old bean's lists were not changed in place.
     */
    private final DetailBean mOldDetailBean;
    private final DetailBean mNewDetailBean;

    public ChallengeDetailTeamDiff(DetailBean oldList, DetailBean newList) {
        this.mOldDetailBean = oldList;
        this.mNewDetailBean = newList;
    }
    /**
     * A null bean counts as zero rows, so DiffUtil never calls the per-item methods for it, and a
     * first load is reported as pure insertions.
     */
    @Override
    public int getOldListSize() {
        return mOldDetailBean == null ? 0 : Math.max(mOldDetailBean.getMatchUser().size(), mOldDetailBean.getSecondTeamUser().size());
    }

    @Override
    public int getNewListSize() {
        return mNewDetailBean == null ? 0 : Math.max(mNewDetailBean.getMatchUser().size(), mNewDetailBean.getSecondTeamUser().size());
    }

    /**
     * A row counts as the same item if either side has a member at that position on both lists
     * with equal ids. For example, old left id 7 and right id 9 against new left id 7 and right id
     * 12 still match through the left side, so the change then shows up in areContentsTheSame.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // 比较左队数据项是否相同
        boolean isMatchUserSame = oldItemPosition < mOldDetailBean.getMatchUser().size()
                && newItemPosition < mNewDetailBean.getMatchUser().size()
                && mOldDetailBean.getMatchUser().get(oldItemPosition).getId()
                == mNewDetailBean.getMatchUser().get(newItemPosition).getId();

        // 比较右队数据项是否相同
        boolean isSecondTeamUserSame = oldItemPosition < mOldDetailBean.getSecondTeamUser().size()
                && newItemPosition < mNewDetailBean.getSecondTeamUser().size()
                && mOldDetailBean.getSecondTeamUser().get(oldItemPosition).getId()
                == mNewDetailBean.getSecondTeamUser().get(newItemPosition).getId();

        // 如果左队或右队的数据项任意一个相同，则认为该项数据相同
        return isMatchUserSame || isSecondTeamUserSame;
    }

    /**
     * Each side passes when it is missing in both rows, or present in both with equal ids and an
     * equal score field. The score field is getTime when the old bean's match subject is 1 and
     * getNumber otherwise, so with subject 1 two members with equal times pass even if their
     * numbers differ. The row passes only when both sides pass.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 比较左队的数据是否相同（仅一侧缺少该位置时视为不同）
        boolean isMatchUserSame = (oldItemPosition < mOldDetailBean.getMatchUser().size())
                == (newItemPosition < mNewDetailBean.getMatchUser().size())
                && !(oldItemPosition < mOldDetailBean.getMatchUser().size()
                && newItemPosition < mNewDetailBean.getMatchUser().size()
                && (mOldDetailBean.getMatchUser().get(oldItemPosition).getId()
                != mNewDetailBean.getMatchUser().get(newItemPosition).getId()
                || (mOldDetailBean.getMatch().getSubject() == 1 ?
                mOldDetailBean.getMatchUser().get(oldItemPosition).getTime() !=
                        mNewDetailBean.getMatchUser().get(newItemPosition).getTime() :
                mOldDetailBean.getMatchUser().get(oldItemPosition).getNumber() !=
                        mNewDetailBean.getMatchUser().get(newItemPosition).getNumber())));

        // 比较右队的数据是否相同（仅一侧缺少该位置时视为不同）
        boolean isSecondTeamUserSame = (oldItemPosition < mOldDetailBean.getSecondTeamUser().size())
                == (newItemPosition < mNewDetailBean.getSecondTeamUser().size())
                && !(oldItemPosition < mOldDetailBean.getSecondTeamUser().size()
                && newItemPosition < mNewDetailBean.getSecondTeamUser().size()
                && (mOldDetailBean.getSecondTeamUser().get(oldItemPosition).getId()
                != mNewDetailBean.getSecondTeamUser().get(newItemPosition).getId()
                || (mOldDetailBean.getMatch().getSubject() == 1 ?
                mOldDetailBean.getSecondTeamUser().get(oldItemPosition).getTime() !=
                        mNewDetailBean.getSecondTeamUser().get(newItemPosition).getTime() :
                mOldDetailBean.getSecondTeamUser().get(oldItemPosition).getNumber() !=
                        mNewDetailBean.getSecondTeamUser().get(newItemPosition).getNumber())));

        // 如果左队和右队的数据都相同，则认为数据项内容相同
        return isMatchUserSame && isSecondTeamUserSame;
    }
}
