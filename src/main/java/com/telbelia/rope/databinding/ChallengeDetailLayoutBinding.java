/*
 * Declares the typed view holder for the challenge_detail_layout screen. It exposes many views,
 * two child bindings (a title include and a header include) and two bindable inputs: a head image
 * string and a DetailBean. Callers set these inputs through setHeadImg and setBean. The subclass
 * implements both setters to store the value, mark a dirty bit and request a rebind, which in turn
 * feeds the bean to the header, the bottom button and the vs view. The getters only read the
 * protected fields back. The static inflate and bind methods build or attach the tree from the
 * layout id, with short overloads that pass the default binding component.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.views.ChallengeVsView;

public abstract class ChallengeDetailLayoutBinding extends ViewDataBinding {

    /**
     * Called by the subclass with every view and child binding already resolved; the order of
     * arguments must match the casts there.
     */
    protected ChallengeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout challengeDetailContent
            , IncludeTitleBinding challengeDetailTitleLayout
            , HeaderChallengeDetailBinding challengeDetailTop
            , ConstraintLayout clBottom, ConstraintLayout clMatch
            , ConstraintLayout clTeamName, TextView doButton
            , ImageView ivLeftHead, ImageView ivRightHead, View matchDetailLine2
            , TextView mathTitle, RecyclerView multiRy, SmartRefreshLayout refresh
            , SmartRefreshLayout refreshInside
            , TextView seeAll, TextView tvInviteFriends
            , TextView tvLeftTeamName, TextView tvRightTeamName
            , View vBtnPlaceholder, View vRvPlaceholder, ChallengeVsView vsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeDetailContent = challengeDetailContent;
        this.challengeDetailTitleLayout = challengeDetailTitleLayout;
        this.challengeDetailTop = challengeDetailTop;
        this.clBottom = clBottom;
        this.clMatch = clMatch;
        this.clTeamName = clTeamName;
        this.doButton = doButton;
        this.ivLeftHead = ivLeftHead;
        this.ivRightHead = ivRightHead;
        this.matchDetailLine2 = matchDetailLine2;
        this.mathTitle = mathTitle;
        this.multiRy = multiRy;
        this.refresh = refresh;
        this.refreshInside = refreshInside;
        this.seeAll = seeAll;
        this.tvInviteFriends = tvInviteFriends;
        this.tvLeftTeamName = tvLeftTeamName;
        this.tvRightTeamName = tvRightTeamName;
        this.vBtnPlaceholder = vBtnPlaceholder;
        this.vRvPlaceholder = vRvPlaceholder;
        this.vsView = vsView;
    }

    @NonNull
    public final ConstraintLayout challengeDetailContent;

    /**
     * Child binding for the included title layout; its bindings run only when this binding runs
     * them.
     */
    @NonNull
    public final IncludeTitleBinding challengeDetailTitleLayout;

    /**
     * Child binding for the header; the subclass pushes bean and headImg into it during each pass.
     */
    @NonNull
    public final HeaderChallengeDetailBinding challengeDetailTop;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clMatch;

    @NonNull
    public final ConstraintLayout clTeamName;

    @NonNull
    public final TextView doButton;

    @NonNull
    public final ImageView ivLeftHead;

    @NonNull
    public final ImageView ivRightHead;

    @NonNull
    public final View matchDetailLine2;

    @NonNull
    public final TextView mathTitle;

    @NonNull
    public final RecyclerView multiRy;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final SmartRefreshLayout refreshInside;

    @NonNull
    public final TextView seeAll;

    @NonNull
    public final TextView tvInviteFriends;

    @NonNull
    public final TextView tvLeftTeamName;

    @NonNull
    public final TextView tvRightTeamName;

    @NonNull
    public final View vBtnPlaceholder;

    @NonNull
    public final View vRvPlaceholder;

    @NonNull
    public final ChallengeVsView vsView;

    /**
     * Set these only through setHeadImg and setBean, because writing the field directly skips the
     * dirty bit and the rebind request.
     */
    @Bindable
    protected String mHeadImg;
    /**
     * Null is allowed; the subclass then binds defaults such as a null status and zero counts.
     */
    @Bindable
    protected DetailBean mBean;

    /**
     * The subclass stores the value, sets dirty bit 0x4, notifies BR.headImg and requests a
     * rebind.
     */
    public abstract void setHeadImg(@Nullable String headImg);
    /**
     * The subclass stores the bean, sets dirty bit 0x8, notifies BR.bean and requests a rebind.
     */
    public abstract void setBean(@Nullable DetailBean bean);
    /**
     * Returns the last value set, which may not be bound to the views yet if a pass is still
     * pending.
     */
    public DetailBean getBean() {
        return mBean;
    }
    public String getHeadImg() {
        return mHeadImg;
    }

    @NonNull
    public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.challenge_detail_layout mapping to this binding class.
        return (ChallengeDetailLayoutBinding)ViewDataBinding.<ChallengeDetailLayoutBinding>inflateInternal(inflater, R.layout.challenge_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no layout params until it is added to a
        // container.
        return (ChallengeDetailLayoutBinding)ViewDataBinding.<ChallengeDetailLayoutBinding>inflateInternal(inflater, R.layout.challenge_detail_layout, null, false, component);
    }

    public static ChallengeDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated challenge_detail_layout tree instead of inflating a new one.
        return (ChallengeDetailLayoutBinding)bind(component, view, R.layout.challenge_detail_layout);
    }
}
