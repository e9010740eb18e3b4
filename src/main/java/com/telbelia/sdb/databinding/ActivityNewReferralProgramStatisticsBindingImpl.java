/*
 * Binds a statistics screen whose only data is a title string and whose score area is an included
 * layout with its own binding. Static tables tell mapBindings which of 36 slots each view fills.
 * The constructor casts those slots into the base class fields, registers the included binding and
 * starts a first bind. Bits in mDirtyFlags record what changed (0x1 the included binding, 0x2 the
 * title, 0x4 full invalidation). Setters and change callbacks set these bits under the object's
 * lock, and executeBindings consumes them, writing the title and then running the included
 * binding's own pass.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityNewReferralProgramStatisticsBindingImpl extends ActivityNewReferralProgramStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 36, the same slot count given to mapBindings. The include entry says the view
        // in slot 2, the score container, holds layout rope_statistics_free_score, and that
        // layout's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(2, 
            new String[] {"rope_statistics_free_score"},
            new int[] {3},
            new int[] {R.layout.rope_statistics_free_score});
        // Maps view ids to slots 4 to 35. Slots 0 to 3 are not listed: 0 is the root, 1 the title
        // text, 2 the score container and 3 the included binding, and the constructor reads them
        // by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_topmune_iv, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.sport_data, 7);
        sViewsWithIds.put(R.id.scoreView, 8);
        sViewsWithIds.put(R.id.train_rank_tv, 9);
        sViewsWithIds.put(R.id.min_layout, 10);
        sViewsWithIds.put(R.id.min_tv, 11);
        sViewsWithIds.put(R.id.min_unit_tv, 12);
        sViewsWithIds.put(R.id.min_detail, 13);
        sViewsWithIds.put(R.id.kcal_layout, 14);
        sViewsWithIds.put(R.id.kcal_tv, 15);
        sViewsWithIds.put(R.id.kcal_unit, 16);
        sViewsWithIds.put(R.id.kcal_detail, 17);
        sViewsWithIds.put(R.id.equalsView, 18);
        sViewsWithIds.put(R.id.type_layout, 19);
        sViewsWithIds.put(R.id.type_tv_layout, 20);
        sViewsWithIds.put(R.id.type_tv, 21);
        sViewsWithIds.put(R.id.type_detail, 22);
        sViewsWithIds.put(R.id.train_name_layout, 23);
        sViewsWithIds.put(R.id.train_name, 24);
        sViewsWithIds.put(R.id.uplistImg, 25);
        sViewsWithIds.put(R.id.list_title, 26);
        sViewsWithIds.put(R.id.act_name, 27);
        sViewsWithIds.put(R.id.act_count, 28);
        sViewsWithIds.put(R.id.act_error, 29);
        sViewsWithIds.put(R.id.recyView, 30);
        sViewsWithIds.put(R.id.suggesst_tv_layout, 31);
        sViewsWithIds.put(R.id.suggesstTv, 32);
        sViewsWithIds.put(R.id.upSuggesstImg, 33);
        sViewsWithIds.put(R.id.foldView, 34);
        sViewsWithIds.put(R.id.openView, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewReferralProgramStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 must be greater than the highest slot used, 35, or the reads in the private
        // constructor would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityNewReferralProgramStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the included binding handled in
        // onFieldChange. Arguments follow the base constructor's parameter order, not slot order,
        // so slot 28 comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (com.telbelia.sdb.view.staticsic.SuggestFoldView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.telbelia.sdb.view.staticsic.SuggestOpenView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.cj.common.databinding.RopeStatisticsFreeScoreBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.example.lib_common_ui.views.ScoreView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, the score container and the title are not in the id table; their tags are
        // reset to null once mapping has located them.
        this.mboundView0.setTag(null);
        // Registers the included binding so its change reports arrive through onFieldChange as
        // local field 0.
        setContainedBinding(this.scoreInclude);
        this.scoreLayout.setTag(null);
        this.statisticsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. The value 0x4 alone
                // still passes the 0x6 mask in executeBindings, so the title is rewritten.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        scoreInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, even when this binding's own flags are zero.
        if (scoreInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the same id that setTitle reports through notifyPropertyChanged. Any other id
        // leaves state unchanged and returns false.
        if (43 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stores the value, then sets bit 0x2 under the lock so the next executeBindings writes it
        // to statisticsTitle. A null title is accepted and passed on to setText.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so that both bindings follow one lifecycle.
        scoreInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id reports no change.
            case 0 :
                return onChangeScoreInclude((com.cj.common.databinding.RopeStatisticsFreeScoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScoreInclude(com.cj.common.databinding.RopeStatisticsFreeScoreBinding ScoreInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the included binding sets bit 0x1 and returns true. That bit
            // lies outside the 0x6 mask, so such a change reruns the include without rewriting the
            // title: 0x1 & 0x6 = 0.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs after this point
            // sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Runs for a title change or a full invalidation. After setTitle, 0x2 & 0x6 = 0x2; after
        // invalidateAll, 0x4 & 0x6 = 0x4; both cases write the title.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticsTitle, title);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(scoreInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreInclude
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
