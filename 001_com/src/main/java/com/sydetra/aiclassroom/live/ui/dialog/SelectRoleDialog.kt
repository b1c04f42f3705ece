/*
 * Shows a full-screen, non-cancelable dialog where the student picks a role from the classroom
 * configuration held by the activity-scoped LiveBootViewModel, then submits the choice through a
 * dialog-scoped LiveSelectRoleViewModel. When roles exist, a horizontal list is built and, after a
 * short delay, one role is picked at random and marked chosen, which enables the confirm button.
 * Confirm gathers room, class and student ids from the boot view model's room info into a request
 * map. The roleResult observer re-enables the button and, on success, dismisses the dialog and
 * passes the chosen role to onRoleChosen.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.DsDialogSelectRoleBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.RoleConfigResponse
import com.sydetra.aiclassroom.live.ui.adapter.RoleAdapter
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.LiveSelectRoleViewModel
import com.sydetra.component.net.Result
import com.sydetra.core.base.dialg.DsBaseDialog
import app.classroom.util.ToastHelper.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SelectRoleDialog() : DsBaseDialog<ViewBinding>() {

    companion object {
        const val DEFAULT_ROLE_ID = 0

    }

    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the explicit
     * getBootViewModel() below; the instance comes from the host activity, so the activity shares
     * it.
     */
    @get:JvmName("getBootViewModelLazy")
    private val bootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }

    fun getBootViewModel() = bootViewModel

    /**
     * Scoped to this dialog, so the role request and its result live only as long as the dialog.
     */
    private val selectRoleViewModel by lazy {
        ViewModelProvider(this).get(LiveSelectRoleViewModel::class.java)
    }

    /**
     * 角色选择完成回调
     */
    var onRoleChosen:((RoleConfigResponse) -> Unit) = {}

    /**
     * The cast holds because initBinding always inflates this binding type.
     */
    private val roleBinding: DsDialogSelectRoleBinding
        get() = binding as DsDialogSelectRoleBinding

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = DsDialogSelectRoleBinding.inflate(inflater, container, false)

    override fun getTheme(): Int = R.style.Theme_AIClassroom_Dialog_FullScreen

    override fun isCancelableAndTouchOutside() = false

    override fun setGravity(): Int = Gravity.TOP

    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun windowAnimations(): Int = 0

    /**
     * Runs once the dialog window exists: lets content extend into display cutouts on Android P
     * and later, and hides the system bars on R and later, with a swipe showing them briefly;
     * older versions get the full-screen flag instead.
     */
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        val layoutParams = window?.attributes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes is what applies the changed cutout mode to the window.
            window?.attributes = layoutParams
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //沉浸式模式
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.run {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the configuration or its list is missing; then no list is set up and confirm
        // can only reach the no-choice branch.
        val roles = bootViewModel.classroomConfig?.roleList
        if (!roles.isNullOrEmpty()) {
            val adapter = RoleAdapter(roles)
            val itemClickListener = RoleChooseListener(roles, adapter)
            adapter.itemClickListener = itemClickListener

            roleBinding.roleRecycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            roleBinding.roleRecycleView.adapter = adapter
            roleBinding.roleRecycleView.itemAnimator = null

            lifecycleScope.launch {
                delay(250)
                // With 3 roles this yields 0, 1 or 2; the list is non-empty here, so the bound is
                // at least 1, and only that row is redrawn.
                val chooseItemPosition = Random.nextInt(roles.size)
                roles[chooseItemPosition].isChoose = true
                roleBinding.roleRecycleView.adapter?.notifyItemChanged(chooseItemPosition)
                roleBinding.roleConfirm.isEnabled = true
            }

        }

        roleBinding.roleConfirm.setOnClickListener {
            // Takes the first role flagged isChoose; roles is null when none were configured,
            // which also gives null here.
            val chooseRole = roles?.find { it.isChoose }
            if (chooseRole == null) {
                showToast("")
                return@setOnClickListener
            }

            // Stays disabled until roleResult emits, so repeated taps do not send duplicate
            // requests.
            roleBinding.roleConfirm.isEnabled = false

            val roomInfo = bootViewModel.roomInfo

            // Missing room, class or user info falls back to 0 for the ids and an empty channel
            // id, so a request is still sent.
            val roomId = roomInfo?.classInfo?.roomId?:0
            val classId = roomInfo?.classInfo?.classId?:0
            val subClassId = roomInfo?.classInfo?.subclassId?:0
            val scheduleClassId = roomInfo?.classInfo?.scheduleClassId?:0
            val studentId = roomInfo?.userInfo?.studentId?:0
            val roleId = chooseRole.roleId
            val channelId = roomInfo?.rtmInfo?.subclassChannelId?:""


            val params = mapOf("room_id" to roomId,
                "class_id" to classId,
                "subclass_id" to subClassId,
                "schedule_class_id" to scheduleClassId,
                "student_id" to studentId,
                "role_id" to roleId,
                "subclass_channel_id" to channelId
            )
            selectRoleViewModel.selectRole(params)
        }

        roleBinding.extLayout.setOnClickListener {
            ExitClassRoomDialog().apply {
                arguments = bundleOf("type" to 1,
                    "message" to "确定离开教室？")
            }.show(requireActivity())
        }

        // Re-enables confirm on every emission; on success it closes the dialog and reports the
        // role still flagged as chosen, and on error it shows the message so the student can try
        // again.
        selectRoleViewModel.roleResult.observe(this) {
            roleBinding.roleConfirm.isEnabled = true
            when(it) {
                is Result.Success -> {
                    dismiss()
                    roles?.find { it.isChoose }?.let {
                        onRoleChosen.invoke(it)
                    }
                }
                is Result.Error -> {
                    showToast(it.msg)
                }
                else -> {}
            }
        }

    }
}
