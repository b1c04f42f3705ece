// Stand-in for the Baijiayun live UI's error page model (the vendor's live-room UI is absent).
package com.baijiayun.liveuibase.error

class ErrorFragmentModel
