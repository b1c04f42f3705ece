/*
 * Shows a centered dialog holding a QR code fetched for one staff id. onViewCreated first shows
 * the loading state, asks the activity-scoped RaldaRiaViewModel to fetch the code and then
 * observes assistantQrcodeUrl. A non-null response swaps in the image and a null one shows the
 * error text. Each of the three show methods leaves exactly one of progress bar, image and error
 * text visible, so the states never overlap.
 */
package com.tellatec.talnonor.home.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.DeviceInfo
import app.core.AppHolder
import com.tellatec.helper.loadAny
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogCampAddAssistantBinding
import com.tellatec.talnonor.home.vm.RaldaRiaViewModel
import com.tellatec.uicomponent.widget.dialog.BaseDialog

class CampAddAssistantDialog: BaseDialog<DialogCampAddAssistantBinding>(R.layout.dialog_camp_add_assistant) {

    companion object {
        private const val STAFF_ID = "staff_id"

        /**
         * staffId is kept in the arguments, so a dialog the system rebuilds still has it, and
         * onViewCreated sends it with the request.
         */
        fun newInstance(staffId: Int) = CampAddAssistantDialog().apply {
            arguments = Bundle().apply { putInt(STAFF_ID, staffId) }
        }
    }

    /**
     * If the arguments are missing the value is 0, and Bundle.getInt also returns 0 when the key
     * is absent, so an id of 0 is sent in either case.
     */
    private val staffId: Int get() = arguments?.getInt(STAFF_ID) ?: 0

    override fun isCancelableAndTouchOutside() = true
    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * On a tablet the width is 304dp converted to pixels; otherwise DeviceInfo.helper.tabletWidth
     * is used, and with no attached context it falls back to MATCH_PARENT.
     */
    override fun setWidth(): Int {
        return context?.let { context ->
            if (DeviceInfo.helper.isTablet(context)) {
                DeviceInfo.helper.dpToPx(AppHolder.getInstance().app, 304f)
            } else {
                DeviceInfo.helper.tabletWidth
            }
        } ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun windowAnimations() = 0
    override fun setGravity(): Int = Gravity.CENTER
    override fun isCanceledOnTouchOutside(): Boolean = false

    private fun showLoading() {
        binding.pbQrcodeLoading.visibility = View.VISIBLE
        binding.ivQrcode.visibility = View.GONE
        binding.tvQrcodeError.visibility = View.GONE
    }

    private fun showError() {
        binding.pbQrcodeLoading.visibility = View.GONE
        binding.ivQrcode.visibility = View.GONE
        binding.tvQrcodeError.visibility = View.VISIBLE
    }

    private fun showQrcode(url: String) {
        binding.pbQrcodeLoading.visibility = View.GONE
        binding.ivQrcode.visibility = View.VISIBLE
        binding.tvQrcodeError.visibility = View.GONE
        binding.ivQrcode.loadAny(
            url,
            radius = 0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss lets the close button work even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

        showLoading()
        // Scoping to requireActivity shares one ViewModel with the host activity, so the LiveData
        // may already hold an earlier value, which observe delivers at once.
        val viewModel = ViewModelProvider(requireActivity())[RaldaRiaViewModel::class.java]
        viewModel.fetchAssistantQrcode(this.staffId.toString())
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that point.
        viewModel.assistantQrcodeUrl.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                showQrcode(response.qr_code)
            } else {
                showError()
            }
        }
    }
}
