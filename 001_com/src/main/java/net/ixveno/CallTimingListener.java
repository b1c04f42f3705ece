/*
 * Records wall-clock milliseconds at three OkHttp call events and derives two latencies from them.
 * callStart sets the baseline, connectEnd or connectFailed sets the connect time, and
 * responseHeadersStart sets the header time.
 */
package net.ixveno;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class CallTimingListener extends EventListener {
    public long callStartTime;
    public long connectEndTime;
    public long responseHeadersStartTime;

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStartTime = System.currentTimeMillis();
    }


    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        connectEndTime = System.currentTimeMillis();
    }


    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt also stamps connectEndTime, so the connect latency measures time until
        // the last attempt ended, success or not.
        connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersStartTime = System.currentTimeMillis();
    }

    public long getResponseHeadersLatency(){
        // Time from call start to the start of response headers, e.g. start 1000 and headers at
        // 1350 give 350.
        return responseHeadersStartTime - callStartTime;
    }


    public long getConnectLatency(){
        // For example, start 1000 and connect end 1120 give 120.
        return connectEndTime - callStartTime;
    }


}
