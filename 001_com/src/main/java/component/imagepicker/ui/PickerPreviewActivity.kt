/*
 * Previews picker items full screen in a pager and lets the user toggle each one's selection, up
 * to selectMax, and an original flag before returning. onCreate reads a "bundle" extra and locks
 * the orientation, then binds views, loads data and attaches listeners in that order. Items come
 * from PickerSelection.getImages() and the selection from getVideos(); type 0 pages through all
 * items, and any other type pages through only the selected ones. The page callback keeps
 * selectPosition equal to the visible page, and the check button acts on that index. Every exit
 * goes through setResultBack, which stores the selection back with PickerSelection.setVideos and
 * returns the isUse and isOriginal flags.
 */
package component.imagepicker.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.picker2.PickerSelection
import component.imagepicker.R
import component.imagepicker.model.PickerFileItem
import component.imagepicker.ui.adapter.PreviewPagerAdapter
import component.imagepicker.ui.widget.CheckRadioView
import component.imagepicker.zoom.CheckView

/**
 * 图片预览
 */
class PickerPreviewActivity : AppCompatActivity() {
    /* 预览页 */
    private var mViewPagerView: ViewPager2? = null

    /* 预览 */
    private lateinit var mTvPreview: TextView

    /* 原图 */
    private lateinit var mRlOriginalPicView: View

    /* 原图选中 */
    private lateinit var mRadioOriginal: CheckRadioView

    /* 使用 */
    private lateinit var mTvUsePic: TextView

    /* 选择按钮 */
    private var checkView: CheckView? = null

    /* 图片集合 */
    private var mPickerFileItems: MutableList<PickerFileItem> = mutableListOf()

    /* 选择图片集合 */
    private var selectPickerFileItem: MutableList<PickerFileItem> = mutableListOf()

    /* 选择位置 */
    private var selectPosition = 0

    /* 最大可选 */
    private var selectMax = 1

    /**
     * true表示竖屏，false表示横屏
     */
    private var isScreenPortrait = false

    /* 选择选项 */
    private var isOriginal = false

    /* 进入原因0 查看大图 1全选中 */
    private var type = 0

    /*预览适配器*/
    private var mPreviewPagerAdapter: PreviewPagerAdapter? = null

    /* 点击选择按钮 */
    private fun initClickListener() {
        // An item that is already selected is removed from the selection. An unselected item is
        // added only while there is room: with selectMax 3 and 3 chosen, the toast shows and
        // nothing changes.
        checkView?.setOnClickListener {
            if (mPickerFileItems[selectPosition].isSelect) {
                selectPickerFileItem.remove(mPickerFileItems[selectPosition])
            } else {
                if (selectPickerFileItem.size >= selectMax) {
                    selectMaxThresholdValue();return@setOnClickListener
                }
                selectPickerFileItem.add(mPickerFileItems[selectPosition])
            }
            // The flag flips only after the list has been updated, so the list and isSelect stay
            // in step; the early return above leaves both unchanged.
            mPickerFileItems[selectPosition].isSelect = !mPickerFileItems[selectPosition].isSelect
            uiCheckView(mPickerFileItems[selectPosition])
            // The use button looks active while at least one item is selected.
            uiBottom(selectPickerFileItem.size > 0)
        }

        /*预览*/
        mViewPagerView?.registerOnPageChangeCallback(mOnPageChangeCallback)

        /*返回*/
        mTvPreview.setOnClickListener {
            // The preview button works as back: it returns with isUse false but still stores the
            // current selection.
            setResultBack(false)
        }

        /*原图*/
        mRlOriginalPicView.setOnClickListener {
            isOriginal = !isOriginal
            mRadioOriginal.setChecked(isOriginal)
        }

        /*使用*/
        mTvUsePic.setOnClickListener {
            // Tapping use with nothing selected is ignored.
            if (selectPickerFileItem.size == 0) return@setOnClickListener
            setResultBack(true)
        }
    }

