/*
 * Hands a click to KQuestionView200.checkAnswer along with the question's beans, views, the answer
 * holder and the list of AnswerState entries. rootView and playController are nullable, so the
 * static method receives them possibly absent.
 */
package evvotor.click

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.question.KQuestionView200
import kotlin.jvm.internal.Ref

/**
 * itemList is passed by reference, so changes checkAnswer makes to the list are visible to every
 * other holder of it.
 */
class Question200ClickListener(
    val questionView: KQuestionView200,
    val typeBean: ResTypeCommonBean,
    val rootView: View?,
    val imageView1: ImageView,
    val commonBean: KResCommonBean,
    val mediaUtil: MediaPlayUtil,
    val contentView: View,
    val imageView2: ImageView,
    val answerRef: Ref.ObjectRef<String>,
    val imageView3: ImageView,
    val button1: Button,
    val playController: ItemClickListener?,
    val itemList: ArrayList<AnswerState>,
):View.OnClickListener {
    override fun onClick(view: View) {
        KQuestionView200.checkAnswer(questionView, typeBean, rootView, imageView1, commonBean, mediaUtil, contentView, imageView2, answerRef, imageView3, button1, playController, itemList, view)
    }
}
