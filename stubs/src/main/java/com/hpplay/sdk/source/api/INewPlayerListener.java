// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onStart(CastBean bean);

    void onLoading(CastBean bean);

    void onPause(CastBean bean);

    void onInfo(CastBean bean, int what, int extra);

    void onInfo(CastBean bean, int what, String extra);

    void onVolumeChanged(CastBean bean, float percent);

    void onCompletion(CastBean bean, int type);

    void onSeekComplete(CastBean bean, int position);

    void onError(CastBean bean, int what, int extra);

    void onStop(CastBean bean);

    void onPositionUpdate(CastBean bean, long duration, long position);
}
