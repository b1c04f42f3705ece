/*
 * Decides whether a home-screen card's JSON payload holds usable content for its numeric type,
 * parses those payloads with fastjson, and styles card views with rounded clipping, margins and
 * colours. hasCardItems picks a parser per type and checks the parsed list against a size rule;
 * the parse methods log and return null on bad JSON, and every failure in the check ends as false.
 * Rounded corners come from either the shared roundOutlineProvider, which reads R.dimen.radius on
 * each request, or a fresh RoundOutlineProvider from applyRoundClip with a fixed radius. The
 * colour setters ignore strings that Color.parseColor rejects and keep the previous colour.
 */
package cardhelper

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card101Entity
import com.tellatec.cardinflate.data.model.Card102Entity
import com.tellatec.cardinflate.data.model.Card104Entity
import com.tellatec.cardinflate.data.model.HomeBannerEntity
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.cardinflate.data.model.HomeContentItem
import com.tellatec.cardinflate.ui.view.Card5View

import app.core.Logger

object CardInflater {

    /** 静态圆角 Outline（半径固定） */
    private val roundOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Reads the radius from the view's own context each time an outline is requested, and
            // truncates it to whole pixels first; the view must be non-null and laid out, or the
            // rect has zero size.
            outline?.setRoundRect(
                0,
                0,
                view?.width!!,
                view?.height!!,
                getRadiusPx(view!!.context).toFloat()
            )
        }
    }

    /**
     * Fills the new Card5View with setData before returning it, so the caller gets a view that
     * already shows the entity.
     */
    fun createCard5View(
        context: Context,
        card5Entity: HomeCard5Entity
    ): View {
        return Card5View(context).apply {
            setData(card5Entity)
        }
    }

    fun isItemsEqual2(
        oldList: List<HomeContentItem>,
        newList: List<HomeContentItem>
    ): Boolean {
        return try {
            // Compares the fastjson tree forms of both lists instead of the items' own equals, so
            // two lists with equal field values count as equal; any conversion error gives false,
            // meaning "changed".
            JSON.toJSON(oldList) == JSON.toJSON(newList)
        } catch (e: Exception) {
            Logger.e("card数据解析 --- isItemsEqual()")
            false
        }
    }

    /**
     * Type rules: 0 needs a non-empty banner list, 1 exactly two cards, 2 and 3 exactly three, 4
     * and 13 at least one card, 5 to 7 and 11 and 12 a non-empty recommend list, 20 and 21 a
     * non-empty list in their entity; other types give false.
     */
    fun hasCardItems(type: Int, json: String?): Boolean {
        try {
            return when (type) {
                // 轮播图数据（列表为空或解析失败时返回 false）
                0 -> try {
                    val items = parseBanner(json)
                    // If parseBanner returned null or the list is null, the !! throws and the
                    // catch below turns it into false; an empty list also gives false.
                    !items?.list?.isEmpty()!!
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                // 两栏排版数据
                1 -> try {
                    val items = parseCardList(json)
                    // For example, a JSON array of two cards gives size 2 and true, while three
                    // cards or an empty or unparseable array give false.
                    items.isNullOrEmpty().let { !it && items?.size == 2 }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                // 三栏排版数据
                2 -> try {
                    val items = parseCardList(json)
                    items.isNullOrEmpty().let { !it && items?.size == 3 }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                // 三栏排版数据
                3 -> try {
                    val items = parseCardList(json)
                    items.isNullOrEmpty().let { !it && items?.size == 3 }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                // Any number of cards is accepted here as long as there is at least one.
                4 -> try {
                    val items = parseCardList(json)
                    items.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                // 推荐列表数据
                5 -> try {
                    // Types 5, 6, 7, 11 and 12 all read the same recommend entity and only need
                    // its list to hold one or more items.
                    val items = parseRecommend(json)
                    items?.list.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                6 -> try {
                    val items = parseRecommend(json)
                    items?.list.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                7 -> try {
                    val items = parseRecommend(json)
                    items?.list.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                11 -> try {
                    val items = parseRecommend(json)
                    items?.list.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                12 -> try {
                    val items = parseRecommend(json)
                    items?.list.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                13 -> try {
                    val items = parseCardList(json)
                    items.isNullOrEmpty().let { !it }
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                20 -> try {
                    val items = parseCard101(json)
                    // run yields null when parsing failed, and comparing with true turns that null
                    // into false.
                    items?.run {
                        list.isNullOrEmpty().let { !it }
                    } == true
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }
                21 -> try {
                    val items = parseCard102(json)
                    items?.run {
                        list.isNullOrEmpty().let { !it }
                    } == true
                } catch (e: Exception) {
                    Logger.e("card数据解析 --- type - $type - error - ${e.message}")
                    false
                }

                else -> {
                    // Unlisted types such as 8 to 10 or 14 to 19 are logged and reported as having
                    // no items.
                    Logger.e("card数据解析 --- 不支持的type - $type")
                    false
                }
            }
        } catch (e: Exception) {
            // Fallback so the method returns false for any exception not already caught inside a
            // branch.
            Logger.e("card数据解析 --- getCardViewList - error - ${e.message}")
            return false
        }
    }


    fun applyRoundClip(
        view: View,
        radiusRes: Int = R.dimen.radius,
        radiusPx: Float = 0f
    ) {
        // A radiusPx of 0 means no explicit radius was passed, so the dimension resource is used;
        // applyRoundClip(v, radiusPx = 8f) uses 8 px, while applyRoundClip(v) uses R.dimen.radius.
        val resolvedRadiusPx = if (radiusPx == 0f) {
            view.context.resources.getDimension(radiusRes)
        } else {
            radiusPx
        }

        // Without clipToOutline the outline only shapes the shadow and the view's content would
        // still draw square corners.
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider(resolvedRadiusPx)
    }

    fun parseBanner(json: String?): HomeBannerEntity? {
        return try {
            // Each parse method logs the raw JSON and returns null when fastjson throws, so
            // callers must handle null.
            JSON.parseObject(json, HomeBannerEntity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充-----parseBanner----json解析异常---$json")
            null
        }
    }

    fun parseCard101(json: String?): Card101Entity? {
        return try {
            JSON.parseObject(json, Card101Entity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseCard102(json: String?): Card102Entity? {
        return try {
            JSON.parseObject(json, Card102Entity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseCard104(json: String?): Card104Entity? {
        return try {
            JSON.parseObject(json, Card104Entity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseCardList(json: String?): List<HomeCardEntity>? {
        return try {
            // Expects a top-level JSON array; a JSON object here throws and gives null.
            JSON.parseArray(json, HomeCardEntity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充-----parseList----json解析异常---$json")
            null
        }
    }

    fun parseRecommend(json: String?): HomeCard5Entity? {
        return try {
            JSON.parseObject(json, HomeCard5Entity::class.java)
        } catch (e: Exception) {
            Logger.e("----卡片填充----parseRecommend----json解析异常---$json")
            null
        }
    }


    /**
     * getDimension returns float pixels and toInt truncates, so 7.5 px becomes 7;
     * getHalfMarginSize returns the same value.
     */
    fun getHalfMarginPx(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin_half).toInt()
    }

    fun getHalfMarginSize(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin_half).toInt()
    }

    fun getMarginPx(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin).toInt()
    }

    fun getMarginSize(context: Context): Int {
        return context.resources.getDimension(R.dimen.margin).toInt()
    }

    /**
     * Returns the one shared instance, so all views given it use the same R.dimen.radius rounding.
     */
    fun getOutlineProvider(): ViewOutlineProvider {
        return roundOutlineProvider
    }

    fun getRadiusPx(context: Context): Int {
        return context.resources.getDimension(R.dimen.radius).toInt()
    }


    fun getWidthExcluding(context: Context, excludeWidth: Int): Int {
        // The result can be negative when excludeWidth is larger than the screen; for example,
        // 1080 px less 64 px of margins gives 1016.
        val screenWidth = context.resources.displayMetrics.widthPixels
        return screenWidth - excludeWidth
    }

    /**
     * A null view does nothing, and a colour string that Color.parseColor rejects leaves the
     * current text colour unchanged.
     */
    fun setTextColorSafe(textView: TextView?, color: String) {
        textView?.let {
            try {
                it.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
            }
        }
    }

    @JvmName("marginPxOf")
    fun Context.getMarginPx(): Int = getMarginPx(this)

    @JvmName("halfMarginPxOf")
    fun Context.getHalfMarginPx(): Int = getHalfMarginPx(this)

    @JvmName("widthExcludingOf")
    fun Context.getWidthExcluding(excludeWidth: Int): Int = getWidthExcluding(this, excludeWidth)

    @JvmName("textColorSafeOf")
    fun TextView.setTextColorSafe(color: String) = setTextColorSafe(this, color)

    /**
     * An invalid colour string is ignored and the view keeps its existing background.
     */
    fun setBackgroundColorSafe(view: View, color: String) {
        try {
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }
}
