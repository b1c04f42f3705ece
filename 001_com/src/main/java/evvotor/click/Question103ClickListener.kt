/*
 * Forwards a click on a question-103 option to KQuestionView103.dispatchOptionSelected, passing
 * the values fixed at construction followed by the clicked view. Nothing is computed here, so any
 * change in behaviour belongs in that static method.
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
import com.tellatec.videobusiness.view.question.KQuestionView103
import kotlin.jvm.internal.Ref

/**
 * answerRef is a mutable holder passed by reference, so an answer written through it by the
 * dispatch method is seen by every other holder of the same Ref.
 */
class Question103ClickListener(
    val questionView: KQuestionView103,
    val answerRef: Ref.ObjectRef<String>,
    val optionImage: ImageView,
    val optionBean: ResOptionBean,
    val mediaUtil: MediaPlayUtil,
    val playController: ItemClickListener,
    val typeBean: ResTypeCommonBean,
    val rootView: View,
    val imageView1: ImageView,
    val contentView: View,
    val imageView2: ImageView,
    val commonBean: KResCommonBean,
    val layout: LinearLayout,
    val rootView2: View,
    val imageView3: ImageView,
    val imageView4: ImageView,
    val button: Button,
): View.OnClickListener {
    override fun onClick(view: View) {
        KQuestionView103.dispatchOptionSelected(questionView, answerRef, optionImage, optionBean, mediaUtil, playController, typeBean, rootView, imageView1, contentView, imageView2, commonBean, layout, rootView2, imageView3, imageView4, button, view)
    }
}
