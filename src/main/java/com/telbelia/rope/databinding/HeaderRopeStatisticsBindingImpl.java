/*
 * Concrete binding for the header_rope_statistics layout that keeps the date label in step with
 * the type and bean variables. Each setter records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and, if any are set,
 * formats the bean's time through CommonBindAdapter.showTime. The static tables tell the base
 * class's view lookup which slot each id-carrying view goes into, and the constructor hands those
 * slots to the superclass fields. No observable fields are tracked, so only setter calls or
 * invalidateAll cause a refresh.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class HeaderRopeStatisticsBindingImpl extends HeaderRopeStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // date text, are filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_layout, 2);
        sViewsWithIds.put(R.id.value_layout, 3);
        sViewsWithIds.put(R.id.value_unit, 4);
        sViewsWithIds.put(R.id.head_unit, 5);
        sViewsWithIds.put(R.id.rank_btn, 6);
        sViewsWithIds.put(R.id.histogram, 7);
        sViewsWithIds.put(R.id.three_bounds, 8);
        sViewsWithIds.put(R.id.train_time, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.time_unit, 11);
        sViewsWithIds.put(R.id.tv_train_time, 12);
        sViewsWithIds.put(R.id.weight_pounds, 13);
        sViewsWithIds.put(R.id.tv_pounds, 14);
        sViewsWithIds.put(R.id.pounds_unit, 15);
        sViewsWithIds.put(R.id.tv_weight_pounds, 16);
        sViewsWithIds.put(R.id.body_age_layout, 17);
        sViewsWithIds.put(R.id.tv_body_age, 18);
        sViewsWithIds.put(R.id.age_unit, 19);
        sViewsWithIds.put(R.id.tv_body_age_fixed, 20);
        sViewsWithIds.put(R.id.essentials, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderRopeStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indices 0 through 21 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HeaderRopeStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so the base class watches no observable objects, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (com.cj.common.utils.histogram.HistogramView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the tags the lookup used on bound views so they do not linger as ordinary view
        // tags.
        this.datetv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no particular variable; any nonzero value passes the 0x7
                // check in executeBindings, so this forces every binding to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a variable changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.type == variableId) {
            // Unboxes the object, so the value passed for type must be an Integer.
            setType((int) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.telbelia.rope.statistics.beans.NormalStaticsBean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 marks type; the lock keeps this from racing with executeBindings, which
            // reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        // Rebinding is requested rather than run now, so several setter calls made together share
        // one pass.
        super.requestRebind();
    }
    public void setBean(@Nullable com.telbelia.rope.statistics.beans.NormalStaticsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks bean.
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
        // Flags are copied and zeroed in one locked step, so a setter that runs during binding
        // sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        com.telbelia.rope.statistics.beans.NormalStaticsBean bean = mBean;
        long beanTime = 0;

        // 0x7 covers the type, bean and invalidate bits, so any change rereads the bean.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean, beanTime stays 0 and showTime still runs with that 0 and the
                // current type.
                if (bean != null) {
                    // read bean.time
                    beanTime = bean.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setBean with a bean whose getTime returns 1000, flags are 0x2, the
            // mask test passes, and showTime receives datetv, 1000 and mType.
            com.cj.common.bindadapters.CommonBindAdapter.showTime(this.datetv, beanTime, type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
