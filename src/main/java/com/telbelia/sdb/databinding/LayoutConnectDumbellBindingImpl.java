/*
 * Binds the dumbbell connection layout. isShow drives the retry button's visibility, and a tap on
 * the image in slot 1 closes the bound activity. Setters record dirty bits under the object lock
 * and request a rebind. executeBindings takes and clears those bits in one locked step, then
 * updates only the views whose bits are set. Bit 0x4 marks a full pass, which attaches the click
 * listener. The activity is never read during binding; the click callback reads it at tap time, so
 * a later setActivity still takes effect.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class LayoutConnectDumbellBindingImpl extends LayoutConnectDumbellBinding implements com.telbelia.sdb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views with ids are listed. Slots 0 to 2 (the root, the clickable image
        // and the retry button) are found by mapBindings from their tags, which makes 6 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dumbbell_title, 3);
        sViewsWithIds.put(R.id.animate_layout, 4);
        sViewsWithIds.put(R.id.dunbell_connect_img, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutConnectDumbellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutConnectDumbellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cj.common.views.AnimateLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        // The root and the image are kept as private fields because the binding pass and the tag
        // reset act on them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telbelia.sdb.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, because the pass it requests uses bit 0x4 to attach
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here. The 0x5 mask in executeBindings also covers it, so a full
                // pass applies both the listener and the retry visibility from the current isShow.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 27: isShow, 1: activity
        if (27 == variableId) {
            // The cast unboxes the value, so passing null for id 27 throws NullPointerException.
            setIsShow((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.telbelia.sdb.activity.dumbell.DumbellConnectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        // The field is written before the bit is set under the lock, so the pass that sees the bit
        // also reads the new value.
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 27 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.telbelia.sdb.activity.dumbell.DumbellConnectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isShowRetryAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        boolean isShow = false;
        com.telbelia.sdb.activity.dumbell.DumbellConnectActivity activity = null;

        synchronized(this) {
            // Copying and zeroing happen together. A setter that runs during the pass sets a fresh
            // bit and gets its own later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isShow = mIsShow;
        activity = mActivity;
        // Example: setIsShow(false) leaves dirty bits 0x1, which match the 0x5 mask, so the value
        // computed below is View.INVISIBLE. The retry button then keeps its layout space rather
        // than collapsing.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(isShow) {
                    // Bits 0x10 and 0x8 record which branch was taken. They live only in this
                    // local copy and nothing below reads them.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read isShow ? View.VISIBLE : View.INVISIBLE
            isShowRetryAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((isShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a full pass after invalidateAll carries 0x4; later passes set just 0x1 or 0x2, so
        // the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Bit 0x2 on its own (a new activity) skips this and every other step, since the activity
        // matters only in the click callback.
        if ((dirtyFlags & 0x5L) != 0) {

            this.retry.setVisibility(isShowRetryAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telbelia.sdb.activity.dumbell.DumbellConnectActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A tap before setActivity, or after the activity is set to null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Only one callback exists, so sourceId is not checked.
            activity.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag 3 (0x8L): isShow ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): isShow ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
