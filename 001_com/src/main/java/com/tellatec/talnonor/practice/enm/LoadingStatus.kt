/*
 * Four load states; the practice activity maps all but IDLE onto its loading view.
 */
package com.tellatec.talnonor.practice.enm

enum class LoadingStatus {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
