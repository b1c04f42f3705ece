/*
 * Feeds a ViewPager2 with one PreviewItemFragment per entry, built from the entry at that page;
 * the page count is the list size at each query.
 */
package component.imagepicker.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import component.imagepicker.model.PickerFileItem
import component.imagepicker.ui.PreviewItemFragment

class PreviewPagerAdapter(
        fragmentActivity: FragmentActivity,
        val data: List<PickerFileItem>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = data.size
    override fun createFragment(position: Int): Fragment = PreviewItemFragment.newInstance(data[position])
}
