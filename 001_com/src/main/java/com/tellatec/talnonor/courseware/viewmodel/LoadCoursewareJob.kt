/*
 * Fetches the courseware resource for a homework request, then downloads and unpacks its package.
 * It records the package MD5 on the view model and returns the page URLs resolved against the
 * unpacked files. It returns an empty list when either the resource lookup or URL resolution
 * yields null.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.tellatec.talnonor.courseware.model.HomeworkRequestParams
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import com.tellatec.talnonor.telteRex.util.downloadAndUnzip
import com.tellatec.talnonor.telteRex.util.resolveUrls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend fun HomeworkCourseViewModel.loadCoursewareJob(params: HomeworkRequestParams): List<String> {
    val gson = Gson()
    val json = gson.toJson(params)
    // Round-trips the params through Gson JSON to turn their fields into the string map the
    // repository expects.
    val map = gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)


    val data =
        HomeworkRepoResource.getCourseResource(
            map
        ) ?: return emptyList()

    val offlineFilePath =
        downloadAndUnzip(data.resource.package_url, data.resource.package_md5)
    offlineFileMD5 = data.resource.package_md5
    return resolveUrls(data.page_list, offlineFilePath) ?: emptyList()
}
