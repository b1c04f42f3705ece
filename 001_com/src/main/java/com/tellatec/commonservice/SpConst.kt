/*
 * Declares nested namespace interfaces, each with an empty companion object so constants can be
 * attached per group.
 */
package com.tellatec.commonservice

interface SpConst {

    interface Main {
        companion object
    }

    interface Config {
        companion object
    }

    interface Advertising {
        companion object
    }

    interface Study {
        companion object
    }

    interface AiuLineScrollNewViewGuideSp {
        companion object
    }

}
