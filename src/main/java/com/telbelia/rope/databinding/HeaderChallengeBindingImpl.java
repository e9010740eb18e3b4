/*
 * Binds the challenge trophy header: medal and record text views driven by a MineAchieveBean, and
 * one text view driven by a manyPeople string. Each setter stores its value, raises its own dirty
 * bit under the lock and schedules a rebind. executeBindings reads the stored values and updates
 * only the view groups whose bits are set, using bit masks that include the full-rebind bit. The
 * bean's counts go through RopeBindingAdapter, and the string goes through
 * TextViewBindingAdapter.setText.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class HeaderChallengeBindingImpl extends HeaderChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four id-only views are listed, in slots 7 to 10. Slots 1 to 6 are the bound
        // views, which mapBindings finds by the tags the layout gives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_mine_one_bg, 7);
        sViewsWithIds.put(R.id.v_mine_team_bg, 8);
        sViewsWithIds.put(R.id.team_single_medal, 9);
        sViewsWithIds.put(R.id.team_record_one, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HeaderChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, six bound views and four views with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither the bean nor the string is observed, so only the setters
        // trigger rebinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the lookup tag on each of the six bound views, the same ones written by
        // executeBindings.
        this.bronzeMedal.setTag(null);
        this.goldMedal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineSingleMedal.setTag(null);
        this.personRecord.setTag(null);
        this.silverMedal.setTag(null);
        this.teamRecordTeam.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), the full-rebind bit. Both masks in executeBindings
                // include it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the two declared variables. Any other id returns false and leaves
        // the state untouched.
        if (BR.bean == variableId) {
            setBean((com.telbelia.rope.challenge.bean.MineAchieveBean) variable);
        }
        else if (BR.manyPeople == variableId) {
            setManyPeople((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, and the flag is raised inside the lock.
     * requestRebind schedules a pass rather than running it now, so two setters called in a row
     * lead to one pass.
     */
    public void setBean(@Nullable com.telbelia.rope.challenge.bean.MineAchieveBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setManyPeople(@Nullable java.lang.String ManyPeople) {
        // Sets flag 1 (0x2), which rebinds only mineSingleMedal unless the full-rebind bit is also
        // set.
        this.mManyPeople = ManyPeople;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.manyPeople);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one snapshot of the fields, so a setter called during the pass cannot mix
        // old and new values.
        com.telbelia.rope.challenge.bean.MineAchieveBean bean = mBean;
        java.lang.String manyPeople = mManyPeople;
        // The counts default to 0, so a null bean still writes zero values into the medal views
        // instead of skipping them.
        int beanGoldMedalNumber = 0;
        int beanSilverMedalNumber = 0;
        int beanBronzeMedalNumber = 0;
        int beanBattleWins = 0;
        int beanTeamMedalNumber = 0;
        // 0x5 is the bean bit (0x1) plus the full-rebind bit (0x4). After setBean alone the flags
        // are 0x1, and 0x1 & 0x5 is 1, so this block runs. The manyPeople block is skipped because
        // 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (bean != null) {
                // read bean.goldMedalNumber
                beanGoldMedalNumber = bean.getGoldMedalNumber();
                // read bean.silverMedalNumber
                beanSilverMedalNumber = bean.getSilverMedalNumber();
                // read bean.bronzeMedalNumber
                beanBronzeMedalNumber = bean.getBronzeMedalNumber();
                // read bean.battleWins
                beanBattleWins = bean.getBattleWins();
                // read bean.teamMedalNumber
                beanTeamMedalNumber = bean.getTeamMedalNumber();
            }
            // The gold, silver and bronze counts go through challengeMyTrophyOther. Battle wins
            // and the team medal count go through challengeMyTrophyBattle.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeMyTrophyOther(this.bronzeMedal, beanBronzeMedalNumber);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeMyTrophyOther(this.goldMedal, beanGoldMedalNumber);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeMyTrophyBattle(this.personRecord, beanBattleWins);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeMyTrophyOther(this.silverMedal, beanSilverMedalNumber);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeMyTrophyBattle(this.teamRecordTeam, beanTeamMedalNumber);
        }
        // 0x6 is the manyPeople bit (0x2) plus the full-rebind bit. For example, after
        // setManyPeople alone the flags are 0x2, and 0x2 & 0x6 is 2, so only this text view
        // updates.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineSingleMedal, manyPeople);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): manyPeople
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
