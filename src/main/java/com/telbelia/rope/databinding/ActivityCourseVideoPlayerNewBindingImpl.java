/*
 * Binds the course video player layout to a CoursePlayNewViewModel. It maps each view to a fixed
 * slot in a 96-entry bindings array, passes the typed views to the superclass constructor, and
 * then keeps five LiveData strings in step with five TextViews. All shared state is the
 * mDirtyFlags bit mask: bits 0–4 mark a changed LiveData value, bit 5 marks a new view model, and
 * bit 6 marks a full invalidation. Setters and change callbacks set bits under the object lock and
 * request a rebind. executeBindings takes and clears the mask, re-reads and re-registers only the
 * affected LiveData, writes the matching views, and then runs the view-stub binding if there is
 * one.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

/**
 * Every view reference comes from the superclass constructor, so this class only holds the view
 * model field, the dirty mask and the logic that turns flag bits into view updates.
 */
public class ActivityCourseVideoPlayerNewBindingImpl extends ActivityCourseVideoPlayerNewBinding  {

    /**
     * No included layouts carry their own bindings, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its fixed index in the bindings array;
     * the constructor casts those same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only indices 6 to 95 appear here. Indices 0 to 5 belong to the six views whose tags the
        // constructor clears, so mapBindings finds them by tag rather than by this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player_1, 6);
        sViewsWithIds.put(R.id.video_player_2, 7);
        sViewsWithIds.put(R.id.video_player_3, 8);
        sViewsWithIds.put(R.id.video_progress, 9);
        sViewsWithIds.put(R.id.rl_all, 10);
        sViewsWithIds.put(R.id.cl_control, 11);
        sViewsWithIds.put(R.id.iv_last, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.iv_play, 14);
        sViewsWithIds.put(R.id.cl_top_control, 15);
        sViewsWithIds.put(R.id.iv_bluetooth, 16);
        sViewsWithIds.put(R.id.iv_audio, 17);
        sViewsWithIds.put(R.id.iv_close, 18);
        sViewsWithIds.put(R.id.cl_top, 19);
        sViewsWithIds.put(R.id.top_progress, 20);
        sViewsWithIds.put(R.id.timer, 21);
        sViewsWithIds.put(R.id.injuryImg, 22);
        sViewsWithIds.put(R.id.tv_rope_number, 23);
        sViewsWithIds.put(R.id.tv_start_count_down, 24);
        sViewsWithIds.put(R.id.cl_step_counter, 25);
        sViewsWithIds.put(R.id.tv_step_counter, 26);
        sViewsWithIds.put(R.id.iv_step_counter, 27);
        sViewsWithIds.put(R.id.cl_live_time, 28);
        sViewsWithIds.put(R.id.seek_progress, 29);
        sViewsWithIds.put(R.id.line5, 30);
        sViewsWithIds.put(R.id.layout_bottom, 31);
        sViewsWithIds.put(R.id.time_line, 32);
        sViewsWithIds.put(R.id.dumbbellNumberTv, 33);
        sViewsWithIds.put(R.id.dumbbellKgTv, 34);
        sViewsWithIds.put(R.id.cl_add_rope, 35);
        sViewsWithIds.put(R.id.tv_number, 36);
        sViewsWithIds.put(R.id.cl_next_rope, 37);
        sViewsWithIds.put(R.id.add_rope, 38);
        sViewsWithIds.put(R.id.rv_add_rope, 39);
        sViewsWithIds.put(R.id.cl_select_rope, 40);
        sViewsWithIds.put(R.id.tv_give_up, 41);
        sViewsWithIds.put(R.id.tv_go_on, 42);
        sViewsWithIds.put(R.id.guideline5, 43);
        sViewsWithIds.put(R.id.clRestLand, 44);
        sViewsWithIds.put(R.id.tvNextActionLand, 45);
        sViewsWithIds.put(R.id.nextActionNameLand, 46);
        sViewsWithIds.put(R.id.ivActionRestLand, 47);
        sViewsWithIds.put(R.id.clEquipmentLand, 48);
        sViewsWithIds.put(R.id.dumbbellWeightImgLand, 49);
        sViewsWithIds.put(R.id.dumbbellWeightTvLand, 50);
        sViewsWithIds.put(R.id.clRestTimeLand, 51);
        sViewsWithIds.put(R.id.restTimeViewLand, 52);
        sViewsWithIds.put(R.id.tvMinusLand, 53);
        sViewsWithIds.put(R.id.tvPlusLand, 54);
        sViewsWithIds.put(R.id.tvSkipLand, 55);
        sViewsWithIds.put(R.id.instrumentRyLand, 56);
        sViewsWithIds.put(R.id.instrumentTvLand, 57);
        sViewsWithIds.put(R.id.cl_rest, 58);
        sViewsWithIds.put(R.id.clNextActionCombine, 59);
        sViewsWithIds.put(R.id.tvNextActionCombine, 60);
        sViewsWithIds.put(R.id.nextActionNameCombine, 61);
        sViewsWithIds.put(R.id.nextActionWeightCombine, 62);
        sViewsWithIds.put(R.id.barrier, 63);
        sViewsWithIds.put(R.id.ivRest1, 64);
        sViewsWithIds.put(R.id.ivRest2, 65);
        sViewsWithIds.put(R.id.ivRest3, 66);
        sViewsWithIds.put(R.id.ivRest4, 67);
        sViewsWithIds.put(R.id.clNextActionSingle, 68);
        sViewsWithIds.put(R.id.ivActionRest, 69);
        sViewsWithIds.put(R.id.tvNextAction, 70);
        sViewsWithIds.put(R.id.nextActionName, 71);
        sViewsWithIds.put(R.id.nextActionWeight, 72);
        sViewsWithIds.put(R.id.clRestTimeLayout, 73);
        sViewsWithIds.put(R.id.restTimeView, 74);
        sViewsWithIds.put(R.id.tv_minus, 75);
        sViewsWithIds.put(R.id.tv_plus, 76);
        sViewsWithIds.put(R.id.tv_skip, 77);
        sViewsWithIds.put(R.id.instrumentRy, 78);
        sViewsWithIds.put(R.id.instrumentTv, 79);
        sViewsWithIds.put(R.id.clEquipment, 80);
        sViewsWithIds.put(R.id.dumbbellWeightImg, 81);
        sViewsWithIds.put(R.id.dumbbellWeightTv, 82);
        sViewsWithIds.put(R.id.tv_rest_time, 83);
        sViewsWithIds.put(R.id.rest_view, 84);
        sViewsWithIds.put(R.id.cl_rest_first, 85);
        sViewsWithIds.put(R.id.clNextActionSingleFirst, 86);
        sViewsWithIds.put(R.id.ivActionRestFirst, 87);
        sViewsWithIds.put(R.id.tvNextActionFirst, 88);
        sViewsWithIds.put(R.id.nextActionNameFirst, 89);
        sViewsWithIds.put(R.id.nextActionWeightFirst, 90);
        sViewsWithIds.put(R.id.clEquipmentFirst, 91);
        sViewsWithIds.put(R.id.dumbbellWeightImgFirst, 92);
        sViewsWithIds.put(R.id.dumbbellWeightTvFirst, 93);
        sViewsWithIds.put(R.id.vs_view, 94);
        sViewsWithIds.put(R.id.check_in_progress, 95);
    }

    /**
     * Starting at -1, with every bit set, hasPendingBindings reports work before the constructor's
     * invalidateAll sets the real starting mask of 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an array of 96 slots, indices 0 to 95,
     * that the private constructor reads by position.
     */
    public ActivityCourseVideoPlayerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable field slots, 0 to 4, which match the cases
     * in onFieldChange and the updateLiveDataRegistration calls. Each bindings[n] cast must match
     * the view type declared for that id in the layout.
     */
    private ActivityCourseVideoPlayerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.Barrier) bindings[63]
            , (com.cj.common.views.CircleProgressBar) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[80]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[91]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[69]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[87]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[64]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[65]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[66]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[67]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[90]
            , (com.cj.common.views.ScheduleRestTimeView) bindings[74]
            , (com.cj.common.views.ScheduleRestTimeView) bindings[52]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (com.telbelia.rope.twentyoneday.view.CourseTopProgressView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (com.cj.common.views.GradientTextView) bindings[83]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.telbelia.video.view.VideoPlayer) bindings[6]
            , (com.telbelia.video.view.VideoPlayer) bindings[7]
            , (com.telbelia.video.view.VideoPlayer) bindings[8]
            , (com.telbelia.video.view.VideoProgressBar) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[94])
            );
        // These six views were found through their tags during mapping. Clearing the tags leaves
        // them null afterwards.
        this.clAll.setTag(null);
        this.currentLive.setTag(null);
        this.totleLive.setTag(null);
        this.tvCurrent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotal.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // owned by this one. executeBindings then runs it through vsView.getBinding().
        this.vsView.setContainingBinding(this);

        // Tags the root view with this binding so a later bind call on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all five text views, even if
        // setVmCourse is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment discards any pending bits. That is enough because 0x40 appears in every
        // mask that executeBindings tests, so this bit alone selects every read and every write.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a LiveData change, a new view model or a full invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vmCourse is the only variable this layout declares. Any other id leaves nothing changed
        // and returns false so the caller can tell the variable does not apply here.
        if (BR.vmCourse == variableId) {
            setVmCourse((com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmCourse(@Nullable com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel VmCourse) {
        // The field is stored before the flag is set, so a rebind that follows always reads the
        // new model. Null is allowed: the next pass then unregisters all five LiveData and sets
        // the five texts to null.
        this.mVmCourse = VmCourse;
        synchronized(this) {
            // Bit 0x20 appears in all five per-field masks (0x61, 0x62, 0x64, 0x68, 0x70). A new
            // view model therefore re-reads, re-registers and rewrites every text view.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that vmCourse changed, before the rebind is queued.
        notifyPropertyChanged(BR.vmCourse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 totalText, 1 titleText, 2 currentText, 3 currentTextLive, 4 totalTextLive. An unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCourseTotalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCourseTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCourseCurrentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCourseCurrentTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCourseTotalTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCourseTotalText(androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTotalText, int fieldId) {
        // A LiveData change arrives as BR._all, meaning the whole value changed; any other field
        // id is ignored. For example, when totalText gets a new value, bit 0x1 is set and true
        // asks for a rebind. The next pass then meets 0x61 and rewrites only tvTotal.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTitleText, int fieldId) {
        // Same pattern for titleText in slot 1: bit 0x2, which makes the 0x62 branch re-read the
        // title and rewrite tvTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseCurrentText(androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseCurrentText, int fieldId) {
        // Slot 2, currentText: bit 0x4 selects the 0x64 branch and rewrites tvCurrent only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseCurrentTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseCurrentTextLive, int fieldId) {
        // Slot 3, currentTextLive: bit 0x8 selects the 0x68 branch and rewrites currentLive only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseTotalTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTotalTextLive, int fieldId) {
        // Slot 4, totalTextLive: bit 0x10 selects the 0x70 branch and rewrites totleLive only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being written sets new bits and leads to another pass, so it is not lost or cleared
        // by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A null view model or a null LiveData therefore flows through
        // as a null registration and a null text, with no exception.
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTotalText = null;
        java.lang.String VmCourseTotalTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTotalTextLive = null;
        java.lang.String VmCourseTotalTextLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseTitleText = null;
        java.lang.String VmCourseTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseCurrentText = null;
        java.lang.String VmCourseCurrentTextGetValue = null;
        com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel vmCourse = mVmCourse;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCourseCurrentTextLive = null;
        java.lang.String VmCourseCurrentTextLiveGetValue = null;

        // 0x7f covers bits 0 to 6, every flag this binding uses. The read phase is skipped
        // entirely only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 combines totalText's own bit 0x1 with the new view model bit 0x20 and the
                // full invalidation bit 0x40.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vmCourse != null) {
                            // read vmCourse.totalText
                            VmCourseTotalText = vmCourse.getTotalText();
                        }
                        // Registers this LiveData in slot 0, so its changes come back as
                        // onFieldChange(0, ...). Passing a different object, or null, replaces or
                        // drops the slot-0 registration left by the previous view model.
                        updateLiveDataRegistration(0, VmCourseTotalText);

                        if (VmCourseTotalText != null) {
                            // read vmCourse.totalText.getValue()
                            VmCourseTotalTextGetValue = VmCourseTotalText.getValue();
                        }
                }
                // 0x62 is titleText's bit 0x2 plus the view model and invalidation bits.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vmCourse != null) {
                            // read vmCourse.titleText
                            VmCourseTitleText = vmCourse.getTitleText();
                        }
                        // The slot-1 registration links titleText changes to
                        // onChangeVmCourseTitleText.
                        updateLiveDataRegistration(1, VmCourseTitleText);

                        if (VmCourseTitleText != null) {
                            // read vmCourse.titleText.getValue()
                            VmCourseTitleTextGetValue = VmCourseTitleText.getValue();
                        }
                }
                // 0x64 is currentText's bit 0x4 plus the view model and invalidation bits.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vmCourse != null) {
                            // read vmCourse.currentText
                            VmCourseCurrentText = vmCourse.getCurrentText();
                        }
                        // The slot-2 registration links currentText changes to
                        // onChangeVmCourseCurrentText.
                        updateLiveDataRegistration(2, VmCourseCurrentText);

                        if (VmCourseCurrentText != null) {
                            // read vmCourse.currentText.getValue()
                            VmCourseCurrentTextGetValue = VmCourseCurrentText.getValue();
                        }
                }
                // 0x68 is currentTextLive's bit 0x8 plus the view model and invalidation bits.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vmCourse != null) {
                            // read vmCourse.currentTextLive
                            VmCourseCurrentTextLive = vmCourse.getCurrentTextLive();
                        }
                        // The slot-3 registration links currentTextLive changes to
                        // onChangeVmCourseCurrentTextLive.
                        updateLiveDataRegistration(3, VmCourseCurrentTextLive);

                        if (VmCourseCurrentTextLive != null) {
                            // read vmCourse.currentTextLive.getValue()
                            VmCourseCurrentTextLiveGetValue = VmCourseCurrentTextLive.getValue();
                        }
                }
                // 0x70 is totalTextLive's bit 0x10 plus the view model and invalidation bits.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vmCourse != null) {
                            // read vmCourse.totalTextLive
                            VmCourseTotalTextLive = vmCourse.getTotalTextLive();
                        }
                        // The slot-4 registration links totalTextLive changes to
                        // onChangeVmCourseTotalTextLive.
                        updateLiveDataRegistration(4, VmCourseTotalTextLive);

                        if (VmCourseTotalTextLive != null) {
                            // read vmCourse.totalTextLive.getValue()
                            VmCourseTotalTextLiveGetValue = VmCourseTotalTextLive.getValue();
                        }
                }
        }
        // The write phase reuses the exact masks of the read phase. A view is written only when
        // its value was just re-read; otherwise its local would still be null and the write would
        // blank it.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentLive, VmCourseCurrentTextLiveGetValue);
        }
        // The view field totleLive shows totalTextLive's value and is written only when bit 0x10,
        // 0x20 or 0x40 was set.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totleLive, VmCourseTotalTextLiveGetValue);
        }
        // tvCurrent shows currentText, written under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrent, VmCourseCurrentTextGetValue);
        }
        // tvTitle shows titleText, written under mask 0x62.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, VmCourseTitleTextGetValue);
        }
        // tvTotal shows totalText, written under mask 0x61. With bit 0x40 from invalidateAll, all
        // five writes run in the same pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, VmCourseTotalTextGetValue);
        }
        // getBinding stays null until the stub is inflated with a binding. After that, each pass
        // of this binding also runs the stub's pending bindings.
        if (vsView.getBinding() != null) {
            executeBindingsOn(vsView.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmCourse.totalText
        flag 1 (0x2L): vmCourse.titleText
        flag 2 (0x4L): vmCourse.currentText
        flag 3 (0x8L): vmCourse.currentTextLive
        flag 4 (0x10L): vmCourse.totalTextLive
        flag 5 (0x20L): vmCourse
        flag 6 (0x40L): null
    flag mapping end*/
}
