/*
 * Three picture-quality choices: high, standard or automatic.
 */
package com.tellatec.livenew.classroom.manager

enum class DefinitionState {
    HIGH,
    STANDARD,
    AUTO
}
