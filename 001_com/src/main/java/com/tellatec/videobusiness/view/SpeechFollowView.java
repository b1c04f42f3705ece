/*
 * Runs a read-after-me speaking exercise: it shows each option's picture and text, plays its
 * prompt audio, records the learner through the microphone into an AAC file in the cache
 * directory, sends that file to the speech recognizer, and plays an encouragement clip that may
 * move on to the next sentence. setData must run before any tap, because it stores the beans, the
 * view model and the listener, registers the recognizer callback and the lifecycle observer, and
 * wires every button. optionIndex selects the current sentence and keys both result maps. One
 * MediaPlayer and one MediaRecorder are shared by all flows. Control runs from the title audio to
 * setPoemData, then the prompt, then recording, recognition and afterRecognize, then the
 * encouragement clip, then toNextPoem, and finally the replay panel or btnNext2, which uploads the
 * last recording and notifies the listener.
 */
package com.tellatec.videobusiness.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics.DeviceInfo;
import app.core.AppHolder;
import app.core.DensityUtils2;
import app.core.Logger;
import app.permission.PermissionRationaleDialog;
import app.webview.RefererHeaders;

import com.tellatec.helper.ImageLoader;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.serviceinterface.interfacc.IUserInfoService;
import com.tellatec.speech.KPlayerRecognizeListener;
import com.tellatec.speech.RecognizeType;
import com.tellatec.speech.TXSpeechRecognizeManager;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.AccuracyCalculationResponse;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.vm.KPlayerViewModel;

import permission.request.ForwardToSettingsCallback;
import permission.request.ExplainReasonCallback;
import permission.request.RequestCallback;

import permission.request.ForwardScope;
import permission.request.ExplainScope;

import permission.request.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// KPlayer 跟读自适应view
@SuppressLint("ViewConstructor")
public class SpeechFollowView extends RelativeLayout implements LifecycleObserver {

    /**
     * Countdown ring that doubles as the record button; it stays disabled until the current prompt
     * audio has finished.
     */
    private CountdownRingView btnRecord;
    private ImageView ivAvatar;
    private ImageView playQuestion;
    private ImageView btnNext;
    private ImageView btnNext2;
    private ImageView ivGuide;
    private ImageView ivBack;
    private ImageView ivPlay;
    private TextView textView;
    private ImageView img, ivCover, reRecord;
    private RelativeLayout imgRl, feedbackRl;
    private RelativeLayout bottomRl;
    private ItemClickListener goneViewLis;
    private ResTypeCommonBean resBean;

    private MediaPlayer mediaPlayer;
    private MediaRecorder mMediaRecorder;
    /**
     * True from startRecord until stopRecord; clickRecord uses it to toggle, and playQuestionAudio
     * ignores requests while it is set so prompts never play over the microphone.
     */
    private boolean isRecording;
    /**
     * Request parameters passed unchanged to uploadVoiceInputGetAudio for each recognized
     * sentence.
     */
    private Map<String, String> paramMap;
    /**
     * Path of the most recent recording; "" means there is no usable file, and
     * stopRecordToRecognize then skips recognition.
     */
    private String filePath;
    private String fileName;

    private long totalTime = 0L;
    /**
     * Set by the first record tap; once true, the delayed finger guide is no longer shown.
     */
    private boolean hasClick = false;
    private int optionIndex = 0;
    /**
     * Maps option index to recording path; a failed recognition overwrites the entry with "",
     * which playAudio treats as an instant completion during replay.
     */
    private HashMap<Integer, String> recordFileMap = new HashMap<>();
    /**
     * Recognized text per option index, with "" stored when nothing was recognized.
     */
    private HashMap<Integer, String> afterRecognizeMap = new HashMap<>();
    private ArrayList<String> originalList = new ArrayList<>();
    /**
     * Becomes true once any sentence is recognized with text; toNextPoem uses it to decide between
     * showing the replay panel and finishing at once.
     */
    private boolean hasRecordWithSound = false;
    /**
     * Position in the replay list built by playAudioList; reset to 0 before each replay.
     */
    private int recordIndex = 0;
    private KPlayerViewModel viewModel;
    private KResCommonBean kResCommonBean;
    private AppCompatActivity activity;
    /**
     * Chooses the tablet layout and the percentage-based bottom bar height.
     */
    private boolean isPad = false;
    private int recognizeNum = 0;

    public SpeechFollowView(Context context) {
        super(context);
        initView(context);
    }

