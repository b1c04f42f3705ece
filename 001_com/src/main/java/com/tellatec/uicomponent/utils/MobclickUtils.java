/*
 * Holds the analytics event ids used across the app and sends events to the Umeng MobclickAgent,
 * using the application object from AppHolder as the context. The no-parameter path (report,
 * reportEvent) always attaches the shared clickExtras map, while the parameter path
 * (reportWithParams, reportEventWithParams) forwards the caller's map unchanged. Callers pass one
 * of the id strings below, or any other string, as the event id.
 */
package com.tellatec.uicomponent.utils;

import com.umeng.analytics.MobclickAgent;

import app.core.AppHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计
 */
public class MobclickUtils {
    /**
     * Each string here is the event id sent with an event; the trailing comments name the screen
     * or action it counts.
     */
    public static String txVideoRecordErrorEvent = "throw_tx_video_record_error";//腾寻
    public static String buildPlayEntityAndPlayErrorEvent = "build_play_entity_and_play_error";
    public static String homeOnkeyClick = "home_onkey_click";
    public static String homeTopTabsClick = "home_toptabs_click";//顶部Tab点击
    public static String homeServiceClick = "home_service_click";

    public static String noteUploadPage = "note_upload_page";//笔记-笔记上传页面
    public static String noteUploadBtnClick = "note_upload_btn_click";//笔记-笔记上传页面提交
    public static String noteUploadAddPhotoClick = "note_upload_add_photo_click";//笔记-笔记上传添加照片
    public static String noteUploadGuideCameraClick = "note_upload_guide_camera_click";//笔记-笔记上传页面跳转相机
    public static String noteDetailPage = "note_detail_page";//笔记-笔记详情页面
    public static String noteDetailReuploadClick = "note_detail_reupload_click";//笔记-笔记详情重新上傳
    public static String noteDetailShareWechatClick = "note_detail_share_wechat_click";//笔记-笔记详情页面点击分享到微信(朋友圈)
    public static String noteDetailShareWechatFriendClick = "note_detail_share_wechat_friend_click";//笔记-笔记详情页面点击分享到微信(朋友)

    public static String safeProxy = "safe_proxy";//代理
    public static String safeVirtualDevice = "safe_virtual_device";//虚拟设备


    public static String studyRecentlyMore = "study_recently_more";
    public static String studyLessonCardStartStudy = "study_lessoncard_startstudy";
    public static String studyTabClick = "study_tab_click";
    public static String studyRecentlyClick = "study_recently_click";

    public static String trainingExitDialogExitClick = "training_exit_dialog_exit_click";
    public static String trainingTabVocabularyAccumulateClick = "training_tab_vocabulary_accumulate_click";
    public static String trainingTabChinaAncientClick = "training_tab_china_ancient_click";
    public static String trainingTabWorldHistoryClick = "training_tab_world_history_click";
    public static String trainingTabReadingComprehensionClick = "training_tab_reading_comprehension_click";
    public static String trainingTabWritingSkillsClick = "training_tab_writing_skills_click";
    public static String trainingVocabularyAccumulateVideoClick = "training_vocabulary_accumulate_video_click";
    public static String trainingChinaAncientVideoClick = "training_china_ancient_video_click";
    public static String trainingWorldHistoryVideoClick = "training_world_history_video_click";
    public static String trainingReadingComprehensionVideoClick = "training_reading_comprehension_video_click";
    public static String trainingWritingSkillsVideoClick = "training_writing_skills_video_click";
    public static String trainingSettingClick = "training_setting_click";

    public static String ixnoriaHomeTabTrainingClick = "ixnoria_home_tab_training_click";
    public static String ixnoriaHomeTabErrorQuestionClick = "ixnoria_home_tab_error_question_click";
    public static String ixnoriaHomeTabDataClick = "ixnoria_home_tab_data_click";
    public static String messageIconClick = "message_icon_click";
    public static String messageListCardClick = "message_list_card_click";
    public static String ixnoriaAvatarClick = "ixnoria_avatar_click";

    // The older training home's names for the ids above; its top image has no id above and
    // reports its own name.
    public static final String TRAINING_TAB_CLICK = ixnoriaHomeTabTrainingClick;
    public static final String PROBLEM_BOOK_TAB_CLICK = ixnoriaHomeTabErrorQuestionClick;
    public static final String LINK_DATA_TAB_CLICK = ixnoriaHomeTabDataClick;
    public static final String AVATAR_CLICK = ixnoriaAvatarClick;
    public static final String TOP_IMAGE_CLICK = "top_image_click";

    /**
     * Event id for clicks reported by operation type.
     */
    public static String operationClickType = "operation_click_type";
    public static String lelinkRecordErrorEvent = "throw_lelink_record_error";//乐播


    /**
     * Shared by every reportEvent call; because it is a public static map, any entry added or
     * removed elsewhere is sent with all later no-parameter reports.
     */
    public static Map<String, Object> clickExtras = new HashMap<String, Object>();

    static {
        // Runs once when the class loads, so the single "click" entry is already present before
        // the first reportEvent call.
        clickExtras.put("click", "点击了");
    }

    public static void reportEvent(String id) {
        // Concatenating with an empty string turns a null id into the four-character string "null"
        // instead of passing null to the agent.
        MobclickAgent.onEventObject(AppHolder.getInstance().app, "" + id, clickExtras);
    }

    public static void reportEventWithParams(String id, Map<String, Object> Params) {
        // The caller's map goes to the agent as given, with no copy and no merging with
        // clickExtras.
        MobclickAgent.onEventObject(AppHolder.getInstance().app, "" + id, Params);
    }

    public static void report(String id) {
        // Delegates directly, so events reported here carry the shared clickExtras map.
        reportEvent(id);
    }

    public static void reportWithParams(String id, Map<String, Object> params) {
        // Delegates directly, so the caller's params replace clickExtras rather than adding to it.
        reportEventWithParams(id, params);
    }

}
