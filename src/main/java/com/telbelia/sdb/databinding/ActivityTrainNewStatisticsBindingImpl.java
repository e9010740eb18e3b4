/*
 * Connects the training statistics layout to its typed fields and pushes the bound score to two
 * places: the included score layout's binding, and the ScoreView through a binding adapter. The
 * view tree is mapped once into 36 slots, and slot 3 holds the included binding, which
 * onFieldChange treats as local field 0. Dirty bits in one long record what changed: 0x1 for the
 * included binding, 0x4 for the score and 0x8 for a full invalidation. executeBindings reads and
 * clears them under a lock. It sets the score only when bit 0x4 or 0x8 is set, and always lets the
 * included binding run its own pending bindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.update.AddTrainRecord;
import com.telbelia.sdb.R;

public class ActivityTrainNewStatisticsBindingImpl extends ActivityTrainNewStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 36 slots as the mapped array; setIncludes says
        // that the view in slot 1 holds the score_today_inclue layout, whose binding goes to slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1
            , new String[] {"score_today_inclue"}
            , new int[] {3}
            , new int[] {R.layout.score_today_inclue});
        // Slots 1 to 3 have no id entries: the constructor clears tags on slots 1 and 2, and slot
        // 3 is filled from the include entry above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.rl_menu, 5);
        sViewsWithIds.put(R.id.basicInfoTv, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.sport_data, 10);
        sViewsWithIds.put(R.id.sport_date, 11);
        sViewsWithIds.put(R.id.radioView, 12);
        sViewsWithIds.put(R.id.plan_day, 13);
        sViewsWithIds.put(R.id.detail_layout, 14);
        sViewsWithIds.put(R.id.today_train, 15);
        sViewsWithIds.put(R.id.next_train, 16);
        sViewsWithIds.put(R.id.min_layout, 17);
        sViewsWithIds.put(R.id.min_tv, 18);
        sViewsWithIds.put(R.id.min_unit_tv, 19);
        sViewsWithIds.put(R.id.min_detail, 20);
        sViewsWithIds.put(R.id.kcal_layout, 21);
        sViewsWithIds.put(R.id.kcal_tv, 22);
        sViewsWithIds.put(R.id.kcal_unit_tv, 23);
        sViewsWithIds.put(R.id.kcal_detail, 24);
        sViewsWithIds.put(R.id.type_layout, 25);
        sViewsWithIds.put(R.id.type_tv, 26);
        sViewsWithIds.put(R.id.type_detail, 27);
        sViewsWithIds.put(R.id.train_name_layout, 28);
        sViewsWithIds.put(R.id.train_name, 29);
        sViewsWithIds.put(R.id.upDown, 30);
        sViewsWithIds.put(R.id.list_title, 31);
        sViewsWithIds.put(R.id.act_name, 32);
        sViewsWithIds.put(R.id.act_count, 33);
        sViewsWithIds.put(R.id.act_error, 34);
        sViewsWithIds.put(R.id.listView, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTrainNewStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityTrainNewStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, which onFieldChange handles as id 0, the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.telbelia.sdb.ui.ListViewInScrollView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.cj.common.views.CircleRatioView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.telbelia.sdb.databinding.ScoreTodayInclueBinding) bindings[3]
            , (com.example.lib_common_ui.views.ScoreView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // scoreLayout and scoreView carry layout tags that are cleared here, the same way as the
        // root's.
        this.scoreLayout.setTag(null);
        setContainedBinding(this.scoreTvLayout);
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything dirty and falls inside the 0xc mask, so the first
                // executeBindings pushes the score even if setScore never ran, sending the default
                // 0.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so it rebinds all its own values rather than
        // only the score this binding sets on it.
        scoreTvLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts, since executeBindings runs that
        // binding through executeBindingsOn.
        if (scoreTvLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must stay in step with setScore, which passes the same 38 to
        // notifyPropertyChanged.
        if (35 == variableId) {
            setRecode((com.cj.base.bean.update.AddTrainRecord) variable);
        }
        else if (38 == variableId) {
            // The cast unboxes an Integer: a null value throws NullPointerException and any other
            // type throws ClassCastException.
            setScore((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecode(@Nullable AddTrainRecord Recode) {
        this.mRecode = Recode;
    }
    public void setScore(int Score) {
        this.mScore = Score;
        synchronized(this) {
            // Bit 0x4 is the score bit; with it set, the test in executeBindings passes (0x4 & 0xc
            // = 0x4).
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding for the score property are told before the rebind is
        // requested.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding follows the same lifecycle as this one.
        scoreTvLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScoreTvLayout((com.telbelia.sdb.databinding.ScoreTodayInclueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScoreTvLayout(com.telbelia.sdb.databinding.ScoreTodayInclueBinding ScoreTvLayout, int fieldId) {
        // Field id 0 stands for a change to all properties; only that case sets bit 0x1 and
        // returns true, which makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setScore that arrives during the
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int score = mScore;
        // Example: flags of 0x1 alone (only the included binding changed) give 0x1 & 0xc = 0, so
        // the score is not pushed again, but the included binding still runs below.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.scoreTvLayout.setScore(score);
                    com.telbelia.sdb.bindingadapters.ScoreViewBindingAdapter.setScore(this.scoreView, score);
        }
        // Runs after the score is set, so the included binding's own pass sees the new value.
        executeBindingsOn(scoreTvLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
