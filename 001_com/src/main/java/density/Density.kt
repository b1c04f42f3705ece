package density

import com.tellatec.helper.toPixels

/** This many dp, in whole pixels. */
val Float.dp: Int
    get() = toPixels()

/** This many dp, in whole pixels (the same value as dp). */
val Float.dpc: Int
    get() = toPixels()
