/*
 * Listens for connectivity-change broadcasts from register until unregister. On each broadcast it
 * checks the active network, dispatches event 1048617 with true or false, and logs the result. The
 * connected field holds the latest result, and lastConnected follows it. lastConnected starts from
 * NetworkUtils2 when the receiver is built.
 */
package com.tellatec.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.core.Logger
import app.core.NetworkUtils2
import app.event.EventMessage
import component.event.EventDispatcher

class NetWorkStateReceiver : BroadcastReceiver() {

    private var lastConnected = NetworkUtils2.isConnected()
    private var connected = true

    /**
     * 注册网络状态监听广播
     */
    fun register(context: Context) {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Nothing arrives in onReceive until this runs, and every broadcast goes to this same
        // instance.
        context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        val msg: String
        // A null active network counts as disconnected. Otherwise it must be both connected and
        // available.
        if (netInfo != null && netInfo.isConnected && netInfo.isAvailable) {
            connected = true
            msg = "网络已连接"
            EventDispatcher.getInstance().dispatch(EventMessage(1048617, true))
        } else {
            connected = false
            msg = "网络已断开"
            EventDispatcher.getInstance().dispatch(EventMessage(1048617, false))
        }
        Logger.info("auth ---- net msg - $msg")

        // 记录最新的连接状态
        if (connected != lastConnected) {
            lastConnected = connected
        }
    }



    /**
     * 注销广播
     */
    fun unregister(context: Context) {
        // On Android this throws IllegalArgumentException if register was not called first with a
        // matching context.
        context.unregisterReceiver(this)
    }
}
