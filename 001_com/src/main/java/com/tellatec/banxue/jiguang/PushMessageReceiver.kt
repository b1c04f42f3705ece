/*
 * Receives JPush callbacks and turns some of them into app events or tag handling. Custom messages
 * whose JSON extra parses to a bean of type 1, and every arrived notification, dispatch the same
 * event code 1048614 with a null payload through EventDispatcher. Tag operation and tag check
 * results are handed to PushTagHandler before the base receiver sees them. The remaining callbacks
 * take no action beyond building a log-style string.
 */
package com.tellatec.banxue.jiguang

import push.PushTagHandler
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.tellatec.banxue.model.PushMessageBean
import component.event.EventDispatcher
import app.event.EventMessage

class PushMessageReceiver : JPushMessageReceiver() {
    private val TAG = "PushMessageReceiver"

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        StringBuilder()
            .append("[onMessage] ")
            .append(customMessage)
        // The extra field is JSON parsed into PushMessageBean, and the safe call on the next line
        // means a null bean dispatches nothing.
        val pushMessageBean = JSON.parseObject(customMessage.extra, PushMessageBean::class.java)
        // Only type 1 triggers the event, so for example type 2 is ignored.
        if (pushMessageBean?.type == 1) {
            EventDispatcher.getInstance().dispatch(EventMessage(1048614, null))
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        StringBuilder()
            .append("[onRegister] ")
            .append(registrationId)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        StringBuilder().append("[onConnected] ").append(isConnected)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        StringBuilder()
            .append("[onNotifyMessageArrived] ")
            .append(message)
        // Fires for every arrived notification, whatever its content, with the same code as a
        // type-1 custom message.
        EventDispatcher.getInstance().dispatch(EventMessage(1048614, null))
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        StringBuilder()
            .append("[onNotifyMessageDismiss] ")
            .append(message)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        StringBuilder()
            .append("[onNotifyMessageOpened] ")
            .append(message)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        StringBuilder()
            .append("[onCommandResult] ")
            .append(cmdMessage)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        // Requires the intent to carry extras, because the !! throws NullPointerException when
        // there are none.
        val nActionExtra =
            intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        StringBuilder().append("[onMultiActionClicked] --- ").append(nActionExtra)
        // A click that has no action extra ends here.
        if (nActionExtra == null) {
            return
        }
        when (nActionExtra) {
            "my_extra1" -> {}
            "my_extra2" -> {}
            "my_extra3" -> {}
        }
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        // The base handler runs first, then the state and source are put into the string.
        super.onNotificationSettingsCheck(context, isOn, source)
        StringBuilder()
            .append("[onNotificationSettingsCheck] isOn:")
            .append(isOn)
            .append(",source:")
            .append(source)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        //tag增删查改的操作会在此方法中回调结果。
        PushTagHandler.getInstance().handleTagResult(context, jPushMessage)
        // PushTagHandler gets the result before the base receiver does.
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        //查询某个tag与当前用户的绑定状态的操作会在此方法中回调结果。
        PushTagHandler.getInstance().handleCheckTagResult(context, jPushMessage)
        // As with tag operations, PushTagHandler sees the check result first and the base receiver
        // runs after it.
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

}
