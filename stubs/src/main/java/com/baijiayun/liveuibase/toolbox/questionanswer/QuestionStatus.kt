// Stand-in for the Baijiayun live UI's question states (the vendor's Q&A toolbox is absent): a question's
// status is a set of these flags. QuestionPublished's value is the stand-in's own flag (any non-zero bit), not
// the room server's.
package com.baijiayun.liveuibase.toolbox.questionanswer

enum class QuestionStatus(val status: Int) {
    QuestionPublished(1)
}
