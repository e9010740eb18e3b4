/*
 * Default linear layout manager whose list cannot be scrolled vertically by the RecyclerView.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DumbbellLinearLayoutManager(context: Context) : LinearLayoutManager(context){
    override fun canScrollVertically(): Boolean {
        return false
    }
}
