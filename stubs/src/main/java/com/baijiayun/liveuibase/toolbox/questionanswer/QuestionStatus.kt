// Stand-in for the Baijiayun live UI's question states (the vendor's Q&A toolbox is absent): a question's
// status is a set of these flags.
package com.baijiayun.liveuibase.toolbox.questionanswer

enum class QuestionStatus(val status: Int) {
    QuestionPublished(1)
}
