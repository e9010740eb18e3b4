package com.telbelia.rope.utils;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list to the item nearest its centre with a smooth scroll; it attaches itself to the
 * list it is made for.
 */
public class SmoothSnapHelper extends LinearSnapHelper {

    public SmoothSnapHelper(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
