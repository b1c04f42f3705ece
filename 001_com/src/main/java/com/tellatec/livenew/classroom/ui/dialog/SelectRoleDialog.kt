/*
 * Shows a full-screen dialog that cannot be dismissed by the user, where a student picks a role
 * before class. When the view is created, it reads lesson, user and room config from the
 * activity's LiveBootViewModel. It builds a horizontal role list and, after a short delay, picks a
 * role at random. The isChoose flags on the shared role list hold the selection for the adapter,
 * the click handler and this dialog. Confirm sends the ids of the chosen role to
 * LiveSelectRoleViewModel. Its result state either closes the dialog and passes the role to the
 * listener set by setChooseListener, or shows an error toast.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.RoleInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.ui.adapter.RoleAdapter
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.classroom.vm.LiveSelectRoleViewModel
import com.tellatec.livenew.databinding.DialogSelectRoleBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import app.core.ToastUtils2 as ToastUtil2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SelectRoleDialog :
    BaseDialog<DialogSelectRoleBinding>(R.layout.dialog_select_role) {

    private var lessonInfo: LessonInfo? = null

    private var studentInfo: RoomUserInfo? = null

    /**
     * Scoped to the activity, so it returns data the hosting screen already loaded; the values are
     * read once, not observed.
     */
    private val liveBootViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveBootViewModel::class.java]
    }

    /**
     * Scoped to this dialog, so the request state lasts only as long as the dialog.
     */
    private val viewModel: LiveSelectRoleViewModel by lazy {
        ViewModelProvider(this)[LiveSelectRoleViewModel::class.java]
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun windowAnimations(): Int {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.fullscreenDialogFragment
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // From API 30 the insets controller hides the bars, and a swipe shows them for a short
        // time; older versions use the deprecated full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 隐藏系统栏，全屏显示
            dialog?.window?.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lessonInfo = liveBootViewModel.lessonInfoLiveData.value
        studentInfo = liveBootViewModel.userInfoLiveData.value

        val roomConfigInfo = liveBootViewModel.roomConfigInfoLiveData.value
        // If the list is missing or empty, roleData is null: no list is built, no role is picked,
        // and every confirm shows the toast.
        val roleData = roomConfigInfo?.roleList?.takeIf { it.isNotEmpty() }?.let {
            buildRecycleView(it)
            randomChooseRole(it)
            it
        }

        binding.roleConfirm.setOnClickListener {
            // The selection is read from the isChoose flags; with none set, no request is sent.
            val roleInfo = roleData?.firstOrNull { it.isChoose } ?: let {
                ToastUtil2.e("请选择角色")
                return@setOnClickListener
            }
            confirmChooseRole(roleInfo)
        }

        binding.extLayout.setOnClickListener {
            val exitClassRoomDialog = ExitClassRoomDialog.newInstance()
            exitClassRoomDialog.show(requireActivity())
        }

        // Any result enables confirm again; states other than 2 and 3 do nothing more.
        viewModel.confirmSelectRoleLiveData.observe(this) { state ->
            binding.roleConfirm.isEnabled = true
            when (state.state) {
                2 -> {
                    dismiss()
                    // The role is found again from the flags, so the listener gets whichever row
                    // is marked when the result arrives.
                    roleData?.firstOrNull { it.isChoose }?.let {
                        chooseBlock(it)
                    }
                }

                3 -> {
                    ToastUtil2.e(state.data)
                }
            }
        }
    }

    private fun buildRecycleView(data: List<RoleInfo>) {
        val roleAdapter = RoleAdapter(data)
        roleAdapter.setItemClick(RoleItemClickHandler(data, roleAdapter))
        binding.roleRecycleView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.roleRecycleView.adapter = roleAdapter
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        binding.roleRecycleView.itemAnimator = null
    }

    private fun confirmChooseRole(roleInfo: RoleInfo) {
        // Stays disabled until the observer gets a result, so one request runs at a time.
        binding.roleConfirm.isEnabled = false
        // Missing lesson or channel values are sent as empty strings; studentId is turned into
        // text with toString.
        val param = mapOf(
            "room_id" to (lessonInfo?.roomId ?: ""),
            "class_id" to (lessonInfo?.classId ?: ""),
            "subclass_id" to (lessonInfo?.subclassId ?: ""),
            "schedule_class_id" to (lessonInfo?.scheduleClassId ?: ""),
            "student_id" to (studentInfo?.studentId.toString()),
            "subclass_channel_id" to ((liveBootViewModel.classroomLiveData.value?.rtmInfo?.subclassChannelId) ?: ""),
            "role_id" to roleInfo.roleId
        )
        viewModel.selectRole(param)
    }

    private fun randomChooseRole(data: List<RoleInfo>) {
        // After 250 ms an index from 0 until size is picked; for three roles that is 0, 1 or 2,
        // and that row is marked and redrawn.
        lifecycleScope.launch {
            delay(250)
            val sn = Random.nextInt(data.size)
            data[sn].isChoose = true
            binding.roleRecycleView.adapter?.notifyItemChanged(sn)
            binding.roleConfirm.isEnabled = true
        }
    }

    companion object SelectRoleDialogFactory {
        fun create() = SelectRoleDialog()
    }

    /**
     * Does nothing by default, so a confirmed role is dropped unless a listener is set before
     * state 2 arrives.
     */
    private var chooseBlock: (RoleInfo) -> Unit = {}
    fun setChooseListener(block: (RoleInfo) -> Unit) {
        chooseBlock = block
    }


}
