/*
 * Binds the jump-rope result screen to two booleans and one included title layout. visiable shows
 * or hides fortext, and isHeartRope hides explainBottomTv when true. The constructor maps
 * fifty-three slots, including the include_title binding and three ViewStub proxies (heart,
 * no-draw and score layouts). It registers the title binding and the proxies as children of this
 * binding and schedules a first rebind. The setters set dirty bits and request rebinds.
 * executeBindings applies only the visibility values whose bits are set, then runs the title
 * binding and any stub bindings already inflated. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the title binding as well.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class RopeCompleteTatisticsBindingImpl extends RopeCompleteTatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // The root, at index 0, contains one include tagged include_title. Its layout is
        // R.layout.include_title, and its binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.static_scroller, 4);
        sViewsWithIds.put(R.id.scroll_sub_view, 5);
        sViewsWithIds.put(R.id.appeal, 6);
        sViewsWithIds.put(R.id.data_container, 7);
        sViewsWithIds.put(R.id.approximatelyEqual, 8);
        sViewsWithIds.put(R.id.extraLayout, 9);
        sViewsWithIds.put(R.id.extraTv, 10);
        sViewsWithIds.put(R.id.fixExtraTv, 11);
        sViewsWithIds.put(R.id.firstLayout, 12);
        sViewsWithIds.put(R.id.fix_time, 13);
        sViewsWithIds.put(R.id.rope_time_tv, 14);
        sViewsWithIds.put(R.id.timeTv, 15);
        sViewsWithIds.put(R.id.fourth_layout, 16);
        sViewsWithIds.put(R.id.imgLayout, 17);
        sViewsWithIds.put(R.id.calImg, 18);
        sViewsWithIds.put(R.id.calName, 19);
        sViewsWithIds.put(R.id.cal_tv, 20);
        sViewsWithIds.put(R.id.fix_consum, 21);
        sViewsWithIds.put(R.id.lowCarLayout, 22);
        sViewsWithIds.put(R.id.maxContinuityJumpLayout, 23);
        sViewsWithIds.put(R.id.fix_maxContinuityJump, 24);
        sViewsWithIds.put(R.id.maxContinuityJump, 25);
        sViewsWithIds.put(R.id.num_layout, 26);
        sViewsWithIds.put(R.id.tv_fix_num, 27);
        sViewsWithIds.put(R.id.tv_num, 28);
        sViewsWithIds.put(R.id.secondLayout, 29);
        sViewsWithIds.put(R.id.fix_num, 30);
        sViewsWithIds.put(R.id.numTv, 31);
        sViewsWithIds.put(R.id.rope_unit, 32);
        sViewsWithIds.put(R.id.third_layout, 33);
        sViewsWithIds.put(R.id.nextScoreNumber, 34);
        sViewsWithIds.put(R.id.nextScoreTv, 35);
        sViewsWithIds.put(R.id.tv_time, 36);
        sViewsWithIds.put(R.id.data_detailed, 37);
        sViewsWithIds.put(R.id.detail_ry, 38);
        sViewsWithIds.put(R.id.detail_tv, 39);
        sViewsWithIds.put(R.id.expand, 40);
        sViewsWithIds.put(R.id.rope_detail_tv, 41);
        sViewsWithIds.put(R.id.data_fail_layout, 42);
        sViewsWithIds.put(R.id.fail_tip, 43);
        sViewsWithIds.put(R.id.explain_layout, 44);
        sViewsWithIds.put(R.id.averageBpmTv, 45);
        sViewsWithIds.put(R.id.speedBpmTv, 46);
        sViewsWithIds.put(R.id.goto_my_diary, 47);
        sViewsWithIds.put(R.id.heart_layout, 48);
        sViewsWithIds.put(R.id.no_draw_layout, 49);
        sViewsWithIds.put(R.id.rope_diagram_view, 50);
        sViewsWithIds.put(R.id.score_layout, 51);
        // Ids fill slots 4 to 52. Slots 1 and 2 are filled from binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.text_success_layout, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RopeCompleteTatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 slots: the root, two tagged views, one include and forty-nine ids. This matches the
        // IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private RopeCompleteTatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0, which the code uses to observe titleLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[47]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[48])
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[49])
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (com.cj.common.views.chart.DiagramPolygonalLineView) bindings[50]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[51])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            );
        this.explainBottomTv.setTag(null);
        // Clearing these tags after mapping keeps them from being read again as binding markers.
        this.fortext.setTag(null);
        // Each proxy linked here will bind the layout it inflates with this binding's component,
        // and executeBindings will then refresh that binding.
        this.heartLayout.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDrawLayout.setContainingBinding(this);
        this.scoreLayout.setContainingBinding(this);
        // Registering titleLayout as contained sends its change notifications to onFieldChange as
        // field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the everything bit. The title binding is invalidated too, so both refresh
                // on the next pass.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending for this binding too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.visiable == variableId) {
            // Both branches unbox the value, so a null or non-Boolean value throws instead of
            // returning false.
            setVisiable((boolean) variable);
        }
        else if (BR.isHeartRope == variableId) {
            setIsHeartRope((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisiable(boolean Visiable) {
        this.mVisiable = Visiable;
        synchronized(this) {
            // Bit 0x2 marks visiable as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visiable);
        super.requestRebind();
    }
    public void setIsHeartRope(boolean IsHeartRope) {
        this.mIsHeartRope = IsHeartRope;
        synchronized(this) {
            // Bit 0x4 marks isHeartRope as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHeartRope);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on keeps the included title binding tied to the same lifecycle as
        // this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is titleLayout. Other field ids report no change.
                return onChangeTitleLayout((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.telbelia.rope.databinding.IncludeTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other property
        // id from the title binding is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No step in executeBindings tests 0x1. It only makes a rebind pending, and
                    // the title binding runs on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits for the next rebind.
            mDirtyFlags = 0;
        }
        boolean visiable = mVisiable;
        boolean isHeartRope = mIsHeartRope;
        int visiableViewVISIBLEViewGONE = 0;
        int isHeartRopeViewGONEViewVISIBLE = 0;
        // Mask 0xa is the visiable bit 0x2 plus the everything bit 0x8. visiable true gives
        // VISIBLE, and false gives GONE, which also frees fortext's layout space.
        if ((dirtyFlags & 0xaL) != 0) {
            visiableViewVISIBLEViewGONE = ((visiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.fortext.setVisibility(visiableViewVISIBLEViewGONE);
        }
        // Mask 0xc is 0x4 plus 0x8, and the mapping is inverted. For example, setIsHeartRope(true)
        // leaves flags 0x4, 0x4 & 0xc is nonzero, and explainBottomTv becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            isHeartRopeViewGONEViewVISIBLE = ((isHeartRope) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            this.explainBottomTv.setVisibility(isHeartRopeViewGONEViewVISIBLE);
        }
        // The title binding is executed on every pass, whatever the flags are.
        executeBindingsOn(titleLayout);
        // A stub's binding exists only after it has been inflated. Until then, each of these three
        // steps is skipped.
        if (heartLayout.getBinding() != null) {
            executeBindingsOn(heartLayout.getBinding());
        }
        if (noDrawLayout.getBinding() != null) {
            executeBindingsOn(noDrawLayout.getBinding());
        }
        if (scoreLayout.getBinding() != null) {
            executeBindingsOn(scoreLayout.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): visiable
        flag 2 (0x4L): isHeartRope
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
