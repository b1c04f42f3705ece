/*
 * Routes a click on a question-104 option into KQuestionView104.dispatchOptionClick together with
 * the option bean, media and play helpers and the views captured when the listener was built.
 * Unlike the 101 and 103 listeners it carries no LinearLayout and a single submit button.
 */
package evvotor.click

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.question.KQuestionView104
import kotlin.jvm.internal.Ref

class Question104ClickListener(
    val questionView: KQuestionView104,
    val answerRef: Ref.ObjectRef<String>,
    val optionImage: ImageView,
    val optionBean: ResOptionBean,
    val mediaUtil: MediaPlayUtil,
    val playController: ItemClickListener,
    val typeBean: ResTypeCommonBean,
    val imageView1: ImageView,
    val imageView2: ImageView,
    val rootView: View,
    val imageView3: ImageView,
    val commonBean: KResCommonBean,
    val contentView: View,
    val imageView4: ImageView,
    val imageView5: ImageView,
    val submitButton: Button,
): View.OnClickListener {
    override fun onClick(view: View) {
        // Many parameters share the ImageView type, so swapping two of them here would still
        // compile while handing the wrong views to the static method.
        KQuestionView104.dispatchOptionClick(questionView, answerRef, optionImage, optionBean, mediaUtil, playController, typeBean, imageView1, imageView2, rootView, imageView3, commonBean, contentView, imageView4, imageView5, submitButton, view)
    }
}
