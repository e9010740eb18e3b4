/*
 * Builds its EntryModel with caching off and no key or URL; results arrive as {studentCount,
 * adultCount} int arrays.
 */
package com.telbelia.rope.entry.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.entry.model.EntryModel;

public class EntryViewModel extends BaseMvvmViewModel<EntryModel, int[]> {
    @Override
    public EntryModel createModel() {
        return new EntryModel(false, null, null);
    }
}
