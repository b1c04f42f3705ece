/*
 * A two-value flag that says whether a control layer is currently shown or hidden.
 */
package com.tellatec.livenew.classroom.ui.view

enum class ControlLayerState {
    SHOW, HIDDEN
}
