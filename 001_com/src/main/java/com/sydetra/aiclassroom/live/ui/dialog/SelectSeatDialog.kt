/*
 * Shows a seat-picking dialog whose seats come from the activity-scoped LiveBootViewModel, laid
 * out as a grid, and submits the student's choice through the dialog-scoped
 * LiveSelectSeatViewModel. Each seatList update is copied and given avatars off the main thread,
 * then replaces the contents of `seats`. The student's confirmed seat and any pending tap are then
 * restored, unless the pending seat was taken in the meantime. Taps move the single isTmpChoose
 * flag in toggleSeat, and confirm or random-seat builds a request map. seatResult then dismisses
 * on success or shows a toast on error.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ImageRecyclerBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.RoleConfigResponse
import com.sydetra.aiclassroom.live.bean.SeatInfoResponse
import com.sydetra.aiclassroom.live.ui.adapter.AnswerTouchListener
import com.sydetra.aiclassroom.live.ui.adapter.SeatAdapter
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.LiveSelectSeatViewModel
import com.sydetra.component.net.Result
import com.sydetra.core.base.dialg.DsBaseDialog
import com.sydetra.core.utils.dp2px
import app.classroom.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectSeatDialog : DsBaseDialog<ImageRecyclerBinding>() {
    companion object {
        /**
         * The grid item at this position spans all three columns in SeatSpanSizeLookup.
         */
        const val DEFAULT_POS = 0
    }

    /**
     * Read from the "isCancelable" argument; when true the random-seat controls are hidden and the
     * dialog can be dismissed by touching outside it.
     */
    private var cancelable = false
    /**
     * The same list instance is handed to SeatAdapter, so it is mutated in place and every change
     * must be followed by a notify call.
     */
    private val seats = ArrayList<SeatInfoResponse>()
    /**
     * Index of the seat the server already assigns to this student, or -1; recomputed on every
     * seatList update.
     */
    private var selectedIndex = -1
    private var roleList: List<RoleConfigResponse>? = null
    /**
     * When non-null, seat avatars are taken from the role config matching each seat's roleId
     * instead of each user's avatar.
     */
    private var selectedRole: RoleConfigResponse? = null

    private val bootViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }

    private val bootVm: LiveBootViewModel
        get() = bootViewModel

    /**
     * Scoped to this dialog, so seatResult only reports requests made from this instance.
     */
    private val selectSeatViewModel: LiveSelectSeatViewModel by lazy {
        ViewModelProvider(this).get(LiveSelectSeatViewModel::class.java)
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ImageRecyclerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取透传参数
        arguments?.let {
            cancelable = it.getBoolean("isCancelable")
            selectedRole = it.getParcelable("roleInfo")
        }
        // Read once, so later changes to classroomConfig are not applied to seat avatars.
        roleList = bootVm.classroomConfig?.roleList
        setupRecyclerView()
        observeViewModels()
        binding.actionButton.setOnClickListener { onConfirmClick(it) }

        if (cancelable) {
            binding.titleText.visibility = View.GONE
            binding.thumbnailImage.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.thumbnailImage.visibility = View.VISIBLE
            // Random assignment is only offered when the dialog cannot be dismissed; it submits
            // seat id 0.
            binding.titleText.setOnClickListener { onRandomClick(binding.titleText) }
            binding.thumbnailImage.setOnClickListener { showRandomTipPopup(it) }
        }
    }


    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // With three spans, item 0 fills a full row and every other item takes one column.
        layoutManager.spanSizeLookup = SeatSpanSizeLookup()
        binding.recyclerView.layoutManager = layoutManager
        val adapter = SeatAdapter(
            seats,
            Typeface.createFromAsset(requireContext().assets, "fonts/fangzheng.ttf")
        )
        adapter.itemClickListener = object : AnswerTouchListener.ItemClickListener {
            override fun onItemClick(view: View) {
            }

            override fun onItemPositionClick(view: View, pos: Int) {
                toggleSeat(pos)
            }
        }
        binding.recyclerView.adapter = adapter
        // Disables change animations for the frequent single-item notifications.
        binding.recyclerView.itemAnimator = null
        // 等列表完成布局后再按其尺寸调整背景图
        binding.recyclerView.post {
            adjustRecyclerLayout()
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun observeViewModels() {
        bootVm.seatList.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                // Seats are copied so avatar rewriting never touches the objects held by the
                // LiveData.
                val copy = withContext(Dispatchers.Default) {
                    val listCopy = list.map { it.copy() }
                    val roleConfigResponseList: List<RoleConfigResponse>? = roleList
                    // With a role chosen, a seat whose roleId matches no role gets an empty
                    // avatar.
                    if (selectedRole != null && !roleConfigResponseList.isNullOrEmpty()) {
                        listCopy.forEach { seat ->
                            val matchingRoles = roleConfigResponseList.firstOrNull { roleResp ->
                                roleResp.roleId == seat.roleId
                            }
                            seat.avatarUrl = matchingRoles?.avatarUrl ?: ""
                        }
                    } else {
                        listCopy.forEach { seat -> seat.avatarUrl = seat.userAvatar }
                    }
                    listCopy
                }
                // Captured before clearing so the pending choice, including the name and avatar
                // set by toggleSeat, can be put back after the refresh.
                val oldTmpChooseIndex = seats.indexOfFirst { it.isTmpChoose }
                val tmpChoose = seats.firstOrNull { it.isTmpChoose }
                seats.clear()
                seats.addAll(copy)
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // 找到学生的真实选座位置
                selectedIndex = copy.indexOfFirst {
                    val student = bootVm.roomInfo?.userInfo
                    student != null && it.studentId == student.studentId
                }
                // 已选座
                if (selectedIndex != -1) {
                    // The student's own seat shows as the current choice, and toggleSeat ignores
                    // taps on it.
                    seats[selectedIndex].isPick = 0
                    seats[selectedIndex].isTmpChoose = true
                }
                if (oldTmpChooseIndex != -1) {
                    // The pending seat is now taken by someone else, so the fresh data is kept and
                    // only the confirmed seat stays highlighted.
                    if (seats[oldTmpChooseIndex].isPick == 1) {
                        ToastHelper.showToast(getString(R.string.ds_seat_grabbing_tips), 0, 3)
                        // 选中的状态恢复
                        if (selectedIndex != -1) {
                            binding.recyclerView.adapter?.notifyItemChanged(selectedIndex)
                        }
                        return@launch
                    }

                    // Example: the student holds index 2 and had tapped index 5, so seat 2 loses
                    // its flag and index 5 gets the old tapped object back.
                    if (oldTmpChooseIndex != selectedIndex) {
                        // 临时选择与已选座位不同，恢复临时选择
                        if (selectedIndex != -1) {
                            seats[selectedIndex].isTmpChoose = false
                            binding.recyclerView.adapter?.notifyItemChanged(selectedIndex)
                        }
                        seats[oldTmpChooseIndex] = tmpChoose!!
                        binding.recyclerView.adapter?.notifyItemChanged(oldTmpChooseIndex)
                    }
                }
            }
        }

        selectSeatViewModel.seatResult.observe(viewLifecycleOwner) {
            // Re-enabled on every result because submitSeatChoice disabled it.
            binding.actionButton.isEnabled = true
            when (it) {
                is Result.Success -> {
                    dismiss()
                }

                is Result.Error -> {
                    ToastHelper.showToast(it.msg, 0, 3)
                }

                else -> {}
            }
        }
    }

    private fun adjustRecyclerLayout() {
        // Example: a height of 400 gives itemHeight 100 and topPadding 25, a cover 250 high, the
        // list width minus 100 wide, and a bottom margin of 25.
        val totalHeight = binding.recyclerView.height
        val itemHeight = totalHeight / 4

        val topPadding = itemHeight / 4
        binding.coverImage.apply {
            val targetHeight = itemHeight * 3 - topPadding * 2
            val targetWidth = binding.recyclerView.width - itemHeight
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = targetHeight
                width = targetWidth
            }
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = topPadding
            }
            // The cover is only shown once it has been sized.
            visibility = View.VISIBLE
        }
    }

    private fun showRandomTipPopup(anchor: View) {
        val popupContent =
            LayoutInflater.from(requireContext()).inflate(R.layout.ds_popup_random_seat, null)
        val popupWindow = PopupWindow(
            popupContent,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupWindow.apply {
            isOutsideTouchable = true
            // Anchored below the tip icon, shifted 150dp left and 5dp down; a touch outside the
            // popup closes it.
            showAsDropDown(
                binding.thumbnailImage,
                -(150f.dp2px()).toInt(),
                5f.dp2px().toInt()
            )
        }
    }

    private fun toggleSeat(pos: Int) {
        val seat = seats[pos]
        // Taps on taken seats or on the currently chosen seat do nothing.
        if (seat.isPick == 1 || seat.isTmpChoose) return

        // Only one seat carries isTmpChoose at a time, so the previous holder is cleared first.
        val lastIndex = seats.indexOfFirst { it.isTmpChoose }
        if (lastIndex != -1) {
            seats[lastIndex].isTmpChoose = false
            binding.recyclerView.adapter?.notifyItemChanged(lastIndex)
        }
        seat.isTmpChoose = true
        seat.isPick = 0
        val student = bootVm.roomInfo?.userInfo
        // The seat previews the student sitting there; nothing is sent until confirm.
        seat.userName = student?.realName.orEmpty()
        seat.studentId = student?.studentId ?: 0
        // The role avatar is used only when a role is set and its avatar is non-empty; otherwise
        // the student's avatar is used.
        seat.avatarUrl = if (selectedRole == null || selectedRole!!.avatarUrl.isNullOrEmpty()) {
            student?.userAvatar.orEmpty()
        } else {
            // 选了角色 头像使用选择角色的头像
            selectedRole!!.avatarUrl.orEmpty()
        }
        binding.recyclerView.adapter?.notifyItemChanged(pos)
    }

    private fun onRandomClick(view: View) {
        // Skipped while a request is pending, since the button stays disabled until a result
        // arrives.
        if (binding.actionButton.isEnabled) submitSeatChoice(0)
    }

    private fun onConfirmClick(view: View) {
        // pos is the pending choice. If the student is already seated, the same seat dismisses, a
        // different seat submits, and none dismisses. If not seated, a missing choice keeps the
        // dialog open.
        val pos = seats.indexOfFirst { it.isTmpChoose }
        if (selectedIndex != -1) {
            // 已选座
            if (selectedIndex == pos) {
                LogUtils.i("占位相同，不用变更")
                dismiss()
            } else if (pos != -1) {
                submitSeatChoice(seats[pos].seatId)
            } else {
                LogUtils.i("")
                dismiss()
            }
        } else {
            if (pos == -1) {
                ToastHelper.showToast("", 0, 3)
                return
            }
            submitSeatChoice(seats[pos].seatId)
        }
    }

    private fun submitSeatChoice(seatId: Int) {
        // Stays disabled until seatResult emits, which blocks duplicate requests.
        binding.actionButton.isEnabled = false
        val roomInfo = bootVm.roomInfo
        // Missing room fields fall back to 0, or to an empty string for the channel id.
        val req = buildMap {
            put("room_id", roomInfo?.classInfo?.roomId ?: 0)
            put("class_id", roomInfo?.classInfo?.classId ?: 0)
            put("subclass_id", roomInfo?.classInfo?.subclassId ?: 0)
            put("schedule_class_id", roomInfo?.classInfo?.scheduleClassId ?: 0)
            put("student_id", roomInfo?.userInfo?.studentId ?: 0)
            put("seat_id", seatId)
            put("subclass_channel_id", roomInfo?.rtmInfo?.subclassChannelId ?: "")
        }
        selectSeatViewModel.selectSeat(req)
    }

    class SeatSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Position 0 takes all three spans; every other position takes one.
         */
        override fun getSpanSize(pos: Int) = if (pos == DEFAULT_POS) 3 else 1
    }

    override fun isCancelableAndTouchOutside() = cancelable
    /**
     * Tablets get 550dp by 370dp; other devices get 450dp wide and the screen height minus 80dp.
     */
    override fun setWidth() = (if (DeviceUtils.isTablet()) 550f else 450f).dp2px().toInt()
    override fun setHeight() =
        if (DeviceUtils.isTablet()) 370f.dp2px().toInt() else ScreenUtils.getScreenHeight() - 80f.dp2px().toInt()

    override fun setGravity() = Gravity.CENTER
    override fun windowAnimations() = 0
}
