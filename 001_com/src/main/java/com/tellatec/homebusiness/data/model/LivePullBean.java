package com.tellatec.homebusiness.data.model;

public class LivePullBean{
    /**
     * webRtc : webRtc拉流地址
     * flv : flv拉流地址
     * hls : hls拉流地址
     * rtmp : rtmp拉流地址
     */

    public String webRtc;
    public String flv;
    public String hls;
    public String rtmp;
}
