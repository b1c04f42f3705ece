/*
 * Holds one shared record of a video playback session: a text log of steps, the last error type, a
 * URL and the current video's ids. append adds a "[步骤]" line with a JSON body to the log, while
 * getError stores its desc as the error type and returns an "[ERROR]" JSON line without adding it
 * to the log. init empties the log between sessions. All callers share the single eager instance
 * and its unsynchronized StringBuilder.
 */
package com.component.videoplayer.player.tx.bean;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FlowPathSaveInfo {
    /***视频链接*/
    public String videoUrl ="";

    /**课程 ID**/
    public String courseId = "";
    /**课时ID**/
    public String lessonId = "";
    /***错误标记*/
    private String errorType = "";
    private String url= "";
    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private static FlowPathSaveInfo instance = new FlowPathSaveInfo();

    private VideoCommonBean mVideoCommonBean =new VideoCommonBean();

    private FlowPathSaveInfo() {

    }
    private StringBuilder  flowPath = new StringBuilder();

    public void append(String desc, String content){
        // Gson writes the bean's public fields, so append("load","ok") adds
        // [步骤]{"desc":"load","content":"ok"} and a newline.
        String html ="[步骤]"+toJson(new FlowPathSaveInfoBean(desc,content));
        flowPath.append(html+"\n");
    }

    /**得到错误 json**/
    public String getError(int code, String desc, String content){
        // Recording the error type is a side effect; the returned line must be logged or sent by
        // the caller.
        setErrorType(desc);
        return "[ERROR]"+toJson(new VideoErrorBean(code+"",desc,content));
    }

    public String toJson(Object object){
        // A new Gson is built on every call.
        return new Gson().toJson(object);
    }

    public String getTime(String fromat){
        SimpleDateFormat sdf  =null;
        String formatStr = "";
        // An invalid pattern throws from SimpleDateFormat; the catch turns that into an empty
        // string.
        try {
            sdf= new SimpleDateFormat(fromat);
            formatStr= sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
        }

        return formatStr;
    }

    public static FlowPathSaveInfo getInstance() {
        return instance;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    /**
     * Returns the live builder, not a copy, so changes by the caller change the log itself.
     */
    public StringBuilder getFlowPath() {
        return flowPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void init(){
        // The error type is cleared only when the log has content; with an empty log the previous
        // error type stays.
        if(flowPath.length()>0){
            flowPath.delete(0,flowPath.length());
            setErrorType("");
        }else{
            return;
        }


    }

    public VideoCommonBean getmVideoCommonBean() {
        return mVideoCommonBean;
    }

    public void setVideoCommonBean(VideoCommonBean mVideoCommonBean) {
        this.mVideoCommonBean = mVideoCommonBean;
    }
}
