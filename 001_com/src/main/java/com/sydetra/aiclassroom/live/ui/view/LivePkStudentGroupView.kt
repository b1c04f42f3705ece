/*
 * Shows a team's students as a horizontal row of rank items, ordered by score and labelled with a
 * rank. setMembers builds one StudentRankItemView per TeamMember, keeps them in studentViews and
 * chains them left to right with constraints. updateFromTeamScore sets absolute totals and
 * applyIncrementScores adds deltas; both find items by studentId, re-sort them by score from high
 * to low, relabel them and call animateLayout. That method rebuilds the chain in the new order
 * inside a delayed transition, so the items slide into place. The update methods only touch views
 * that setMembers has already created.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.sydetra.aiclassroom.live.bean.parse.StudentScore
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.bean.parse.TeamScore

class LivePkStudentGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 学生排名 View 列表
    private val studentViews = mutableListOf<StudentRankItemView>()

    fun setMembers(studentArray: List<TeamMember>) {
        // An unparsable or missing score becomes 0, and an id of 0 is replaced by the list index,
        // so a second member with id 0 gets the id "1".
        val students = studentArray.mapIndexed { index, student ->
            StudentInfo(
                totalScore = student.totalScore?.toIntOrNull()?:0,
                // 学生 id 为 0 时以序号代替
                studentId = (if (student.studentId != 0) student.studentId else index).toString(),
                studentName = student.studentName,
                avatarUrl = student.profile,
                teamCode = student.teamCode
            )
        }.toMutableList()
        // Clears earlier items so that repeated calls replace the row instead of adding to it.
        removeAllViews()
        studentViews.clear()
        students?.forEachIndexed { index, student ->
            StudentRankItemView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Each item needs a real id, because ConstraintSet addresses views by id.
                id = generateViewId()
                setData(student)
                // Labels follow the input order, not the score: index 0 is "1ST", 1 is "2ND" and
                // every later index is "3RD".
                setRanking(
                    when (index) {
                        0 -> "1ST"
                        1 -> "2ND"
                        else -> "3RD"
                    }
                )
                this@LivePkStudentGroupView.addView(this)
                studentViews.add(this)
                // Stored on the view because sorting and getTeamScore read the score from there.
                totalScore = student.totalScore!!
            }
        }

        // 添加约束
        val constraintSet = ConstraintSet()
        // Cloning takes in the views just added, so the constraints below apply on top of their
        // current params.
        constraintSet.clone(this)
        for (i in studentViews.indices) {
            val view = studentViews[i]
            constraintSet.constrainWidth(view.id, LayoutParams.WRAP_CONTENT)
            constraintSet.constrainHeight(view.id, LayoutParams.WRAP_CONTENT)

            // Builds a horizontal chain: the first item is tied to the parent's left edge and each
            // later item to the right edge of the one before it.
            if (i == 0) {
                constraintSet.connect(
                    view.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
            } else {
                constraintSet.connect(
                    view.id, ConstraintSet.LEFT,
                    studentViews[i - 1].id, ConstraintSet.RIGHT
                )
            }

            constraintSet.connect(
                view.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            // Tying both top and bottom to the parent centers each item vertically.
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
        }

        // Closes the chain at the parent's right edge; with no students nothing is connected.
        if (studentViews.isNotEmpty()) {
            constraintSet.connect(
                studentViews.last().id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
        }

        constraintSet.applyTo(this)
    }


    /**
     * 触发动画：重新调整所有学生 view 的位置，并以动画形式呈现布局变化
     */
    fun animateLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // 重新定义左、右约束
        for (i in studentViews.indices) {
            val view = studentViews[i]
            if (i == 0) {
                constraintSet.connect(
                    view.id, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT
                )
            } else {
                constraintSet.connect(
                    view.id, ConstraintSet.LEFT,
                    studentViews[i - 1].id, ConstraintSet.RIGHT
                )
            }
            if (i == studentViews.size - 1) {
                constraintSet.connect(
                    view.id, ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
                )
            } else {
                // 清除右侧连接，使其不贴着父布局右侧
                constraintSet.clear(view.id, ConstraintSet.RIGHT)
            }
        }

        // Must come before applyTo so the constraint change is animated and not applied instantly.
        TransitionManager.beginDelayedTransition(this)
        constraintSet.applyTo(this)
    }

    /**
     * Both comparators order items by totalScore from highest to lowest; sortedWith is stable, so
     * tied items keep their previous order.
     */
    class IncrementScoreRankComparator : Comparator<StudentRankItemView> {
        override fun compare(view1: StudentRankItemView, view2: StudentRankItemView): Int {
            return compareValues(view2.totalScore, view1.totalScore)
        }
    }

    class TeamScoreRankComparator : Comparator<StudentRankItemView> {
        override fun compare(view1: StudentRankItemView, view2: StudentRankItemView): Int {
            return compareValues(view2.totalScore, view1.totalScore)
        }
    }

    /**
     * 接口：接收包含所有学生总分的 TeamScore 对象，更新对应学生的总分后重新排序布局，
     * 可供外部直接调用
     *
     * @param score 包含所有学生总分的 TeamScore 对象
     */
    fun updateFromTeamScore(score: TeamScore?) {
        // A null score leaves the row unchanged.
        score ?: return
        score.memberScores?.forEach { scoreObj ->
            // 根据 scoreObj 的 id 查找对应的 view，并更新总分
            val correspondingView = studentViews.find { it.studentId == scoreObj.studentId.toString() }
            correspondingView?.let { view ->
                view.totalScore = scoreObj.totalScore?.toIntOrNull() ?: 0
            }
        }

        // 按总分降序排序
        val sortedViews = studentViews.sortedWith(TeamScoreRankComparator())
        // studentViews is refilled in sorted order, because animateLayout builds the chain from
        // this list's order.
        studentViews.clear()
        sortedViews.forEachIndexed { index, view ->
            view.setRanking(
                when (index) {
                    0 -> "1ST"
                    1 -> "2ND"
                    else -> "3RD"
                }
            )
        }
        studentViews.addAll(sortedViews)
        animateLayout()
    }

    /**
     * 接口：接收包含每个学生增量分数的 StudentScore 列表，更新对应学生的分数，
     * 根据新的总分重新排列布局，可供外部直接调用
     *
     * @param incrementScores 包含每个学生增量分数的 StudentScore 列表
     */
    fun applyIncrementScores(incrementScores: List<StudentScore>) {
        incrementScores?.forEach { scoreObj ->
            // 根据 scoreObj 的 id 查找对应的 view，并更新总分
            val correspondingView = studentViews.find { it.studentId == scoreObj.student_id.toString() }
            correspondingView?.let { view ->
                view.totalScore += scoreObj.increment_score?.toIntOrNull() ?: 0
            }
        }

        val sortedViews = studentViews.sortedWith(IncrementScoreRankComparator())
        studentViews.clear()
        sortedViews.forEachIndexed { index, view ->
            view.setRanking(
                when (index) {
                    0 -> "1ST"
                    1 -> "2ND"
                    else -> "3RD"
                }
            )
        }
        studentViews.addAll(sortedViews)
        animateLayout()
    }

    /**
     * Sums the scores currently on the views, giving 0 before setMembers has run.
     */
    fun getTeamScore(): Int {
        var totalScore = 0
        studentViews.forEach {
            totalScore += it.totalScore
        }
        return totalScore
    }

}
