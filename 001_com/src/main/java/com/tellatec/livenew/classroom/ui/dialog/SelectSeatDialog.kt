/*
 * Shows a grid of seats for the current lesson, lets the student tentatively pick one, and submits
 * the pick through a dialog-scoped view model. Seat lists arrive from the activity-scoped boot
 * view model. They are copied and given avatar URLs on an IO thread, then loaded into adapterData,
 * the list handed to SeatAdapter. Taps only move an isTmpChoose flag inside adapterData. The
 * confirm and random buttons send a seat id and keep confirm disabled until the confirm LiveData
 * reports back. The dialog should be built with create, since onViewCreated reads the
 * "isCancelable" and "roleInfo" arguments before wiring the list and observers.
 */
package com.tellatec.livenew.classroom.ui.dialog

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
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.RoleInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.bean.SeatInfo
import com.tellatec.livenew.classroom.ui.adapter.RecyclerItemClickListener
import com.tellatec.livenew.classroom.ui.adapter.SeatAdapter
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.classroom.vm.LiveSelectSeatViewModel
import com.tellatec.livenew.databinding.DialogSelectSeatBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import analytics.DeviceInfo.DeviceInfoUtils as DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.DensityUtils2 as DensityUtil
import app.core.Logger
import screen.ScreenUtil
import app.core.ToastUtils2 as ToastUtil2

