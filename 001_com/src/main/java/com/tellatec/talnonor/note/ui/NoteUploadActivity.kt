/*
 * Screen where a learner writes a text note for a lesson and attaches uploaded photos, then
 * submits both through NoteUploadViewModel. initView injects the route extras, registers the
 * LiveData observers and then asks the ViewModel for the note info and the guide video. imgList is
 * the grid's backing list: uploaded images come first, followed by at most one trailing ADD tile,
 * which is present only while the image count is under MAX_IMAGE_COUNT. Picked files go to the
 * ViewModel for upload, and upLoadResult adds them to the list. The header's upload button is
 * switched on and off through tvRightBg from both the text watcher and the list edits.
 */
package com.tellatec.talnonor.note.ui

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityNoteUploadBinding
import com.tellatec.talnonor.note.data.model.LabelEntity
import com.tellatec.talnonor.note.data.model.NoteImgEnum
import com.tellatec.talnonor.note.data.model.NoteImgModel
import com.tellatec.talnonor.note.data.model.NoteInfoResponse
import com.tellatec.talnonor.note.ui.widget.NoteUploadVideoGuideView
import com.tellatec.talnonor.note.vm.NoteUploadViewModel
import com.tellatec.upload.data.model.UploadEntityBean

import component.event.EventDispatcher
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity

import analytics.AnalyticsEvents
import analytics.DeviceInfo
import app.core.DensityUtils2
import app.core.KeyboardUtils2
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import app.permission.PermissionSettingsDialog
import app.event.EventMessage
import handler.PermissionCallback
import preview.ImageActionListener
import permission.request.PermissionRequester
import app.router.Router

@Route(path = "/study/note")
class NoteUploadActivity : BaseVMActivity<NoteUploadViewModel>(), PermissionCallback {

    /**
     * Each of these four ids is filled from the launch intent's extra of the same name when
     * initView runs the router injection, and stays 0 if the extra is missing; all of them are
     * sent with the info request and with the submit request.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: Int = 0

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId: Int = 0

    @Autowired(name = "fromType")
    @JvmField
    var fromType: Int = 0

    private lateinit var binding: ActivityNoteUploadBinding

    private lateinit var adapter: NoteAdapter
    /**
     * Holds every grid entry, with images in display order and an optional ADD tile at the end, so
     * an adapter position equals the image index for any image.
     */
    private val imgList: MutableList<NoteImgModel> = mutableListOf()
    private var noteInfoResponse: NoteInfoResponse? = null
    /**
     * Stays 1 until the note info arrives, and is then replaced by imgMaxCount.
     */
    private var MAX_IMAGE_COUNT: Int = 1
    /**
     * Extras returned by the image preview in onActivityReenter, read once by the exit transition
     * callback and then cleared.
     */
    private var bundle: Bundle? = null

    /**
     * An empty pick is ignored; otherwise the files are handed to the ViewModel for upload, and
     * the uploaded results come back through upLoadResult.
     */
    private val pickerLauncher = registerForActivityResult(PickerContract()) {
        Logger.log("结果" + it.size)
        if (it.isEmpty()) return@registerForActivityResult
        mViewModel?.uploadResource(it)
    }

    /**
     * Despite its name, it appends the ADD tile at the end of the list.
     */
    private fun addFirstItem() {
        val noteImgModel = NoteImgModel()
        noteImgModel.type = NoteImgEnum.ADD
        imgList.add(noteImgModel)
    }

