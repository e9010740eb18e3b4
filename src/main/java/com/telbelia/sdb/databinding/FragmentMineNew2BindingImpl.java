/*
 * Implements the fragment_mine_new2 binding: it locates the layout's views once, then keeps the
 * screen in step with the user variable through a dirty-flag bitmask. setUser and invalidateAll
 * set bits and call requestRebind, and the library later calls executeBindings, which takes and
 * clears the bits under the object's lock and applies only the bindings whose bits are set. Bit
 * 0x1 marks a new user and bit 0x2 a full refresh; the head image depends on either bit, the
 * sportdataTv background only on the full refresh. Nothing inside UserClient is observed, so a
 * change to the user's image shows only after setUser or invalidateAll runs again.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class FragmentMineNew2BindingImpl extends FragmentMineNew2Binding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array that mapBindings fills. Slots 0 to 2 are
        // not listed; they hold the root, imageView and sportdataTv, the three views whose tags
        // the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.mine_name, 4);
        sViewsWithIds.put(R.id.mine_memo, 5);
        sViewsWithIds.put(R.id.minuteTv, 6);
        sViewsWithIds.put(R.id.textView11, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.calorieTv, 9);
        sViewsWithIds.put(R.id.consum_heat_unit, 10);
        sViewsWithIds.put(R.id.consum_heat, 11);
        sViewsWithIds.put(R.id.divisionLine, 12);
        sViewsWithIds.put(R.id.mine_integral_layout, 13);
        sViewsWithIds.put(R.id.fix_integral_img, 14);
        sViewsWithIds.put(R.id.mine_integraltv, 15);
        sViewsWithIds.put(R.id.sum_integral, 16);
        sViewsWithIds.put(R.id.single_integral, 17);
        sViewsWithIds.put(R.id.integral_arrow, 18);
        sViewsWithIds.put(R.id.my_medal_layout, 19);
        sViewsWithIds.put(R.id.fix_medal_img, 20);
        sViewsWithIds.put(R.id.mine_medal, 21);
        sViewsWithIds.put(R.id.my_device_layout, 22);
        sViewsWithIds.put(R.id.fix_device_img, 23);
        sViewsWithIds.put(R.id.mine_device, 24);
        sViewsWithIds.put(R.id.mine_setting, 25);
        sViewsWithIds.put(R.id.fix_set_img, 26);
        sViewsWithIds.put(R.id.mine_settv, 27);
        sViewsWithIds.put(R.id.message, 28);
    }
    /**
     * The layout's root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineNew2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one more than the highest slot, 28, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineNew2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Each cast picks its view's slot; for example, calorieTv
        // is slot 9 in the id table, so any changed table index must be changed here too.
        super(bindingComponent, root, 0
            , (com.cj.common.views.NoPaddingTextView) bindings[9]
            , (com.cj.common.views.NoPaddingTextView) bindings[11]
            , (com.cj.common.views.NoPaddingTextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (com.cj.common.views.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (com.cj.common.views.NoPaddingTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.cj.common.views.NoPaddingTextView) bindings[7]
            , (com.cj.common.views.NoPaddingTextView) bindings[8]
            );
        // Tags on the three views in slots 0 to 2 are cleared once their references are stored,
        // and setRootTag then records this binding on root.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sportdataTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless
                // because bit 0x2 already covers every binding that 0x1 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit is set; the flags are read under the same lock that
        // executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding unchanged and make the method return false.
        boolean variableSet = true;
        // 44: id of the "user" variable
        if (44 == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cj.base.bean.user.UserClient User) {
        // The user is stored before bit 0x1 is marked, so the next executeBindings reads the new
        // value.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 44 is the same id that setVariable checks, so property-change listeners on this binding
        // are told about the new user.
        notifyPropertyChanged(44);
        // This only schedules work; the image is applied later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change event is consumed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setUser arriving during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cj.base.bean.user.UserClient user = mUser;
        java.lang.String userImg = null;

        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the
        // image is bound even with no user, with userImg staying null. After a later setUser the
        // flags are 0x1, so the image is rebound with user.getImg() and the background block below
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read User.img
                    userImg = user.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called with null when mUser is null or when getImg returns null.
            com.telbelia.sdb.bindingadapters.ImageBindingAdapter.setHeadImg(this.imageView, userImg);
        }
        // Only the full-refresh bit passes this test, so the background is rebuilt after
        // construction or invalidateAll, never after a plain setUser.
        if ((dirtyFlags & 0x2L) != 0) {
            // The two colours are read from R.color.white and R.color.app_theme_red through
            // sportdataTv; every other argument is a literal.
            tech.ralvevan.android.drawable.Drawables.setViewBackground(this.sportdataTv, 0, getColorFromResource(this.sportdataTv, R.color.white), getColorFromResource(this.sportdataTv, R.color.app_theme_red), 1.0F, 0.0F, 0.0F, 30.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0, (java.lang.Integer)null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
