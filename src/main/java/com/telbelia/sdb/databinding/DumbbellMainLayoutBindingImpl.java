/*
 * Binds the dumbbell main screen layout to a fixed set of typed view references and holds no bound
 * variables. The static block maps each view id to a slot in a 59-entry array. The public
 * constructor has mapBindings fill that array from the inflated tree, and the private constructor
 * hands the slots to the superclass as typed views. In the rebind cycle, invalidateAll marks the
 * binding dirty and asks for a rebind, and hasPendingBindings reports that mark. executeBindings
 * only clears the mark, because no expression here writes to any view.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class DumbbellMainLayoutBindingImpl extends DumbbellMainLayoutBinding  {

    /**
     * Stays null because this layout declares no nested layout bindings for mapBindings to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to slot index in the bindings array. It is filled once in the static
     * block below and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view, which mapBindings finds by
        // its layout tag, not by id. The last entry, R.id.schedule_go, takes slot 58, so the array
        // needs 59 entries, which is the count passed in the constructor.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.timeClassicsHeader, 2);
        sViewsWithIds.put(R.id.cl_all, 3);
        sViewsWithIds.put(R.id.iv_dumbbell_add, 4);
        sViewsWithIds.put(R.id.iv_dumbbell_scan, 5);
        sViewsWithIds.put(R.id.clPlanEmpty, 6);
        sViewsWithIds.put(R.id.clEmptyNoDevice, 7);
        sViewsWithIds.put(R.id.ivEmptyDevice, 8);
        sViewsWithIds.put(R.id.tvBindDevice, 9);
        sViewsWithIds.put(R.id.ivHomeEmptyPlanNoDevice, 10);
        sViewsWithIds.put(R.id.tvGoDumbbell, 11);
        sViewsWithIds.put(R.id.tvHomeEmptyObtDevice, 12);
        sViewsWithIds.put(R.id.clEmptyDevice, 13);
        sViewsWithIds.put(R.id.ivHomeEmptyPlan, 14);
        sViewsWithIds.put(R.id.tvHomeEmptyObt, 15);
        sViewsWithIds.put(R.id.cl_train, 16);
        sViewsWithIds.put(R.id.tv_today, 17);
        sViewsWithIds.put(R.id.tv_editor, 18);
        sViewsWithIds.put(R.id.calendarLayout, 19);
        sViewsWithIds.put(R.id.calendarView, 20);
        sViewsWithIds.put(R.id.cl_action_empty, 21);
        sViewsWithIds.put(R.id.tv_empty_content, 22);
        sViewsWithIds.put(R.id.tv_empty_obt, 23);
        sViewsWithIds.put(R.id.cl_empty_plan, 24);
        sViewsWithIds.put(R.id.iv_empty_plan, 25);
        sViewsWithIds.put(R.id.tv_empty_plan_title, 26);
        sViewsWithIds.put(R.id.tv_empty_plan_content, 27);
        sViewsWithIds.put(R.id.cl_first_plan, 28);
        sViewsWithIds.put(R.id.tv_first_content, 29);
        sViewsWithIds.put(R.id.tv_add_plan, 30);
        sViewsWithIds.put(R.id.cl_schedule, 31);
        sViewsWithIds.put(R.id.tv_today_train, 32);
        sViewsWithIds.put(R.id.indicator_view, 33);
        sViewsWithIds.put(R.id.tv_plan_title, 34);
        sViewsWithIds.put(R.id.tv_cycle, 35);
        sViewsWithIds.put(R.id.tv_details, 36);
        sViewsWithIds.put(R.id.scheduleFragments, 37);
        sViewsWithIds.put(R.id.vp2_train, 38);
        sViewsWithIds.put(R.id.tv_train, 39);
        sViewsWithIds.put(R.id.rv_action, 40);
        sViewsWithIds.put(R.id.Topbarrier, 41);
        sViewsWithIds.put(R.id.cl_plan, 42);
        sViewsWithIds.put(R.id.tv_official, 43);
        sViewsWithIds.put(R.id.tv_person, 44);
        sViewsWithIds.put(R.id.iv_dumbbell_scan_new, 45);
        sViewsWithIds.put(R.id.iv_add_template, 46);
        sViewsWithIds.put(R.id.cl_official, 47);
        sViewsWithIds.put(R.id.nested_official_title, 48);
        sViewsWithIds.put(R.id.rv_official_title, 49);
        sViewsWithIds.put(R.id.rv_official_plan, 50);
        sViewsWithIds.put(R.id.cl_person, 51);
        sViewsWithIds.put(R.id.rv_person, 52);
        sViewsWithIds.put(R.id.barrier, 53);
        sViewsWithIds.put(R.id.cl_fitness_home, 54);
        sViewsWithIds.put(R.id.iv_fitness_train, 55);
        sViewsWithIds.put(R.id.iv_fitness_statistics, 56);
        sViewsWithIds.put(R.id.iv_fitness_close, 57);
        sViewsWithIds.put(R.id.schedule_go, 58);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]; the constructor uses it only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and returns an Object[59] whose slots follow
     * sViewsWithIds. A slot whose id is not found in the tree stays null.
     */
    public DumbbellMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private DumbbellMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable objects are tracked. The casts are
        // positional: each slot must line up with the matching parameter of the superclass
        // constructor, and a swapped pair would fail its cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (com.haibin.calendarview.CalendarLayout) bindings[19]
            , (com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.zhpan.indicator.IndicatorView) bindings[33]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.cj.common.views.NestedScrollableHost) bindings[48]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.cj.common.views.NestedScrollableHost) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[58]
            , (com.cj.common.views.TimeClassicsHeader) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (androidx.viewpager2.widget.ViewPager2) bindings[38]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag was only needed so mapBindings could place it in slot 0, so it is
        // cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Comes last, after every field is assigned, so the first rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It is set under the lock shared with
                // executeBindings, and the rebind is requested after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 0x1 set by invalidateAll, means executeBindings has
            // not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no local fields (count 0), so the switch has no cases and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0. No view property is written, so a rebind leaves every
            // view as the caller set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
