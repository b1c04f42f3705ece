/*
 * Sound URLs for a Go question, read from the interactive_content node of ResWeiQiBean; all five
 * are plain Strings.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ResWeiQiAudioBean {

    @JSONField(name = "piece_down")
    public String pieceDown;

    @JSONField(name = "sou")
    public String sou;

    @JSONField(name = "right")
    public String right;

    @JSONField(name = "try_again")
    public String tryAgain;

    // 来自音频地址
    @JSONField(name = "back_music")
    public String backMusic;
}