class SelectSeatDialog : BaseDialog<DialogSelectSeatBinding>(R.layout.dialog_select_seat) {
    /**
     * Rows shown by SeatAdapter; refreshData replaces its contents, while clicks edit its items in
     * place.
     */
    private val adapterData = mutableListOf<SeatInfo>()
    /**
     * Scoped to the activity, so it exposes the user, lesson, classroom, config and seat data held
     * there.
     */
    private val liveBootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }
    /**
     * Scoped to this dialog, so its confirm result is observed only while the dialog lives.
     */
    private val selectSeatViewModel by lazy {
        ViewModelProvider(this)[LiveSelectSeatViewModel::class.java]
    }

    private var studentInfo: RoomUserInfo? = null
    private var lessonInfo: LessonInfo? = null
    private var subclassChannelId: String? = null
    private var isCancelableAndTouchOutside = false
    private var selectRoleInfo: RoleInfo? = null
    /**
     * Index of the seat already carrying this student's id in the latest data, or -1; the confirm
     * handler uses it to tell a seat change from a first pick.
     */
    private var selfSelectSeatIndex = -1
    private var roleConfigList: List<RoleInfo>? = null

    /**
     * Tablets get a fixed 370dp; phones get the screen height minus 80dp.
     */
    override fun setHeight(): Int {
        return if (DeviceUtil.isTablet(requireContext())) {
            DensityUtil.dp2px(370f)
        } else {
            ScreenUtil.getScreenHeight() - DensityUtil.dp2px(80f)
        }
    }

    override fun setWidth(): Int {
        return if (DeviceUtil.isTablet(requireContext())) {
            DensityUtil.dp2px(550f)
        } else {
            DensityUtil.dp2px(450f)
        }
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return isCancelableAndTouchOutside
    }

    override fun windowAnimations(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the dialog stays non-cancelable and no role avatar is used.
        arguments?.let {
            isCancelableAndTouchOutside = it.getBoolean("isCancelable")
            selectRoleInfo = it.getParcelable("roleInfo")
        }
        studentInfo = liveBootViewModel.userInfoLiveData.value
        lessonInfo = liveBootViewModel.lessonInfoLiveData.value
        // Falls back to an empty string when the classroom or its rtm info is missing, so the
        // request map never holds null here.
        subclassChannelId = liveBootViewModel.classroomLiveData.value?.rtmInfo?.subclassChannelId ?: ""
        roleConfigList = liveBootViewModel.roomConfigInfoLiveData.value?.roleList

        buildRecycleView()
        initObserver()

        binding.seatConfirm.setOnClickListener {
            // Example: the student already sits at index 4, which refreshData also marked
            // isTmpChoose. Confirming untouched gives 4 == 4 and just dismisses. After tapping
            // index 7 the flag moves there, and seat 7's id is sent. With no own seat and nothing
            // picked, a toast asks for a choice.
            var selectedIndex = adapterData.indexOfFirst { it.isTmpChoose }
            if (selfSelectSeatIndex != -1) {
                if (selfSelectSeatIndex == selectedIndex) {
                    Logger.log("占位相同，不用变更")
                    dismiss()
                    return@setOnClickListener
                }

                if (selectedIndex == -1) {
                    Logger.log("未变更")
                    dismiss()
                    return@setOnClickListener
                }
                confirmChooseSeat(adapterData[selectedIndex].seatId)
                return@setOnClickListener
            }

            if (selectedIndex == -1) {
                ToastUtil2.show("请选择座位")
                return@setOnClickListener
            }
            confirmChooseSeat(adapterData[selectedIndex].seatId)
        }

        // Cancelable dialogs hide the random option; otherwise the random button sends seat id "0"
        // instead of a grid seat.
        if (isCancelableAndTouchOutside) {
            binding.tvRandomChoose.visibility = View.GONE
            binding.tvRandomTip.visibility = View.GONE
        } else {
            binding.tvRandomChoose.visibility = View.VISIBLE
            binding.tvRandomTip.visibility = View.VISIBLE
            binding.tvRandomChoose.setOnClickListener {
                // Skips taps while a request is in flight, because confirmChooseSeat disables
                // confirm until the result arrives.
                if (binding.seatConfirm.isEnabled) {
                    confirmChooseSeat("0")
                }
            }

            binding.tvRandomTip.setOnClickListener {
                val popupRandomSeat = LayoutInflater.from(requireContext()).inflate(R.layout.popup_random_seat, null)
                val popupWindow = PopupWindow(popupRandomSeat, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.isOutsideTouchable = true
                // Places the tip popup 150dp left of and 5dp below the tip label.
                popupWindow.showAsDropDown(binding.tvRandomTip, -DensityUtil.dp2px(150f), DensityUtil.dp2px(5f))
            }

        }
    }

    private fun buildRecycleView() {
        // Three columns; position 0 spans all three, so the first item fills its own row and the
        // rest follow three per row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 3 else 1
                }
            }

        binding.recyclerview.layoutManager = layoutManager
        val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/fangzheng.ttf")
        val seatAdapter = SeatAdapter(adapterData, typeface)
        seatAdapter.setItemClick(object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                clickRefreshItem(position)
            }

        })
        binding.recyclerview.adapter = seatAdapter
        // Without an item animator, the frequent notifyItemChanged calls redraw rows without the
        // default change animation.
        binding.recyclerview.itemAnimator = null

        // Posted so the RecyclerView is measured first. Example: height 400 gives itemHeight 100
        // and margin 25, so the background is 250 tall, recycler width minus 100 wide, with a 25
        // bottom margin.
        binding.recyclerview.post {
            val itemHeight = binding.recyclerview.height / 4
            val margin = itemHeight / 4
            binding.ivBgRecyclerview.run {
                val layoutParams = binding.ivBgRecyclerview.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = itemHeight * 3 - margin * 2
                layoutParams.width = binding.recyclerview.width - itemHeight
                binding.ivBgRecyclerview.layoutParams = layoutParams

                // Same params object as above; set again only to apply the bottom margin.
                val layoutParams2 = binding.ivBgRecyclerview.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.bottomMargin = margin
                binding.ivBgRecyclerview.layoutParams = layoutParams2
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Taken seats (isPick 1) and the already chosen seat are ignored. Otherwise the previous
     * choice is cleared and both rows are redrawn. The tapped seat is filled with this student's
     * name, id and avatar as a local preview; nothing is sent until confirm.
     */
    private fun clickRefreshItem(position: Int) {
        val item = adapterData[position]
        if (item.isPick == 1) return
        if (item.isTmpChoose) return

        val lastIndex = adapterData.indexOfFirst { it.isTmpChoose }
        if (lastIndex != -1) {
            adapterData[lastIndex].isTmpChoose = false
            binding.recyclerview.adapter?.notifyItemChanged(lastIndex)
        }

        item.isTmpChoose = true
        item.isPick = 0
        item.userName = studentInfo?.realName ?: ""
        item.studentId = studentInfo?.studentId ?: 0
        item.avatarUrl = headAvatarUrl() ?: ""
        binding.recyclerview.adapter?.notifyItemChanged(position)
    }

    private fun confirmChooseSeat(seatId: String) {
        // The confirmSelectSeatLiveData observer re-enables this whenever a result arrives.
        binding.seatConfirm.isEnabled = false

        selectSeatViewModel.selectSeat(
            mapOf(
                "subclass_channel_id" to (subclassChannelId ?: ""),
                "room_id" to (lessonInfo?.roomId ?: ""),
                "class_id" to (lessonInfo?.classId ?: ""),
                "subclass_id" to (lessonInfo?.subclassId ?: ""),
                "schedule_class_id" to (lessonInfo?.scheduleClassId ?: ""),
                "student_id" to (studentInfo?.studentId.toString()),
                "seat_id" to seatId
            )
        )
    }

    /**
     * Builds a new list from each element's copy(); refreshData then sets avatarUrl only on these
     * copies.
     */
    private fun deepCopyList(original: List<SeatInfo>): List<SeatInfo> {
        val copyList = mutableListOf<SeatInfo>()
        original.forEach {
            copyList.add(it.copy())
        }
        return copyList
    }

    /**
     * A role avatar wins when it is non-empty; otherwise the student's own avatar, which may be
     * null.
     */
    private fun headAvatarUrl(): String? {
        return if (selectRoleInfo != null && !selectRoleInfo!!.avatarUrl.isNullOrEmpty()) {
            selectRoleInfo!!.avatarUrl
        } else {
            studentInfo?.userAvatar
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun initObserver() {
        liveBootViewModel.seatDataLiveData.observe(viewLifecycleOwner) {
            refreshData(it)
        }

        selectSeatViewModel.confirmSelectSeatLiveData.observe(viewLifecycleOwner) {
            binding.seatConfirm.isEnabled = true
            // State 2 dismisses and state 3 shows data as a toast message; any other state only
            // re-enables confirm.
            when (it.state) {
                // success
                2 -> {
                    dismiss()
                }

                // failure, data carries the message
                3 -> {
                    ToastUtil2.show(it.data as String)
                }
            }
        }
    }

    private fun refreshData(seats: List<SeatInfo>) {
        // Runs in the dialog's lifecycleScope; the copy and avatar mapping happen on IO, and the
        // adapter updates happen back on the main thread.
        lifecycleScope.launch {
            var data: List<SeatInfo> = mutableListOf()
            withContext(Dispatchers.IO) {
                data = deepCopyList(seats)
                // Without a chosen role or role config, each seat shows its userAvatar. Otherwise
                // it shows the avatar of the role with the matching roleId, or an empty string
                // when no role matches.
                if (selectRoleInfo == null || roleConfigList.isNullOrEmpty()) {
                    for (item in data) {
                        item.avatarUrl = item.userAvatar
                    }
                } else {
                    for (item in data) {
                        item.avatarUrl = roleConfigList!!.firstOrNull {
                            it.roleId == item.roleId
                        }?.avatarUrl ?: ""
                    }

                }
            }

            // Captured before clear() so that a pending local pick can be restored after the new
            // data loads.
            var lastTmpChooseIndex = adapterData.indexOfFirst { it.isTmpChoose }
            val lastTmpChooseItem = adapterData.firstOrNull { it.isTmpChoose }
            adapterData.clear()
            adapterData.addAll(data)

            binding.recyclerview.adapter?.notifyDataSetChanged()

            // The student's own seat gets isPick forced to 0 and is preselected, so it is never
            // treated as taken by someone else.
            selfSelectSeatIndex = data.indexOfFirst { it.studentId == studentInfo?.studentId }
            if (selfSelectSeatIndex != -1) {
                adapterData[selfSelectSeatIndex].isPick = 0

                // 自己占位后，直接选中
                adapterData[selfSelectSeatIndex].isTmpChoose = true
            }

            // With no earlier preview, the fresh data stands as loaded.
            if (lastTmpChooseIndex == -1) {
                return@launch
            }
            // The earlier preview index is looked up in the new list. If that seat is now taken, a
            // toast warns the user and only the student's own seat, if any, is redrawn.
            if (adapterData[lastTmpChooseIndex].isPick == 1) {
                ToastUtil2.show(getString(R.string.seat_grabbing_tips))
                if (selfSelectSeatIndex != -1) {
                    binding.recyclerview.adapter?.notifyItemChanged(selfSelectSeatIndex)
                }
                return@launch
            } else {
                // 自己占位 跟上一次一致
                if (lastTmpChooseIndex == selfSelectSeatIndex) {
                    return@launch
                } else {
                    // 自己占位 跟上一次不一致
                    if (selfSelectSeatIndex != -1) {
                        adapterData[selfSelectSeatIndex].isTmpChoose = false
                        binding.recyclerview.adapter?.notifyItemChanged(selfSelectSeatIndex)
                    }
                    adapterData[lastTmpChooseIndex] = lastTmpChooseItem!!
                    binding.recyclerview.adapter?.notifyItemChanged(lastTmpChooseIndex)
                }
            }
        }
    }

    companion object {
        /**
         * Packs both values into arguments for onViewCreated to read; roleInfo may be null.
         */
        fun create(isCancelable: Boolean, roleInfo: RoleInfo?): SelectSeatDialog {
            val currentDialog = SelectSeatDialog()
            val bundle = Bundle()
            bundle.putBoolean("isCancelable", isCancelable)
            bundle.putParcelable("roleInfo", roleInfo)
            currentDialog.arguments = bundle
            return currentDialog
        }
    }
}
