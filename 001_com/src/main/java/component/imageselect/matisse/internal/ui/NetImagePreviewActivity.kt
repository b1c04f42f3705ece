package component.imageselect.matisse.internal.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.EventMessage
import com.tellatec.helper.ImageLoader
import component.event.EventDispatcher

/**
 * Full-screen preview of network images (extra "list"), opened at page "index". Each page the
 * user turns to is dispatched as EVENT_PAGE_CHANGE with the page, and the page shown last goes
 * back as "index", so the opener's pager and shared element follow it.
 */
class NetImagePreviewActivity : AppCompatActivity() {

    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra("list") ?: arrayListOf()
        pager = ViewPager2(this).apply {
            setBackgroundColor(Color.BLACK)
            adapter = ImagesAdapter(images)
        }
        setContentView(pager)
        pager.setCurrentItem(intent.getIntExtra("index", 0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                EventDispatcher.getInstance().dispatch(EventMessage(EVENT_PAGE_CHANGE, position))
            }
        })
    }

    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("index", pager.currentItem))
        super.finish()
    }

    private inner class ImagesAdapter(private val images: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { finishAfterTransition() }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.transitionName = position.toString()
            ImageLoader.with(image).load(images[position]).into(image)
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        /** Event id of a page change: the event's data is the page index (Int). */
        const val EVENT_PAGE_CHANGE = 1048577
    }
}
