/*
 * Keeps one in-memory red dot list and broadcasts it on the main thread after each change. Loading
 * fetches personal and common records in parallel. Common records whose ids are in a JSON list
 * saved in shared preferences are filtered out. A read report either removes a child under a
 * personal parent (the H5 path) or removes a top-level entry. Personal entries are reported
 * remotely, while common ones are saved locally as read.
 */
package com.tellatec.reddot

import android.text.TextUtils
import app.core.Logger
import app.core.SpHelper
import com.alibaba.fastjson.JSON
import com.tellatec.reddot.data.datasource.RedDotRepo
import com.tellatec.reddotinterface.model.RedDotBean
import com.tellatec.reddotinterface.model.RedDotInfoResponse
import component.event.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.event.EventMessage

object RedDotManager {

    /**
     * One shared response object: loading replaces its list, and removals change that list in
     * place.
     */
    private val redDotInfo = RedDotInfoResponse()

    /**
     * Parses the saved JSON array of read ids, falling back to an empty array when nothing has
     * been stored.
     */
    private fun getReadIdList(): MutableList<String> {
        return JSON.parseArray(
            SpHelper.getInstance("sp_main").getString("main_read_red_dot", "[]"),
            String::class.java
        )
    }

    /**
     * 删除红点
     */
    suspend fun removeRedDotItem(id: String) {
        // 上报红点
        val result = RedDotRepo.reportRedDot(id)

        // A null report result stops here and leaves the local data untouched.
        if (result == null) {
            return
        }

        //移除红点数据
        redDotInfo.list.run {
            // Only personal parents are searched. An event is posted only when a parent becomes
            // empty and is removed, so removing a child from a parent that still has children
            // posts nothing.
            for (item in this) {
                if (item.isUser) {
                    val items = item.children
                    if (items.isNullOrEmpty()) {
                        continue
                    }
                    for (child in items) {
                        if (child.id == id) {
                            items.remove(child)
                            Logger.e("------红点数据----已移除子项------id----$id----所属父级----${child.superId}")
                            // Breaking right after the removal stops iterating over the list that
                            // was just changed.
                            break
                        }
                    }
                    if (items.size == 0) {
                        remove(item)
                        Logger.e("------红点数据----已移除父级---superId----${item.id}")
                        //发送红点变化消息
                        postRedDotEvent()
                        // The outer break likewise stops iteration once the parent has been
                        // removed.
                        break
                    }
                }
            }
        }
    }

    /**
     * 添加已读的红点id
     */
    fun addReadRedDot(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val readIds = getReadIdList()
        // Ids are not checked for duplicates, so the same id can be appended more than once.
        readIds.add(id!!)
        SpHelper.getInstance("sp_main").putString("main_read_red_dot", JSON.toJSONString(readIds))
    }

    /**
     * 上报红点变化事件
     */
    suspend fun postRedDotEvent() {
        withContext(Dispatchers.Main) {
            // 红点数据变化事件
            EventDispatcher.getInstance()
                .dispatch(EventMessage(1048583, redDotInfo))
        }
    }

    /**
     * 加载红点数据
     */
    suspend fun CoroutineScope.getRedDotInfo() {
        try {
            val list = mutableListOf<RedDotBean>()
            list.clear()

            // Both requests start concurrently in the receiver scope, so awaiting the personal one
            // first does not serialize them.
            val taskUser = async { RedDotRepo.getRedDotInfo() }
            val taskCommon = async { RedDotRepo.getCommonRedDot() }

            val userRedDotRecords = taskUser.await()
            val commonRedDotRecords = taskCommon.await()

            //个性化红点
            userRedDotRecords?.list?.let { it ->
                it.forEach { record ->
                    record.isUser = true
                    // Personal records are flagged isUser so the removal paths can tell them apart
                    // from common ones.
                    list.add(record)
                }
            }
            //公共通用红点
            commonRedDotRecords?.list?.let { it ->
                val readIds = getReadIdList()
                // Read common records are removed from the fetched list itself. For example, read
                // ids [a] with common records [a, b] leaves only b.
                if (readIds.size != 0) {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        if (readIds.contains(iterator.next().id)) {
                            iterator.remove()
                        }
                    }
                }
                it.forEach { record ->
                    list.add(record)
                }
            }

            // The list is replaced only after both fetches succeed, with personal records placed
            // before common ones.
            redDotInfo.list = list
            postRedDotEvent()
        } catch (ex: Exception) {
            // Any failure is logged and the previous list is kept.
            Logger.e("------红点数据----获取数据异常------" + ex.message)
        }
    }

    /**
     * 上报已读通知
     */
    suspend fun reportRedDot(fromH5: Boolean, id: String) {
        try {
            if (fromH5) {
                // H5 reports go straight to removing the child from its personal parent.
                removeRedDotItem(id)
                return
            }
            val target = redDotInfo.list.firstOrNull {
                it.id == id
            } ?: return

            // Common entries are saved as read locally so later loads filter them out, and no
            // remote report is made.
            if (!target.isUser) {
                addReadRedDot(target.id)
                redDotInfo.list.remove(target)

                //发送红点变化消息
                postRedDotEvent()

            } else {
                val items = target.children
                // A personal entry that still has children is left alone. Only a childless one is
                // reported by its badgeId and removed.
                if (!items.isNullOrEmpty()) {
                    return
                }
                // The report result is ignored, so the removal happens whatever it returns.
                RedDotRepo.reportRedDot(target.badgeId)
                redDotInfo.list.remove(target)

                //发送红点变化消息
                postRedDotEvent()
            }
        } catch (ex: Exception) {
            Logger.e("------红点数据----上报数据异常------" + ex.message)
        }
    }
}
