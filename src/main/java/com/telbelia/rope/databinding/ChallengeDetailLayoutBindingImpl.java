/*
 * Concrete binding for challenge_detail_layout. It maps 21 views and two child bindings into
 * fields and turns the headImg and bean inputs into view updates through a five-bit dirty mask.
 * Setters and child change reports OR bits into the mask under a lock. executeBindings takes a
 * snapshot of the mask, clears it, reads the bean's match data once, and updates only the views
 * whose bits are set. Each pass ends by running the two child bindings, so values pushed into the
 * header in that pass are bound in the same pass.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.DetailBean;

public class ChallengeDetailLayoutBindingImpl extends ChallengeDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 clMatch (the root), 1 challengeDetailContent, 2 vsView, 3 doButton, 4 the
        // title include, 5 the header include, and 6 to 20 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The title include sits in the root (slot 0) and places its binding in slot 4.
        sIncludes.setIncludes(0
            , new String[] {"include_title"}
            , new int[] {4}
            , new int[] {R.layout.include_title});
        // The header include sits inside slot 1 (challengeDetailContent) and places its binding in
        // slot 5.
        sIncludes.setIncludes(1
            , new String[] {"header_challenge_detail"}
            , new int[] {5}
            , new int[] {R.layout.header_challenge_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.match_detail_line2, 7);
        sViewsWithIds.put(R.id.math_title, 8);
        sViewsWithIds.put(R.id.seeAll, 9);
        sViewsWithIds.put(R.id.iv_left_head, 10);
        sViewsWithIds.put(R.id.iv_right_head, 11);
        sViewsWithIds.put(R.id.cl_team_name, 12);
        sViewsWithIds.put(R.id.tv_left_team_name, 13);
        sViewsWithIds.put(R.id.tv_right_team_name, 14);
        sViewsWithIds.put(R.id.refreshInside, 15);
        sViewsWithIds.put(R.id.multi_ry, 16);
        sViewsWithIds.put(R.id.v_rv_placeholder, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.tv_invite_friends, 19);
        sViewsWithIds.put(R.id.v_btn_placeholder, 20);
    }

    public ChallengeDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChallengeDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, the header and the title binding, arrive in onFieldChange as ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[4]
            , (com.telbelia.rope.databinding.HeaderChallengeDetailBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (com.telbelia.rope.views.ChallengeVsView) bindings[2]
            );
        // These views carried tags only so mapping could find them; the tags are cleared once the
        // views are in their fields.
        this.challengeDetailContent.setTag(null);
        setContainedBinding(this.challengeDetailTitleLayout);
        setContainedBinding(this.challengeDetailTop);
        this.clMatch.setTag(null);
        this.doButton.setTag(null);
        this.vsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10; since 0x10 falls in both 0x18 and 0x14, the next
                // pass runs every block.
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated as well, so a full rebind also reaches them.
        challengeDetailTitleLayout.invalidateAll();
        challengeDetailTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (challengeDetailTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (challengeDetailTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id matching neither variable returns false so the caller knows
        // it was not taken.
        if (BR.headImg == variableId) {
            setHeadImg((String) variable);
        }
        else if (BR.bean == variableId) {
            setBean((DetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadImg(@Nullable String HeadImg) {
        this.mHeadImg = HeadImg;
        synchronized(this) {
            // Bit 0x4 makes the next pass push the image into the header without re-reading the
            // bean.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.headImg);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the bean and every value derived from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        challengeDetailTitleLayout.setLifecycleOwner(lifecycleOwner);
        challengeDetailTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the observed-field order: 0 is challengeDetailTop, 1 is
        // challengeDetailTitleLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeChallengeDetailTop((com.telbelia.rope.databinding.HeaderChallengeDetailBinding) object, fieldId);
            case 1 :
                return onChangeChallengeDetailTitleLayout((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChallengeDetailTop(com.telbelia.rope.databinding.HeaderChallengeDetailBinding ChallengeDetailTop, int fieldId) {
        // Only a whole-object change sets a bit; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChallengeDetailTitleLayout(com.telbelia.rope.databinding.IncludeTitleBinding ChallengeDetailTitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter call during the pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so every view in this pass sees the same values.
        java.lang.String headImg = mHeadImg;
        // These defaults are what gets bound when bean or bean.match is null: null status and
        // model, false enrolled, zero counts and subject.
        java.lang.String status = null;
        boolean enrolled = false;
        java.util.List<com.telbelia.rope.challenge.bean.MatchUserBean> matchUser = null;
        int subject = 0;
        com.telbelia.rope.challenge.bean.DetailBean bean = mBean;
        java.lang.String model = null;
        int participantNum = 0;

        // 0x18 is bean (0x8) or full rebind (0x10); for example after only setBean the mask is
        // 0x8, so 0x8 & 0x18 = 0x8 runs this block, while 0x8 & 0x14 = 0 skips the head image.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null bean, matchUser stays null and every match value keeps its default.
                if (bean != null) {
                    // read bean.match
                    com.telbelia.rope.challenge.bean.MatchBean beanMatch = bean.getMatch();
                    // read bean.matchUser
                    matchUser = bean.getMatchUser();


                    // A bean without a match still supplies matchUser; only the match values keep
                    // their defaults.
                    if (beanMatch != null) {
                        // read bean.match.participantNum
                        participantNum = beanMatch.getParticipantNum();
                        // read bean.match.status
                        status = beanMatch.getStatus();
                        // read bean.match.enrolled
                        enrolled = beanMatch.getEnrolled();
                        // read bean.match.model
                        model = beanMatch.getModel();
                        // read bean.match.subject
                        subject = beanMatch.getSubject();
                    }
                }


                // read bean.matchUser.size()
                int __MatchUsers_Size = 0;
                // A null list counts as zero users.
                if (matchUser!=null) {
                    __MatchUsers_Size = matchUser.size();
                }

            // Hands the bean to the header binding, which marks itself dirty and is run by
            // executeBindingsOn below.
            this.challengeDetailTop.setBean(bean);
            // The bottom button is configured from the status, enrolled flag, model and
            // participant count read above.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.challengeDeatilBottomButton(this.doButton, status, enrolled, model, participantNum);
            // The vs view receives the user count and the subject as separate calls.
            com.telbelia.rope.views.ChallengeVsView.userSize(this.vsView, __MatchUsers_Size);
            com.telbelia.rope.views.ChallengeVsView.subject(this.vsView, subject);
        }
        // 0x14 is headImg (0x4) or full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.challengeDetailTop.setHeadImg(headImg);
        }
        // Child bits 0x1 and 0x2 match neither block above, so a child change only leads here,
        // where each child runs its own pending bindings.
        executeBindingsOn(challengeDetailTitleLayout);
        executeBindingsOn(challengeDetailTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challengeDetailTop
        flag 1 (0x2L): challengeDetailTitleLayout
        flag 2 (0x4L): headImg
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
    flag mapping end*/
}
