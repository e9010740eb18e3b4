/*
 * Declares a RecyclerView item decoration whose draw pass only calls the default, so it adds no
 * drawing of its own.
 */
package com.telbelia.club.views.decoration;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public class ClubDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
//        Canvas在itemview下一层


    }
}
