/*
 * Binds a layout whose ConstraintLayout root holds 84 views found by id, plus one variable, a
 * UserClient. setVariable and setUser store the user, set bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. When the rebind runs, executeBindings takes and clears both bits
 * under the lock. If either bit was set, it hands imageView and the user's image value, or null,
 * to ImageBindingAdapter.setHeadImg. No other view receives a value from this class.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class MineLayoutBindingImpl extends MineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot from 1 to 84 appears once. A new id needs the next free slot, a larger array
        // size in the constructor and a matching superclass argument at the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achieve_layout, 1);
        sViewsWithIds.put(R.id.achieve_num, 2);
        sViewsWithIds.put(R.id.achieve_text, 3);
        sViewsWithIds.put(R.id.calorie_icon, 4);
        sViewsWithIds.put(R.id.calorie_layout, 5);
        sViewsWithIds.put(R.id.calorie_tv, 6);
        sViewsWithIds.put(R.id.changeBg, 7);
        sViewsWithIds.put(R.id.circle_arrow, 8);
        sViewsWithIds.put(R.id.cl_list, 9);
        sViewsWithIds.put(R.id.complate_tv1, 10);
        sViewsWithIds.put(R.id.complate_tv2, 11);
        sViewsWithIds.put(R.id.complete_layout, 12);
        sViewsWithIds.put(R.id.complete_tv, 13);
        sViewsWithIds.put(R.id.consum_heat_unit, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.diary_arrow, 16);
        sViewsWithIds.put(R.id.fans, 17);
        sViewsWithIds.put(R.id.fitmind_grade, 18);
        sViewsWithIds.put(R.id.fix_activity_img, 19);
        sViewsWithIds.put(R.id.fix_circle_img, 20);
        sViewsWithIds.put(R.id.fix_device_img, 21);
        sViewsWithIds.put(R.id.fix_diary_img, 22);
        sViewsWithIds.put(R.id.fix_feedback_img, 23);
        sViewsWithIds.put(R.id.fix_integ_img, 24);
        sViewsWithIds.put(R.id.fix_integral_img, 25);
        sViewsWithIds.put(R.id.fix_medal_img, 26);
        sViewsWithIds.put(R.id.fix_order_img, 27);
        sViewsWithIds.put(R.id.fix_set_img, 28);
        sViewsWithIds.put(R.id.fix_wallet_img, 29);
        sViewsWithIds.put(R.id.follow, 30);
        // imageView takes slot 31, which is cast to CircleImageView in the constructor;
        // executeBindings passes this.imageView to the image adapter.
        sViewsWithIds.put(R.id.imageView, 31);
        sViewsWithIds.put(R.id.imgBg, 32);
        sViewsWithIds.put(R.id.integ_arrow, 33);
        sViewsWithIds.put(R.id.integral_arrow, 34);
        sViewsWithIds.put(R.id.iv_box_head, 35);
        sViewsWithIds.put(R.id.member_bg_layout, 36);
        sViewsWithIds.put(R.id.member_new, 37);
        sViewsWithIds.put(R.id.member_space, 38);
        sViewsWithIds.put(R.id.message, 39);
        sViewsWithIds.put(R.id.mine_activity, 40);
        sViewsWithIds.put(R.id.mine_circle_layout, 41);
        sViewsWithIds.put(R.id.mine_circle_new, 42);
        sViewsWithIds.put(R.id.mine_circle_tv, 43);
        sViewsWithIds.put(R.id.mine_device, 44);
        sViewsWithIds.put(R.id.mine_devices, 45);
        sViewsWithIds.put(R.id.mine_diary_layout, 46);
        sViewsWithIds.put(R.id.mine_diary_new, 47);
        sViewsWithIds.put(R.id.mine_diary_tv, 48);
        sViewsWithIds.put(R.id.mine_feedback, 49);
        sViewsWithIds.put(R.id.mine_feedback_tv, 50);
        sViewsWithIds.put(R.id.mine_gift, 51);
        sViewsWithIds.put(R.id.mine_grade_text, 52);
        sViewsWithIds.put(R.id.mine_integ_layout, 53);
        sViewsWithIds.put(R.id.mine_integ_new, 54);
        sViewsWithIds.put(R.id.mine_integ_tv, 55);
        sViewsWithIds.put(R.id.mine_integral_layout, 56);
        sViewsWithIds.put(R.id.mine_integraltv, 57);
        sViewsWithIds.put(R.id.mine_medal, 58);
        sViewsWithIds.put(R.id.mine_member_cover_layout, 59);
        sViewsWithIds.put(R.id.mine_memo, 60);
        sViewsWithIds.put(R.id.mine_name, 61);
        sViewsWithIds.put(R.id.mine_order, 62);
        sViewsWithIds.put(R.id.mine_order_layout, 63);
        sViewsWithIds.put(R.id.mine_order_new, 64);
        sViewsWithIds.put(R.id.mine_order_tv, 65);
        sViewsWithIds.put(R.id.mine_setting, 66);
        sViewsWithIds.put(R.id.mine_settv, 67);
        sViewsWithIds.put(R.id.mine_wallet, 68);
        sViewsWithIds.put(R.id.mine_wallet_layout, 69);
        sViewsWithIds.put(R.id.minute_fix_tv, 70);
        sViewsWithIds.put(R.id.minute_tv, 71);
        sViewsWithIds.put(R.id.my_activity_layout, 72);
        sViewsWithIds.put(R.id.my_device_layout, 73);
        sViewsWithIds.put(R.id.my_medal_layout, 74);
        sViewsWithIds.put(R.id.my_wallet_layout, 75);
        sViewsWithIds.put(R.id.nestedScrollView, 76);
        sViewsWithIds.put(R.id.newfans, 77);
        sViewsWithIds.put(R.id.order_arrow, 78);
        // scroll_view at 79 is cast to a plain View, so the superclass receives it with no
        // scroll-specific type.
        sViewsWithIds.put(R.id.scroll_view, 79);
        sViewsWithIds.put(R.id.single_integral, 80);
        sViewsWithIds.put(R.id.sport_icon, 81);
        sViewsWithIds.put(R.id.sport_time_layout, 82);
        sViewsWithIds.put(R.id.sum_integral, 83);
        sViewsWithIds.put(R.id.titleName, 84);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 85 slots are the root at 0 plus the 84 ids. Any slot number above 84 would fall outside
        // the array mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    private MineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The 84 casts follow slot order, so each
        // cast must match the view type that carries that id, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.cj.common.views.CircleImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (androidx.legacy.widget.Space) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[62]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.ImageView) bindings[78]
            , (android.view.View) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag stores this binding on the root view
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to user, so the full-rebind bit here is 0x2. Assigning it drops
                // a pending 0x1, which is harmless because the 0x3 mask in executeBindings treats
                // either bit alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, user or full rebind, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false, telling the caller this binding
        // has no such variable. A value that is not a UserClient fails the cast with
        // ClassCastException, while null is passed through.
        if (BR.user == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user, which may be null, marks bit 0x1 and asks for a rebind. The views change
     * only when executeBindings runs later.
     */
    public void setUser(@Nullable com.cj.base.bean.user.UserClient User) {
        // The field is written before the flag is set, so any pass that sees bit 0x1 also reads
        // this user.
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting the user never cancels a full rebind already
            // owed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its user property changed.
        notifyPropertyChanged(BR.user);
        // requestRebind schedules the pass, so several setUser calls in a row share one
        // executeBindings run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, nothing registers on the UserClient. Changes made inside that
        // object after setUser do not schedule a rebind; calling setUser again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setUser racing with this pass
            // either lands in the snapshot or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, and setUser makes it 0x3. Here 0x3 & 0x3 is 0x3, so
        // the adapter runs, and the word is now 0. A later setUser(null) leaves 0x1, and 0x1 & 0x3
        // is 0x1, so the adapter runs again with null.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user still calls the adapter, with a null value instead of skipping the call,
            // so the adapter must accept null.
            com.telbelia.sdb.bindingadapters.ImageBindingAdapter.setHeadImg(this.imageView, mUser != null ? mUser.getImg() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
