/*
 * Shows a full-height panel docked to the right edge that ranks students by magic coins, with a
 * tab for the subclass ranking and a tab for the class ranking. The IDs reach it through the
 * arguments bundle built by newInstance and are read in onCreate. loadData only asks the
 * activity-scoped LiveBootViewModel for a ranking. Results come back through two observers: the
 * rank LiveData and the loading-state LiveData. The flags mRankType, canLoadMore, isLoadingMore
 * and page are shared by the radio listener, the scroll listener and both observers, and together
 * they decide whether a result replaces the list or is appended to it.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.RankBean
import com.tellatec.livenew.classroom.ui.adapter.CoinRankAdapter
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.DialogMagicCoinRankBinding
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import screen.ScreenUtil

/**
 *  @describe: 魔法币排行榜
 */

class MagicCoinRankDialog : BaseDialog<DialogMagicCoinRankBinding>(R.layout.dialog_magic_coin_rank) {

	private var studentId = ""
	private var classId = ""
	private var subclassId = ""
	private var classroomId = ""
	private var scheduleClassId = ""

	/**
	 * This is true only on the class tab. It gates scroll paging and also decides whether a result
	 * is appended or replaces the list.
	 */
	private var canLoadMore = false
	/**
	 * The scroll listener sets this flag. It is cleared when loadingState reports CONTENT and on
	 * every tab switch. While it is set, the full-panel loading overlay stays hidden.
	 */
	private var isLoadingMore = false
	/**
	 * This counts the class-ranking pages received so far. loadData always requests page + 1.
	 */
	private var page = 0
	private var mRankType = RANK_TYPE_SUBCLASS
	private val mAdapter = CoinRankAdapter()

	/**
	 * The ViewModel is scoped to the activity, so its LiveData can still hold the last value from
	 * an earlier request and deliver it when observation starts.
	 */
	private val viewModel: LiveBootViewModel by lazy {
		ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
	}

	override fun setWidth(): Int = resources.getDimensionPixelSize(R.dimen.magic_coin_rank_dialog_width)

	override fun setHeight(): Int = ScreenUtil.getScreenHeight()

	override fun windowAnimations(): Int = R.style.magic_dialog_animation

	override fun setDimAmount(): Float = 0.0f

	override fun setGravity(): Int = Gravity.END

