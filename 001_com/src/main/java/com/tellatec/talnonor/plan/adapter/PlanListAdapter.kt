/*
 * Renders a list of study plans as rows. Each row has a course name, a tag label, a rounded cover
 * image, a delete button, and sub-rows for the study suggestion, the plan time and the weekly
 * schedule. Sub-rows are inflated again on every bind. Edit and delete taps pass the entity and
 * its bind-time position to the listener. The study suggestion is limited to five lines.
 * bindStudySuggest sets the text and then posts applyEllipsize. That method measures the text with
 * getTextOfLines and uses appendMoreSpan to add "..." plus a clickable "更多". It then posts
 * recheckEllipsis, which trims the text if that suffix was cut off. Expansion is stored in
 * entity.isExpand, so tapping "更多" keeps the text expanded when the row is bound again.
 */
package com.tellatec.talnonor.plan.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadRounded
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity
import com.tellatec.talnonor.plan.ui.PlanItemActionListener

import app.core.Logger

/**
 * Reads the given list directly and does not copy or observe it. The position used in binding is
 * an index into this list.
 */
class PlanListAdapter(
    val list: List<PlanListItemEntity>,
    val clickListener: PlanItemActionListener
) : RecyclerView.Adapter<PlanListAdapter.PlanViewHolder>() {

    /**
     * The row layout is inflated without attaching it to the parent, because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_plan_edit, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Registers a one-shot global layout listener so that measuring happens once the TextView has
     * a real width. Returns without registering anything when originText is empty. When expanded
     * it shows originText. Otherwise it fits the text into about minLines lines, leaving room for
     * endText, and appends the coloured endText only if the text had to be shortened.
     */
    private fun toggleEllipsize(
        context: Context,
        textView: TextView,
        minLines: Int,
        originText: String,
        endText: String,
        endColorID: Int,
        isExpand: Boolean
    ) {
        if (TextUtils.isEmpty(originText)) return
        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isExpand) {
                    textView.text = originText
                } else {
                    //判断TextView是否有压缩
                    val paddingLeft = textView.paddingLeft
                    val paddingRight = textView.paddingRight
                    val paint = textView.paint
                    // The endText width is estimated as character count times text size, not
                    // measured with the paint. For example, 4 characters at a 40px text size gives
                    // 160px.
                    val endTextWidth = endText.length * textView.textSize
                    val availableWidth = textView.width - paddingLeft - paddingRight
                    // Treats minLines lines as one long line. With a 1000px view, 20px padding on
                    // each side and minLines 2, the budget is 960 * 2 - 160 = 1760px.
                    // TextUtils.ellipsize measures that budget without any word wrapping.
                    val allowWidth: Float = availableWidth * minLines - endTextWidth
                    val ellipsizeText: CharSequence = TextUtils.ellipsize(
                        originText, paint,
                        allowWidth, TextUtils.TruncateAt.END
                    )
                    // ellipsize returns shorter text only when it truncated. An equal length means
                    // the text fits, so the plain text is shown.
                    if (ellipsizeText.length < originText.length) {
                        var ellipsizeStr = ellipsizeText.toString()
                        ellipsizeStr += endText;
                        val spanString = SpannableStringBuilder(ellipsizeStr)
                        // The colour span covers only the appended endText, which is the last
                        // endText.length characters.
                        spanString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(endColorID)),
                            ellipsizeStr.length - endText.length, // ellipsize从最后一个字符截断，所以ellipsize和endText才是整体
                            ellipsizeStr.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spanString
                    } else {
                        textView.text = originText
                    }
                }
                // Removing the listener after the first callback stops later layout passes from
                // rewriting the text.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val entity = list[position]
        // Only the last row shows the bottom view. For example, with 3 items only position 2 shows
        // it.
        holder.bottomView.visibility =
            if (position == list.size - 1) View.VISIBLE else View.GONE
        holder.deleteRoot.visibility = View.VISIBLE

        holder.courseName.text = entity.course_name
        bindTagInfo(holder.planType, entity)
        holder.courseImage.loadRounded(entity.cover_pic, 10)

        // Removing old children first stops a recycled holder from piling up sub-rows left over
        // from a previous item.
        holder.subRoot.removeAllViews()
        val studyView = LayoutInflater.from(holder.itemView.context)
            .inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)
        val timeView = LayoutInflater.from(holder.itemView.context)
            .inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)
        val dateView = LayoutInflater.from(holder.itemView.context)
            .inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)
        // The study row is attached only when a suggestion exists. It is still filled in below
        // either way. The time and date rows are always attached.
        if (!TextUtils.isEmpty(entity.study_suggest)) {
            holder.subRoot.addView(studyView)
        }
        holder.subRoot.addView(timeView)
        holder.subRoot.addView(dateView)
        studyView.findViewById<TextView>(R.id.item_plan_sub_title).text =
            "学习建议"
        bindStudySuggest(
            studyView.findViewById(R.id.item_plan_sub_content),
            entity
        )
        studyView.findViewById<View>(R.id.item_plan_sub_edit).visibility = View.GONE
        studyView.findViewById<View>(R.id.item_plan_sub_finish).visibility = View.GONE


        timeView.findViewById<TextView>(R.id.item_plan_sub_title).text = "计划时间"
        timeView.findViewById<TextView>(R.id.item_plan_sub_content).text =
            "${entity.intervalTimeStr}"
        timeView.findViewById<View>(R.id.item_plan_sub_edit).visibility = View.GONE
        timeView.findViewById<View>(R.id.item_plan_sub_finish).visibility = View.GONE

        dateView.findViewById<TextView>(R.id.item_plan_sub_title).text =
            "学习安排"
        dateView.findViewById<TextView>(R.id.item_plan_sub_content).text = entity.week_days
        val editTv = dateView.findViewById<View>(R.id.item_plan_sub_edit)
        val finishTv = dateView.findViewById<TextView>(R.id.item_plan_sub_finish)
        // Comparing with true makes a null can_edit count as not editable. In that case the finish
        // label shows unable_button in place of the edit control.
        if (entity.can_edit == true) {
            editTv.visibility = View.VISIBLE
            finishTv.visibility = View.GONE
            editTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // The position sent is the index captured when this row was bound.
                    clickListener.onEditClick(entity, position)

                }
            })
        } else {
            editTv.visibility = View.GONE
            finishTv.visibility = View.VISIBLE
            finishTv.text = entity.unable_button
        }

        // The delete button's colour, typeface, label and background are reset on every bind, so a
        // recycled holder always looks the same.
        holder.delete.setTextColor(holder.itemView.resources.getColor(R.color.colorPrimary))
        val tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        holder.delete.typeface = tf
        holder.delete.text = "删除"
        holder.delete.setBackgroundResource(R.drawable.bg_delete_plan_btn)
        holder.delete.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                clickListener.onDeleteClick(entity, position)
            }
        })
    }

    /**
     * Each item id is simply its adapter position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up all child views once, when the holder is created, and reuses them on every bind.
     */
    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottomView: View = itemView.findViewById(R.id.item_plan_edit_bottom)
        val courseImage: ImageView = itemView.findViewById(R.id.item_plan_course_img)
        val planType: TextView = itemView.findViewById(R.id.item_plan_edit_type)
        val courseName: TextView = itemView.findViewById(R.id.item_plan_edit_course_name)
        val subRoot: LinearLayout = itemView.findViewById(R.id.item_plan_edit_sub_root)

        val deleteRoot: View = itemView.findViewById(R.id.item_plan_edit_delete)
        val delete: TextView = itemView.findViewById(R.id.common_round_btn)
    }

    /**
     * The helpers are static, so they take the TextView and entity as arguments. Expansion state
     * lives on the entity, not on the view.
     */
    companion object {

        //应用文字添加省略号文字
        private fun applyEllipsize(
            entity: PlanListItemEntity,
            textView: TextView,
            clickLookStr: String
        ) {
            // Runs after a post so that the TextView has a layout. If the first five lines equal
            // the whole text, nothing is truncated, and the entity is marked expanded so later
            // binds skip truncation.
            Logger.e("长度开始文字内容：" + textView.text)
            val immutableStr = getTextOfLines(textView, 5)
            //若判断文字未超过5行数量
            if (immutableStr == textView.text.toString()) {
                entity.isExpand = true
                return
            }
            Logger.e("长度；$immutableStr")
            // A trailing newline is dropped so that the "..." stays on the fifth line instead of
            // starting a sixth one.
            var firstSplicingStr = immutableStr
            if (firstSplicingStr.endsWith("\n")) firstSplicingStr =
                firstSplicingStr.substring(0, firstSplicingStr.length - 1)
            //拼接省略号
            firstSplicingStr += "..."
            //显示更多
            appendMoreSpan(textView, firstSplicingStr, clickLookStr, entity)
            //若文字还是超过最大行，省略号和更多会被截断，用post()在布局后重新检查

            textView.post {
                // Adding "...更多" can push the text past five lines, where maxLines hides the tail.
                // Posting waits for the new layout before checking whether the suffix is still
                // visible.
                recheckEllipsis(textView, "..." + "更多", immutableStr
                    , "...", clickLookStr, entity, firstSplicingStr)
            }
        }

        //重新检查省略号
        private fun recheckEllipsis(
            textView: TextView,
            endText: String, immutableStr: String,
            ellipsisStr: String,
            clickLookStr: String,
            entity: PlanListItemEntity, firstSplicingStr: String
        ) {
            // Reads the first five lines of the rewritten text. If they do not end with "...更多",
            // the suffix was cut off.
            val textStr = getTextOfLines(textView, 5)
            //末尾不是省略号和更多，说明被截断了
            if (!textStr.endsWith(endText)) {
                // Rebuilds from the original five-line prefix. It removes endText.length (5)
                // characters and then adds "..." and "更多". For example, a 100-character prefix
                // becomes 95 + 3 + 2 = 100 characters, so the text keeps its length.
                Logger.e("默认追加数据被截断了，需要手动截取后面5位，给省略号和更多留出位置")
                //判断截取文字末尾是否为换行符
                var zidingyiStr = immutableStr
                if (zidingyiStr.endsWith("\n")) zidingyiStr =
                    zidingyiStr.substring(0, zidingyiStr.length - 1)
                //截掉省略号和更多的长度，给它们留出位置
                zidingyiStr =
                    zidingyiStr.substring(0, zidingyiStr.length - endText.length)
                //拼接自定义省略号
                zidingyiStr += ellipsisStr
                //“更多”两个字改色
                appendMoreSpan(textView, zidingyiStr, clickLookStr, entity)
            }
            Logger.e("长度；$firstSplicingStr")
        }

        //“更多”两个字改色
        private fun appendMoreSpan(
            textView: TextView,
            originStr: String,
            clickLookStr: String,
            entity: PlanListItemEntity
        ) {
            // Builds originStr followed by "更多" and puts spans on its last two characters. Any
            // exception is printed and the text is left unchanged.
            try {
                //固定更多字数
                val param: CharSequence =
                    originStr + "更多"
                val ssBuilder = SpannableStringBuilder(param)
                //固定更多颜色
                ssBuilder.setSpan(
                    ForegroundColorSpan(
                        textView.resources.getColor(R.color.color_F38D87)
                    ),
                    param.length - 2,
                    param.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The click span covers the same two characters as the colour span. Tapping them
                // expands the text to clickLookStr.
                ssBuilder.setSpan(
                    EllipsisClickSpan(textView, entity, clickLookStr),
                    param.length - 2,
                    param.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = ssBuilder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 文本未超过maxLines行，直接返回文本内容
         * 文本超过maxLines行，截取前maxLines行文本
         *
         * @param tvBrief 要截取的TextView
         * @param maxLines 行数
         * @return 获取输入行数的文字
         */
        fun getTextOfLines(tvBrief: TextView, maxLines: Int): String {
            // Depends on the current layout, so call it only after layout has run. It concatenates
            // each line from the previous line end up to layout.getLineEnd(i), which keeps
            // newlines. If an exception happens partway, it returns the lines collected so far.
            val lineCount = tvBrief.lineCount
            if (lineCount <= maxLines) {
                return tvBrief.text.toString()!!
            }
            var start = 0
            var end: Int
            //这里获取值需要用text
            val textStr = tvBrief.text.toString()
            var subStr = ""
            try {
                val layout = tvBrief.layout
                for (i in 0 until maxLines) {
                    end = layout.getLineEnd(i)
                    subStr += textStr.substring(start, end)
                    start = end
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return subStr
        }

        /**
         * Visibility is set explicitly both ways because the tag view is recycled. A missing tag
         * or an empty title hides it.
         */
        fun bindTagInfo(textview: TextView, entity: PlanListItemEntity) {
            val data = entity.tag_info
            try {
                if (data == null || TextUtils.isEmpty(data.title)) {
                    ViewOutlineUtil.setGone(textview);
                    return;
                }
                ViewOutlineUtil.setVisible(textview);
                ViewOutlineUtil.setRoundCorners(textview, 4f.toPixels());
                textview.text = data.title
                // Empty colours fall back to black text on white. An unparsable colour string
                // makes parseColor throw. That is caught and the same black on white is applied.
                textview.setTextColor(
                    Color.parseColor(
                        if (TextUtils.isEmpty(data.t_color)) "#000000" else data.t_color
                    )
                );
                textview.setBackgroundColor(
                    Color.parseColor(
                        if (TextUtils.isEmpty(data.b_color)) "#FFFFFF" else data.b_color
                    )
                );
            } catch (e: Exception) {
                e.printStackTrace();
                textview.setTextColor(Color.parseColor("#000000"));
                textview.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        /**
         * 设置学习建议：文字超过5行做省略，末尾追加“更多”，
         * 点击“更多”展开全部文字
         */
        fun bindStudySuggest(textView: TextView, entity: PlanListItemEntity) {
            // Expanded entities show the full suggestion at once. Otherwise the text is capped at
            // five lines, and truncation is posted to run after layout. The full suggestion is
            // passed on as the text to show on expand.
            Logger.e("长度开始")
            if (entity.isExpand) {
                // Int.MAX_VALUE lifts the five-line cap that a recycled TextView may still have.
                textView.maxLines = Int.MAX_VALUE
                textView.text = entity.study_suggest
            } else {
                try {
                    //让“更多”可以点击
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    //去掉点击时的高亮背景
                    textView.setHighlightColor(textView.resources.getColor(android.R.color.transparent))

                    val stringStr = entity.study_suggest
                    //显示5行内容
                    textView.maxLines = 5
                    textView.text = stringStr

                    textView.post {
                        applyEllipsize(entity, textView, stringStr)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 点击省略号后面的更多展开
         */
        internal class EllipsisClickSpan(
            val textView: TextView,
            val entity: PlanListItemEntity,
            // 点击后显示的完整文字
            val clickLookStr: String
        ) : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link without an underline, in the same colour the foreground span
                // uses.
                ds.isUnderlineText = false
                ds.color = textView.resources.getColor(R.color.color_F38D87)
            }

            override fun onClick(widget: View) {
                // Expansion runs in a later message on the view's queue, not inside the click
                // callback itself.
                textView.post {
                    expandText(entity, textView, clickLookStr)
                }
            }

            companion object {
                /**
                 * 点击更多显示完整文字
                 */
                fun expandText(
                    entity: PlanListItemEntity,
                    textView: TextView,
                    clickLookStr: String
                ) {
                    // Storing the flag on the entity keeps this item expanded when it is bound
                    // again. Only this TextView is updated, and the adapter is not notified.
                    entity.isExpand = true
                    textView.maxLines = Int.MAX_VALUE
                    textView.text = clickLookStr
                }
            }
        }
    }
}
