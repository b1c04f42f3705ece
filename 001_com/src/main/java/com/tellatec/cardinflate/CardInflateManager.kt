/*
 * Parses home-card JSON with fastjson into entity models, checks card payloads by numeric card
 * type, and provides view helpers for sizing, rounded outlines and color parsing. Each parser logs
 * the raw JSON and returns null on an exception. isCardDataValid builds on those parsers, so a
 * malformed or empty payload yields false instead of throwing. The sizing and outline helpers read
 * dimension resources through the Context or View they are given.
 */
package com.tellatec.cardinflate

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DimenRes
import com.alibaba.fastjson.JSON
import com.tellatec.cardinflate.data.model.Card101Entity
import com.tellatec.cardinflate.data.model.Card102Entity
import com.tellatec.cardinflate.data.model.Card104Entity
import com.tellatec.cardinflate.data.model.HomeBannerEntity
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.cardinflate.data.model.HomeContentItem
import com.tellatec.cardinflate.ui.view.Card5View
import app.core.Logger as LogUtils

/**
 * 卡片填充工具类
 */
object CardInflateManager {

    /**
     * getDimension returns pixels as a float and toInt truncates, so 12.75px becomes 12;
     * getMarginSize reads the same resource and gives the same value.
     */
    fun getMargin(context : Context): Int{
        return context.resources.getDimension(R.dimen.margin).toInt()
    }

    fun getHalfMargin(context : Context): Int{
        return context.resources.getDimension(R.dimen.margin_half).toInt()
    }

    fun getRadius(context : Context): Int{
        return context.resources.getDimension(R.dimen.radius).toInt()
    }

    fun getMarginSize(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin).toInt()
    }

    fun getHalfMarginSize(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin_half).toInt()
    }

    // 卡片宽度 - 屏幕宽度 - padding
    fun getCardWidth(context: Context, padding: Int): Int {
        // There is no clamping, so padding wider than the screen gives a negative width; for
        // example 1080 - 48 = 1032.
        val cardWidth = context.resources.displayMetrics.widthPixels - padding
        return cardWidth
    }

    /**
     * A parse exception is logged and turned into null, so callers must treat null as unusable
     * data.
     */
    fun parseList(json: String?): List<HomeCardEntity>?{
        return try {
            JSON.parseArray(json, HomeCardEntity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseRecommend(json: String?): HomeCard5Entity?{
        return try {
            JSON.parseObject(json, HomeCard5Entity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充----parseRecommend----json解析异常---$json")
            null
        }
    }

    fun parseBanner(json: String?): HomeBannerEntity?{
        return try {
            JSON.parseObject(json, HomeBannerEntity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充-----parseBanner----json解析异常---$json")
            null
        }
    }

    fun parseCard101(json: String?): Card101Entity?{
        return try {
            JSON.parseObject(json, Card101Entity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseCard102(json: String?): Card102Entity?{
        return try {
            JSON.parseObject(json, Card102Entity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseCard104(json: String?): Card104Entity?{
        return try {
            JSON.parseObject(json, Card104Entity::class.java)
        }catch (e: Exception){
            LogUtils.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    /**
     * 卡片数据验证
     */
    fun isCardDataValid(cardType: Int, jsonContent: String?): Boolean {
        return try {
            when (cardType) {
                0 -> try {
                    // If parsing fails or the list is null, the !! throws a NullPointerException,
                    // which the catch below turns into false. Only a non-empty banner list passes.
                    !parseBanner(jsonContent)?.list?.isEmpty()!!
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                1 -> try {
                    parseList(jsonContent)?.let { list ->
                        if (list.isNullOrEmpty()) {
                            false
                        } else {
                            // Type 1 needs exactly two entries, so a three-item list gives false.
                            list.size == 2
                        }
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                2 -> try {
                    parseList(jsonContent)?.let { list ->
                        if (list.isNullOrEmpty()) {
                            false
                        } else {
                            // Types 2 and 3 both need exactly three entries.
                            list.size == 3
                        }
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                3 -> try {
                    parseList(jsonContent)?.let { list ->
                        if (list.isNullOrEmpty()) {
                            false
                        } else {
                            list.size == 3
                        }
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                4 -> try {
                    // A null parse result compares as null == false, which is false. Only a
                    // non-empty list passes, and type 13 uses the same rule.
                    parseList(jsonContent)?.isEmpty() == false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                5, 6, 7, 11, 12 -> try {
                    // Types 5, 6, 7, 11 and 12 share the recommend model and need a non-empty
                    // list.
                    parseRecommend(jsonContent)?.run {
                        !list.isNullOrEmpty()
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                13 -> try {
                    parseList(jsonContent)?.isEmpty() == false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                20 -> try {
                    // Type 20 maps to the Card101 model and type 21 to Card102; each passes only
                    // with a non-empty list.
                    parseCard101(jsonContent)?.let { card101Entity ->
                        !card101Entity.list.isNullOrEmpty()
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                21 -> try {
                    parseCard102(jsonContent)?.let { card102Entity ->
                        !card102Entity.list.isNullOrEmpty()
                    } ?: false
                } catch (e: Exception) {
                    LogUtils.e("card数据解析 --- type - $cardType - error - ${e.message}")
                    false
                }
                else -> {
                    // Unknown types are logged and rejected.
                    LogUtils.e("card数据解析 --- 不支持的type - $cardType")
                    false
                }
            }
        } catch (e: Exception) {
            // This outer catch covers any exception thrown outside the per-type try blocks.
            LogUtils.e("card数据解析 --- getCardViewList - error - ${e.message}")
            false
        }
    }

    fun isItemsEqual2(
        oldList: List<HomeContentItem>,
        newList: List<HomeContentItem>
    ): Boolean {
        return try {
            // Compares the two lists as fastjson trees, so equality depends on field values and
            // item order. For example, the same items in swapped order are unequal. A conversion
            // failure counts as not equal.
            JSON.toJSON(oldList) == JSON.toJSON(newList)
        } catch (e: Exception) {
            LogUtils.e("card数据解析 --- isItemsEqual()")
            false
        }
    }

    /**
     * Builds a new Card5View on each call and fills it with the given entity.
     */
    fun createCard5View(context: Context, card5Entity: HomeCard5Entity): View {
        return Card5View(context).apply {
            setData(card5Entity)
        }
    }

    /**
     * This single provider is shared by every view that uses it. It reads the radius resource
     * again on each outline request and sizes the outline to the view's current bounds. Clipping
     * needs clipToOutline to be set on the view.
     */
    val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height,
                getRadius(view.context).toFloat())
        }
    }

    fun applyRoundOutline(
        view: View,
        @DimenRes radiusRes: Int = R.dimen.radius,
        radius: Float = 0f
    ) {
        // A radius of 0f falls back to the resource, so passing 8f uses 8px while the default uses
        // R.dimen.radius.
        val radiusPx = if (radius == 0f) view.context.resources.getDimension(radiusRes)
        else radius
        // Without this flag, the outline only shapes shadows and does not clip the content.
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // radiusPx is captured when this method runs, so the radius does not change until
                // the method is applied again.
                outline?.setRoundRect(0, 0, view!!.width, view.height, radiusPx)
            }
        }

    }

    fun setTextColorSafe(view: TextView?, color: String) {
        try {
            // Color.parseColor throws on strings it does not recognise. The exception is
            // swallowed, so the view keeps its previous color.
            view?.setTextColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }

    fun setBackgroundColorSafe(view: View, color: String) {
        try {
            // An invalid color string leaves the current background unchanged.
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }
}
