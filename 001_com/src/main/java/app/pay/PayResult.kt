/*
 * Copies the resultStatus, result and memo entries of an Alipay result map into fields; other keys
 * are ignored and missing keys leave nulls.
 */
package app.pay

/**
 * 支付宝支付结果
 */
class PayResult {

    /**
     * Readable from outside but set only by the constructor.
     */
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    private var memo: String? = null

    constructor(rawResult: Map<String, String>) {
        for (key in rawResult.keys) {
            when (key) {
                "resultStatus" -> resultStatus = rawResult[key]
                "result" -> result = rawResult[key]
                "memo" -> memo = rawResult[key]
                else -> {
                }
            }
        }
    }
}
