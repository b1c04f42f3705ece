// Stand-in for the Baijiayun pad live room's room view model (the vendor's live-room UI is absent): the router
// view model it reports to.
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomViewModel(val routerViewModel: RouterViewModel) : BaseViewModel()
