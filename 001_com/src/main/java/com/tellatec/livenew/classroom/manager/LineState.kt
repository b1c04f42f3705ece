/*
 * Four line choices: automatic or one of three numbered lines.
 */
package com.tellatec.livenew.classroom.manager

enum class LineState {
    AUTO,
    LINE_1,
    LINE_2,
    LINE_3
}
