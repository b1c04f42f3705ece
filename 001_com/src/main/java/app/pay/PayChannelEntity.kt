/*
 * Holds one payment channel option with a mutable selection flag; equality compares toString text,
 * so all four fields, including isSelect, must match.
 */
package app.pay

class PayChannelEntity(
    val payType:Int,
    val payImg:Int,
    val payName:String?,
    var isSelect:Boolean
                       ) {

    override fun equals(other: Any?): Boolean {
        return toString() == other.toString()
    }

    override fun toString(): String {
        return "PayChannelEntity(payType=$payType, payImg=$payImg, payName=$payName, isSelect=$isSelect)"
    }


}
