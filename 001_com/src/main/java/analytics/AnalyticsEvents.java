/*
 * Holds the event id strings sent to the Umeng MobclickAgent SDK, plus two static helpers that
 * report an id against the application object taken from AppHolder. logEvent attaches one shared
 * parameter map built in the static initializer. logEventWithParams sends a map supplied by the
 * caller instead. The ids are public static fields that are not final, so any code can reassign
 * one before it is logged.
 */
package analytics;

import com.umeng.analytics.MobclickAgent;

import app.core.AppHolder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvents {
    /**
     * The string value, not the field name, is what reaches the SDK, with its casing kept exactly,
     * e.g. "aiU_bottom_speak_area_drag" is sent as written.
     */
    public static String txPlayerLoadingTime="tx_player_loading_time";
   public static String aiuBottomSpeakAreaDrag="aiU_bottom_speak_area_drag";
   public static String aiPlayerOpenNote="ai_player_open_note";
   public static String aiPlayerSaveNote="ai_player_save_note";
   public static String learnProgressReport="learn_progress_report";

   public static String splashShow="splash_show";
   public static String splashClick="splash_click";
   public static String homePopupShow="home_popup_show";
   public static String homePopupClick="home_popup_click";
    public static String deviceSupportedAbis="device_supported_abis";//设备指令集
   public static String keyTxSdkPlayError="key_tx_sdk_play_error";
    public static String studyPlanClickEvent="study_plan_click_event";
    public static String studyPlanCourseCard="study_plan_course_card";

   /**
    * The spelling and mixed case of these values are part of the reported id. Changing them would
    * report under a different event id.
    */
   public static String topTeacherCouresView="Top_teacher_coures_View";
   public static String topTeacherCouresClick="Top_teacher_coures_Click";
   public static String eventAudioCourse="event_audio_course";
   public static String screenCastingView="screen_casting_view";
    public static String safeProxy="safe_proxy";//当前用户手机为代理或抓包
    public static String safeVirtualDevice="safe_virtual_device";//虚拟设备或模拟器
    public static String studyRecentlyMore="study_recently_more";//学习中心  最近学习更多按钮点击量
    public static String studyLessoncardStartstudy="study_lessoncard_startstudy";//学习中心  最近学习开始学习按钮点击量
    public static String studyTabClick="study_tab_click";
    public static String studyRecentlyClick="study_recently_click";//学习中心 首页 最近学习模块点击次数，
   public static String trainingExitDialogExitClick="training_exit_dialog_exit_click";//退出弹窗
    public static String trainingTabVocabularyAccumulateClick="training_tab_vocabulary_accumulate_click";//顶部TAB：词汇积累
    public static String trainingTabChinaAncientClick="training_tab_china_ancient_click";//顶部TAB：中国古代史
    public static String trainingTabWorldHistoryClick="training_tab_world_history_click";//顶部TAB：世界史
    public static String trainingTabReadingComprehensionClick="training_tab_reading_comprehension_click";//顶部TAB：阅读理解
    public static String trainingTabWritingSkillsClick="training_tab_writing_skills_click";//顶部TAB：书面表达
    public static String trainingSettingClick="training_setting_click";//右下：设置
    public static String messageIconClick="message_icon_click";//首页、我的模块红点的点击量
    public static String messageListCardClick="message_list_card_click";//消息列表页面，与班主任的聊天卡点击量

    public static String operationClickType="operation_click_type";
    public static String throwTxVideoRecordError="throw_tx_video_record_error";//录屏异常上报
    public static String buildPlayEntityAndPlayError="build_play_entity_and_play_error";//播放器异常上报

    //首页 点击启动的开启
    public static String homeOnkeyClick = "home_onkey_click";
    //导航栏 点击tab
    public static String homeToptabsClick = "home_toptabs_click";
    //金刚位点击
    public static String homeServiceClick = "home_service_click";
    //上传笔记 页面启动
    public static String noteUploadPage = "note_upload_page";
    //上传笔记 点击上传
    public static String noteUploadBtnClick = "note_upload_btn_click";
    //上传笔记 点击添加照片
    public static String noteUploadAddPhotoClick = "note_upload_add_photo_click";
    //上传笔记 点击引导弹窗-拍照
    public static String noteUploadGuideCameraClick = "note_upload_guide_camera_click";

    //笔记详情 页面展示
    public static String noteDetailPage = "note_detail_page";
    //笔记详情 微信分享按钮点击
    public static String noteDetailShareWechatClick = "note_detail_share_wechat_click";
    //笔记详情 分享朋友圈按钮点击
    public static String noteDetailShareWechatFriendClick = "note_detail_share_wechat_friend_click";
    //笔记详情 重新上传按钮点击
    public static String noteDetailReuploadClick = "note_detail_reupload_click";

    /**
     * Sends eventId with the shared eventParams map, so every event logged this way carries the
     * same single "click" entry. Appending "" turns a null id into the string "null" instead of
     * passing null on.
     */
    public static void logEvent(String eventId) {
        MobclickAgent.onEventObject(AppHolder.getInstance().app, eventId + "", eventParams);
    }
    /**
     * params is passed through as given and is not merged with eventParams. The "click" entry is
     * absent unless the caller adds it.
     */
    public static void logEventWithParams(String eventId,Map<String,Object> params) {
        MobclickAgent.onEventObject(AppHolder.getInstance().app, eventId + "", params);
    }
    /**
     * logEvent hands this same public map to every call. Mutating it changes what all later
     * logEvent calls send.
     */
    public static Map<String,Object> eventParams;
    static {
        // The static initializer runs when the class is first initialized, which is before
        // logEvent can be called, so logEvent never sees this field unset.
        eventParams = new HashMap<>();
        eventParams.put("click","点击了");
    }
}
