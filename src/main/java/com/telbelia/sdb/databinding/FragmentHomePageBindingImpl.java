/*
 * Binds the home page fragment layout to its parent binding class. A static table assigns each of
 * its 41 views with ids a fixed slot from 1 to 41. The base class's view scan fills a 42-slot
 * array with them, slot 0 being the root ConstraintLayout, and the private constructor casts each
 * slot to its widget type. The layout has no variables and observes nothing, so the dirty mask
 * only carries the single full-refresh bit, which invalidateAll sets and executeBindings clears.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding  {

    /**
     * No included layouts, so mapBindings receives null here and every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must equal the
        // bindings[i] indices cast in the private constructor. For example, R.id.banner goes to
        // slot 1, which is cast to BannerViewPager as the first view argument. Slot 0 is not
        // listed; it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.cl_fitness_home, 2);
        sViewsWithIds.put(R.id.cl_home_page, 3);
        sViewsWithIds.put(R.id.cl_home_top2, 4);
        sViewsWithIds.put(R.id.cl_indicator, 5);
        sViewsWithIds.put(R.id.diary, 6);
        sViewsWithIds.put(R.id.home_main_refresh, 7);
        sViewsWithIds.put(R.id.home_progress, 8);
        sViewsWithIds.put(R.id.iv_contact_us, 9);
        sViewsWithIds.put(R.id.iv_fitness_close, 10);
        sViewsWithIds.put(R.id.iv_fitness_statistics, 11);
        sViewsWithIds.put(R.id.iv_fitness_train, 12);
        sViewsWithIds.put(R.id.iv_home_add, 13);
        sViewsWithIds.put(R.id.percentage, 14);
        sViewsWithIds.put(R.id.rv_tag, 15);
        sViewsWithIds.put(R.id.schedule, 16);
        sViewsWithIds.put(R.id.schedule_category, 17);
        sViewsWithIds.put(R.id.schedule_fragments, 18);
        sViewsWithIds.put(R.id.schedule_vp2, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.suspensionBtn, 21);
        sViewsWithIds.put(R.id.timeClassicsHeader, 22);
        sViewsWithIds.put(R.id.today_kcal, 23);
        sViewsWithIds.put(R.id.today_time, 24);
        sViewsWithIds.put(R.id.tv_activity_center, 25);
        sViewsWithIds.put(R.id.tv_percentage, 26);
        sViewsWithIds.put(R.id.tv_recommend, 27);
        sViewsWithIds.put(R.id.tv_subtitle, 28);
        sViewsWithIds.put(R.id.tv_title, 29);
        sViewsWithIds.put(R.id.tv_today_kcal, 30);
        sViewsWithIds.put(R.id.tv_today_kcal_desc, 31);
        sViewsWithIds.put(R.id.tv_today_time, 32);
        sViewsWithIds.put(R.id.tv_today_time_desc, 33);
        sViewsWithIds.put(R.id.tv_winnow, 34);
        sViewsWithIds.put(R.id.v_line1, 35);
        sViewsWithIds.put(R.id.v_line2, 36);
        sViewsWithIds.put(R.id.v_line3, 37);
        sViewsWithIds.put(R.id.v_top_bg, 38);
        sViewsWithIds.put(R.id.water, 39);
        sViewsWithIds.put(R.id.weight, 40);
        sViewsWithIds.put(R.id.write_diary, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree under root once into a 42-element array (slots 0 to 41) and
        // passes it on. The size must be larger than the highest slot in sViewsWithIds, which is
        // 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, since this layout watches nothing. The
        // remaining arguments are slots 1 to 41 in order, each cast to the type the parent
        // expects, so a view of another type in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.telbelia.sdb.view.HomeCircleProgressView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (com.cj.common.views.NestedScrollableHost) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (com.telbelia.sdb.mvvm.views.WebViewNestedScrollView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.cj.common.views.TimeClassicsHeader) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then attaches this binding to root, so
        // DataBindingUtil lookups on that view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so a binding that is never
        // updated still runs executeBindings once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1, the only bit this layout has (flag 0 in the mapping below).
     * requestRebind is called after the synchronized block has been left.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until the next executeBindings clears the mask,
     * for example right after the constructor, when the mask is 0x1.
     */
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
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With zero local fields nothing is registered for observation. Returning false tells the base
     * class that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside one lock, so a setter that runs during this pass sets
     * bits for the next pass instead of having them wiped. Clearing the mask is also what turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
