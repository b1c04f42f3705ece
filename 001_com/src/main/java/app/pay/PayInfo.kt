package app.pay

/**
 * A WeChat Pay order as the backend hands it over, copied onto the SDK's PayReq.
 */
class PayInfo {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
