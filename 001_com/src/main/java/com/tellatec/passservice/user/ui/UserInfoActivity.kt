/*
 * Runs a profile editing screen. initView observes the view model, builds seven row models from
 * the user info service and binds them to a RecyclerView adapter, then wires the save button and
 * text watchers. Tapping a row opens the permission flow and image picker, a grade or study
 * dialog, or a date picker. Each callback writes the chosen value into its row model and redraws
 * that row by its index in userList. Picked images go to the view model for upload, and the
 * observed upload result sets the avatar URL; save sends six fields as a map.
 */
package com.tellatec.passservice.user.ui

import android.Manifest
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityUserInfoBinding
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserInfoResponse
import com.tellatec.passservice.user.data.model.UserItemModel
import com.tellatec.passservice.user.vm.UserInfoViewModel
import com.tellatec.upload.data.model.UpLoadResponse
import com.tellatec.upload.data.model.UploadEntityBean
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import permission.request.PermissionRequester
import handler.PermissionCallback
import app.core.Logger
import app.core.ToastUtils2
import app.pass.select.SelectItemCallback
import passservice.select.SelectDialog
import app.permission.PermissionSettingsDialog

/**
 * Reached through this router path; the activity is also the date-set listener for its date picker
 * and the callback for the permission request.
 */
