/*
 * Lets the user pick media files from the device, or capture a new one, and returns the chosen
 * paths to the caller as a string list under "returnData". A config parcel read in onCreate sets
 * the orientation, the selection limit, the media type and the camera mode. A loader then fills
 * the grid with the first directory and builds the directory popup. Taps add or remove entries in
 * selectPicMediaData up to selectMax, and the preview screen receives and hands back that
 * selection through PickerSelection and pickerLauncher. Confirming either returns raw paths or,
 * for images not marked original, runs the view model's compression, whose LiveData result
 * finishes the activity.
 */
package component.imagepicker.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerDirectoryListener
import app.picker.PickerItemListener
import app.picker.PickerTypeListener
import app.picker2.CameraIntentHelper
import app.core.DensityUtils2
import app.picker2.PickerSelection
import component.imagepicker.R
import component.imagepicker.media.MediaLoaderCallback
import component.imagepicker.model.CaptureStrategy
import component.imagepicker.model.PickerConfigBean
import component.imagepicker.model.PickerDirectoryBean
import component.imagepicker.model.PickerFileItem
import component.imagepicker.ui.adapter.PickerItemAdapter
import component.imagepicker.ui.decoration.MediaGridInset
import component.imagepicker.ui.widget.CheckRadioView
import component.imageselect.upload.view.UploadLoadingDialog
import component.imagepicker.viewmodel.PickerViewModel
import java.io.File
import popup.PicTypePopupWindow

/**
 * The activity is its own listener for directory choices made in the popup and for grid taps,
 * including taps on the camera entry.
 */
