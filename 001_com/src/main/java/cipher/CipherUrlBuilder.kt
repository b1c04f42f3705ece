package cipher

/**
 * The cast link of an encrypted lesson video: the server's encrypted payload, kept as it is, with
 * the user id and the server's timestamp as query parameters; the receiver decrypts it.
 */
class CipherUrlBuilder(
    private val uid: String,
    private val timestamp: Long,
    private val encrypt: String?
) {
    fun build(): String {
        val base = encrypt ?: ""
        val separator = if (base.contains('?')) '&' else '?'
        return "$base${separator}uid=$uid&timestamp=$timestamp"
    }
}
