/*
 * Sends study progress reports through StudyRepo.uploadProgress on GlobalScope coroutines and uses
 * a local report database as a retry store. reportProgress sends one JSON string right away and,
 * if the call throws, saves it under the current user's uid. reportFailData later reads that
 * user's saved rows, sends each again and deletes every row the server accepts with code 200.
 */
package com.tellatec.talnonor.study.data

import android.text.TextUtils
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import com.tellatec.talnonor.room.ReportDatabase
import com.tellatec.talnonor.room.model.ReportInfo
import com.tellatec.talnonor.study.data.repo.StudyRepo
import com.alvobex.bindinterfaceapi.InterfaceBinder
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import component.toolkit.utils.ToastUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 功能：上报公共类
 */
object ReportManager {

    fun init() {
    }

    /**
     * 查询数据库中上报失败的数据并重新上报
     */
    fun reportFailData() {
        val userInfo = InterfaceBinder.getInstance().getService(IUserInfoService::class.java)
        // This query runs on the calling thread before any coroutine starts, so an empty list
        // returns without launching anything.
        val failReportList = ReportDatabase.getInstance(App.getInstance().context).reportDao().getReportsByUid(userInfo.uid)
        LogUtils.log("-----上报接口----room----开始条数----" + failReportList.size)
        if (failReportList.isEmpty()) return
        GlobalScope.launch {
            // The try wraps the whole loop, so one thrown upload ends the pass and the rows after
            // it wait for the next call.
            try {
                failReportList.forEach {
                    val params = mutableMapOf<String, String>()
                    params["data"] = it.data
                    val res = StudyRepo.uploadProgress(params)
                    // Only a non-null response with code 200 deletes the row; any other response
                    // leaves it stored for a later retry.
                    if (res != null && res.code == 200) {
                        LogUtils.log("-----上报接口----room----成功----" + it.data)
                        // 成功，删除本地数据库
                        val reportDao = ReportDatabase.getInstance(App.getInstance().context).reportDao()
                        reportDao.deleteReport(it)
                    }
                }
            } catch (e: Exception) {
                LogUtils.log("-----上报接口----room----报错----" + e.message)
            } finally {
                // Placed in finally so the remaining count is logged after both success and
                // failure.
                val failReportListAgain = ReportDatabase.getInstance(App.getInstance().context).reportDao().getReportsByUid(userInfo.uid)
                LogUtils.log("-----上报接口----room----本地剩余----" + failReportListAgain.size)
            }
        }
    }

    // 实时上报
    fun reportProgress(jsonString: String) {
        // A null or empty string shows a toast and sends nothing.
        if (TextUtils.isEmpty(jsonString)) {
            ToastUtils.show("上报参数不能为空！")
            return
        }
        GlobalScope.launch {
            try {
                val params = mutableMapOf<String, String>()
                params["data"] = jsonString
                // The response is not checked, so only a thrown exception sends the report to the
                // local store.
                StudyRepo.uploadProgress(params)
            } catch (e: Exception) {
                LogUtils.log("-----上报接口报错-----" + e.message)
                // 存储到本地数据库
                val userInfo = InterfaceBinder.getInstance().getService(IUserInfoService::class.java)
                val reportDao = ReportDatabase.getInstance(App.getInstance().context).reportDao()
                // The row is saved under the uid read at failure time, which matches the uid query
                // in reportFailData.
                reportDao.insertReport(ReportInfo(userInfo.uid, jsonString))
            }
        }
    }
}