    public SpeechFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeechFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Exists only in the tablet layout, so it stays null on phones; setPoemData touches it only
     * when isPad is set.
     */
    private ImageView bgGroundGlass;

    private void initView(Context context) {
        View view;
        // Picks the tablet or phone layout once, at construction; isPad records the choice for
        // later sizing and blur loading.
        if (DeviceInfo.DeviceInfoUtils.isTablet(AppHolder.getInstance().app, 7.0f)) {
            isPad = true;
            view = LayoutInflater.from(context).inflate(R.layout.view_speech_follow_pad, null);
        } else {
            isPad = false;
            view = LayoutInflater.from(context).inflate(R.layout.view_speech_follow, null);
        }
        // setOnClickListener makes a view clickable even when the listener is null, so taps on
        // this root are consumed and do not fall through to views behind it.
        view.setOnClickListener(null);
        addView(view);
        btnRecord = findViewById(R.id.record_i);
        playQuestion = findViewById(R.id.speaker_k);
        btnNext = findViewById(R.id.speech_next_iv);
        btnNext2 = findViewById(R.id.speech_next_iv2);
        ivGuide = findViewById(R.id.guide_finger);
        ivBack = findViewById(R.id.speech_back_iv);
        ivPlay = findViewById(R.id.speech_speaker_iv);
        feedbackRl = findViewById(R.id.speech_fb_rl);
        ivAvatar = findViewById(R.id.speech_avatar_iv);
        textView = findViewById(R.id.speech_txt);
        img = findViewById(R.id.speech_img_iv);
        ivCover = findViewById(R.id.speech_cover_iv);
        reRecord = findViewById(R.id.speech_re_record_iv);
        imgRl = findViewById(R.id.speech_img_fl);
        bottomRl = findViewById(R.id.rl_bottom);

        // Same reason as for the root: the feedback panel swallows taps so nothing underneath
        // reacts.
        feedbackRl.setOnClickListener(null);
        if (isPad) {
            //毛玻璃背景
            bgGroundGlass = findViewById(R.id.iv_bg_ground_glass);
        }
        int screenWidth = DensityUtils2.getScreenWidth(context);
        int screenHeight = DeviceInfo.DeviceInfoUtils.getScreenHeight(context);
        // The picture height starts at 250/780 of the screen width; for example, a 1080 px width
        // gives 1080 * 250 / 780 = 346 px after integer division.
        int imageWidth = screenWidth * 250 / 780;
        int bottomHeight = DensityUtils2.dpToPx(110.0f);
        if (isPad) {
            // On tablets the bottom bar takes 24% of the display height, e.g. 1600 px gives 384
            // px, and the layout params are rewritten to match.
            bottomHeight = 24 * context.getResources().getDisplayMetrics().heightPixels / 100;

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) bottomRl.getLayoutParams();
            layoutParams.height = bottomHeight;
            bottomRl.setLayoutParams(layoutParams);
        }
        // Keeps the picture and the bottom bar on screen together; e.g. with screenHeight 400,
        // imageWidth 346 and bottomHeight 110, 400 - 346 = 54 is less than 110, so the picture
        // shrinks to 400 - 110 = 290.
        if ((screenHeight - imageWidth) < bottomHeight) {//屏幕比较窄的情况
            imageWidth = screenHeight - bottomHeight;
        }
        //跟读图片
        img.getLayoutParams().height = imageWidth;
    }

    /**
     * 初始化数据
     */
    private void initializeData() {
        // Returns the view to its start state: the cover is shown again, the next button gets its
        // normal icon, every index and counter goes back to zero, and recording stays disabled
        // until a prompt finishes.
        ivCover.setVisibility(View.VISIBLE);
        btnNext.setVisibility(VISIBLE);
        btnNext.setImageResource(R.drawable.icon_speech_next);
        feedbackRl.setVisibility(GONE);
        optionIndex = 0;
        recordIndex = 0;
        recognizeNum = 0;
        hasClick = false;
        hasRecordWithSound = false;
        filePath = "";
        btnRecord.setEnabled(false);
        recordFileMap.clear();
        afterRecognizeMap.clear();
        originalList.clear();
    }


    /**
     * Stores the inputs before calling initializeData and initOriginalList, because both read
     * resBean; it then plays the title audio, which leads to the first sentence.
     */
    public void setData(ResTypeCommonBean resBean, final AppCompatActivity activity, final ItemClickListener goneViewLis, KResCommonBean resCommonBean, KPlayerViewModel vm, Map<String, String> paramMap) {
        this.resBean = resBean;
        this.activity = activity;
        this.goneViewLis = goneViewLis;
        this.kResCommonBean = resCommonBean;
        this.viewModel = vm;
        this.paramMap = paramMap;

        //初始化数据
        initializeData();
        initOriginalList();
        // Lets ON_STOP stop recording and playback and ON_DESTROY release the recognizer, without
        // the host calling this view directly.
        activity.getLifecycle().addObserver(this);
        //语音识别监听
        TXSpeechRecognizeManager.Companion.getInstance().registerKPlayerListener(new KPlayerRecognizeListener() {
            @Override
            public void onError(@Nullable String s, @Nullable String s1, @Nullable Throwable throwable) {
                // A recognizer error is handled like an empty result, so the learner hears the
                // no-voice clip and stays on the same sentence.
                afterRecognize("", "");
            }

            @Override
            public void onRecognized(@Nullable String s, @Nullable String s1) {
                // The callback's second argument is passed as the recognized text; afterRecognize
                // uses only its first parameter apart from logging.
                afterRecognize(s1, s);
            }
        });

        IUserInfoService infoService = AppServiceManager.INSTANCE.getUserInfoService();
        ImageLoader.INSTANCE.loadImageWithOptions(ivAvatar, infoService.getSignature());
        ImageLoader.INSTANCE.loadImageWithOptions(ivCover, resBean.questionNamePic);
        ImageLoader.INSTANCE.setDefaultBackground(ivAvatar);
        // The trumpet shows its animated icon while the title audio plays; playTitleAudio's
        // completion switches it back to the static icon.
        setTrumpetIcon(true);
        playTitleAudio();
        btnRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hasClick = true;
                ivGuide.setVisibility(View.GONE);
                // Cancels any pending encouragement request first, so a late response cannot
                // advance the sentence while a new recording is under way.
                releaseEncourageAudio();    //取消获取鼓励语
                checkPermission();      //录音或停止录音并识别
            }
        });

        playQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resBean != null && resBean.optionList != null && resBean.optionList.size() != 0) {
                    // Replays the current sentence's prompt; while recording, playQuestionAudio
                    // returns without doing anything.
                    playQuestionAudio(resBean.optionList.get(optionIndex).optionAudioUrl);
                }
            }
        });

        // Skips the current sentence: recording stops without recognition, so this sentence gets
        // no encouragement and toNextPoem runs at once.
        btnNext.setOnClickListener(v -> {
            ivGuide.setVisibility(View.GONE);
            releaseEncourageAudio();  //取消获取鼓励语
            stopRecord();
            stopMediaPlayer();
            toNextPoem();
        });

        // 下一条
        btnNext2.setOnClickListener(v -> {
            if (goneViewLis != null) {
                stopRecord();
                stopMediaPlayer();
                releaseTxRecognizer();
                onClickItem();
            } else {
                stopRecord();
                stopMediaPlayer();
            }
            List<String> mutableList = new ArrayList<>();
            mutableList.add(filePath);
            viewModel.uploadFiles(mutableList);
        });

        // Replays every stored recording from the first entry.
        ivPlay.setOnClickListener(v -> {
            recordIndex = 0;
            playAudioList();    //回听
        });

        // Starts the whole exercise again: all state is cleared and the title audio plays, whose
        // completion shows sentence 0 through setPoemData(false).
        reRecord.setOnClickListener(v -> {
            initializeData();

            playTitleAudio();

        });

        ivBack.setOnClickListener(v -> {
            if (goneViewLis != null) {
                // Only the exit event is sent; without a listener the back button does nothing.
                goneViewLis.onClickItem("exit_k_player", null, null, null, null, null);
            }
        });
        // Requests the recognizer key for this recognize type when the data is set, ahead of the
        // first recording; the "3" is passed as given.
        TXSpeechRecognizeManager.Companion.getInstance().fetchTxSecretKey("3", RecognizeType.KPlayerRecognize, null);
    }


    /**
     * 下一条题目
     */
    private void toNextPoem() {
        // Advances while sentences remain; with 3 options, index 1 moves to 2, while index 2 is
        // the last and goes to the end branch.
        if (optionIndex < resBean.optionList.size() - 1) {
            setPoemData(true);
        } else {
            // At the end, the replay panel appears only if some sentence was recognized with text
            // and a recording exists; otherwise btnNext2's click handler runs synchronously and
            // closes the exercise.
            if (hasRecordWithSound && !recordFileMap.isEmpty()) {
                //所有题目都结束了
                btnNext.setVisibility(View.GONE);
                feedbackRl.setVisibility(View.VISIBLE);
                recordIndex = 0;
                playAudioList();

            } else {
                btnNext2.performClick();
            }
        }
    }

    private void getEncourageAudio() {
    }

    /**
     * 初始化原文列表
     */
    private void initOriginalList() {
        // Each guard leaves originalList as it was when there are no options.
        if (resBean == null) {
            return;
        }
        if (resBean.optionList == null) {
            return;
        }
        if (resBean.optionList.isEmpty()) {
            return;
        }
        originalList.clear();
        for (ResOptionBean item : resBean.optionList) {
            originalList.add("" + item.optionText);
        }
    }

    /**
     * @param isNext 是否切换到下一句
     */
    @SuppressLint("SetTextI18n")
    private void setPoemData(boolean isNext) {
        // The index is raised before validation, so an advance past the end is logged and ignored;
        // toNextPoem prevents that by checking the bound first.
        if (isNext) {
            optionIndex++;
            recognizeNum = 0;
            // Recording is disabled again until the new prompt finishes playing.
            btnRecord.setEnabled(false);
        }
        if (resBean == null || resBean.optionList == null || resBean.optionList.size() == 0) {
            Logger.error("-----数据异常-error-error-resBean.optionList为空");
            return;
        }
        if (optionIndex < 0 || optionIndex >= resBean.optionList.size()) {
            Logger.error("-----数据异常-error-error-optionIndex索引异常=" + optionIndex);
            return;
        }
        if (isPad) {
            // The tablet layout also shows a blurred copy of the option picture as its background.
            ImageLoader.INSTANCE.loadBlurred(bgGroundGlass, resBean.optionList.get(optionIndex).optionPicUrl, true);
        }
        ImageLoader.INSTANCE.loadImageWithPlaceholder(img, resBean.optionList.get(optionIndex).optionPicUrl, true);
        textView.setText(resBean.optionList.get(optionIndex).optionText);
        playQuestionAudio(resBean.optionList.get(optionIndex).optionAudioUrl);
        //设置跳过or仅此一句
        if (optionIndex == resBean.optionList.size() - 1) {
            btnNext.setImageResource(R.drawable.icon_speech_skip);
        }
    }

    /**
     * 播放鼓励语，之后按需切到下一句
     *
     * @param url
     */
    private void playEncourageAudio(String url, boolean shouldNext) {
        // On completion, shouldNext true moves to the next sentence; false keeps the learner on
        // the current one so it can be recorded again.
        playAudio(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (shouldNext) {
                    toNextPoem();
                }
            }
        });
    }

    /**
     * 播放题目标题
     */
    private void playTitleAudio() {

        // A missing title audio makes playAudio call this listener at once, so the first sentence
        // still appears.
        playAudio(resBean.questionNameAudio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivCover.setVisibility(View.GONE);
                ImageLoader.INSTANCE.loadDrawableId(playQuestion, R.drawable.icon_question_102_trumpet);
                textView.setVisibility(View.VISIBLE);
                // false keeps optionIndex, so this shows the sentence already selected, which is 0
                // after initializeData.
                setPoemData(false);
            }
        });
    }

    private void playQuestionAudio(String url) {
        if (isRecording) {
            return;
        }
        setTrumpetIcon(true);

        playAudio(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                setTrumpetIcon(false);
                // The finger guide appears 3000 ms after the prompt ends, unless the record button
                // was tapped by the time the delayed task runs.
                postDelayed(() -> {
                    if (!hasClick) {
                        ImageLoader.INSTANCE.loadGifResource(ivGuide, R.drawable.gif_speech_finger);
                        ivGuide.setVisibility(VISIBLE);
                    }
                }, 3000);
                // Recording becomes possible only after the prompt has finished, or at once when
                // it has no audio URL.
                btnRecord.setEnabled(true);
            }
        });
    }

    private void setTrumpetIcon(boolean isVoicePlaying) {
        if (isVoicePlaying) {
            ImageLoader.INSTANCE.loadGifResource(playQuestion, R.drawable.gif_trumpet);
        } else {
            ImageLoader.INSTANCE.loadDrawableId(playQuestion, R.drawable.icon_question_102_trumpet);
        }
    }

    /**
     * Stops recording without sending it to recognition and releases the player; it runs on
     * ON_STOP.
     */
    public void resetView() {
        ivPlay.setImageResource(R.drawable.icon_play_record_big);
        setTrumpetIcon(false);
        stopRecord();
        stopMediaPlayer();
    }

    private void clickRecord() {
        if (isRecording) {
            //停止录音跟识别
            stopRecordToRecognize();
        } else {
            totalTime = 0L;
            // timeRecordCountdown must be a decimal long string, since Long.parseLong throws
            // NumberFormatException on anything else.
            btnRecord.start(Long.parseLong(kResCommonBean.timeRecordCountdown), new CountdownRingView.CountdownListener() {
                @Override
                public void onFinish(long timeLeft) {
                    totalTime = timeLeft;
                    // Only -1 from the countdown stops the recording and sends it to recognition
                    // automatically; any other value is just stored in totalTime.
                    if (timeLeft == -1L) {
                        stopRecordToRecognize();
                    }
                }
            });
            // 停止音乐播放
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                setTrumpetIcon(false);
            }
            startRecord();      //开始录音

        }
    }

    private void checkPermission() {
        PermissionRequester.with(activity).permissions(Manifest.permission.RECORD_AUDIO).explainBeforeRequest().onExplainReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> permission, boolean showCancelButton) {
                // The rationale dialog is shown only when the requester offers a cancel option.
                if (showCancelButton) {
                    scope.showReasonDialog(new PermissionRationaleDialog(activity, "", permission));
                }
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> permission) {
                scope.showSettingsDialog(new PermissionRationaleDialog(activity, "", permission));
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                // If any permission is refused, nothing starts and the record button stays as it
                // was.
                if (allGranted) {
                    // 权限已允许 开始录音
                    clickRecord();
                }
            }
        });
    }

    private void afterRecognize(String s, String s1) {
        Logger.error("---语音识别结果---" + s);
        if (TextUtils.isEmpty(s)) {
            // The sentence's recording entry is blanked, so replay skips it, and the no-voice clip
            // plays without a completion listener, which keeps optionIndex on the same sentence
            // for another try.
            recordFileMap.put(optionIndex, ""); //未识别成功跟读错误
            afterRecognizeMap.put(optionIndex, "");

            playAudio(kResCommonBean.audioSpeakNoVoice);

        } else {
            afterRecognizeMap.put(optionIndex, s);
            hasRecordWithSound = true;

            // Text was recognized, so the sentence is scored and an encouragement clip is chosen.
            getEachSentenceEncourageAudio(s);
        }
    }


    /**
     * 实时鼓励语音
     *
     * @param txResult
     */
    private void getEachSentenceEncourageAudio(String txResult) {
        String optionText = "";
        // A missing list or an index out of range leaves optionText empty, and the code falls back
        // to the generic good clip and moves on.
        try {
            optionText = resBean.optionList.get(optionIndex).optionText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(optionText) || TextUtils.isEmpty(txResult)) {
            playEncourageAudio(kResCommonBean.audioSpeakGood, true);
            return;
        }
        viewModel.uploadVoiceInputGetAudio(paramMap, optionText, txResult, (responseBean -> {

            // A null response counts as a pass, so the exercise still advances when the scoring
            // call returns nothing.
            boolean score = true;
            if (responseBean != null) {
                score = responseBean.isPass;
            }
            // isPass decides whether the clip's completion advances to the next sentence or keeps
            // the current one.
            playEncourageAudio(AccuracyCalculationResponse.getEncourageAudioUrl(kResCommonBean, responseBean), score);
            return null;
        }));
    }

    /**
     * 播放生成语音列表（回听）
     */
    private void playAudioList() {

        ImageLoader.INSTANCE.loadGifResource(ivPlay, R.drawable.gif_play_record_big);
        // Snapshot of the recordings taken when replay starts; the order comes from HashMap
        // iteration, not from the order in which they were recorded.
        List<String> recordList = new ArrayList<>(recordFileMap.values());
        if (recordIndex >= recordList.size()) return;
        playAudio(recordList.get(recordIndex), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The same listener is passed again for each file; with 3 entries it plays indices
                // 0, 1 and 2 and then restores the static play icon.
                if (recordIndex < recordList.size() - 1) {
                    recordIndex++;
                    playAudio(recordList.get(recordIndex), this);
                } else {
                    ivPlay.setImageResource(R.drawable.icon_play_record_big);
                }
            }
        });
    }

    private void playAudio(String url) {
        playAudio(url, null);
    }

    /**
     * An empty or unopenable url plays nothing but still calls the listener right away, so flows
     * chained on completion (title, then first sentence; encouragement, then next sentence;
     * replay, then next file) keep moving. The listener gets mediaPlayer, which may still be null
     * here.
     */
    private void playAudio(String url, MediaPlayer.OnCompletionListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
            return;
        }
        // The player is created lazily and reused; stopMediaPlayer nulls it so a fresh one is
        // built here.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.stop();
        // reset returns the player to its idle state, which setDataSource requires, and drops any
        // earlier source.
        mediaPlayer.reset();

        try {
            Map<String, String> header = RefererHeaders.getRefererHeaders(url);
            // When the URL needs extra request headers, the Uri overload with a header map is
            // used; otherwise the plain string source.
            if (header.isEmpty()) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(AppHolder.getInstance().app, Uri.parse(url), header);
            }
            // Preparation is asynchronous and playback begins in onPrepared, so this method
            // returns before any sound plays.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be opened is treated as finished, so chained flows continue
            // instead of stalling.
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        // Replacing the completion listener on every call means a superseded chain, such as an old
        // replay, cannot fire after new audio starts.
        mediaPlayer.setOnCompletionListener(listener);
    }

    private void onClickItem() {
        // Passes this view so the receiver can tell which view reported the click.
        goneViewLis.onClickItem("", null, null, null, null, this);
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // Set before setup, so after a failed start the next tap still goes through
        // stopRecordToRecognize and stopRecord, which clear it.
        isRecording = true;

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); //录音音频源麦克风
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS); //输出格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);  //音频编码格式
            // Records at 16000 Hz in two channels into AAC with ADTS framing.
            mMediaRecorder.setAudioSamplingRate(16000); //音频采样率
            mMediaRecorder.setAudioChannels(2); //设置双声道

            //设置录音存放开始
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".aac";
            filePath = getContext().getCacheDir().getAbsolutePath() + File.separator + fileName;
            Logger.error("filepath = " + filePath);
            mMediaRecorder.setOutputFile(filePath);  //指定音频文件输出的路径

            //准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // The path is stored under the current sentence only after start succeeds; recording
            // the same sentence again replaces its entry.
            recordFileMap.put(optionIndex, filePath);

        } catch (final Exception e) {
            // filePath is cleared on failure, so no recognition or upload uses a file that was
            // never written.
            filePath = "";
            Logger.error("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }

    public void stopRecord() {
        // The countdown ring stops even when no recorder exists.
        btnRecord.stop();
        isRecording = false;

        if (mMediaRecorder == null) {
            return;
        }

        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example after a very short tap.
            mMediaRecorder.stop();           // 停止录音，释放录音资源
            mMediaRecorder.release();
            mMediaRecorder = null;

            Logger.error("stopRecord()");

        } catch (RuntimeException e) {
            Logger.error(e.toString());
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            // On that failure the partial file is deleted and its map entry removed, so replay and
            // recognition never see it.
            File file = new File(filePath);
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            // Removes one map entry whose value equals this path, leaving other sentences'
            // recordings in place.
            recordFileMap.values().remove(filePath);
            filePath = "";
            Logger.error("stopRecord()   RuntimeException");
        }

        if (TextUtils.isEmpty(filePath)) {
            Logger.error("filePath 为空");
        }
    }

    /**
     * 后台识别音频数据
     */
    private void stopRecordToRecognize() {
        stopRecord();
        // An empty path means the recording failed, so nothing is sent; results otherwise arrive
        // through the listener registered in setData.
        if (TextUtils.isEmpty(filePath)) {
            Logger.error("filePath 为空");
            return;
        }
        TXSpeechRecognizeManager.Companion.getInstance().recognizeFile(filePath);
    }

    /**
     * The player is released and nulled so the next playAudio creates a new one.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void releaseTxRecognizer() {
        // Stops recognition for this view and cancels any pending encouragement request.
        TXSpeechRecognizeManager.Companion.getInstance().stopKPlayerRecognize();
        releaseEncourageAudio();
    }

    private void releaseEncourageAudio() {
        viewModel.cancelUploadVoiceInputGetAudio();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Runs when the activity is destroyed, since setData registered this view as its lifecycle
        // observer.
        releaseTxRecognizer();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void stop() {
        resetView();
    }

}
