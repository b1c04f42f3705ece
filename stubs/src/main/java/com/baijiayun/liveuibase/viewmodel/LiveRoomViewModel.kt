// Stand-in for the Baijiayun pad live room's room view model (the vendor's live-room UI is absent): the router
// view model it reports to, and the room server's events it passes through the room's filters and updaters
// into the router's live data (on the main thread), until it is cleared.
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.liveuibase.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class LiveRoomViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {
    override fun subscribe() {
        val room = routerViewModel.liveRoom
        val studentLottery = SubscribeStudentLotteryResultFilter40(routerViewModel)
        val studentCommandLottery = SubscribeStudentCommandLotteryFilter42(routerViewModel)
        val main = AndroidSchedulers.mainThread()
        compositeDisposable.addAll(
            room.observableOfLotteryResult.filter { studentLottery(it) }.observeOn(main)
                .subscribe(SubscribeAction2LotteryUpdater41(routerViewModel)),
            room.observableOfCommandLotteryStart.filter { studentCommandLottery(it) }.observeOn(main)
                .subscribe(SubscribeActionCommandLotteryStartUpdater43(routerViewModel)),
            room.observableOfAnswerStart.observeOn(main).subscribe(SubscribeAnswerStartUpdater48(routerViewModel)),
            room.observableOfMsgWallState.observeOn(main).subscribe(SubscribeMsgWallStateUpdater54(routerViewModel)),
            room.observableOfRollCallResult.observeOn(main).subscribe(SubscribeRollCallResultUpdater50(routerViewModel)),
            room.observableOfQuestionPublished.observeOn(main)
                .subscribe(SubscribeQuestionPublishedHandler44(routerViewModel, this)),
            room.observableOfQuestionSend.observeOn(main).subscribe(SubscribeQuestionSendHandler45(routerViewModel, this)))
    }
}
