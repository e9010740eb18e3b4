/*
 * Binds the home page layout's views to typed fields, so callers reach them without findViewById.
 * The layout holds 53 id-mapped views under a ConstraintLayout root: two BannerViewPagers, a
 * SmartRefreshLayout, a LottieAnimationView, a CircleProgressView, a SeekBar, two ShadowLayouts,
 * many ImageViews and TextViews, and four plain Views. The public constructor has mapBindings walk
 * the inflated tree into an array sized for the root plus every mapped id. The private constructor
 * then casts each slot, by index, into the matching base class argument. No data expressions
 * exist, so the dirty bit only marks whether a rebind is pending. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, always under this object's lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the position its view takes in the bindings array. The values run from
        // 1 to 53 with no gaps, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 27 are both BannerViewPager, and slots 23 and 24 are both ShadowLayout. Only
        // these indices decide which pager or shadow view reaches which base class field.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.cl_happy_exciting, 2);
        sViewsWithIds.put(R.id.cl_home_page, 3);
        sViewsWithIds.put(R.id.cl_home_top, 4);
        sViewsWithIds.put(R.id.cl_indicator, 5);
        sViewsWithIds.put(R.id.fl_head, 6);
        sViewsWithIds.put(R.id.guideline6, 7);
        sViewsWithIds.put(R.id.home_main_refresh, 8);
        sViewsWithIds.put(R.id.iv_ad, 9);
        sViewsWithIds.put(R.id.iv_contact_us, 10);
        sViewsWithIds.put(R.id.iv_diary, 11);
        sViewsWithIds.put(R.id.iv_happy, 12);
        sViewsWithIds.put(R.id.iv_happy_bg, 13);
        sViewsWithIds.put(R.id.iv_happy_exciting_title, 14);
        sViewsWithIds.put(R.id.iv_kcal, 15);
        sViewsWithIds.put(R.id.iv_mall, 16);
        sViewsWithIds.put(R.id.iv_time, 17);
        sViewsWithIds.put(R.id.iv_topic, 18);
        // The Lottie view at 19 and the CircleProgressView at 20 are the only views of their
        // types, so a wrong index here fails its cast at runtime.
        sViewsWithIds.put(R.id.lottie_happy_exciting, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.rv_item, 21);
        sViewsWithIds.put(R.id.rv_seek, 22);
        sViewsWithIds.put(R.id.sl_add_device, 23);
        sViewsWithIds.put(R.id.sl_happy_exciting, 24);
        sViewsWithIds.put(R.id.suspensionBtn, 25);
        sViewsWithIds.put(R.id.timeClassicsHeader, 26);
        sViewsWithIds.put(R.id.topic_banner, 27);
        sViewsWithIds.put(R.id.topic_img, 28);
        sViewsWithIds.put(R.id.topic_layout, 29);
        sViewsWithIds.put(R.id.tv_activity_center, 30);
        sViewsWithIds.put(R.id.tv_ad, 31);
        sViewsWithIds.put(R.id.tv_diary, 32);
        sViewsWithIds.put(R.id.tv_happy, 33);
        sViewsWithIds.put(R.id.tv_happy_details, 34);
        sViewsWithIds.put(R.id.tv_happy_exciting_subtitle, 35);
        sViewsWithIds.put(R.id.tv_kcal_desc, 36);
        sViewsWithIds.put(R.id.tv_kcal_progress, 37);
        sViewsWithIds.put(R.id.tv_kcal_unit, 38);
        sViewsWithIds.put(R.id.tv_main_desc, 39);
        sViewsWithIds.put(R.id.tv_mall, 40);
        sViewsWithIds.put(R.id.tv_recommend, 41);
        sViewsWithIds.put(R.id.tv_sub_desc, 42);
        sViewsWithIds.put(R.id.tv_subtitle, 43);
        sViewsWithIds.put(R.id.tv_time_desc, 44);
        sViewsWithIds.put(R.id.tv_time_progress, 45);
        sViewsWithIds.put(R.id.tv_time_unit, 46);
        sViewsWithIds.put(R.id.tv_title, 47);
        sViewsWithIds.put(R.id.tv_today, 48);
        sViewsWithIds.put(R.id.tv_topic, 49);
        sViewsWithIds.put(R.id.v_line1, 50);
        sViewsWithIds.put(R.id.v_line2, 51);
        sViewsWithIds.put(R.id.v_line3, 52);
        // 53 is the highest index, so the array must hold at least 54 slots.
        sViewsWithIds.put(R.id.v_top_bg, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 54 is the root slot plus the 53 mapped ids. Adding a view to the layout means
        // adding an entry to sViewsWithIds, raising this number by one and adding a cast at the
        // new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts that follow must stay in the
        // base class constructor's parameter order. Runs of the same type, such as the ImageViews
        // at 9 to 18 or the TextViews at 30 to 49, would still compile and cast if two were
        // swapped, but the wrong view would land in each field.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.cj.common.views.FlowLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.telbelia.sdb.view.CircleProgressView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.SeekBar) bindings[22]
            , (com.lihang.ShadowLayout) bindings[23]
            , (com.lihang.ShadowLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.cj.common.views.TimeClassicsHeader) bindings[26]
            , (com.zhpan.bannerview.BannerViewPager) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            );
        // Slot 0 is always the root, filled by mapBindings from the view passed in.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root. The binding itself is stored by setRootTag under its
        // own key, so this step does not undo it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 dirty bits. This call narrows them to 0x1
        // and requests the first rebind, so hasPendingBindings reports true until bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write. requestRebind is called afterwards, outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is owed, and nothing but executeBindings sets the
            // flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the passed object is not stored or used.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind, consistent with the 0
        // field count given to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a concurrent invalidateAll
        // either lands before and is consumed, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
