/*
 * Concrete binding for activity_schedule_training_new: it collects the layout's views into
 * numbered slots of an array and passes each slot, cast to its view type, up to the parent
 * constructor. The static table sViewsWithIds gives each view id a slot from 1 to 78, and slot 0
 * is the root; mapBindings walks the tree once and fills an array of 79 entries. The layout has no
 * binding variables or expressions. As a result, setVariable stores nothing, onFieldChange never
 * reacts and executeBindings only clears the dirty flag. Construction marks the binding dirty and
 * schedules one pass, which does nothing beyond clearing that flag.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

/**
 * Built either by the data binding mapper or by the public constructor with an already inflated
 * root; in both cases the private constructor performs the casts.
 */
public class ActivityScheduleTrainingNewBindingImpl extends ActivityScheduleTrainingNewBinding {

    /**
     * null because no <include> in this layout needs its own nested binding, so mapBindings fills
     * no slots for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index in the bindings array. Only views listed here, plus the
     * root in slot 0, receive a slot, so any other view in the layout gets no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 78 with no gaps, which matches the 79 passed to mapBindings. For
        // example, R.id.clTop maps to 2, so bindings[2] becomes the clTop field. Adding a view
        // needs a new slot here, a larger array size and a new cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTop, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.tvActionProgress, 3);
        sViewsWithIds.put(R.id.actionProgress, 4);
        sViewsWithIds.put(R.id.vTopBar, 5);
        sViewsWithIds.put(R.id.barrierTop, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.totleTime, 8);
        sViewsWithIds.put(R.id.tv_group, 9);
        sViewsWithIds.put(R.id.totleGroup, 10);
        sViewsWithIds.put(R.id.tv_action, 11);
        sViewsWithIds.put(R.id.totleAction, 12);
        sViewsWithIds.put(R.id.tv_capacity, 13);
        sViewsWithIds.put(R.id.totleCapacity, 14);
        sViewsWithIds.put(R.id.topBarrier, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.clCollapsed, 17);
        sViewsWithIds.put(R.id.collapsedProgress, 18);
        sViewsWithIds.put(R.id.ivBluetooth, 19);
        sViewsWithIds.put(R.id.tvCurrentNum, 20);
        sViewsWithIds.put(R.id.tvMaxNum, 21);
        sViewsWithIds.put(R.id.tvCollapsedTime, 22);
        sViewsWithIds.put(R.id.clControl, 23);
        sViewsWithIds.put(R.id.clEnd, 24);
        sViewsWithIds.put(R.id.iv_end, 25);
        sViewsWithIds.put(R.id.tv_end, 26);
        sViewsWithIds.put(R.id.clBack, 27);
        sViewsWithIds.put(R.id.iv_back, 28);
        sViewsWithIds.put(R.id.tv_back, 29);
        sViewsWithIds.put(R.id.clAddAction, 30);
        sViewsWithIds.put(R.id.iv_add_action, 31);
        sViewsWithIds.put(R.id.tv_add_action, 32);
        sViewsWithIds.put(R.id.clActionSort, 33);
        sViewsWithIds.put(R.id.iv_sort_action, 34);
        sViewsWithIds.put(R.id.tv_sort_action, 35);
        sViewsWithIds.put(R.id.ivControlClose, 36);
        sViewsWithIds.put(R.id.tvEndControl, 37);
        sViewsWithIds.put(R.id.cl_rest, 38);
        sViewsWithIds.put(R.id.clNextActionCombine, 39);
        sViewsWithIds.put(R.id.tvNextActionCombine, 40);
        sViewsWithIds.put(R.id.nextActionNameCombine, 41);
        sViewsWithIds.put(R.id.nextActionWeightCombine, 42);
        sViewsWithIds.put(R.id.barrier, 43);
        sViewsWithIds.put(R.id.ivRest1, 44);
        sViewsWithIds.put(R.id.ivRest2, 45);
        sViewsWithIds.put(R.id.ivRest3, 46);
        sViewsWithIds.put(R.id.ivRest4, 47);
        sViewsWithIds.put(R.id.clNextActionSingle, 48);
        sViewsWithIds.put(R.id.ivActionRest, 49);
        sViewsWithIds.put(R.id.tvNextAction, 50);
        sViewsWithIds.put(R.id.nextActionName, 51);
        sViewsWithIds.put(R.id.clRestTimeLayout, 52);
        sViewsWithIds.put(R.id.restTimeView, 53);
        sViewsWithIds.put(R.id.tv_minus, 54);
        sViewsWithIds.put(R.id.tv_plus, 55);
        sViewsWithIds.put(R.id.tv_skip, 56);
        sViewsWithIds.put(R.id.instrumentRy, 57);
        sViewsWithIds.put(R.id.instrumentTv, 58);
        sViewsWithIds.put(R.id.clEquipment, 59);
        sViewsWithIds.put(R.id.dumbbellWeightImg, 60);
        sViewsWithIds.put(R.id.dumbbellWeightTv, 61);
        sViewsWithIds.put(R.id.tv_rest_time, 62);
        sViewsWithIds.put(R.id.rest_view, 63);
        sViewsWithIds.put(R.id.v_window, 64);
        sViewsWithIds.put(R.id.cl_drag, 65);
        sViewsWithIds.put(R.id.tv_tips, 66);
        sViewsWithIds.put(R.id.rv_action, 67);
        sViewsWithIds.put(R.id.tv_save_drag, 68);
        sViewsWithIds.put(R.id.tv_cancel_drag, 69);
        sViewsWithIds.put(R.id.cl_rest_first, 70);
        sViewsWithIds.put(R.id.clNextActionSingleFirst, 71);
        sViewsWithIds.put(R.id.ivActionRestFirst, 72);
        sViewsWithIds.put(R.id.tvNextActionFirst, 73);
        sViewsWithIds.put(R.id.nextActionNameFirst, 74);
        sViewsWithIds.put(R.id.nextActionWeightFirst, 75);
        sViewsWithIds.put(R.id.clEquipmentFirst, 76);
        sViewsWithIds.put(R.id.dumbbellWeightImgFirst, 77);
        sViewsWithIds.put(R.id.dumbbellWeightTvFirst, 78);
    }

    /**
     * mapBindings walks the root's tree once and puts every view whose id appears in sViewsWithIds
     * into that id's slot of a 79-element array. The root goes into slot 0.
     */
    public ActivityScheduleTrainingNewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must fit the view found in its slot. For example, bindings[4] holds
     * R.id.actionProgress and is cast to HorizontalProgressBar; a layout change that puts another
     * type there throws ClassCastException while the binding is being built. Arguments follow the
     * parent constructor's parameter order, not slot order.
     */
    private ActivityScheduleTrainingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.telbelia.sdb.view.HorizontalProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[59]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.telbelia.sdb.view.HorizontalProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[49]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[72]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[44]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[45]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[46]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[47]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[75]
            , (com.cj.common.views.ScheduleRestTimeView) bindings[53]
            , (android.widget.ImageView) bindings[63]
            , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (com.cj.common.views.GradientTextView) bindings[62]
            , (android.widget.TextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[66]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[64]
            );
        // Clears the plain tag the layout gave the root for binding lookup; setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.clAll.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though there are no expressions; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then calls requestRebind outside it. requestRebind schedules
     * executePendingBindings, which in turn calls executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; bit 0 is the only flag this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, because the flags start as all
     * ones and invalidateAll sets 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same monitor that invalidateAll and executeBindings use when they
            // write, so a change from another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no binding variables, so this returns true for any id and keeps nothing
     * from the value passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is ever observed, so a change report never marks the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, the pass only resets the flags under the lock and sets no
     * view property.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