    /**
     * 权限校验
     */
    private fun checkPermission() {
        val message = "是否允许示例App申请相机权限、存储权限用于拍摄笔记和存储笔记"
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission.add(Manifest.permission.CAMERA)
        // The rationale dialog is shown only before the first system request, permanently denied
        // permissions lead to a settings dialog, and only full approval continues to selectImage
        // through agreeHandlerNext.
        PermissionRequester
            .init(this)
            .permissions(permission)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { dialog, deniedList, beforeRequest ->
                if (beforeRequest) {
                    dialog.showReasonDialog(deniedList, message, "确定")
                }
            }
            .onForwardToSettings { dialog, deniedList ->
                dialog.showSettingsDialog(PermissionSettingsDialog(this, message, deniedList))
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    agreeHandlerNext()
                } else {
                    refuseHandlerNext()
                }
            }
    }

    /**
     * Gives the slot just before the last entry, so a new image lands ahead of the trailing ADD
     * tile; for example, [img, ADD] gives 1. An empty list gives 0.
     */
    private fun getInsertIndex(): Int {
        return if (imgList.size <= 0) 0 else imgList.size - 1
    }

    /**
     * Rebuilds the grid with a lone ADD tile before the requests go out; the responses are handled
     * by the observers registered in watchResult.
     */
    private fun initData() {
        initUpload()
        val action = mutableMapOf<String, String>()
        action["course_id"] = courseId.toString()
        action["lesson_id"] = lessonId.toString()
        action["lesson_task_id"] = lessonTaskId.toString()
        mViewModel?.getNoteInfo(action)
        mViewModel?.getNoteGuide()
    }

    /**
     * Caps the text length only when the server supplies a positive inputCount; otherwise the
     * field has no length filter.
     */
    private fun initEtLength() {
        noteInfoResponse?.also {
            if (it.inputCount > 0) {
                binding.noteEditText.filters = arrayOf(InputFilter.LengthFilter(it.inputCount))
            }
        }
    }

    /**
     * A null list adds nothing. Every label shares a single LayoutParams with a 5dp margin, and
     * tapping a label appends its text at the end of the note.
     */
    private fun initLabel(list: List<LabelEntity>?) {
        list ?: return
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = DensityUtils2.dp2px(5f)
        layoutParams.setMargins(margin, margin, margin, margin)
        for (labelEntity in list) {
            val tvLabel = TextView(this)
            tvLabel.text = labelEntity.content
            tvLabel.textSize = 12f
            tvLabel.setTextColor(getColor(R.color.tips_text_color))
            tvLabel.setPadding(
                DensityUtils2.dp2px(8f),
                DensityUtils2.dp2px(4f),
                DensityUtils2.dp2px(8f),
                DensityUtils2.dp2px(4f)
            )
            tvLabel.setBackgroundResource(R.drawable.bg_note_label)
            tvLabel.layoutParams = layoutParams
            binding.noteTabContainer.addView(tvLabel)
            tvLabel.setOnClickListener { binding.noteEditText.append(labelEntity.content) }
        }
    }

    /**
     * The upload button is enabled when the trimmed text is non-empty or at least one image
     * exists.
     */
    private fun initRightBg() {
        val info = binding.noteEditText.text.toString().trim()
        if (!TextUtils.isEmpty(info)) {
            tvRightBg(true)
        } else if (realImgCount() > 0) {
            tvRightBg(true)
        } else {
            tvRightBg(false)
        }
    }

    /**
     * Gives the right header view a fixed 60x28dp pill aligned right, and starts it disabled until
     * text or images appear.
     */
    private fun initTitle() {
        binding.noteHeaderView.backView.setOnClickListener {
            KeyboardUtils2.hideKeyboard(this, binding.noteEditText)
            finish()
        }
        binding.noteHeaderView.tvTitle.text = "笔记上传"

        binding.noteHeaderView.tvTitle.setOnClickListener { }
        binding.noteHeaderView.tvRight.text = "上传"
        val layoutParams = RelativeLayout.LayoutParams(
            DensityUtils2.dp2px(60f),
            DensityUtils2.dp2px(28f)
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.rightMargin = DensityUtils2.dp2px(15f)
        binding.noteHeaderView.tvRight.layoutParams = layoutParams
        binding.noteHeaderView.tvRight.setTextColor(Color.WHITE)
        binding.noteHeaderView.tvRight.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.noteHeaderView.tvRight.apply { ViewOutlineUtil.setCircleOutline(this) }
        tvRightBg(false)
    }

    /**
     * recyclerView上传照片
     */
    private var lastTime = 0L
    /**
     * The grid has 4 columns on tablets and 3 otherwise, with 10dp spacing; the adapter reports
     * taps on the ADD tile, removals and image taps through the listener below.
     */
    private fun initUpload() {
        imgList.clear()
        addFirstItem()
        adapter = NoteAdapter(imgList)
        val size = if (DeviceInfo.helper.isTablet(this)) {
            4
        } else {
            3
        }
        binding.noteRecyclerView.layoutManager = GridLayoutManager(this, size)
        binding.noteRecyclerView.adapter = adapter
        binding.noteRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils2.dp2px(10f)
            )
        )
        adapter.setOnItemClickListener(object : ImageActionListener {
            // Called for a tap on the ADD tile. The guide video is shown first when the stored
            // preference still asks for it, a guide URL has been loaded and AI comments are shown;
            // otherwise the permission check starts the picker.
            override fun onClose() {
                AnalyticsEvents.logEvent(AnalyticsEvents.noteUploadAddPhotoClick)

                val spHelper = SpHelper.getInstance("study_study_config")
                val needGuide = spHelper.getBoolean("note_upload_video_guide", true)
                val guideUrl = mViewModel?.guideResult?.value?.guide_video ?: ""
                if (needGuide && !TextUtils.isEmpty(guideUrl) && noteInfoResponse?.is_show_ai_comment == true) {
                    // 展示下引导视频，可选跳转
                    playerVideoGuide(guideUrl)
                    return
                }
                checkPermission()
            }

            // Removes the entry at position. Calls that come within 100ms of the previous accepted
            // call are dropped, and exceptions are swallowed.
            override fun onPageChanged(position: Int) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime > 100) {
                    lastTime = currentTime
                    try {
                        // Guards against a stale position left by a double tap after the list has
                        // shrunk.
                        if (position >= imgList.size) return
                        imgList.removeAt(position)
                        needRemoveEndAdd()
                        // First drops the trailing ADD tile so the size counts only images. When
                        // nothing is left, the tile comes back, the grid's visibility is rechecked
                        // and the button follows the text; otherwise the button stays enabled
                        // because images remain.
                        when (imgList.size) {
                            0 -> {
                                addFirstItem()
                                setAddImgStatus()
                                val info = binding.noteEditText.text.toString().trim()
                                if (!TextUtils.isEmpty(info)) {
                                    tvRightBg(true)
                                } else {
                                    tvRightBg(false)
                                }
                            }
                            else -> tvRightBg(true)
                        }
                        // Adds the ADD tile back if the removal took the count below the maximum,
                        // e.g. 3 of 3 images down to 2.
                        needInsertEndAdd()
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            }

            // The preview gets only the image URLs, and position is still a valid index for them
            // because the ADD tile is always last. The transition name position.toString() matches
            // the key that prepareTransitions uses for the return animation.
            override fun onImageAction(
                url: String?,
                position: Int,
                imageView: ImageView?
            ) {
                val list = ArrayList<String>()
                for (noteImg in imgList) {
                    if (noteImg.type == NoteImgEnum.IMAGE) {
                        list.add(noteImg.url)
                    }
                }
                val intent = Intent(this@NoteUploadActivity, NetImagePreviewActivity::class.java)
                intent.putExtra("index", position)  //要预览的图片下标
                intent.putStringArrayListExtra("list", list) // 图片路径列表
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    this@NoteUploadActivity,
                    imageView,
                    position.toString()
                )
                this@NoteUploadActivity.startActivity(intent, options.toBundle())
            }
        })
    }

    /**
     * Adds the ADD tile only when there is room for another image and the list does not already
     * end with one; e.g. with a maximum of 3, [a, b] gets the tile but [a, b, c] does not.
     */
    private fun needInsertEndAdd() {
        val isLastOnePlus = isLastOnePlus()
        if (realImgCount() < MAX_IMAGE_COUNT && !isLastOnePlus) {
            addFirstItem()
        }
    }

    /**
     * Removes a trailing ADD tile, if there is one, so that images can be counted or re-ordered
     * before needInsertEndAdd decides whether to add it back.
     */
    private fun needRemoveEndAdd() {
        if (imgList.isNotEmpty()) {
            val model = imgList.lastOrNull()
            if (model?.type == NoteImgEnum.ADD) {
                imgList.removeLastOrNull()
            }
        }
    }

    private fun initEt() {
        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Refreshes the counter from the trimmed length, and enables the button if either text
            // or an image is present.
            override fun afterTextChanged(s: Editable?) {
                val info = binding.noteEditText.text.toString().trim()
                setTvEtCount(info.length.toString())
                if (info.isEmpty()) {
                    if (realImgCount() > 0) {
                        tvRightBg(true)
                    } else {
                        tvRightBg(false)
                    }
                } else {
                    tvRightBg(true)
                }
            }

        })
    }

    private fun initPlayerView() {
        // Lets the guide player follow the activity's lifecycle.
        lifecycle.addObserver(binding.playerVideoGuide)
    }

    /**
     * 是否有加号
     */
    private fun isLastOnePlus(): Boolean {
        val model = imgList.lastOrNull()
        return model?.type == NoteImgEnum.ADD
    }

    /**
     * Hides the keyboard, shows the guide player and opens the camera flow through the permission
     * check when the guide requests it.
     */
    private fun playerVideoGuide(playUrl: String) {
        KeyboardUtils2.hideKeyboard(this, binding.noteEditText)

        ViewOutlineUtil.setVisible(binding.playerVideoGuide)
        binding.playerVideoGuide.setData(playUrl, object : NoteUploadVideoGuideView.GuideListener {
            override fun onGotoCamera() {
                checkPermission()
            }
        })
    }

    /**
     * Back first closes a visible guide video, and only leaves the screen when no guide is
     * showing.
     */
    override fun onBackPressed() {
        if (binding.playerVideoGuide.visibility == View.VISIBLE) {
            binding.playerVideoGuide.pauseAndGone()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 这里接收回调
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        // The copied extras carry the index of the image shown last in the preview, which is used
        // for the return animation.
        super.onActivityReenter(resultCode, data)
        bundle = Bundle(data.extras)
    }

    private fun prepareTransitions() {
        //重新设置动画
        setExitSharedElementCallback(object : SharedElementCallback() {
            // Maps the view at the returned index under the name index.toString(), so the shared
            // element goes back to the thumbnail currently shown. If that view holder is off
            // screen, nothing is mapped.
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                bundle?.let {
                    val imgIndex = it.getInt("index", 0)
                    val viewHolder = binding.noteRecyclerView.findViewHolderForAdapterPosition(imgIndex)
                    val imageView = viewHolder?.itemView?.findViewById<ImageView>(R.id.note_item_img)
                    imageView?.also { img -> sharedElements.put(imgIndex.toString(), img) }
                    // Cleared so that a later exit does not reuse an old index.
                    bundle = null
                }
            }

        })
    }

    /**
     * Counts only IMAGE entries, never the ADD tile.
     */
    private fun realImgCount(): Int {
        return imgList.count {
            it.type == NoteImgEnum.IMAGE
        }
    }

    private fun selectImage() {
        // Both checks rely on the trailing ADD tile being present. With a maximum of 3 and [a,
        // ADD], size 2 passes and maxNum = 3 - 2 + 1 = 2 free slots.
        if (imgList.size >= MAX_IMAGE_COUNT + 1) {
            ToastUtils2.show(String.format(getString(R.string.note_max_upload_tips), MAX_IMAGE_COUNT))
            return
        }
        // 打开选择照片的页面
        try {
            val pickerConfigBean = PickerConfigBean().apply {
                mediaType = 0
                maxNum = MAX_IMAGE_COUNT - imgList.size + 1
                cameraType = 1
            }
            pickerLauncher.launch(pickerConfigBean)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * When AI comments are off, the grid is always shown. Otherwise it is hidden once the used OCR
     * count reaches the limit and the list holds only the ADD tile; e.g. used 5 of limit 5 with no
     * images hides it, and a missing count becomes 0.
     */
    private fun setAddImgStatus() {
        try {
            val noteShowFlag =
                (noteInfoResponse?.is_show_ai_comment == false)
            if (noteShowFlag) {
                ViewOutlineUtil.setVisible(binding.noteRecyclerView)
            } else {
                val noteUploadCount = noteInfoResponse?.lesson_pic_ocr_used_count?.toInt() ?: 0
                val limitCount = noteInfoResponse?.lesson_pic_ocr_limit?.toInt() ?: 0
                if (noteUploadCount >= limitCount) {
                    if (imgList.size > 0 && imgList[0].type == NoteImgEnum.ADD) {
                        ViewOutlineUtil.setGone(binding.noteRecyclerView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With the default argument it clears the hint; the server's default_content is set later.
     */
    private fun setEtHint(str: String = "") {
        binding.noteEditText.hint = str
    }

    override fun agreeHandlerNext() {
        selectImage()
    }

    override fun getToken(): String {
        return AppServiceManager.instance.getLoginService().getToken()
    }

    override fun getLayout(): View {
        binding = ActivityNoteUploadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<NoteUploadViewModel> {
        return NoteUploadViewModel::class.java
    }

    override fun initView() {
        // Injection has to come first, because initData reads the route ids. Observers are
        // registered before initData sends its requests.
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        setEtHint()
        initEt()
        watchResult()
        initTitle()
        initPlayerView()
        initData()
        prepareTransitions()
        // The 200ms delay lets the layout attach before focus and the soft keyboard are requested.
        binding.noteEditText.postDelayed({
            binding.noteEditText.requestFocus()
            KeyboardUtils2.showKeyboard(this, binding.noteEditText)
        }, 200)
    }

    override fun refuseHandlerNext() {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logEvent(AnalyticsEvents.noteUploadPage)
    }

    /**
     * Shown only when AI comments are on. The remaining count is limit minus used, e.g. 10 - 3
     * gives "7" of "10"; a conversion failure is logged and the text stays unchanged.
     */
    private fun setNoteUploadCount() {
        if (noteInfoResponse?.is_show_ai_comment == true) {
            ViewOutlineUtil.setVisible(binding.llBottom)
            try {
                val limit = noteInfoResponse?.lesson_pic_ocr_limit?.toInt() ?: 0
                val used = noteInfoResponse?.lesson_pic_ocr_used_count?.toInt() ?: 0
                val count = limit - used
                val showStr =
                    String.format(
                        getString(R.string.note_take_photo_tips),
                        count.toString(),
                        noteInfoResponse?.lesson_pic_ocr_limit
                    )
                binding.tvUploadCount.text = showStr

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 用于更新已经输入的文字的数量
     *
     * @param inputCount 已输入文字的数量
     */
    private fun setTvEtCount(inputCount: String) {
        // Does nothing until the note info has loaded. Without a positive server limit, the
        // denominator falls back to 500, as in "12/500".
        noteInfoResponse?.also { response ->
            if (response.inputCount > 0) {
                binding.noteTvCount.text = "$inputCount/${response.inputCount}"
            } else {
                binding.noteTvCount.text = "$inputCount/500"
            }
        }
    }

    /**
     * @param isClick 设置背景
     */
    private fun tvRightBg(isClick: Boolean) {
        // Enabling sets the colour and a click listener; disabling swaps in an empty listener and
        // a pale fill, so the button can be toggled again and again.
        if (isClick) {
            binding.noteHeaderView.tvRight.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            binding.noteHeaderView.tvRight.setOnClickListener {
                AnalyticsEvents.logEvent(AnalyticsEvents.noteUploadBtnClick)

                KeyboardUtils2.hideKeyboard(this, binding.noteEditText)

                // Blocks a submit that has more images than the current maximum.
                if (realImgCount() > MAX_IMAGE_COUNT) {
                    ToastUtils2.show(String.format(getString(R.string.note_max_upload_tips), MAX_IMAGE_COUNT))
                    return@setOnClickListener
                }

                val action = mutableMapOf<String, String>()
                action["course_id"] = courseId.toString()
                action["lesson_id"] = lessonId.toString()
                action["lesson_task_id"] = lessonTaskId.toString()
                // The text is sent untrimmed, exactly as typed.
                action["substance"] = binding.noteEditText.text.toString()
                val ids = mutableListOf<String>()
                if (imgList.size >= 1) {
                    imgList.forEach {
                        if (it.type == NoteImgEnum.IMAGE) {
                            ids.add(it.id)
                        }
                    }
                }
                // Only IMAGE ids are sent, as a JSON array such as ["a","b"], and it is "[]" when
                // there are none.
                action["picture_ids"] = JSON.toJSONString(ids)
                mViewModel?.submitNoteInfo(action)
            }
        } else {
            binding.noteHeaderView.tvRight.setOnClickListener { }
            binding.noteHeaderView.tvRight.setBackgroundColor(Color.parseColor("#EFE3FF"))
        }
    }

    /**
     * A null list is ignored. Each upload is placed ahead of the last entry, and then the ADD tile
     * is removed and re-added only if there is still room, e.g. 2 uploads into [ADD] with a
     * maximum of 2 give [a, b].
     */
    private fun uploadNewSuccess(resultList: List<UploadEntityBean>?) {
        resultList ?: return
        for (uploadEntityBean in resultList) {
            val noteImgModel = NoteImgModel()
            noteImgModel.id = uploadEntityBean.file_id
            noteImgModel.url = uploadEntityBean.url
            noteImgModel.type = NoteImgEnum.IMAGE
            imgList.add(getInsertIndex(), noteImgModel)
            tvRightBg(true)
        }
        needRemoveEndAdd()
        needInsertEndAdd()
        adapter.notifyDataSetChanged()
    }

    private fun watchResult() {
        // Shows or dismisses the loading dialog as the ViewModel's busy flag changes.
        mViewModel?.showDialog?.observe(this) {
            if (it) {
                loadingDialog.show()
            } else loadingDialog.dismiss()
        }
        mViewModel?.labelResult?.observe(this) {
        }
        mViewModel?.infoResult?.observe(this) {
            // The response is stored before any helper below runs, because those helpers read
            // noteInfoResponse. The maximum falls back to 1 for a null response.
            noteInfoResponse = it
            MAX_IMAGE_COUNT = it?.imgMaxCount ?: 1
            if (!TextUtils.isEmpty(it.substance)) {
                val substance = it.substance.toString()
                binding.noteEditText.setText(substance)
                binding.noteEditText.setSelection(substance.length)
            }
            val list = it.picture
            if (!list.isNullOrEmpty()) {
                imgList.clear()
                // Walks the pictures backwards and inserts each at 0, which keeps the server
                // order. The clear also drops the ADD tile, so needInsertEndAdd restores it when
                // there is room.
                for (i in list.size - 1 downTo 0) {
                    list[i].type = NoteImgEnum.IMAGE
                    imgList.add(0, list[i])
                }
                needInsertEndAdd()
                adapter.notifyDataSetChanged()
            }
            // After the data is loaded, updates the grid visibility, the button state, the hint,
            // the length cap and the counter.
            setAddImgStatus()
            initRightBg()
            val hint = it.default_content
            hint.also {
                setEtHint(it)
            }
            initEtLength()
            setTvEtCount(binding.noteEditText.text?.trim().toString().length.toString())
        }
        // Broadcasts three fixed event codes. With AI comments off, it shows a success toast and
        // closes. Otherwise it opens the share page, except when fromType is 1, and then closes.
        mViewModel?.submitResult?.observe(this) {
            EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
            EventDispatcher.getInstance().dispatch(EventMessage(1048660, null))
            if (noteInfoResponse?.is_show_ai_comment == false) {
                ToastUtils2.show(getString(R.string.toast_note_upload_submit_succeed))
                finish()
                EventDispatcher.getInstance().dispatch(EventMessage(1048673, null))
                return@observe
            }
            if (1 != fromType) {
                Router.getInstance().build("/study/note-share")
                    .withInt("course_id", courseId)
                    .withInt("lesson_id", lessonId)
                    .withInt("lesson_task_id", lessonTaskId)
                    .navigation()
            }
            finish()
        }
        // Uploaded files are merged into the grid.
        mViewModel?.upLoadResult?.observe(this) {
            uploadNewSuccess(it.list)
        }
    }
}
