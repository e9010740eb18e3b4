/*
 * Binds the step main layout. Thirty view ids get indexes 1 to 30 in the static table, and
 * mapBindings fills a 31-slot array from the root view tree. The private constructor casts each
 * slot to its superclass field, with slot 0, the root ConstraintLayout, passed on as
 * stepMainLayout. A cast that no longer matches the widget class in the layout fails with
 * ClassCastException when the binding is built. There are no variables and no observed fields. The
 * only state is mDirtyFlags, which invalidateAll sets to 0x1, executeBindings clears and
 * hasPendingBindings reports.
 */
package com.example.steper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public class StepMainLayoutBindingImpl extends StepMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value for each id is its slot in the array mapBindings returns; index 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainShadow, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.spaceHead, 3);
        sViewsWithIds.put(R.id.ropeInfoLayout, 4);
        sViewsWithIds.put(R.id.connectBle, 5);
        sViewsWithIds.put(R.id.rope_isConnect, 6);
        sViewsWithIds.put(R.id.typeName, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.vp2Container, 9);
        sViewsWithIds.put(R.id.vp2Bg, 10);
        sViewsWithIds.put(R.id.vp2, 11);
        sViewsWithIds.put(R.id.targetNum_layout, 12);
        sViewsWithIds.put(R.id.radioView, 13);
        sViewsWithIds.put(R.id.runMan, 14);
        sViewsWithIds.put(R.id.plan_day, 15);
        sViewsWithIds.put(R.id.indicatorView, 16);
        sViewsWithIds.put(R.id.carouselLayout, 17);
        sViewsWithIds.put(R.id.carouselImgOut, 18);
        sViewsWithIds.put(R.id.carouselTvOut, 19);
        sViewsWithIds.put(R.id.carouselImgIn, 20);
        sViewsWithIds.put(R.id.carouselTvIn, 21);
        sViewsWithIds.put(R.id.bindStepLayout, 22);
        sViewsWithIds.put(R.id.bindStep, 23);
        sViewsWithIds.put(R.id.goTrain, 24);
        sViewsWithIds.put(R.id.goGame, 25);
        sViewsWithIds.put(R.id.gamePic, 26);
        sViewsWithIds.put(R.id.learnMore, 27);
        sViewsWithIds.put(R.id.titleHot, 28);
        sViewsWithIds.put(R.id.rvHot, 29);
        sViewsWithIds.put(R.id.suspensionBtn, 30);
    }
    // views

    public StepMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest index, 30 for suspensionBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private StepMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order. The first is
        // bindings[23] for bindStep, and the root, bindings[0], comes 23rd. The leading 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[20]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[18]
            , (com.example.steper.app.customview.CarouselTipView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (com.zhpan.indicator.IndicatorView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.cj.common.views.CircleRatioView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.cj.common.views.RadiuImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // No mboundView0 field exists here; the root is reached through the superclass field
        // stepMainLayout, and its tag is cleared after mapping.
        this.stepMainLayout.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view returns it.
        setRootTag(root);
        // Called last so that the first rebind request sees every field assigned; it also replaces
        // the all-ones start value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, listed as null in the flag table at the end of the class.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later binding pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The locked read pairs with the locked writes in invalidateAll and executeBindings,
            // so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored; every id is answered with true and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
