/*
 * Supplies one BaseUninstallFragment per tab title to a ViewPager2 and passes the page position as
 * that fragment's sort key.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UninstallFragmentAdapter(fragment: Fragment,private val items: Array<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun createFragment(position: Int): Fragment {
        return BaseUninstallFragment.getInstance(position)
    }

}
