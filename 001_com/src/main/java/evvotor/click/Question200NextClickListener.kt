/*
 * Passes a click on a question-200 option to KQuestionView200.handleOptionClick with the answer
 * holder, the option bean, two image views, the AnswerState list and a button, doing nothing else
 * itself.
 */
package evvotor.click

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.view.question.KQuestionView200
import kotlin.jvm.internal.Ref

class Question200NextClickListener (
    val answerRef: Ref.ObjectRef<String>,
    val questionView: KQuestionView200,
    val imageView1: ImageView,
    val optionBean: ResOptionBean,
    val imageView2: ImageView,
    val itemList: ArrayList<AnswerState>,
    val button: Button,
):View.OnClickListener {
    override fun onClick(view: View) {
        KQuestionView200.handleOptionClick(answerRef, questionView, imageView1, optionBean, imageView2, itemList, button, view)
    }
}
