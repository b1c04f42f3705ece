/*
 * Turns a number string into one ImageView per digit or decimal point, each with its drawable and
 * a pixel size taken from dimension resources. Characters other than 0–9 and '.' are skipped, so
 * "1,5" yields two views. The object's methods all forward to the top-level builder and return its
 * list.
 */
package app.classroom.util

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.sydetra.aiclassroom.R

/**
 * @param numStr 要显示的数字字符串，例如 "123.45"
 * @param isCombo true=连击模式（用 combo_0_width_dp 尺寸），false=普通模式（用 normal 尺寸）
 */
fun buildNumberViews(context: Context, numStr: String, isCombo: Boolean): ArrayList<ImageView> {
    // Views are kept in string order, so item i is the i-th character that was kept.
    val mNumberViews = ArrayList<ImageView>()

    for (i in numStr.indices) {
        val ch = numStr[i]
        val drawableRes = when (ch) {
            '0' -> R.drawable.ds_icon_number_0
            '1' -> R.drawable.ds_icon_number_1
            '2' -> R.drawable.ds_icon_number_2
            '3' -> R.drawable.ds_icon_number_3
            '4' -> R.drawable.ds_icon_number_4
            '5' -> R.drawable.ds_icon_number_5
            '6' -> R.drawable.ds_icon_number_6
            '7' -> R.drawable.ds_icon_number_7
            '8' -> R.drawable.ds_icon_number_8
            '9' -> R.drawable.ds_icon_number_9
            '.' -> R.drawable.ds_icon_number_dian
            else -> 0
        }

        // Zero marks an unsupported character, so no view is made for it.
        if (drawableRes != 0) {
            val iv = ImageView(context)

            // In combo mode every glyph, including '1' and '.', gets the size of the 0 glyph. In
            // normal mode '.', '1' and the other digits each get their own width and height.
            val params: ViewGroup.LayoutParams = if (isCombo) {
                // 连击模式固定使用 0 的尺寸
                ViewGroup.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.combo_0_width_dp),
                    context.resources.getDimensionPixelSize(R.dimen.combo_0_height_dp)
                )
            } else {
                // 普通模式区分点/1/其它
                if (ch == '.') {
                    ViewGroup.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.normal_dian_width_dp),
                        context.resources.getDimensionPixelSize(R.dimen.normal_dian_height_dp)
                    )
                } else if (ch == '1') {
                    ViewGroup.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.normal_1_width_dp),
                        context.resources.getDimensionPixelSize(R.dimen.normal_1_height_dp)
                    )
                } else {
                    ViewGroup.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.normal_num_width_dp),
                        context.resources.getDimensionPixelSize(R.dimen.normal_num_height_dp)
                    )
                }
            }

            // These sizes are already in pixels, because getDimensionPixelSize converts the dp
            // resources for the current density.
            iv.layoutParams = params
            iv.setImageResource(drawableRes)

            mNumberViews.add(iv)
        }
    }
    return mNumberViews
}

/**
 * The builder in the form the reward views call it.
 */
object NumberImageBuilder {
    /**
     * The package name is spelled out so that this calls the top-level function; without it the
     * method would call itself forever.
     */
    fun buildNumberViews(context: Context, numStr: String, isCombo: Boolean) =
        app.classroom.util.buildNumberViews(context, numStr, isCombo)

    // The live classroom's names for the same builder (imported there as CoinViewFactory).
    fun createCoinViews(context: Context, numStr: String, isCombo: Boolean) = buildNumberViews(context, numStr, isCombo)
    fun createNumberImages(context: Context, numStr: String, isCombo: Boolean) = buildNumberViews(context, numStr, isCombo)
    fun createMultipleViews(context: Context, numStr: String, isCombo: Boolean) = buildNumberViews(context, numStr, isCombo)
}
