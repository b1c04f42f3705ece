/*
 * A do-nothing action; each property read builds a new lambda.
 */
package com.tellatec.talnonor.mingxi.ui.activity

internal val MingXiCoursewareActivity.leaveConfirmNoOp: () -> Unit
    get() {
        return {}
    }
