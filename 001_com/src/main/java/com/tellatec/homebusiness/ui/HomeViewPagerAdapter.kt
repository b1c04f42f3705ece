/*
 * Gives ViewPager2 one HomeViewPagerFragment per tab, built from that tab's page_id. The page
 * count equals the size of the tab list passed to the constructor.
 */
package com.tellatec.homebusiness.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellatec.homebusiness.data.model.HomeTabItem

class HomeViewPagerAdapter(fa: FragmentActivity, private val tabs: List<HomeTabItem>) :
    FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = tabs.size
    override fun createFragment(position: Int): Fragment {
        return HomeViewPagerFragment.newInstance(tabs[position].page_id)
    }
}