	companion object {
		private const val STUDENT_ID = "student_id"
		private const val CLASS_ID = "class_id"
		private const val SUBCLASS_ID = "subclass_id"
		private const val CLASSROOM_ID = "classroom_id"
		private const val SCHEDULE_CLASS_ID = "schedule_class_id"
		private const val RANK_TYPE_SUBCLASS = "type_subclass"
		private const val RANK_TYPE_CLASS = "type_class"
		/**
		 * This is the class-tab page size. The list must also hold at least this many items before
		 * scroll paging can start.
		 */
		private const val PAGE_LENGTH = 20

		fun newInstance(studentId: String, classId: String, subclassId: String, classroomId: String, scheduleClassId: String): MagicCoinRankDialog {
			val dialog = MagicCoinRankDialog()
			val args = Bundle()
			args.putString(STUDENT_ID, studentId)
			args.putString(CLASS_ID, classId)
			args.putString(SUBCLASS_ID, subclassId)
			args.putString(CLASSROOM_ID, classroomId);
			args.putString(SCHEDULE_CLASS_ID, scheduleClassId);
			dialog.arguments = args
			return dialog
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.apply {
			studentId = getString(STUDENT_ID, "")
			classId = getString(CLASS_ID, "")
			subclassId = getString(SUBCLASS_ID, "")
			classroomId = getString(CLASSROOM_ID, "")
			scheduleClassId = getString(SCHEDULE_CLASS_ID, "")
		}

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.rvMagicCoinRankList.setAdapter(mAdapter);
		binding.rvMagicCoinRankList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				if (!canLoadMore)
					return
				val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
						?: return
				val itemCount = layoutManager.itemCount
				val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
				// The next page loads when the last visible item is within two items of the end.
				// For example, with itemCount 20, a last visible position of 18 gives 20 < 21, so
				// it loads; a position of 17 gives 20 < 20, so it does not.
				if (!isLoadingMore && itemCount >= PAGE_LENGTH
						&& itemCount < lastVisibleItemPosition + 3) {
					isLoadingMore = true
					loadData()
				}
			}
		})

		// Switching tabs resets paging so that the next result replaces the list instead of being
		// appended.
		binding.rgMagicCoinRankGroup.setOnCheckedChangeListener { group, checkedId ->
			if (checkedId == R.id.rbtn_magicCoinRank_subclass) {
				canLoadMore = false
				mRankType = RANK_TYPE_SUBCLASS
				binding.rbtnMagicCoinRankSubclass.setTextColor(resources.getColor(R.color.white))
				binding.rbtnMagicCoinRankClass.setTextColor(resources.getColor(R.color.rank_radio_name_unselect))
			} else if (checkedId == R.id.rbtn_magicCoinRank_class) {
				canLoadMore = true
				mRankType = RANK_TYPE_CLASS
				binding.rbtnMagicCoinRankSubclass.setTextColor(resources.getColor(R.color.rank_radio_name_unselect))
				binding.rbtnMagicCoinRankClass.setTextColor(resources.getColor(R.color.white))
			}
			page = 0
			isLoadingMore = false
			loadData()
		}
		// page is incremented for every class result, including the first one. After the first
		// load page is 1, so the next scroll requests page "2".
		viewModel.magicCoinRankLiveData.observe(viewLifecycleOwner, {
			if (RANK_TYPE_CLASS == mRankType) {
				page++
			}

			// Only scroll-triggered loads on the class tab append. Every other result rerenders
			// both the list and the "mine" row.
			if (canLoadMore && isLoadingMore) {
				mAdapter.appendRankData(it.rank)
			} else {
				renderRankView(it)
			}
		})

		viewModel.loadingState.observe(viewLifecycleOwner, {
			when (it) {
				LoadState.LOADING -> {
					if (!isLoadingMore) {
						binding.flMagicCoinRankStateLayout.visibility = View.VISIBLE
						binding.vMagicCoinRankLoading.startLoading()
					}
				}
				LoadState.CONTENT -> {
					if (!isLoadingMore) {
						binding.vMagicCoinRankLoading.stopLoading()
						binding.flMagicCoinRankStateLayout.visibility = View.GONE
					}
					// This is cleared after any CONTENT state so that the next scroll can trigger
					// another load.
					isLoadingMore = false
				}
				else -> {
				}
			}
		})

		// The first load uses the default subclass tab.
		loadData()
	}

	private fun loadData() {
		// The subclass tab sends page "0", size "0" and the real subclassId. The class tab sends
		// subclassId "0", page page+1 and size "20".
		val scd = if (RANK_TYPE_CLASS == mRankType) (page + 1).toString() else "0"
		viewModel.getRankCoinList(
				studentId = studentId,
				classId = classId,
				subclassId = if (RANK_TYPE_CLASS == mRankType) "0" else subclassId,
				classroomId = classroomId,
				scheduleClassId = scheduleClassId,
				page = scd,
				size = if (RANK_TYPE_CLASS == mRankType) "$PAGE_LENGTH" else "0"
		)
	}

	private fun renderRankView(rankBean: RankBean) {
		rankBean.rank?.let {
			mAdapter.setRankData(it)
		}

		rankBean.mine?.let {
			// A missing or non-numeric sort falls back to 999.
			var rank = try {
				Integer.parseInt(it.sort ?: "999")
			} catch (e: Exception) {
				e.printStackTrace()
				999
			}

			// Ranks above 100, including the 999 fallback, are shown as "99+". For example, 999
			// becomes "99+" and 7 stays "7".
			val rankStr = if (rank > 100) "99+" else rank.toString()
			binding.tvMagicCoinRankMyselfRank.text = rankStr
			binding.tvMagicCoinRankMyselfName.text = it.studentName
			binding.tvMagicCoinRankMyselfValue.text = it.amount
		}
	}

}
