/*
 * Pings three hosts in concurrent async jobs and appends each job's whole output to the single
 * list held by resultLists.
 */
package com.tellatec.report.txbox

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.launchJobs(
    resultLists: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>>
) {
    // 启动三个协程
    val job1 = async {
        resultLists.element.addAll(PingUtil.runPing(PingUtil.buildPingCommand("www.baidu.com")))
    }
    val job2 = async {
        resultLists.element.addAll(PingUtil.runPing(PingUtil.buildPingCommand("vod.learnapp.example")))

    }
    val job3 = async {
        resultLists.element.addAll(PingUtil.runPing(PingUtil.buildPingCommand("playvideo.qcloud.com")))
    }

    // 等待三个协程都完成
    job1.join()
    job2.join()
    job3.join()

}
