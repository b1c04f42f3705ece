/*
 * Dialog for editing a user's name, grade and study state. It pre-fills the fields from the user
 * info service, lets grade and study state be picked from a dropdown list in a popup, and hands
 * the three values to the registered listener on confirm. One PopupWindow with a RecyclerView is
 * built on first use and serves both pickers; popupType records which picker opened it, so the
 * dismiss listener resets the right arrow icon. The confirm button stays disabled until name,
 * grade label and study label are all non-empty, and this is rechecked after each name edit and
 * each selection.
 */
package com.tellatec.talnonor.plan.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.DeviceInfo
import core.dpToPx
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.ui.PlanDataListener
import com.tellatec.uicomponent.dialog.DDialog
import app.pass.select.SelectItemCallback

class EditUserInfoDialog(context: Context) : DDialog<EditUserInfoDialog>(
    context
) {
    private var rootView: View? = null
    private var subRootView: View? = null
    private var nameInput: EditText? = null
    private var gradeRoot: View? = null
    private var gradeText: TextView? = null
    private var gradeIcon: ImageView? = null
    private var studyRoot: View? = null
    private var studyText: TextView? = null
    private var studyIcon: ImageView? = null
    private var confirmButton: TextView? = null
    /**
     * Set in onStart and reused by showPopup to size the popup list 90dp narrower than the dialog
     * card; it is 0 until onStart runs.
     */
    private var dialogWidth: Int = 0

    /**
     * Receives submit and close events; while it is null, confirm does nothing and close only
     * dismisses.
     */
    private var clickListener: PlanDataListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_userinfo_dialog)
        initViews()
        // Back and outside taps do not cancel; the close button's handler is the only place here
        // that dismisses.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The window fills the screen and only the inner card is narrowed to dialogWidth. That width
     * is DeviceInfo.tabletWidth, or DeviceInfo.maxBitmapSize on tablets. This runs before
     * super.onStart.
     */
    override fun onStart() {
        val outMetrics = window
        if (outMetrics != null) {
            dialogWidth =  DeviceInfo.tabletWidth
            if (DeviceInfo.isTablet(context)) {
                dialogWidth = DeviceInfo.maxBitmapSize
            }
            window?.setGravity(Gravity.CENTER)
            // Full-screen window so rootView covers the screen and catches outside taps for
            // onOutsideClick.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            subRootView?.run {
                val params = layoutParams
                params?.width = dialogWidth
                layoutParams = params
            }
        }

        super.onStart()
    }

    private fun initViews() {
        rootView = findViewById(R.id.edit_userinfo_root)
        subRootView = findViewById(R.id.edit_userinfo_sub_root)

        confirmButton = findViewById<View>(R.id.common_round_btn).findViewById(R.id.common_round_btn)
        confirmButton?.text =  "确认提交"

        nameInput = findViewById(R.id.edit_userinfo_name)
        gradeRoot= findViewById(R.id.edit_userinfo_grade_root)
        gradeText = findViewById(R.id.edit_userinfo_grade)
        gradeIcon = findViewById(R.id.edit_userinfo_grade_icon)
        studyRoot= findViewById(R.id.edit_userinfo_study_root)
        studyText = findViewById(R.id.edit_userinfo_study)
        studyIcon = findViewById(R.id.edit_userinfo_study_icon)

        // Listeners are bound before the fields are filled, so setText on nameInput already runs
        // the TextWatcher; updateConfirmButton is called again at the end regardless.
        bindListeners()

        val appService = AppServiceManager
        nameInput?.setText(appService.userInfoService.getUsername())
        // gradeId and studyId are what gets submitted, while the TextViews only show names, so
        // each selection must update both.
        gradeId = appService.userInfoService.getGradeId()
        studyId = appService.userInfoService.getStudyId()
        gradeText?.text = appService.userInfoService.getGradeName()
        studyText?.text = appService.userInfoService.getStudyName()
        updateConfirmButton()
    }

    /**
     * popupType is the last picker shown (0 before any), so onPopupDismiss knows which arrow to
     * turn back down.
     */
    private var popupType = 0
    private val gradeType = 1
    private val studyType = 2
    private var popupWindow: PopupWindow? = null
    private var popupRecycler: RecyclerView? = null
    /**
     * Builds the popup once and reuses it for both pickers. Each call rebuilds the item list and
     * adapter for the requested type and anchors the popup below the tapped row. The popup is
     * non-focusable and not outside-touchable, so outside taps reach the dialog's own handlers,
     * which dismiss it.
     */
    private fun showPopup(view: View, type: Int) {
        if (popupWindow == null) {
            popupWindow = PopupWindow(context)
            val contentView = LayoutInflater.from(context).
            inflate(R.layout.edit_userinfo_dialog_pop_recycler_view, null, false)

            popupRecycler = contentView.findViewById(R.id.edit_pop_recycler_view)
            popupRecycler?.run {
                val params = layoutParams
                // Computed only when the popup is first built, so a later change of dialogWidth
                // does not resize the list.
                params?.width = dialogWidth - 90f.dpToPx
                layoutParams = params
            }

            popupWindow?.contentView = contentView
            popupWindow?.setBackgroundDrawable(BitmapDrawable())
            popupWindow?.isFocusable = false

            popupWindow?.isOutsideTouchable = false
            popupWindow?.setOnDismissListener { onPopupDismiss() }
        }

        // Any type other than gradeType gets the study options.
        val items = if (type == gradeType) getGradeItems("") else
            getStudyItems("")

        popupRecycler?.run {
            val params = layoutParams
            params?.run {
                // Lists of more than 6 entries are capped at 250dp and scroll. For example, 8
                // options give a 250dp list, while 4 give a wrap-content list.
                height = if (items.size > 6) 250f.dpToPx else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = params
        }
        popupRecycler?.adapter = MyPopAdapter(
            items, PopupItemSelectCallback(
                type, this
            )
        )

        // 显示popupWindow
        popupWindow?.showAsDropDown(view, 2, 10f.dpToPx)

        // 设置图标
        if (type == gradeType) {
            gradeIcon?.setImageResource(R.drawable.icon_edit_info_arrow_up)
        } else if (type == studyType) {
            studyIcon?.setImageResource(R.drawable.icon_edit_info_arrow_up)
        }
        // Recorded after showing so the dismiss listener resets this picker's arrow.
        popupType = type
    }

    /**
     * Enabled only when the name, grade label and study label all have text.
     */
    private fun updateConfirmButton() {
        confirmButton?.run {
            isEnabled = !(TextUtils.isEmpty(nameInput?.text)
                    || TextUtils.isEmpty(gradeText?.text.toString())
                    || TextUtils.isEmpty(studyText?.text.toString()))
        }
    }

    /**
     * 选择年级或学习状态
     */
    class PopupItemSelectCallback(private val type: Int, private val dialog: EditUserInfoDialog) :
        SelectItemCallback {
        /**
         * Writes both the id to submit and the shown label, rechecks confirm, then dismisses the
         * popup, which triggers onPopupDismiss to flip the arrow back.
         */
        override fun onItemSelected(model: SelectItemModel) {
            if (type == dialog.gradeType) {
                dialog.gradeId = model.id
                dialog.gradeText?.text = model.name
            } else {
                dialog.studyId = model.id
                dialog.studyText?.text = model.name
            }
            dialog.updateConfirmButton()
            dialog.popupWindow?.dismiss()
        }
    }

    class MyPopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.item_pop_tv)
        val divider: View = itemView.findViewById(R.id.item_pop_divider)
    }

    class MyPopAdapter(
        val list: List<SelectItemModel>,
        private val onSelectItemClickListener: SelectItemCallback
    ) :
        RecyclerView.Adapter<MyPopHolder>() {

        /**
         * Both divider branches are needed because holders are recycled; the last row hides it.
         * Clicks are taken on the title view rather than the whole row.
         */
        override fun onBindViewHolder(holder: MyPopHolder, position: Int) {
            val model = list[position]
            holder.title.text = model.name

            if (position == list.size - 1) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }

            holder.title.setOnClickListener { onSelectItemClickListener.onItemSelected(model) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPopHolder {
            val contentView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_edit_userinfo_listpopwindow,
                parent,
                false
            )
            return MyPopHolder(contentView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

    }

    /**
     * Runs on every dismiss: after a selection, a second tap on a picker row, an outside tap, or
     * confirm while the popup is open.
     */
    private fun onPopupDismiss() {
        if (popupType == gradeType) {
            gradeIcon?.setImageResource(R.drawable.icon_edit_info_arrow_down)
        } else if (popupType == studyType) {
            studyIcon?.setImageResource(R.drawable.icon_edit_info_arrow_down)
        }
    }

    private fun bindListeners() {
        confirmButton?.setOnClickListener { onConfirmClick(it) }
        findViewById<View>(R.id.edit_userinfo_dialog_close).setOnClickListener { onCloseClick(it) }
        nameInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit of the name rechecks whether confirm can be enabled.
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        gradeRoot?.setOnClickListener { onGradeClick(it) }
        studyRoot?.setOnClickListener { onStudyClick(it) }
        // Taps on the full-screen root, outside the card, close any open popup.
        rootView?.setOnClickListener { onOutsideClick(it) }
    }

    private var gradeId: String = ""
    private var studyId: String = ""

    private fun onOutsideClick(view: View) {
        popupWindow?.dismiss()
    }

    private var submitParams:HashMap<String, String>? = null

    /**
     * While a popup is open, the first confirm tap only closes it via the root's click handler,
     * and a second tap submits. The same HashMap is refilled on every submit, so the listener
     * always gets one instance whose values later submits overwrite. The dialog is not dismissed
     * here.
     */
    private fun onConfirmClick(view: View) {
        if (popupWindow?.isShowing == true) {
            rootView?.performClick()
            return
        }
        if (submitParams == null) {
            submitParams = HashMap()
        }
        submitParams?.run {
            put("username", nameInput?.text.toString())
            put("grade_id", gradeId)
            put("study_state", studyId)
        }
        clickListener?.onSubmit(submitParams)
    }

    private fun onCloseClick(view: View) {
        clickListener?.onComplete()
        dismiss()
    }

    /**
     * A tap while any popup is open only closes it. Tapping study while grade is open therefore
     * needs a second tap to open the study list.
     */
    private fun onGradeClick(view: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        showPopup(gradeRoot!!, gradeType)
    }

    private fun onStudyClick(view: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        showPopup(studyRoot!!, studyType)
    }

    /**
     * One SelectItemModel per configured grade option, with the key as id and the value as name,
     * in the map's iteration order. The flag marks the entry whose key equals id.
     */
    private fun getGradeItems(id: String): List<SelectItemModel> {
        val list = arrayListOf<SelectItemModel>()
        val map = AppOptions.UserInfoConfig.getGradeOptions()
        for (item in map) {
            list.add(SelectItemModel(item.key, item.value, item.key == id))
        }
        return list
    }

    /**
     * Same as getGradeItems, for the study-state options.
     */
    private fun getStudyItems(id: String): List<SelectItemModel> {
        val list = arrayListOf<SelectItemModel>()
        val map = AppOptions.UserInfoConfig.getStudyOptions()
        for (item in map) {
            list.add(SelectItemModel(item.key, item.value, item.key == id))
        }
        return list
    }

    /**
     * Must be called before confirm or close is tapped for those events to reach the caller.
     */
    fun setClickListener(clickListener: PlanDataListener) {
        this.clickListener = clickListener
    }
}
