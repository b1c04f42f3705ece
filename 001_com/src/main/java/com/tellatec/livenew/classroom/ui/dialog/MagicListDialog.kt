/*
 * Shows a panel docked to the right edge with three value strings for magic coins, cards and
 * boxes. The values come from the arguments bundle in onCreate or from setData, and both paths
 * only store them in fields. The text views are filled once, in onViewCreated. As a result,
 * setData must run before the view is created for its values to appear.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellatec.livenew.R
import com.tellatec.livenew.databinding.DialogMagicListBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import screen.ScreenUtil

/**
 *  @Description 魔法币、魔法卡、魔法盒列表
 */
class MagicListDialog : BaseDialog<DialogMagicListBinding>(R.layout.dialog_magic_list) {
	/**
	 * These defaults survive only when there is no arguments bundle. If a bundle is present, a
	 * missing key becomes "".
	 */
	private var mCoinValue = "100"
	private var mCardValue = "200"
	private var mBoxValue = "300"
	private var mLessonId = ""
	private var mCourseId = ""
	/**
	 * This is held only between onAttach and onDetach, and is null outside that window.
	 */
	private var mContext: Context? = null

	override fun setWidth(): Int = resources.getDimensionPixelSize(R.dimen.magic_list_dialog_width)

	override fun setHeight(): Int = ScreenUtil.getScreenHeight()

	override fun windowAnimations(): Int = R.style.magic_dialog_animation

	override fun setGravity(): Int = Gravity.END

	override fun setDimAmount(): Float = 0.0f

	override fun isCancelableAndTouchOutside(): Boolean = true

	override fun onAttach(context: Context) {
		super.onAttach(context)
		mContext = context
	}

	companion object {
		/**
		 * These are public so that callers can build the arguments bundle with the same keys.
		 */
		const val KEY_MAGIC_COIN = "magic_coin"
		const val KEY_MAGIC_CARD = "magic_card"
		const val KEY_MAGIC_BOX = "magic_box"
		private const val LESSON_ID = "lesson_id"
		private const val COURSE_ID = "course_id"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.apply {
			mCoinValue = getString(KEY_MAGIC_COIN, "")
			mCardValue = getString(KEY_MAGIC_CARD, "")
			mBoxValue = getString(KEY_MAGIC_BOX, "")
			mLessonId = getString(LESSON_ID, "")
			mCourseId = getString(COURSE_ID, "")
		}

	}

	override fun onDetach() {
		super.onDetach()
		mContext = null
	}

	/**
	 * The background listener consumes taps on that view. The result of its type check is
	 * discarded.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		//拦截背景点击
		binding.viewMagicListMagicCoinBg.setOnClickListener { v: View? -> mContext is FragmentActivity }

		binding.tvMagicListMagicCoinValue.text = mCoinValue
		binding.tvMagicListMagicCardValue.text = mCardValue
		binding.tvMagicListMagicBoxValue.text = mBoxValue
	}

	/**
	 * This only updates the fields. Views already created keep their old text until onViewCreated
	 * runs again.
	 */
	fun setData(coin: String, card: String, box: String, lessonId: String, courseId: String) {
		mCoinValue = coin
		mCardValue = card
		mBoxValue = box
		mLessonId = lessonId
		mCourseId = courseId
	}
}
