/*
 * Binds the challenge detail header: the creator's avatar comes from a headImg string, and the
 * challenge name, background, detail text, match type and integral come from a DetailBean's nested
 * MatchBean. Each setter stores its value, raises its own dirty bit under the lock and schedules a
 * rebind. executeBindings rebinds the avatar for the headImg bit and the match views for the bean
 * bit. Both masks also include the full-rebind bit set by invalidateAll.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class HeaderChallengeDetailBindingImpl extends HeaderChallengeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 7 to 13 are found by id only and receive no bound values. Slots 1 to 6 are the
        // bound views, which mapBindings locates by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_challenge, 7);
        sViewsWithIds.put(R.id.iv_item_challenge_official, 8);
        sViewsWithIds.put(R.id.creator_name, 9);
        sViewsWithIds.put(R.id.watch_people, 10);
        sViewsWithIds.put(R.id.detail_time, 11);
        sViewsWithIds.put(R.id.inviteCode, 12);
        sViewsWithIds.put(R.id.copyBtn, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HeaderChallengeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, six bound views and seven views with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HeaderChallengeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither the bean nor the nested match is observed, so a change inside
        // them shows only after setBean or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.cj.common.views.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tags on the six bound views that executeBindings updates.
        this.challengeName.setTag(null);
        this.challengeTitleBg.setTag(null);
        this.creatorImg.setTag(null);
        this.detailTv.setTag(null);
        this.matchType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChallengeIntegral.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) means a full rebind. It passes both masks, so the avatar and all
                // match views refresh.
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
        // Only headImg and bean are accepted. Any other id returns false with no state change.
        if (BR.headImg == variableId) {
            setHeadImg((java.lang.String) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.telbelia.rope.challenge.bean.DetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0 (0x1), which selects only the avatar block in executeBindings.
     */
    public void setHeadImg(@Nullable java.lang.String HeadImg) {
        this.mHeadImg = HeadImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headImg);
        super.requestRebind();
    }
    /**
     * Raises flag 1 (0x2), which selects only the match block. requestRebind schedules a pass
     * rather than binding immediately.
     */
    public void setBean(@Nullable com.telbelia.rope.challenge.bean.DetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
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
        // The fields are copied into locals so the whole pass works on one snapshot.
        java.lang.String headImg = mHeadImg;
        com.telbelia.rope.challenge.bean.DetailBean bean = mBean;
        // The match values default to null and 0. A null bean or a null match therefore clears the
        // name and passes zeros and nulls to the adapters instead of skipping them.
        com.telbelia.rope.challenge.bean.MatchBean beanMatch = null;
        java.lang.String beanMatchModel = null;
        java.lang.String beanMatchMatchName = null;
        int beanMatchTicketScore = 0;
        int beanMatchTarget = 0;
        int beanMatchSubject = 0;
        // 0x5 is the headImg bit plus the full-rebind bit. After setBean alone the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showUserImage(this.creatorImg, headImg);
        }
        // 0x6 is the bean bit plus the full-rebind bit. After setHeadImg alone the flags are 0x1,
        // and 0x1 & 0x6 is 0, so the match views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                // read bean.match
                beanMatch = bean.getMatch();
            }
            // Checked separately from the bean, because a non-null bean can still return a null
            // match.
            if (beanMatch != null) {
                // read bean.match.model
                beanMatchModel = beanMatch.getModel();
                // read bean.match.matchName
                beanMatchMatchName = beanMatch.getMatchName();
                // read bean.match.ticketScore
                beanMatchTicketScore = beanMatch.getTicketScore();
                // read bean.match.target
                beanMatchTarget = beanMatch.getTarget();
                // read bean.match.subject
                beanMatchSubject = beanMatch.getSubject();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.challengeName, beanMatchMatchName);
            // The model string drives both the background (challengeDetailTopBg) and the match
            // type text (showMatchModel).
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeDetailTopBg(this.challengeTitleBg, beanMatchModel);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showMatchName(this.detailTv, beanMatchTarget, beanMatchSubject, beanMatchTarget);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showMatchModel(this.matchType, beanMatchModel);
            // The ticket score goes to the integral view, and is 0 when there is no match.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showGameIntegral(this.tvChallengeIntegral, beanMatchTicketScore);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headImg
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
