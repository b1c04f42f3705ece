// Stand-in for the Baijiayun BLive SDK's room context: entering a room is two tasks, the token by
// sign from the room server (the tree's RetrofitManager, at the setting backend.url) and, for an
// anchor, the join of the RTC room on the BRTC stand-in. The room's reports go to the same host.
// A refused token fails with the server's code, a failed request with BLiveError's code for a
// throwable. Mixed streams need the RTMP engine and transcoding server: not rebuilt, they do nothing.
package com.baijiayun.blive.context;

import android.content.Context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.BLiveConstants;
import com.baijiayun.blive.network.ReportManager;
import com.baijiayun.blive.network.RetrofitManager;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.brtc.sdk.BRTC;
import org.brtc.sdk.BRTCDef;

/**
 * setLiveParams must come before createRoomTaskQueue: the queue reads the params once, and null
 * params throw there before any task is added. destroy clears pending token requests and the join
 * flag, but leaves the params in place.
 */
public class BLiveContextImpl implements BLiveContext {
    private final Context context;
    private final BLiveRoomServer roomServer = new BLiveRoomServer();
    private final CompositeDisposable requests = new CompositeDisposable();
    private BLiveListener listener;
    private BLiveDef.BLiveParams liveParams;
    private boolean joinWebRTCRoom;

    public BLiveContextImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setBLiveListener(BLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public BLiveRoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public BLiveDef.BLiveParams getLiveParams() {
        return liveParams;
    }

    @Override
    public void setLiveParams(BLiveDef.BLiveParams params) {
        liveParams = params;
    }

    @Override
    public SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener queueListener) {
        BLiveDef.BLiveParams params = liveParams;
        String host = BLiveConstants.getHostUrl(RetrofitManager.deployType);
        ReportManager.getInstance().initReport("", params.getRoomId(), params.getUserId(), "",
                params.getType().getType(), host, 0, context);
        SDKTaskQueue queue = new SDKTaskQueue(queueListener);
        queue.add(new SDKTaskQueue.TaskItem<JsonObject>() {
            @Override
            protected void run() {
                JsonObject sign = new JsonObject();
                sign.addProperty("sign", params.getSig());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sign.toString());
                requests.add(RetrofitManager.getApiService().getTokenBySign(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(answer -> {
                            if (answer.isSuccess()) {
                                done(answer.getData());
                            } else {
                                fail(BLiveError.getNewError(answer.getCode()));
                            }
                        }, error -> fail(BLiveError.getNewError(error))));
            }
        });
        if (params.getType() == BLiveDef.BLiveRoleType.BLiveRoleAnchor) {
            queue.add(new SDKTaskQueue.TaskItem<Boolean>() {
                @Override
                protected void run() {
                    BRTC.sharedInstance(context).enterRoom(new BRTCDef.BRTCParams(params.getAppId(), params.getRoomId(),
                            params.getUserId(), params.getSig(), BRTCDef.BRTCRoleType.BRTCRoleAnchor));
                    joinWebRTCRoom = true;
                    done(true);
                }
            });
        }
        return queue;
    }

    @Override
    public boolean isJoinWebRTCRoom() {
        return joinWebRTCRoom;
    }

    @Override
    public void playMixStream(BLiveView view, String mixStreamId, String url, boolean videoOn, boolean audioOn) {
    }

    @Override
    public void stopMixStream(String mixStreamId, String url) {
    }

    @Override
    public void startMixTranscode(BLiveDef.MixStreamParams params) {
    }

    @Override
    public void stopMixTranscode(String mixStreamId) {
    }

    @Override
    public void destroy() {
        requests.clear();
        joinWebRTCRoom = false;
        listener = null;
    }
}
