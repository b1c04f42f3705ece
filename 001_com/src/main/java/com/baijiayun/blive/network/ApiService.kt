package com.baijiayun.blive.network

import com.baijiayun.blive.bean.ResponModel
import com.google.gson.l_2

import okhttp3.RequestBody

import vd.p_2

import xf.a_2
import xf.o_2

interface ApiService {

    /**
     * 通过签名获取token
     */
    @o_2("vrm/api/auth/token/blive")
    fun getTokenBySign(@a_2 requestBody: RequestBody): p_2<ResponModel<l_2>>

    /**
     * Same request and response shape as getTokenBySign; only the endpoint path differs.
     */
    @o_2("collection/blive/reports")
    fun getBLiveReportRes(@a_2 requestBody: RequestBody): p_2<ResponModel<l_2>>

}
