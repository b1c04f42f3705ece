/*
 * Shows a full-screen, transparent, undimmed dialog that hosts a CSPWebView and passes the
 * verification result on to a listener. Each call to show() reloads the web page first. When the
 * web view reports data, a task submitted to TaskExecutor reads ticket and randstr from that JSON.
 * It calls the listener only if the ticket is non-empty, then dismisses the dialog.
 */
package com.tellatec.passservice.login.ui.dialog

import tasks.TaskExecutor
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AuthStatusCallback
import com.tellatec.passservice.R
import com.tellatec.passservice.login.ui.view.CSPWebView

/**
 * 网页验证弹窗，回传 ticket 和 randstr
 */
class CSPDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    /**
     * Assigned once in init from the inflated layout. Every later use goes through ?., so if it is
     * null, loading and callback setup are skipped silently.
     */
    private var webView: CSPWebView? = null
    fun setListener(listener: TicketListener?) {
        this.listener = listener
    }

    private var ticket: String? = null
    private var randStr: String? = null

    private var listener: TicketListener? = null

    interface TicketListener {
        fun onVerified(ticket: String?, randStr: String?)
    }

    init {
        val win = window
        val v: View = LayoutInflater.from(context).inflate(R.layout.dialog_csp, null)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(v)
        win?.setBackgroundDrawable(BitmapDrawable())
        win?.setBackgroundDrawableResource(android.R.color.transparent)
        //去背景遮盖
        win?.setDimAmount(0.0f)
        //填满屏幕
        win?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = v.findViewById(R.id.web_view)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        // Must run after webView is assigned. If it ran earlier, ?. would skip the registration
        // and clicks would never reach the listener.
        setupCallback()
    }

    /**
     * Fields are reset on each call. A null map, or a missing key, leaves the value null.
     */
    private fun parseParams(data: String) {
        ticket = null
        randStr = null
        val map: Map<String, String>? = AuthStatusCallback.jsonToMap(data)
        map?.forEach { entry ->
            val key = entry.key
            val value = entry.value
            // Only the exact keys "ticket" and "randstr" are kept, and any other key is ignored.
            if (key == "ticket") {
                ticket = value
            } else if (key == "randstr") {
                randStr = value
            }
        }
    }

    override fun show() {
        // The page is loaded on every show, so a reopened dialog starts a fresh verification.
        webView?.load()
        super.show()
    }

    private fun setupCallback() {
        webView?.setOnCSPClick(object : CSPWebView.OnCSPClickListener {
            override fun onCSPClick(data: String?) {
                TaskExecutor.getInstance().submit {
                    // A null data value makes !! throw inside the task, so neither the listener
                    // call nor dismiss() after it runs.
                    parseParams(data!!)
                    // For example, a ticket of "abc" with no randstr still calls onVerified("abc",
                    // null), but an empty ticket skips the listener.
                    if (listener != null && !TextUtils.isEmpty(ticket)) {
                        listener!!.onVerified(ticket, randStr)
                    }
                    // The dialog closes whether or not a ticket was found.
                    dismiss()
                }.prepare().start()
            }
        })
    }
}
