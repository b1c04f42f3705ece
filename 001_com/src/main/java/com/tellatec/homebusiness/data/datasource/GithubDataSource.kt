package com.tellatec.homebusiness.data.datasource

import android.util.Log

import com.tellatec.homebusiness.data.model.RepoSearchResponse

import component.net.NetHelper

object GithubDataSource {
    /**
     * Readable anywhere but reassignable only inside this object; the search query is fixed in the
     * URL.
     */
    // The system property backend.url (the local backend stand-in, for runs and tests) takes the
    // place of the host, as for the app's other hosts.
    var URL_GitHub = (System.getProperty("backend.url") ?: "https://api.github.com") + "/search/repositories?q=nihao"
        private set

    suspend fun getResult(): RepoSearchResponse {
        Log.e("demo","getResult")
        return NetHelper.getInstance()
            .doGet()
            .addHeader("Authorization", "hello")
            .url(URL_GitHub)
            .buildEvent()
            .execute(RepoSearchResponse::class.java)
    }
}
