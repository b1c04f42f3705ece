package app.config.codes

/**
 * App 编码配置
 */
object AppCodes {

    /**
     * 类型编码
     */
    val typeCode: String = "6"

    /**
     * 平台编码
     */
    val platformCode: String = "2"

}
