/*
 * Binds a MatchBean to the challenge item layout and refreshes two views from it whenever the item
 * changes or the binding is invalidated. setItem stores the bean, sets dirty flag 0x1 and
 * schedules a rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears both
 * flags under a lock. If either flag is set, it reads status, target and subject from the bean and
 * passes them to RopeBindingAdapter for challengeExplain and itemAllBtn. The other views are only
 * found and exposed, and nothing here writes to them.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ItemChallengeBindingImpl extends ItemChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 3 to 10. Slots 1 and 2 hold the views that have binding
        // expressions, and those views are found through their tags instead of an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.challenge_name, 3);
        sViewsWithIds.put(R.id.match_name, 4);
        sViewsWithIds.put(R.id.creator_person_img, 5);
        sViewsWithIds.put(R.id.creator_name, 6);
        sViewsWithIds.put(R.id.has_people, 7);
        sViewsWithIds.put(R.id.show_count_down_tv, 8);
        sViewsWithIds.put(R.id.count_down_tv, 9);
        sViewsWithIds.put(R.id.line_division, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: the root, two tagged views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slots 1 and 2 land at the first
        // and seventh positions.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Chronometer) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.cj.common.views.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to find the two bound views, now that they are mapped.
        this.challengeExplain.setTag(null);
        this.itemAllBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, because bit 0x1 is kept for item changes.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted, and any other id returns false. A value of another type fails
        // the MatchBean cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telbelia.rope.challenge.bean.MatchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed, and executeBindings then falls back to default values.
     */
    public void setItem(@Nullable com.telbelia.rope.challenge.bean.MatchBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so the next executeBindings knows the item changed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are told first, and then a rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so one pass uses a single item even if setItem runs
        // meanwhile.
        com.telbelia.rope.challenge.bean.MatchBean item = mItem;
        java.lang.String itemStatus = null;
        int itemTarget = 0;
        int itemSubject = 0;
        // Mask 0x3 covers both bits. After setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // views refresh. After invalidateAll, 0x2 & 0x3 = 0x2 refreshes them the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, status stays null and target and subject stay 0, and the adapters
            // are still called with those defaults.
            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
                // read item.target
                itemTarget = item.getTarget();
                // read item.subject
                itemSubject = item.getSubject();
            }
            // Both adapter calls run on every refresh, whichever bit was set.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showMatchName(this.challengeExplain, itemTarget, itemSubject, itemTarget);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showMatchButtonState(this.itemAllBtn, itemStatus);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
