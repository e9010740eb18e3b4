/*
 * Two-column grid layout manager whose list cannot be scrolled vertically by the RecyclerView.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class DumbbellGridLayoutManager(context: Context) : GridLayoutManager(context,2){
    override fun canScrollVertically(): Boolean {
        return false
    }
}