@Route(path = "/pass/edit")
class UserInfoActivity : BaseVMActivity<UserInfoViewModel>(), DatePickerDialog.OnDateSetListener,
    PermissionCallback {
    private lateinit var binding: ActivityUserInfoBinding
    /**
     * Rows in display order; notifyItemChanged calls find rows with indexOf, which relies on each
     * row model being added exactly once in initData.
     */
    private val userList: MutableList<UserItemModel> = mutableListOf()


    /**
     * Assigned in initData, so the listeners in initListener and the dialog, date and upload
     * callbacks may only touch these after initData has run.
     */
    private lateinit var modelAvatar: UserItemModel
    private lateinit var modelUserName: UserItemModel
    private lateinit var modelUserRealName: UserItemModel
    private lateinit var modelGrade: UserItemModel
    private lateinit var modelStudy: UserItemModel
    private lateinit var modelBirthday: UserItemModel

    /**
     * Values sent on save. Text watchers keep mUserName and mRealName current, and the selection
     * dialogs keep mGradeId and mStudyId current; an empty id means unset and blocks saving.
     */
    private lateinit var mUserName: String
    private var mRealName: String = ""
    private lateinit var mGradeId: String
    private lateinit var mStudyId: String// 学习情况
    private lateinit var mUserTel: UserItemModel

    private lateinit var adapter: UserAdapter
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Asks for camera and storage permissions, showing a reason dialog first and a settings dialog
     * for denied ones; only when all are granted does control reach agreeHandlerNext and then the
     * picker.
     */
    private fun checkPermission() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionRequester.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { reasonScope, list, allFinished ->
                if (allFinished) {
                    reasonScope.showReasonDialog(
                        list, "是否允许示例APP申请访问媒体文件和相机权限用于上传头像", "确定"
                    )
                }
            }
            .onForwardToSettings { scope, list ->
                val contents =
                    "示例App申请访问媒体文件和相机权限用于上传头像，需要您在设置页面打开媒体文件权限和相机权限"
                scope.showForwardToSettingsDialog(PermissionSettingsDialog(this, contents, list))
            }
            .request { allGranted, grantList, _ -> //权限返回结果
                if (allGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; an empty result is dropped, otherwise the picked items go
     * straight to the view model upload.
     */
    private val pickerLauncher = registerForActivityResult(
        PickerContract()
    ) { result ->
        Logger.log("结果" + result.size)
        if (result.isEmpty()) return@registerForActivityResult
        mViewModel?.uploadResource(result)
    }

    //选择头像
    private fun selectImage() {
        try {
            val configBean = PickerConfigBean()
            configBean.mediaType = 0 // 资源类型
            // Limiting the picker to one item is why uploadSuccess only reads the first uploaded
            // entry.
            configBean.maxNum = 1 // 一次可获取资源的最大数
            configBean.cameraType = 1 // 拍摄类型
            pickerLauncher.launch(configBean)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    //选择年级
    private var selectDialog: SelectDialog? = null
    private fun selectGrade() {
        // The dialog and its grade list are built on the first tap and reused, so the list is
        // computed from the grade id stored in the service at that moment only, not from later
        // selections.
        if (selectDialog == null) {
            val gradeList = mViewModel!!.getGradeData(
                AppServiceManager.instance.userInfoService.getGradeId()
            )
            val callback: SelectItemCallback = object : SelectItemCallback {
                // Stores the display name in the row for the UI and the id in mGradeId for saving,
                // then redraws just that row.
                override fun onItemSelected(model: SelectItemModel) {
                    modelGrade.setValue(model.name)
                    mGradeId = model.id
                    adapter.notifyItemChanged(userList.indexOf(modelGrade))
                    selectDialog?.dismiss()
                }
            }
            selectDialog = SelectDialog(this, gradeList, callback)
        }
        selectDialog?.show()
    }

    //学习情况
    private var studyDialog: SelectDialog? = null
    private fun selectStudy() {
        // Same build-once-and-reuse pattern as selectGrade, with the list computed from the stored
        // study state.
        if (studyDialog == null) {
            val studyList = mViewModel!!.getStudyData(AppServiceManager.instance.userInfoService.getStudyState())
            val callback: SelectItemCallback = object : SelectItemCallback {
                override fun onItemSelected(model: SelectItemModel) {
                    modelStudy.setValue(model.name)
                    mStudyId = model.id
                    adapter.notifyItemChanged(userList.indexOf(modelStudy))
                    studyDialog?.dismiss()
                }
            }
            studyDialog = SelectDialog(this, studyList, callback)
        }
        studyDialog?.show()
    }

    //日期控件
    private fun selectBirthday() {
        if (datePickerDialog == null) {
            // Built once, with the 3 in the theme argument position and 1 January 1990 as the
            // start date (month 0 is January); reusing the dialog keeps the last picked date when
            // it reopens.
            datePickerDialog = DatePickerDialog(this, 3, this, 1990, 0, 1)
        }
        datePickerDialog?.show()
    }

    /**
     * Grade and study ids that are empty, "0" or the text "null" are cleared to "" so save stays
     * blocked until a value is chosen. Other ids are looked up in the config maps, with "" as the
     * name when the map has no entry. For example, grade id "7" with no entry shows an empty name
     * but keeps mGradeId as "7".
     */
    private fun initData() {
        mGradeId = AppServiceManager.instance.userInfoService.getGradeId()
        var gradeName = ""
        if (!TextUtils.isEmpty(mGradeId) && mGradeId != "0" && mGradeId != "null") {
            val gradeMap = AppOptions.UserInfoConfig.getGradeMap()
            gradeName = gradeMap[mGradeId] ?: ""
        } else {
            mGradeId = ""
        }
        mStudyId = AppServiceManager.instance.userInfoService.getStudyState()
        var studyName = ""
        if (!TextUtils.isEmpty(mStudyId) && mStudyId != "0" && mStudyId != "null") {
            val studyMap = AppOptions.UserInfoConfig.getStudyMap()
            studyName = studyMap[mStudyId] ?: ""
        } else {
            mStudyId = ""
        }
        // Tapping the avatar starts the permission request; the picker opens only after the
        // permissions are granted.
        modelAvatar = UserItemModel(
            UserInfoEnum.IMAGE,
            "头像",
            AppServiceManager.instance.userInfoService.getIcon(),
            {
                checkPermission()
            })
        // Display-only row; its click action is empty.
        mUserTel = UserItemModel(
            UserInfoEnum.SHOW,
            "手机号",
            AppServiceManager.instance.userInfoService.getPhone(),
            {

            })
        modelUserName = UserItemModel(
            UserInfoEnum.EDIT,
            "用户昵称",
            AppServiceManager.instance.userInfoService.getUserName(),
            {

            })
        modelUserRealName = UserItemModel(
            UserInfoEnum.EDIT,
            "真实姓名",
            AppServiceManager.instance.userInfoService.avatarUrl,
            {

            })
        modelGrade = UserItemModel(UserInfoEnum.SELECT, "年级", gradeName,
            {
                selectGrade()
            })
        modelStudy = UserItemModel(UserInfoEnum.SELECT, "学习情况", studyName,
            {
                selectStudy()
            })
        modelBirthday = UserItemModel(UserInfoEnum.SELECT, "出生日期",
            AppServiceManager.instance.userInfoService.age, {
                selectBirthday()
            })
        // Seeded with the same values the edit rows show, so saving without typing sends the
        // stored values.
        mUserName = AppServiceManager.instance.userInfoService.getUserName()
        mRealName = AppServiceManager.instance.userInfoService.avatarUrl

        // The order of these add calls sets the order of rows on screen.
        userList.add(modelAvatar)
        userList.add(mUserTel)
        userList.add(modelUserName)
        userList.add(modelUserRealName)
        userList.add(modelGrade)
        userList.add(modelStudy)
        userList.add(modelBirthday)
        adapter = UserAdapter(userList)
        binding.userRecyclerView.adapter = adapter
    }

    /**
     * Builds yyyy-MM-dd with zero padding, adding 1 because the picker's month is zero-based: year
     * 2001, month 11, day 9 gives "2001-12-09". The birthday row's value is what save sends.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val builder = StringBuilder()
        builder.append(year)
        builder.append("-")
        if (month + 1 < 10) {
            builder.append("0")
        }
        builder.append(month + 1)
        builder.append("-")
        if (dayOfMonth < 10) {
            builder.append("0")
        }
        builder.append(dayOfMonth)
        //格式 1995-08-01
        val tempStr = builder.toString()
        modelBirthday.setValue(tempStr)
        adapter.notifyItemChanged(userList.indexOf(modelBirthday))
    }


    override fun getVMClass(): Class<UserInfoViewModel> =
        UserInfoViewModel::class.java

    /**
     * Assigns binding, which every other method here reads, so this must run before them.
     */
    override fun getLayout(): View {
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order is required: watchResult subscribes first, initData creates the row models and
     * adapter, and only then can initListener attach watchers to those models.
     */
    override fun initView() {
        supportActionBar?.hide()
        binding.userHeader.ivBack.setOnClickListener {
            finish()
        }
        binding.userHeader.tvTitle.text = this.getString(R.string.login_edit_userinfo_title)
        binding.userRecyclerView.layoutManager = LinearLayoutManager(this)
        watchResult()
        initData()
        initListener()
    }

    private fun initListener() {
        binding.userSave.setOnClickListener {
            // Save is refused with a toast if any of the six values is empty; the phone row is
            // neither checked nor sent.
            if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mRealName)
                || TextUtils.isEmpty(modelAvatar.value) || TextUtils.isEmpty(mGradeId)
                || TextUtils.isEmpty(mStudyId) || TextUtils.isEmpty(modelBirthday.value)
            ) {
                ToastUtils2.show(this.getString(R.string.toast_userinfo_data_null))
                return@setOnClickListener
            }
            // A LinkedHashMap keeps the fields in insertion order.
            val map: MutableMap<String, String> = LinkedHashMap()
            map["username"] = mUserName
            map["real_name"] = mRealName
            map["pic"] = modelAvatar.value
            map["grade_id"] = mGradeId
            map["study_state"] = mStudyId
            map["birthday"] = modelBirthday.value
            mViewModel?.updateUserInfo(map)
        }
        // afterTextChanged copies each edit into mUserName or mRealName; the row models hold the
        // watchers for the adapter to attach.
        modelUserName.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mUserName = s.toString()
            }
        })

        modelUserRealName.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mRealName = s.toString()
            }
        })
    }

    /**
     * The three observers are bound to the activity lifecycle: a successful save shows a toast,
     * showDialog shows or hides the loading dialog, and an upload result is passed to
     * uploadSuccess.
     */
    private fun watchResult() {

        mViewModel?.saveInfoResult?.observe(this,
            Observer<UserInfoResponse> {
                ToastUtils2.show(this.getString(R.string.toast_userinfo_save_succeed))
            }
        )
        mViewModel?.showDialog?.observe(this,
            Observer {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        )
        mViewModel?.upLoadResult?.observe(this,
            Observer<UpLoadResponse> {
                uploadSuccess(it.list)
            }
        )
    }

    /**
     * Only the first uploaded entry is used, matching the picker's limit of one. A null or empty
     * list, or an empty URL, leaves the avatar unchanged.
     */
    private fun uploadSuccess(list: List<UploadEntityBean>?) {
        Logger.log("---------app端收到图片上传个数---------" + list?.size)
        if (list.isNullOrEmpty()) {
            return
        }
        if (list[0].url.isEmpty()) return
        modelAvatar.setValue(list[0].url)
        adapter.notifyItemChanged(userList.indexOf(modelAvatar))
    }

    /**
     * Permission callback reached when every requested permission is granted; this is the only
     * path that opens the image picker.
     */
    override fun agreeHandlerNext() {
        selectImage()
    }

    /**
     * Supplies the token held by the login service.
     */
    override fun getToken(): String {
        return AppServiceManager.instance.loginService.getToken()
    }
}