class PickerActivity : AppCompatActivity(), PickerTypeListener, PickerItemListener {
    companion object {
        /**
         * Request codes passed to startCapture: onActivityResult compresses the result of 24 and
         * returns the result of 25 unchanged.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 24
        private const val REQUEST_CODE_PICK_CAMERA = 25
    }

    private val TAG: String = "Picker"

    /**
     * 最多可选择的文件数量
     */
    private var selectMax = 1

    /**
     * 拍照类型 0 没有拍照 1 照相
     */
    private var cameraType = 1

    /**
     * 媒体类型
     */
    private var mediaType = 0

    /**
     * 是否原图
     */
    private var isOriginal = false

    /**
     * 是否竖屏
     */
    private var isScreenPortrait = false

    private lateinit var mIvBack: ImageView    //退出选择

    private lateinit var mTvSelectPhoto: TextView   //选择哪种类型图片

    private lateinit var recyclerView: RecyclerView //选择哪种类型图片 对应的图片列表

    private lateinit var mTopView: View //最顶部分布局

    private lateinit var mTvPreview: TextView   //预览

    private lateinit var mRlOriginalPicView: View   //原图

    private lateinit var mRadioOriginal: CheckRadioView   //原图对应的选择框

    private lateinit var mTvUsePic: TextView   //使用选择的结果图片

    private var mPickerItemAdapter: PickerItemAdapter? = null

    private var mPicTypePopupWindowView: PicTypePopupWindow? = null     //图片类型选择布局

    private var mPickerFileItems: MutableList<PickerFileItem> = ArrayList()    //图片集合

    private var selectPicMediaData: MutableList<PickerFileItem> = ArrayList()          //选中对应的图片

    private var mUploadLoadingDialog: UploadLoadingDialog? = null       //加载loading图

    private var mMediaStoreCompat: CameraIntentHelper? = null           //照相功能

    private var mViewModel: PickerViewModel? = null

    /**
     * Orientation is set before super.onCreate. initView must run before initData and
     * initClickListener, because they use the lateinit views and the adapter that initData
     * creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val configBean =
            intent.getParcelableExtra<PickerConfigBean?>("key")
        // Only screen == 1 gives portrait; a missing config or any other value gives landscape.
        isScreenPortrait = configBean?.screen == 1
        setOrientation(isScreenPortrait)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_boot)
        initView()
        initData(configBean)
        initClickListener()
        //        添加图片列表
        LoaderManager.getInstance(this).initLoader(
            0,
            null,
            MediaLoaderCallback(
                this,
                mediaType,
                object : PickerDirectoryListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onDirectoriesLoaded(mediaList: MutableList<PickerDirectoryBean>) {
                        mPickerFileItems.clear()
                        // When a camera mode is set, an item with fileType 2 is inserted at index
                        // 0 of the first directory's own data list, so that directory's popup
                        // entry also starts with it. first() requires the loader to deliver at
                        // least one directory.
                        if (cameraType > 0) {
                            // 列表首位插入拍照入口
                            mediaList.first().data.add(
                                0,
                                PickerFileItem(0L, fileType = 2, cameraType = cameraType)
                            )
                        }
                        // The adapter holds this same list instance, so it is cleared and refilled
                        // in place rather than replaced, then redrawn.
                        mPickerFileItems.addAll(mediaList.first().data)
                        recyclerView.adapter?.let {
                            it.notifyDataSetChanged()
                        }
                        initPopupWindow(mediaList)
                    }
                }
            )
        )

        mUploadLoadingDialog = UploadLoadingDialog(this)

        mMediaStoreCompat = CameraIntentHelper(this)

        // Results of compressionImages arrive here. mViewModel is assigned in initData, so this
        // line must come after that call.
        mViewModel?.compress?.observe(this) {
            setResultBack(it)
        }
        mViewModel?.clearCacheDir(this)
    }

    /**
     * 初始化类型图片列表
     */
    private fun initPopupWindow(mediaList: List<PickerDirectoryBean>) {
        mPicTypePopupWindowView = PicTypePopupWindow(this, mediaList, this)
    }

    private fun initData(configBean: PickerConfigBean?) {
        mViewModel = ViewModelProvider(this)[PickerViewModel::class.java]
        // Without a config, selectMax stays 1 and mediaType stays 0, but cameraType becomes 0 and
        // hides the camera entry, even though the field starts at 1.
        selectMax = configBean?.maxNum ?: selectMax
        mediaType = configBean?.mediaType ?: mediaType
        cameraType = configBean?.cameraType ?: 0
        // The adapter gets the mPickerFileItems instance itself, which is why later code mutates
        // that list instead of reassigning it.
        mPickerItemAdapter = PickerItemAdapter(mPickerFileItems)
        recyclerView.adapter = mPickerItemAdapter
        recyclerView.addItemDecoration(
            MediaGridInset(
                4,
                DensityUtils2.dpToPx(4f),
                DensityUtils2.dpToPx(4f)
            )
        )
    }

    private fun initView() {
        mIvBack = findViewById(R.id.mIvBack)
        mTvSelectPhoto = findViewById(R.id.mTvSelectPhoto)
        recyclerView = findViewById(R.id.recyclerView)
        mTopView = findViewById(R.id.mTopView)
        mTvPreview = findViewById(R.id.mTvPreview)
        mRlOriginalPicView = findViewById(R.id.mRlOriginalPicView)
        mRadioOriginal = findViewById(R.id.mRadioOriginal)
        mTvUsePic = findViewById(R.id.mTvUsePic)
    }

    private fun initClickListener() {
        mIvBack.setOnClickListener {
            setResultBack(null)
        }
        mTvSelectPhoto.setOnClickListener {
            mPicTypePopupWindowView?.show(mTopView)
        }
        mTvPreview.setOnClickListener {
            // Preview with nothing selected does nothing. Otherwise it shows the selection from
            // index 0 with type 1, while grid taps use the default type 0.
            if (selectPicMediaData.size == 0) {
                return@setOnClickListener
            }
            onPreView(selectPicMediaData, 0, 1)
        }
        mRlOriginalPicView.setOnClickListener {
            isOriginal = !isOriginal
            mRadioOriginal.setChecked(isOriginal)
        }
        mTvUsePic.setOnClickListener {
            // Use with nothing selected does nothing.
            if (selectPicMediaData.size == 0) {
                return@setOnClickListener
            }
            compressionDataDispose()
        }

        mPickerItemAdapter?.setOnItemClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTypeClickListener(bean: PickerDirectoryBean) {
        mPicTypePopupWindowView?.dismiss()
        mTvSelectPhoto.text = bean.directoryName
        val data = bean.data
        for (file in data) {
            selectPicMediaData.forEach {
                if (file.fileId == it.fileId) {
                    file.isSelect = true
                }
            }
        }
        mPickerFileItems.clear()
        mPickerFileItems.addAll(data)
        recyclerView.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    /**
     * A selected item is removed. An unselected one is added unless the limit is reached, in which
     * case only a toast is shown. bean.isSelect still holds the old state at the last line, so
     * !bean.isSelect passes the new one. Example: with selectMax 3 and 2 chosen, tapping a third
     * item makes the size 3, so uiBottom(true) runs and isEnabled(false) is passed.
     */
    override fun onItemSelectEven(position: Int, bean: PickerFileItem) {
        if (bean.isSelect) {
            selectPicMediaData.remove(bean)
        } else {
            if (selectPicMediaData.size >= selectMax) {
                Toast.makeText(
                    this,
                    "最多只能选择 " + selectMax + " 个文件",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            selectPicMediaData.add(bean)
        }
        val isSelectEven: Boolean = selectPicMediaData.size > 0
        uiBottom(isSelectEven)
        mPickerItemAdapter?.isEnabled(selectPicMediaData.size < selectMax)
        mPickerItemAdapter?.setIsSelect(position, !bean.isSelect)
    }

    /**
     * 跳转至预览
     */
    private fun onPreView(data: List<PickerFileItem>, position: Int, type: Int = 0) {
        val intent = Intent(this, PickerPreviewActivity::class.java)
        val bundle = Bundle()
        PickerSelection.setImages(data.toMutableList())
        PickerSelection.setVideos(selectPicMediaData)
        bundle.putInt("selectMax", selectMax)
        bundle.putInt("position", position)
        bundle.putInt("type", type)
        bundle.putBoolean("isOriginal", isOriginal)
        bundle.putBoolean("isScreenPortrait", isScreenPortrait)
        intent.putExtra("bundle", bundle)
        pickerLauncher.launch(intent)
    }

    /**
     * This is registered in a property initializer, so registration happens during construction,
     * before the activity starts, as registerForActivityResult requires.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val bundle = data?.getBundleExtra("bundle")
            // The selection edited in the preview is read back from PickerSelection. An empty list
            // clears the current selection in place; otherwise that list object becomes
            // selectPicMediaData.
            val list = PickerSelection.getVideos()
            val isUse = bundle?.getBoolean("isUse", false)
            // A missing bundle or key resets the original flag to false.
            val isOriginal0 = bundle?.getBoolean("isOriginal", false) ?: false
            isOriginal = isOriginal0
            mRadioOriginal.setChecked(isOriginal0)
            if (list.size == 0) {
                selectPicMediaData.clear()
            } else {
                selectPicMediaData = list
            }
            uiBottom(selectPicMediaData.size > 0)

            // Grid items whose fileId matches the returned selection are marked selected before
            // the redraw, and isEnabled is told whether the selection is still below selectMax.
            mPickerFileItems.forEach { file ->
                list.forEach { image ->
                    if (file.fileId == image.fileId) {
                        file.isSelect = true
                    }
                }
            }
            mPickerItemAdapter?.isEnabled(selectPicMediaData.size < selectMax)
            recyclerView.adapter?.let {
                it.notifyDataSetChanged()
            }

            // isUse is a nullable Boolean, so a missing bundle counts as false. When true, the
            // flow goes straight into the same path as the Use button.
            if (isUse == true) compressionDataDispose()
        }

    /**
     * 数据处理
     */
    private fun compressionDataDispose() {
        // Each selected item contributes its filePath twice: as a String for direct return and as
        // a File for compression. For mediaType 0, original returns the paths unchanged and
        // otherwise starts asynchronous compression. Type 1 returns the paths, and any other value
        // does nothing, which leaves the picker open.
        val compressionPaths: MutableList<File> = ArrayList()
        val uploadPaths: MutableList<String> = ArrayList()
        selectPicMediaData.forEach {
            uploadPaths.add(it.filePath)
            compressionPaths.add(File(it.filePath))
        }
        when (mediaType) {
            0 -> {
                if (isOriginal) {
                    setResultBack(uploadPaths)
                } else {
                    compressionImages(compressionPaths)
                }
            }
            1 -> {
                setResultBack(uploadPaths)
            }
            else -> {
            }
        }
    }

    /**
     * 结果返回
     */
    private fun setResultBack(filePaths: List<String>?) {
        // The dialog is dismissed first because this method is also reached from the compression
        // result. A null list, as from the back button, still sets RESULT_OK but attaches no
        // intent, so callers must read missing data as nothing picked.
        mUploadLoadingDialog?.dismiss()
        if (filePaths == null) {
            setResult(RESULT_OK)
            finish()
        } else {
            val intent = Intent()
            intent.putStringArrayListExtra("returnData", ArrayList(filePaths))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 压缩
     */
    private fun compressionImages(files: List<File>) {
        // The loading dialog stays up until the compress LiveData emits and setResultBack
        // dismisses it.
        mUploadLoadingDialog?.show()
        mViewModel?.compress(this, files)
    }

    /**
     * True gives white text on Preview and Use plus the selected background on Use. False gives
     * grey text and the plain background.
     */
    private fun uiBottom(isSelect: Boolean) {
        if (isSelect) {
            mTvPreview.setTextColor(Color.WHITE)
            mTvUsePic.setTextColor(Color.WHITE)
            mTvUsePic.background =
                ContextCompat.getDrawable(this, R.drawable.picker_shape_use_select_bg)
        } else {
            mTvPreview.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            mTvUsePic.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            mTvUsePic.background = ContextCompat.getDrawable(this, R.drawable.picker_shape_use_bg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture returns here and leaves the picker open with its selection
        // unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            //照相后结果回掉
            REQUEST_CODE_PICK_PHOTO -> {
                mMediaStoreCompat?.getPhotoUri()
                val path = mMediaStoreCompat?.getCurrentPath()
                path?.let {
                    // The new file is scanned so the media store indexes it, and the scan callback
                    // is ignored. The photo then goes through compression and the LiveData path on
                    // its own, regardless of the current selection or isOriginal.
                    MediaScannerConnection.scanFile(
                        this@PickerActivity, arrayOf(it), null
                    ) { _, _ -> }
                    compressionImages(mutableListOf(File(it)))
                }
            }

            REQUEST_CODE_PICK_CAMERA -> {
                // A capture made with this request code is returned as a single path with no scan
                // or compression.
                val path = mMediaStoreCompat?.getCurrentPath()
                if (path != null) {
                    setResultBack(mutableListOf(path))
                }
            }
        }
    }

    /**
     * 设置屏幕方向
     */
    private fun setOrientation(isPortrait: Boolean) {
        requestedOrientation =
            if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * The camera entry's cameraType picks the request code: 1 uses 24, whose result is compressed,
     * and 2 uses 25, whose result is returned directly. Both use the same CaptureStrategy with the
     * app's fileprovider authority, and any other value does nothing.
     */
    override fun onItemCameraClickListener(cameraType: Int) {
        when (cameraType) {
            1 -> {
                mMediaStoreCompat?.setCaptureStrategy(
                    CaptureStrategy(true, "${packageName}.fileprovider", "DouBanJiang")
                )
                mMediaStoreCompat?.startCapture(this, REQUEST_CODE_PICK_PHOTO)
            }

            2 -> {
                mMediaStoreCompat?.setCaptureStrategy(
                    CaptureStrategy(true, "${packageName}.fileprovider", "DouBanJiang")
                )
                mMediaStoreCompat?.startCapture(this, REQUEST_CODE_PICK_CAMERA)
            }
        }
    }

    /**
     * Tapping a grid item previews the whole list it passes, starting at the tapped position, with
     * type 0.
     */
    override fun onItemClickListener(data: MutableList<PickerFileItem>, position: Int) {
        onPreView(data, position)
    }
}
