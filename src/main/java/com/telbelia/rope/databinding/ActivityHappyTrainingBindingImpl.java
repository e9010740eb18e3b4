/*
 * Concrete binding for the layout behind ActivityHappyTrainingBinding. A static table gives each
 * of 128 view ids a slot from 1 to 128, mapBindings collects the views into a 129-entry array, and
 * the private constructor casts every entry to the type the superclass expects for that argument.
 * The top ConstraintLayout in slot 0 is kept privately. No variables or observed fields exist, so
 * the rebind cycle only moves one dirty flag: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the object's lock.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ActivityHappyTrainingBindingImpl extends ActivityHappyTrainingBinding  {

    /**
     * Null, so mapBindings receives no descriptions of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to its slot index in the bindings array; mapBindings reads it to decide
     * where each identified view goes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 through 128 with no gaps and no repeats, and slot 0 stays reserved for
        // the top view. SparseIntArray.put replaces an existing key, so listing an id twice would
        // keep only its last slot, and the earlier slot would get nothing from this table.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers only have to agree with the indices read in the private constructor.
        // SparseIntArray keeps its keys sorted, so the order of these put calls does not change
        // lookups.
        sViewsWithIds.put(R.id.cl_load, 1);
        sViewsWithIds.put(R.id.check_in_progress, 2);
        sViewsWithIds.put(R.id.cl_check_point, 3);
        sViewsWithIds.put(R.id.check_head_view, 4);
        sViewsWithIds.put(R.id.rv_point, 5);
        sViewsWithIds.put(R.id.clControl, 6);
        sViewsWithIds.put(R.id.iv_happy_control, 7);
        sViewsWithIds.put(R.id.iv_last, 8);
        sViewsWithIds.put(R.id.iv_next, 9);
        sViewsWithIds.put(R.id.iv_rest, 10);
        sViewsWithIds.put(R.id.cl_countdown, 11);
        sViewsWithIds.put(R.id.iv_countdown, 12);
        sViewsWithIds.put(R.id.cl_music_left, 13);
        sViewsWithIds.put(R.id.tv_music_author, 14);
        sViewsWithIds.put(R.id.tv_music_name, 15);
        // Slot 16 is read as a CoordinatorLayout and slot 17 as an AppBarLayout in the
        // constructor. Changing either view's class in the layout means changing that cast too.
        sViewsWithIds.put(R.id.cl_rank, 16);
        sViewsWithIds.put(R.id.flexible_appbar, 17);
        sViewsWithIds.put(R.id.rank_bg_layout, 18);
        sViewsWithIds.put(R.id.head_containt, 19);
        sViewsWithIds.put(R.id.championImg, 20);
        sViewsWithIds.put(R.id.championSpace, 21);
        sViewsWithIds.put(R.id.championTv, 22);
        sViewsWithIds.put(R.id.championValueTv, 23);
        sViewsWithIds.put(R.id.iv_champion_head, 24);
        sViewsWithIds.put(R.id.iv_silver_head, 25);
        sViewsWithIds.put(R.id.iv_third_head, 26);
        sViewsWithIds.put(R.id.silverImg, 27);
        sViewsWithIds.put(R.id.silverSpace, 28);
        sViewsWithIds.put(R.id.silverTv, 29);
        sViewsWithIds.put(R.id.silverValueTv, 30);
        sViewsWithIds.put(R.id.thirdImg, 31);
        sViewsWithIds.put(R.id.thirdSpace, 32);
        sViewsWithIds.put(R.id.thirdTv, 33);
        sViewsWithIds.put(R.id.thirdValueTv, 34);
        sViewsWithIds.put(R.id.iv_rank_back, 35);
        sViewsWithIds.put(R.id.mineLayout, 36);
        sViewsWithIds.put(R.id.cl_mine_rank, 37);
        sViewsWithIds.put(R.id.iv_mine_rank_head, 38);
        sViewsWithIds.put(R.id.tv_mine_name, 39);
        sViewsWithIds.put(R.id.tv_mine_num, 40);
        sViewsWithIds.put(R.id.tv_mine_score, 41);
        sViewsWithIds.put(R.id.item_detail, 42);
        sViewsWithIds.put(R.id.item_img, 43);
        sViewsWithIds.put(R.id.item_name, 44);
        sViewsWithIds.put(R.id.item_rank, 45);
        sViewsWithIds.put(R.id.item_score, 46);
        sViewsWithIds.put(R.id.itemUnit, 47);
        sViewsWithIds.put(R.id.iv_item_head, 48);
        sViewsWithIds.put(R.id.tv_rank_countdown, 49);
        sViewsWithIds.put(R.id.tv_rank_countdown_unit, 50);
        sViewsWithIds.put(R.id.tv_rank_title, 51);
        sViewsWithIds.put(R.id.recyclerView, 52);
        sViewsWithIds.put(R.id.cl_rank_web, 53);
        sViewsWithIds.put(R.id.iv_back_rank_web, 54);
        sViewsWithIds.put(R.id.llt_rank_web, 55);
        sViewsWithIds.put(R.id.cl_rope, 56);
        sViewsWithIds.put(R.id.cl_send_danmu, 57);
        sViewsWithIds.put(R.id.et_danmu, 58);
        sViewsWithIds.put(R.id.tv_bullet_chat, 59);
        sViewsWithIds.put(R.id.tv_send_danmu, 60);
        sViewsWithIds.put(R.id.cl_training, 61);
        sViewsWithIds.put(R.id.beat_tracker_view, 62);
        sViewsWithIds.put(R.id.cl_training_rank, 63);
        sViewsWithIds.put(R.id.cl_training_rank_control, 64);
        sViewsWithIds.put(R.id.tv_rank_mine, 65);
        sViewsWithIds.put(R.id.tv_rank_next, 66);
        sViewsWithIds.put(R.id.rv_training_rank, 67);
        sViewsWithIds.put(R.id.tv_training_rank_title, 68);
        sViewsWithIds.put(R.id.cl_training_top, 69);
        sViewsWithIds.put(R.id.iv_kcal, 70);
        sViewsWithIds.put(R.id.iv_score, 71);
        sViewsWithIds.put(R.id.iv_score_new, 72);
        sViewsWithIds.put(R.id.iv_training_back, 73);
        sViewsWithIds.put(R.id.iv_training_time, 74);
        sViewsWithIds.put(R.id.tv_kcal, 75);
        sViewsWithIds.put(R.id.tv_last_score, 76);
        sViewsWithIds.put(R.id.tv_music_time, 77);
        sViewsWithIds.put(R.id.tv_next_score, 78);
        sViewsWithIds.put(R.id.tv_score, 79);
        // Every id here becomes a superclass field, including helper views that are read as a
        // Guideline (slot 80) or as Space (slots 21, 28, 32).
        sViewsWithIds.put(R.id.guideline_beat, 80);
        sViewsWithIds.put(R.id.cl_vote, 81);
        sViewsWithIds.put(R.id.llt_author_left, 82);
        sViewsWithIds.put(R.id.iv_choose_left, 83);
        sViewsWithIds.put(R.id.iv_head_left, 84);
        sViewsWithIds.put(R.id.sl_left, 85);
        sViewsWithIds.put(R.id.tv_author_left, 86);
        sViewsWithIds.put(R.id.tv_music_author_left, 87);
        sViewsWithIds.put(R.id.tv_music_name_left, 88);
        sViewsWithIds.put(R.id.llt_author_right, 89);
        sViewsWithIds.put(R.id.iv_choose_right, 90);
        sViewsWithIds.put(R.id.iv_head_right, 91);
        sViewsWithIds.put(R.id.sl_right, 92);
        sViewsWithIds.put(R.id.tv_author_right, 93);
        sViewsWithIds.put(R.id.tv_music_author_right, 94);
        sViewsWithIds.put(R.id.tv_music_name_right, 95);
        sViewsWithIds.put(R.id.select_left, 96);
        sViewsWithIds.put(R.id.select_right, 97);
        sViewsWithIds.put(R.id.tv_choose_music_time, 98);
        sViewsWithIds.put(R.id.tv_choose_music_time_end, 99);
        sViewsWithIds.put(R.id.tv_choose_music_top, 100);
        sViewsWithIds.put(R.id.tv_select_left, 101);
        sViewsWithIds.put(R.id.tv_select_right, 102);
        sViewsWithIds.put(R.id.iv_camera_switch, 103);
        sViewsWithIds.put(R.id.iv_screen, 104);
        sViewsWithIds.put(R.id.iv_training_pip, 105);
        sViewsWithIds.put(R.id.lottie_play, 106);
        sViewsWithIds.put(R.id.placeView, 107);
        // Slots 108 and 109 are cast to VideoPlayerNew and to CameraX's PreviewView. The layout
        // must use exactly those classes, or a subclass of them, for construction to succeed.
        sViewsWithIds.put(R.id.player, 108);
        sViewsWithIds.put(R.id.preview, 109);
        sViewsWithIds.put(R.id.receiveAwardLayout, 110);
        sViewsWithIds.put(R.id.rv_bullet_chat, 111);
        sViewsWithIds.put(R.id.rv_music_danmu, 112);
        // R.id.title and R.id.back are also keys in ActivityHappyPracticeListBindingImpl, at slots
        // 3 and 2. Each table is private to its class, so the numbers do not clash. The same id
        // can even have a different type per layout: title is cast to ConstraintLayout here but to
        // TextView there.
        sViewsWithIds.put(R.id.title, 113);
        sViewsWithIds.put(R.id.back, 114);
        sViewsWithIds.put(R.id.setting_img, 115);
        sViewsWithIds.put(R.id.setting_more, 116);
        sViewsWithIds.put(R.id.setting_title, 117);
        sViewsWithIds.put(R.id.title_layout_line, 118);
        sViewsWithIds.put(R.id.tv_camera, 119);
        sViewsWithIds.put(R.id.tv_conn, 120);
        sViewsWithIds.put(R.id.tv_conn_details, 121);
        sViewsWithIds.put(R.id.tv_no_rope, 122);
        sViewsWithIds.put(R.id.tv_screen, 123);
        sViewsWithIds.put(R.id.tv_shop, 124);
        sViewsWithIds.put(R.id.tv_un_camera, 125);
        sViewsWithIds.put(R.id.view_mh, 126);
        sViewsWithIds.put(R.id.vs_view, 127);
        // 128 is the highest slot, which fixes the count passed to mapBindings.
        sViewsWithIds.put(R.id.contentL, 128);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHappyTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 129 is the highest slot (128) plus one for slot 0. Adding an id means raising this
        // count, extending the table and adding a cast in the right argument position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 129, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Index i holds the view whose id maps to slot i, and index 0 holds
     * the top view.
     */
    private ActivityHappyTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The first
        // is slot 114 (R.id.back), the second slot 62 (R.id.beat_tracker_view), the third slot 20
        // (R.id.championImg). Each cast is checked at run time, so a slot whose view has another
        // class in the layout throws ClassCastException during construction. The leading 0 is the
        // local field count: nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[114]
            , (com.telbelia.rope.happyexciting.BeatTrackerView) bindings[62]
            , (com.cj.common.views.CircleImageView) bindings[20]
            , (androidx.legacy.widget.Space) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.cj.common.views.CheckPointHeadView) bindings[4]
            , (com.cj.common.views.CircleProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (android.widget.EditText) bindings[58]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (com.cj.common.views.CircleImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[55]
            , (com.airbnb.lottie.LottieAnimationView) bindings[106]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[107]
            , (com.telbelia.video.view.VideoPlayerNew) bindings[108]
            , (androidx.camera.view.PreviewView) bindings[109]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[110]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[112]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (com.cj.common.views.BorderProgressBar) bindings[96]
            , (com.cj.common.views.BorderProgressBar) bindings[97]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (com.cj.common.views.CircleImageView) bindings[27]
            , (androidx.legacy.widget.Space) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.lihang.ShadowLayout) bindings[85]
            , (com.lihang.ShadowLayout) bindings[92]
            , (com.cj.common.views.CircleImageView) bindings[31]
            , (androidx.legacy.widget.Space) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
            , (android.view.View) bindings[118]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[125]
            , (android.view.View) bindings[126]
            , (com.telbelia.rope.views.ChallengeVsView) bindings[127]
            );
        // Slot 0 is the one view not handed to the superclass; it is kept here as a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // If this view is the same object as root, its tag must be cleared before setRootTag
        // records the binding on root; swapping these two lines would erase that record.
        this.mboundView0.setTag(null);
        // The invalidateAll call that ends the constructor replaces the all-ones starting flag
        // with 0x1 and asks for a first rebind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only flag 0 is defined, so 0x1L marks everything dirty. The write happens under the lock so
     * it cannot interleave with the read-and-clear in executeBindings, and requestRebind runs
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true for any nonzero flag, including the all-ones value a new instance starts with,
     * and false only after executeBindings has cleared it.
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

    /**
     * The layout declares no variables, so the id and value are ignored, nothing is stored, and
     * true comes back for every id, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With a local field count of 0 no field is observed, so returning false means no field change
     * ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions, so a pass only resets the dirty flag; the views keep
     * whatever state the layout and other code gave them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Trace: after construction the flag is 0x1 and hasPendingBindings is true. This swap
            // copies 0x1 into dirtyFlags and leaves the field at 0, so hasPendingBindings turns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
