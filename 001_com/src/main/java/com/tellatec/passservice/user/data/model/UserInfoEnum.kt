package com.tellatec.passservice.user.data.model

/**
 * The kind of a profile row, which picks its layout in UserAdapter: the avatar image, an editable
 * text, a picked value, or a value that is only shown.
 */
enum class UserInfoEnum {
    IMAGE, EDIT, SELECT, SHOW
}
