package handler

/**
 * A screen that asks for permissions before an upload: what runs once they are granted, and the
 * login token the upload is sent with.
 */
interface PermissionCallback {
    fun agreeHandlerNext()

    fun getToken(): String
}
