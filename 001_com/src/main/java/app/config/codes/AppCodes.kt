/*
 * Fixed type and platform code strings, reached through the object itself.
 */
package app.config.codes

/**
 * App 编码配置
 */
object AppCodes {
    val instance: AppCodes get() = this

    /**
     * 类型编码
     */
    fun getTypeCode(): String = "6"

    /**
     * 平台编码
     */
    fun getPlatformCode(): String = "2"

}
