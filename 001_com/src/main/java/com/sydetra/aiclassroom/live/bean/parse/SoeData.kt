package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param evalMode       int 评测模式
 * @param scoreCoeff     string 评测难度系数
 * @param appId          string 应用APPID
 * @param token          string 临时凭证
 * @param tmpSecretId    string 临时密钥ID
 * @param tmpSecretKey   string 临时密钥
 */
data class SoeData(
    @SerializedName("eval_mode")
    val evalMode: Int,
    @SerializedName("score_coeff")
    val scoreCoeff: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("tmp_secret_id")
    val tmpSecretId: String,
    @SerializedName("tmp_secret_key")
    val tmpSecretKey: String
) : Serializable {
    /**
     * Two instances hash alike only when all six values match, including the temporary
     * credentials, so refreshed credentials give a different hash and unequal objects.
     */
    override fun hashCode(): Int {
        var result = evalMode
        result = 31 * result + scoreCoeff.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + tmpSecretId.hashCode()
        result = 31 * result + tmpSecretKey.hashCode()
        return result
    }
}
