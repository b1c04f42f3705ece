/*
 * Shows the detail screen's introduction images as a vertical list. The view model is shared with
 * the host activity, and each new detail value pushes its goods' introPics list into the adapter.
 */
package com.tellatec.talnonor.detail.ui.introduction

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.talnonor.databinding.FragmentIntroductionBinding
import com.tellatec.talnonor.detail.vm.DetailViewModel

/**
 * 详情-介绍
 */
class IntroductionFragment : BaseFragment() {

    private lateinit var binding: FragmentIntroductionBinding
    private val introductionAdapter = IntroductionAdapter()
    private val detailViewModel: DetailViewModel by activityViewModels()

    override fun getLayout(): View = FragmentIntroductionBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun initViews(view: View) {
        binding.rvIntro.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvIntro.adapter = introductionAdapter
        // The fragment is the lifecycle owner here. A null detail, goods or introPics skips the
        // submit, so the list already shown stays as it is instead of being cleared.
        detailViewModel?.detail?.observe(this) {
            it?.goods?.introPics?.let { list ->
                introductionAdapter.submitList(list)
            }
        }
    }
}
