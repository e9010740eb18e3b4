/*
 * Entry screen that creates an EntryViewModel, subscribes it to the fragment lifecycle and reacts
 * to its two LiveData streams. Each new data list switches the load page to success and logs the
 * list. A view status other than 2 shows a timeout page whose retry button shows a progress page
 * and calls load again.
 */
package com.telbelia.rope.entry.views

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.cj.base.log.LogUtils
import com.cj.base.pagestate.ProgressBarCallback
import com.cj.base.pagestate.TimeoutCallback
import com.telbelia.rope.R
import com.telbelia.rope.base.RopeBaseFragment
import com.telbelia.rope.entry.viewmodel.EntryViewModel
import com.telbelia.rope.main.view.RopeMainFragment

class RopeEntryFragment : RopeBaseFragment() {

    private lateinit var vm: EntryViewModel
    private var mainFragment = RopeMainFragment()

    override fun getRootId()= R.layout.rope_entry_layout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        vm = ViewModelProvider(this).get(EntryViewModel::class.java)
        lifecycle.addObserver(vm)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        vm.dataList.observe(viewLifecycleOwner) {
            loadService.showSuccess()
            LogUtils.showCoutomMessage("跳绳首页", "连接过的个数=" + it)
            for (entry in it) {

            }
            val get0 = it.getOrNull(0)
            val get1 = it.getOrNull(1)
        }
        vm.viewStatusLiveData.observe(viewLifecycleOwner) {
            // Null also counts as a failure, so the timeout page appears for null and for every
            // value except 2.
            if (it == null || it != 2) {
                loadService.showCallback(TimeoutCallback::class.java)
                loadService.setCallBack(TimeoutCallback::class.java) { context, view ->
                    view.findViewById<View>(R.id.retry).setOnClickListener {
                        loadService.showCallback(ProgressBarCallback::class.java)
                        vm.load()
                    }

                }
            }
        }
    }


    /**
     * Hides hideFragment in the same transaction. On first use the fragment is added into
     * main_container; later calls only show it, so it is never added twice.
     */
    private fun showFragment(fragment: Fragment, hideFragment: Fragment) {
        if (fragment.isAdded) {
            childFragmentManager
                .beginTransaction()
                .hide(hideFragment)
                .show(fragment)
                .commit()
        } else {
            childFragmentManager
                .beginTransaction()
                .hide(hideFragment)
                .add(R.id.main_container, fragment)
                .show(fragment)
                .commit()
        }
    }

}
