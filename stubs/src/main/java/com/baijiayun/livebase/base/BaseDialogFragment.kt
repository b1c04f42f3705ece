// Stand-in for the Baijiayun live SDK's base dialog fragment (the vendor's live-room UI is absent): a plain
// DialogFragment that the room's dialogs extend.
package com.baijiayun.livebase.base

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment()
