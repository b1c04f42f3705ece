/*
 * Displays up to two product panels for a live class: a frame panel (containerLayout) and a pop
 * panel (popLayout), each filled from a GoodsInfo by its own setter. Each setter remembers the id
 * it last showed and returns early on a repeat, while a null argument hides that panel and forgets
 * the id. Clicks forward a stored link to the two listener properties, which the host sets. The
 * close buttons only hide a panel and keep its id, so sending the same goods again leaves the
 * panel hidden until a different id or a null arrives.
 */
package com.sydetra.aiclassroom.live.shopping

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LiveShoppingCartBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydetra.aiclassroom.live.bean.GoodsInfo

class ShoppingCartFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout; every bound view is reached with ?. because the binding exposes them as
     * nullable.
     */
    private val binding = LiveShoppingCartBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Id of the goods last shown in the frame panel; null means nothing is remembered, so the next
     * non-null GoodsInfo is always applied.
     */
    private var cartGoodsId: Int? = null
    private var popGoodsId: Int? = null
    var onShoppingCartClickListener: ((String) -> Unit)? = null
    var onShoppingCartFrameClickListener: ((String) -> Unit)? = null
    private var cartLink: String = ""
    private var frameLink: String = ""
    private var popLink: String = ""

    init {
        binding.imCard?.setOnClickListener { onCartClick(this, it) }
        binding.closeContainer?.setOnClickListener { onCartCloseClick(this, it) }
        binding.containerLayout?.setOnClickListener { onFrameClick(this, it) }
        binding.bottomText?.setOnClickListener { onPopClick(this, it) }
        binding.shoppingCartClose?.setOnClickListener { onPopCloseClick(this, it) }
    }

    private fun onCartClick(shoppingCartFrameView: ShoppingCartFrameView, view: View) {
        if (shoppingCartFrameView.cartLink.isNotEmpty()) {
            shoppingCartFrameView.onShoppingCartClickListener?.invoke(shoppingCartFrameView.cartLink)
        }
    }

    private fun onCartCloseClick(shoppingCartFrameView: ShoppingCartFrameView, view: View) {
        shoppingCartFrameView.binding.containerLayout?.visibility = View.GONE
    }

    private fun onFrameClick(shoppingCartFrameView: ShoppingCartFrameView, view: View) {
        shoppingCartFrameView.onShoppingCartFrameClickListener?.invoke(shoppingCartFrameView.frameLink)
    }

    /**
     * The pop panel reuses the frame listener and passes the pop link, so a listener can tell the
     * two panels apart only by the link it receives.
     */
    private fun onPopClick(shoppingCartFrameView: ShoppingCartFrameView, view: View) {
        shoppingCartFrameView.onShoppingCartFrameClickListener?.invoke(shoppingCartFrameView.popLink)
    }

    private fun onPopCloseClick(shoppingCartFrameView: ShoppingCartFrameView, view: View) {
        shoppingCartFrameView.binding.popLayout?.visibility = View.GONE
    }

    fun setShoppingCardFrameData(goodsInfo: GoodsInfo?) {
        if (goodsInfo != null) {
            // Repeat calls with the same id stop here, before any image load or text change; e.g.
            // ids 5, 5, 7 apply only the first and third calls.
            if (cartGoodsId != null) {
                if (cartGoodsId != goodsInfo.id) {
                    cartGoodsId = goodsInfo.id
                } else {
                    return
                }
            } else {
                cartGoodsId = goodsInfo.id
            }
            frameLink = goodsInfo.link
            visibility = View.VISIBLE
            binding.containerLayout?.visibility = View.VISIBLE
            if (goodsInfo.coverPic.isNotEmpty()) {
                binding.framePic?.let { framePic ->
                    // corner radius of 4dp converted to pixels
                    val radius = (4 * framePic.resources.displayMetrics.density).toInt()
                    Glide.with(framePic.context).load(goodsInfo.coverPic)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(framePic)
                }
            }
            binding.titleNameText?.text = goodsInfo.name
            // e.g. realPrice 99 gives "￥99"; the span covers index 0 to 1, so only the currency
            // sign is drawn at 80% size.
            val price = SpannableString("￥${goodsInfo.realPrice}")
            price.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.goodsPriceText?.text = price
        } else {
            cartGoodsId = null
            binding.containerLayout?.visibility = View.GONE
        }
    }

    fun setShoppingCardPopData(mGoodsInfo: GoodsInfo?) {
        // Unlike the frame setter, the whole view is made visible even when the argument is null.
        visibility = View.VISIBLE
        if (mGoodsInfo != null) {
            if (popGoodsId != null) {
                if (popGoodsId != mGoodsInfo.id) {
                    popGoodsId = mGoodsInfo.id
                } else {
                    return
                }
            } else {
                popGoodsId = mGoodsInfo.id
            }
            popLink = mGoodsInfo.link
            binding.popLayout?.visibility = View.VISIBLE
            if (mGoodsInfo.coverPic.isNotEmpty()) {
                binding.popPic?.let { popPic ->
                    // corner radius of 10dp converted to pixels
                    val radius = (10 * popPic.resources.displayMetrics.density).toInt()
                    Glide.with(popPic.context).load(mGoodsInfo.coverPic)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(popPic)
                }
            }
            binding.title?.text = mGoodsInfo.name
        } else {
            popGoodsId = null
            binding.popLayout?.visibility = View.GONE
        }
    }
}
