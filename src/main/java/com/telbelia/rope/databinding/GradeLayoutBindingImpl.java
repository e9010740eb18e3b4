/*
 * Implements GradeLayoutBinding for a real view tree and keeps three text views in step with the
 * title, deputy title and rule strings. Each setter stores its string, sets one dirty bit and
 * queues a rebind. executeBindings later snapshots and clears the bits under the lock, then
 * updates only the text views whose own bit, or the full-refresh bit 0x8, is set. The constructor
 * builds the slot array with one mapBindings walk and requests a full pass.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class GradeLayoutBindingImpl extends GradeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are absent here because those text views carry binding expressions and are
        // located through their tags. Slots 4 to 10 are plain id lookups and slot 0 is the root,
        // giving 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grade_title_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.banner_view, 7);
        sViewsWithIds.put(R.id.indicatorView, 8);
        sViewsWithIds.put(R.id.grade_ry, 9);
        sViewsWithIds.put(R.id.grade_ry_delay, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GradeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GradeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. The three text views come from slots 2, 1
        // and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.telbelia.rope.views.NoScollAccpetUserRecyclerView) bindings[9]
            , (com.telbelia.rope.views.NoScollAccpetUserRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zhpan.indicator.IndicatorView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these text views. The root gets the same
        // treatment before setRootTag records this binding on it.
        this.gradeDeputyTitle.setTag(null);
        this.gradeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ruleTv.setTag(null);
        setRootTag(root);
        // Leaves only 0x8, the full-refresh bit, which every mask in executeBindings includes, so
        // the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR id. A non-String value for a known id throws ClassCastException,
        // and an unknown id returns false without storing anything.
        boolean variableSet = true;
        if (BR.deputyTitle == variableId) {
            setDeputyTitle((String) variable);
        }
        else if (BR.rule == variableId) {
            setRule((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeputyTitle(@Nullable String DeputyTitle) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new value.
        this.mDeputyTitle = DeputyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding object, while requestRebind
        // schedules the view update.
        notifyPropertyChanged(BR.deputyTitle);
        super.requestRebind();
    }
    public void setRule(@Nullable String Rule) {
        this.mRule = Rule;
        synchronized(this) {
            // Bit 0x2 belongs to rule alone; executeBindings tests it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting a bit that is already set changes nothing, so two quick setTitle calls still
            // yield one update using the latest title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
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
            // Copying and clearing in one locked step means a setter running during the view
            // updates sets a fresh bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so each text gets the newest value even if its
        // bit was set by an earlier setter call.
        java.lang.String deputyTitle = mDeputyTitle;
        java.lang.String rule = mRule;
        java.lang.String title = mTitle;
        // Each mask pairs one field bit with 0x8. For example, after setRule alone dirtyFlags is
        // 0x2: 0x2&0x9 and 0x2&0xc are 0, while 0x2&0xa is 0x2, so only ruleTv changes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeDeputyTitle, deputyTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeTitle, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleTv, rule);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deputyTitle
        flag 1 (0x2L): rule
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
