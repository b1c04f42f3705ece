/*
 * Callbacks the presenter uses to show loading state and result messages.
 */
package com.component.upload

public interface LogUploadView {
    fun showMessage(content: String)
    fun showLoading(show: Boolean)
}
