/*
 * String constants naming interaction action types, kept in the companion object so they can be
 * used without an instance.
 */
package com.tellatec.talnonor.mingxi.data.model

class ActionType {
    companion object {
        const val SHADOWING: String = "shadowing"
        const val MAGIC_ENABLE: String = "enableMagic"
        const val MAGIC_DISABLE: String = "disableMagic"
        const val TEACHER_BRANCH_VIDEO: String = "teacherBranchVideo"
        const val STUDENT_INTERACTION_VIDEO: String = "studentInteractionVideo"
    }
}
