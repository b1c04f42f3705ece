package com.tellatec.minebusiness.data.model

/**
 * The Kotlin form that the settings and account screens call MineItemModel in (named arguments,
 * which the Java constructors can't take). The settings rows flag with isShowNext exactly the rows
 * that need a login, the model's needLogin. A row with its own type (help switch, help row, group
 * gap) shows tips as its subtitle; a plain row shows them as tips.
 */
fun MineItemModel(
    type: Int = MineItemModel.TYPE_NORMAL,
    isShowNext: Boolean,
    resId: Int = 0,
    text: String,
    tips: String,
    action: MineItemModel.ItemClickAction,
): MineItemModel = if (type == MineItemModel.TYPE_NORMAL) {
    MineItemModel(isShowNext, resId, text, tips, action)
} else {
    MineItemModel(type, isShowNext, text, tips, action)
}

/** The account-management rows: a title, tips and, for the WeChat row, the avatar url (route). */
fun MineItemModel(
    needLogin: Boolean,
    title: String,
    tips: String,
    route: String? = null,
    callback: MineItemModel.ItemClickAction,
): MineItemModel = MineItemModel(needLogin, 0, title, tips, route, callback)
