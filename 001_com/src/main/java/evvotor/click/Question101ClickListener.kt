/*
 * Bridges a click on a question-101 answer option to the static
 * KQuestionView101.dispatchAnswerSelection, which receives every captured value plus the clicked
 * view. The listener holds no logic or state of its own; it only stores the option bean, media
 * helper, play controller and view references at construction so they are at hand when Android
 * calls onClick.
 */
package evvotor.click

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.question.KQuestionView101
import kotlin.jvm.internal.Ref

class Question101ClickListener(
    val questionView: KQuestionView101,
    val answerRef: Ref.ObjectRef<String>,
    val optionImage: ImageView,
    val optionBean: ResOptionBean,
    val mediaUtil: MediaPlayUtil,
    val playController: ItemClickListener,
    val typeBean: ResTypeCommonBean,
    val rootView: View,
    val imageView1: ImageView,
    val button1: Button,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val contentView: View,
    val imageView4: ImageView,
    val commonBean: KResCommonBean,
    val layout: LinearLayout,
    val rootView2: View,
    val imageView5: ImageView,
    val imageView6: ImageView,
    val button2: Button
): View.OnClickListener {
    override fun onClick(view: View) {
        // Argument order must match the static method's parameter list exactly, with the clicked
        // view always passed last.
        KQuestionView101.dispatchAnswerSelection(questionView, answerRef, optionImage, optionBean, mediaUtil, playController, typeBean, rootView, imageView1, button1, imageView2, imageView3, contentView, imageView4, commonBean, layout, rootView2, imageView5, imageView6, button2, view)
    }
}
