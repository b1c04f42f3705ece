package statistics

import com.tellatec.uicomponent.utils.MobclickUtils

/**
 * The training pages' statistics events: each id is the app's own event id in MobclickUtils, and
 * onEvent reports it through MobclickUtils.reportEvent.
 */
object DiacrisisStat {
    // The exit-training dialog's exit button (the answer page reports the same id).
    val EXIT_TRAINING: String = MobclickUtils.trainingExitDialogExitClick

    // The training videos of the five training tabs, in the tabs' order.
    val TRAINING_VIDEO_1: String = MobclickUtils.trainingVocabularyAccumulateVideoClick
    val TRAINING_VIDEO_2: String = MobclickUtils.trainingChinaAncientVideoClick
    val TRAINING_VIDEO_3: String = MobclickUtils.trainingWorldHistoryVideoClick
    val TRAINING_VIDEO_4: String = MobclickUtils.trainingReadingComprehensionVideoClick
    val TRAINING_VIDEO_5: String = MobclickUtils.trainingWritingSkillsVideoClick

    fun onEvent(id: String) {
        MobclickUtils.reportEvent(id)
    }
}
