/*
 * Binds the profile fragment layout, which embeds one included layout plus 57 views with ids. The
 * view scan fills a 59-slot array: slot 0 is the root, slot 1 the included layout's binding as
 * declared in sIncludes, and slots 2 to 58 the entries of the id table. One String variable,
 * headImg, is stored by setHeadImg, which flags bit 0x2 and requests a rebind; executeBindings
 * then loads it into imageView through an image binding adapter. The included binding is linked as
 * a child, so invalidation, pending checks, the lifecycle owner and every binding pass are
 * forwarded to it.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class FragmentMineNewTwoBindingImpl extends FragmentMineNewTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 59 slots. The entry says the view in slot 0 (the root) contains one include
        // of club_item_layout, whose binding belongs in slot 1. That is why slot 1 is absent from
        // the id table and is cast to ClubItemLayoutBinding rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(0, 
            new String[] {"club_item_layout"},
            new int[] {1},
            new int[] {com.cj.common.R.layout.club_item_layout});
        // Slot numbers start at 2 because 0 and 1 are taken by the root and the include. Each
        // number must equal the bindings index used for that view in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achieve_layout, 2);
        sViewsWithIds.put(R.id.achieve_num, 3);
        sViewsWithIds.put(R.id.achieve_text, 4);
        sViewsWithIds.put(R.id.add_all_club, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.back2, 7);
        sViewsWithIds.put(R.id.dumbbell_fix_tv, 8);
        sViewsWithIds.put(R.id.dumbbell_img, 9);
        sViewsWithIds.put(R.id.dumbbell_sum_number, 10);
        sViewsWithIds.put(R.id.edt_person_info, 11);
        sViewsWithIds.put(R.id.fallow, 12);
        sViewsWithIds.put(R.id.fallow_fix, 13);
        sViewsWithIds.put(R.id.fallowMe, 14);
        sViewsWithIds.put(R.id.fallow_work, 15);
        sViewsWithIds.put(R.id.fans, 16);
        sViewsWithIds.put(R.id.fans_fix, 17);
        sViewsWithIds.put(R.id.fen_add, 18);
        sViewsWithIds.put(R.id.fix_club, 19);
        sViewsWithIds.put(R.id.fix_medal, 20);
        sViewsWithIds.put(R.id.fix_move, 21);
        sViewsWithIds.put(R.id.grader_img, 22);
        sViewsWithIds.put(R.id.headBgImg, 23);
        sViewsWithIds.put(R.id.head_img_space, 24);
        sViewsWithIds.put(R.id.head_space, 25);
        sViewsWithIds.put(R.id.imageView, 26);
        sViewsWithIds.put(R.id.iv_head_box, 27);
        sViewsWithIds.put(R.id.join_tv, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.medal_ry, 30);
        sViewsWithIds.put(R.id.member_v, 31);
        sViewsWithIds.put(R.id.mine_grade_text, 32);
        sViewsWithIds.put(R.id.mine_memo, 33);
        sViewsWithIds.put(R.id.mine_name, 34);
        sViewsWithIds.put(R.id.motion_layout, 35);
        sViewsWithIds.put(R.id.name_layout, 36);
        sViewsWithIds.put(R.id.nested_scroll_view3, 37);
        sViewsWithIds.put(R.id.place_holder_view, 38);
        sViewsWithIds.put(R.id.rope_img, 39);
        sViewsWithIds.put(R.id.rope_sum_fix_tv, 40);
        sViewsWithIds.put(R.id.rope_sum_number, 41);
        sViewsWithIds.put(R.id.rope_walk_fix_tv, 42);
        sViewsWithIds.put(R.id.step_img, 43);
        sViewsWithIds.put(R.id.step_sum_number, 44);
        sViewsWithIds.put(R.id.step_walk_fix_tv, 45);
        sViewsWithIds.put(R.id.sum_dumbbell_layout, 46);
        sViewsWithIds.put(R.id.sum_move, 47);
        sViewsWithIds.put(R.id.sum_rope_layout, 48);
        sViewsWithIds.put(R.id.sum_step_layout, 49);
        sViewsWithIds.put(R.id.sum_time, 50);
        sViewsWithIds.put(R.id.sum_walk_layout, 51);
        sViewsWithIds.put(R.id.this_month_fix_time, 52);
        sViewsWithIds.put(R.id.this_month_fix_tv, 53);
        sViewsWithIds.put(R.id.this_month_number, 54);
        sViewsWithIds.put(R.id.title_layout, 55);
        sViewsWithIds.put(R.id.title_tv, 56);
        sViewsWithIds.put(R.id.walk_img, 57);
        sViewsWithIds.put(R.id.walk_sum_number, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineNewTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is one more than the highest slot, 58, so every id and the include fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentMineNewTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which onFieldChange maps to the
        // included binding. Arguments follow the parent's parameter order, not slot order, so
        // bindings[1] is passed seventh, between bindings[7] and bindings[8].
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.cj.common.databinding.ClubItemLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.legacy.widget.Space) bindings[24]
            , (androidx.legacy.widget.Space) bindings[25]
            , (com.cj.common.views.CircleImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.cj.common.views.motion.ClickFriendlyMotionLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            );
        // Makes this binding the container of the included one, so the child's rebind requests are
        // passed up here and its bindings run inside this binding's pass. It must follow super(),
        // which is where cardLayout gets its value.
        setContainedBinding(this.cardLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass for both this layout and, through the override, the included
        // one.
        invalidateAll();
    }

    /**
     * 0x4 is this layout's full-refresh bit (flag 2 in the mapping). The child is invalidated too,
     * so a full refresh also redraws the included layout, and a single requestRebind covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        cardLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Also true when only the included layout has work, for example when this mask is 0 but the
     * child still holds a change, so callers see the pending state of the whole tree.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and reports whether the id belongs to this layout. Only
     * BR.headImg is accepted; any other id returns false and changes nothing. A non-String value
     * fails the cast with ClassCastException, while null passes through to setHeadImg.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headImg == variableId) {
            setHeadImg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x2, so any pass that sees the bit reads the new value.
     * Because the bit is only ORed in, several calls made before the next pass merge into one
     * image load that uses the last value.
     */
    public void setHeadImg(@Nullable java.lang.String HeadImg) {
        this.mHeadImg = HeadImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headImg);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the included binding, so its lifecycle-aware observations and
     * deferred rebinds follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the included binding; any other slot is unknown here and returns false, which
     * means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardLayout((com.cj.common.databinding.ClubItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the child reports that everything changed, sets bit 0x1
     * and returns true, which makes the base class request a rebind. Notifications for single
     * properties return false.
     */
    private boolean onChangeCardLayout(com.cj.common.databinding.ClubItemLayoutBinding CardLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then works only from the copy. The head image
     * reloads when the copy holds 0x2 (headImg set) or 0x4 (full refresh). After only setHeadImg
     * the copy is 0x2, and 0x2 & 0x6 = 0x2, so the adapter runs. After only a child change it is
     * 0x1, and 0x1 & 0x6 = 0, so it is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.telbelia.sdb.bindingadapters.ImageBindingAdapter.setHeadImg(this.imageView, mHeadImg);
        }
        // Runs the included layout's pending bindings at the end of every pass, whatever the flags
        // say.
        executeBindingsOn(cardLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardLayout
        flag 1 (0x2L): headImg
        flag 2 (0x4L): null
    flag mapping end*/
}