    /* viewPage监听器 */
    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Keeping this in sync means the check button always toggles the item on screen.
            selectPosition = position
            uiCheckView(mPickerFileItems[selectPosition])
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /* 初始化数据 */
    private fun initData(bundle: Bundle?) {
        mPickerFileItems = PickerSelection.getImages()
        // The selection list is read here and written back through setVideos in setResultBack.
        selectPickerFileItem = PickerSelection.getVideos()
        selectMax = bundle?.getInt("selectMax", 1) ?: 1
        // If the key is missing the position defaults to 1, not 0.
        selectPosition = bundle?.getInt("position", 1) ?: 1
        type = bundle?.getInt("type", 1) ?: 1
        isOriginal = bundle?.getBoolean("isOriginal", false) ?: false

        /*查看大图*/
        if (type == 0) {
            /*不需要*/
            if (mPickerFileItems[0].fileType == 2) {
                // A leading item with fileType 2 is dropped, and the position is shifted down by
                // one so it still points at the same item: position 5 becomes 4.
                mPickerFileItems.removeAt(0)
                selectPosition--
            }
            mPreviewPagerAdapter = PreviewPagerAdapter(this, mPickerFileItems)
            mViewPagerView?.adapter = mPreviewPagerAdapter
            // Jumps straight to the tapped item without a scroll animation.
            mViewPagerView?.setCurrentItem(selectPosition, false)
            uiCheckView(mPickerFileItems[selectPosition])
        } else { /*只需要选中的*/
            // picker refers to the same list object as selectPickerFileItem, and its items are
            // copied into mPickerFileItems.
            val picker = selectPickerFileItem
            mPickerFileItems.clear()
            mPickerFileItems.addAll(picker)
            mPreviewPagerAdapter = PreviewPagerAdapter(this, mPickerFileItems)
            mViewPagerView?.adapter = mPreviewPagerAdapter
            // The pager starts on page 0, so the check button reflects the first selected item.
            uiCheckView(picker[0])
        }
        uiBottom(selectPickerFileItem.size > 0)
        mRadioOriginal.setChecked(isOriginal)
    }

    /**
     * 已选的达到阀值
     */
    private fun selectMaxThresholdValue() {
        Toast.makeText(this@PickerPreviewActivity, "最多只能选择 $selectMax 个文件", Toast.LENGTH_SHORT).show()
    }

    /**
     * 设置是竖屏还是横屏，
     *
     * @param isPortrait 是否是竖屏
     */
    private fun setOrientation(isPortrait: Boolean) {
        requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /*onCreate*/
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra("bundle")
        isScreenPortrait = bundle?.getBoolean("isScreenPortrait") == true
        // A missing isScreenPortrait key gives false, which means landscape.
        setOrientation(isScreenPortrait)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_preview)
        // initView must run before initData, because initData touches lateinit views that would
        // otherwise throw when accessed uninitialized.
        initView()
        initData(bundle)
        initClickListener() //先初始化在预览初始化
    }

    /* ID */
    private fun initView() {
        checkView = findViewById(R.id.checkView)
        mViewPagerView = findViewById(R.id.mViewPagerView)
        mTvPreview = findViewById(R.id.mTvPreview)
        mRlOriginalPicView = findViewById(R.id.mRlOriginalPicView)
        mRadioOriginal = findViewById(R.id.mRadioOriginal)
        mTvUsePic = findViewById(R.id.mTvUsePic)
        mTvPreview.text = "返回"
        mTvPreview.setTextColor(Color.WHITE)
    }

    /* 返回结果 */
    private fun setResultBack(isUse: Boolean) {
        val intent = Intent()
        val bundle = Bundle()
        // The selection is stored back on every exit, including back and the preview button.
        PickerSelection.setVideos(selectPickerFileItem)
        bundle.putBoolean("isUse", isUse)
        bundle.putBoolean("isOriginal", isOriginal)
        intent.putExtra("bundle", bundle)
        // RESULT_OK is returned even on back, so the caller tells the cases apart by isUse.
        setResult(RESULT_OK, intent)
        finish()
    }

    /* 底部UI */
    private fun uiBottom(isSelect: Boolean) {
        // The active style is white text on the selected background; otherwise grey text on the
        // plain background.
        if (isSelect) {
            mTvUsePic.setTextColor(Color.WHITE)
            mTvUsePic.background = ContextCompat.getDrawable(this, R.drawable.picker_shape_use_select_bg)
        } else {
            mTvUsePic.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mTvUsePic.background = ContextCompat.getDrawable(this, R.drawable.picker_shape_use_bg)
        }
    }

    private fun uiCheckView(beans: PickerFileItem) {
        // The button stays enabled; at the limit the click listener refuses a new selection.
        checkView?.setEnabled(true)
        // Mirrors the item's own isSelect flag.
        checkView?.setChecked(beans.isSelect)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initClickListener.
        mViewPagerView?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    /**
     * Back behaves exactly like the preview button.
     */
    override fun onBackPressed() {
        setResultBack(false)
    }
}
