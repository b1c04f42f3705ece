package core

import app.core.DensityUtils2
import component.toolkit.utils.ScreenUtils

/** A size in dp as whole pixels, in the call form the plan dialogs use: 90f.dpToPx. */
val Float.dpToPx: Int
    get() = DensityUtils2.dpToPx(this)

/** The screen's width in pixels. */
val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()
