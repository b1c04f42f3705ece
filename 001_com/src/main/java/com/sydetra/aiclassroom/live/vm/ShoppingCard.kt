package com.sydetra.aiclassroom.live.vm

/** The room's shopping card: where its goods show. */
object ShoppingCard {
    object Constants {
        /** Goods of the card's category list, shown only while the cart names them. */
        const val POSITION_CATEGORY = 2
    }
}
