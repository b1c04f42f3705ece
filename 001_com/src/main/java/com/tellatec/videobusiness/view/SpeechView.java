/*
 * A speaking-exercise screen. It shows a question picture and text, plays the question audio and
 * then the first option's audio, and records the learner's answer from the microphone once
 * permission is granted. The recording goes to the speech recognizer, whose listener plays either
 * a "no voice" clip or an encouragement clip. The recording can then be played back, followed by
 * an optional feedback panel, and the screen moves on to the next item. One MediaPlayer is reused
 * for every clip and one MediaRecorder for recording, with flags such as isRecording,
 * hasRecordAudio and isBtnSkip shared across the callbacks. setData must run before any
 * interaction, and the activity's ON_STOP and ON_DESTROY events stop playback, recording and
 * recognition.
 */
package com.tellatec.videobusiness.view;

import android.content.Context;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.AppHolder;
import app.core.DensityUtils2;
import app.core.Logger;
import app.permission.PermissionRationaleDialog;
import app.webview.RefererHeaders;
import analytics.DeviceInfo;

import com.tellatec.helper.ImageLoader;
import com.tellatec.speech.KPlayerRecognizeListener;
import com.tellatec.speech.RecognizeType;
import com.tellatec.speech.TXSpeechRecognizeManager;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.AccuracyCalculationResponse;
import com.tellatec.videobusiness.data.model.KResCommonBean;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registered in setData as an observer of the host activity's lifecycle, so stop() and destroy()
 * run on that activity's ON_STOP and ON_DESTROY.
 */
public class SpeechView extends RelativeLayout implements LifecycleObserver {
    private KResCommonBean kResCommonBean;
    private AppCompatActivity activity;
    private ResTypeCommonBean resBean;
    private ImageView img;
    private CountdownRingView btnRecord;
    private ImageView playQuestion;
    private TextView textView;
    /**
     * btnNext shows either a skip icon or a next icon depending on isBtnSkip; btnNext2 is the next
     * button inside the feedback panel.
     */
    private ImageView btnPlay, btnNext, ivBack, ivGuide, btnNext2, fbImg, reRecord, fbSpeaker;
    private LinearLayout feedbackRl;
    /**
     * Set to true at the start of startRecord even if the recorder then fails; while true,
     * clickPlay and playQuestionAudio do nothing.
     */
    private boolean isRecording;
    /**
     * Becomes true only after the encouragement clip finishes. Together with btnPlay being
     * enabled, it decides whether the play icon is coloured or gray.
     */
    private boolean hasRecordAudio;
    /**
     * An empty string means no usable recording: it is cleared by initializeData and when stopping
     * the recorder fails.
     */
    private String filePath;
    private String fileName;
    //录音
    private MediaRecorder mMediaRecorder;
    //播放
    private MediaPlayer mediaPlayer;
    /**
     * Reset to 0 before each recording and overwritten by the countdown ring's onFinish value.
     */
    private long totalTime = 0;
    private ItemClickListener goneViewLis;
    /**
     * Set when the record button is tapped; it stops the guide finger that afterPlayQuestionAudio
     * schedules three seconds later.
     */
    private boolean hasClick = false;
    private KPlayerViewModel viewModel;
    private Map<String, String> paramMap;
    /**
     * True only when the feedback bean has a non-empty error audio URL; it decides whether the
     * feedback panel is ever shown.
     */
    private boolean hasFeedback = false;
    /**
     * True until an encouragement clip has finished playing; it switches btnNext between skipping
     * straight on and showing feedback first.
     */
    private boolean isBtnSkip = true;
    private int recognizeNum = 0; // 未识别到语音的次数

    /**
     * Every constructor ends in initView, so the view works the same whether it is built in code
     * or from XML.
     */
    public SpeechView(Context context) {
        super(context);
        initView(context);
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with a null root, so the layout's root layout_* attributes are ignored and addView
     * applies default params. The findViewById calls only work after this addView.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_speech, null);
        // Setting even a null listener makes the view clickable, so taps on empty areas are
        // consumed here instead of reaching views behind this one.
        view.setOnClickListener(null);
        this.addView(view);
        img = findViewById(R.id.speech_img_iv);
        btnRecord = findViewById(R.id.record_i);
        playQuestion = findViewById(R.id.speaker_k);
        btnPlay = findViewById(R.id.speaker_i);
        btnNext = findViewById(R.id.speech_next_iv);
        ivGuide = findViewById(R.id.guide_finger);
        ivBack = findViewById(R.id.speech_back_iv);
        textView = findViewById(R.id.speech_txt);
        feedbackRl = findViewById(R.id.speech_fb_rl);
        fbImg = findViewById(R.id.speech_fb_img);
        initRoundRect(fbImg);
        fbSpeaker = findViewById(R.id.speech_fb_speaker_iv);
        reRecord = findViewById(R.id.speech_re_record_iv);
        btnNext2 = findViewById(R.id.speech_next_iv2);
        // Same trick: taps on the feedback panel do not fall through to the record and play
        // buttons beneath it.
        feedbackRl.setOnClickListener(null);
    }

    private void initRoundRect(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size each time it is queried, so
                // the 20dp rounded clip follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils2.dp2px(20f));
            }
        });
        view.setClipToOutline(true);//设置外轮廓
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        resetView();
    }

    /**
     * Returns any animated trumpet or play icon to its static image, then stops the recorder and
     * releases the player. The next playAudio call therefore creates a fresh player.
     */
    public void resetView() {
        resetToPng(playQuestion, R.drawable.icon_question_102_trumpet);
        resetToPng(btnPlay, R.drawable.icon_play);
        stopRecord();
        stopMediaPlayer();
    }

    /**
     * Resets the state of one attempt; called from setData and from the re-record button. The
     * record button stays disabled until the question audio chain ends in afterPlayQuestionAudio.
     * resBean and its feedBackBean must be non-null.
     */
    private void initializeData() {
        feedbackRl.setVisibility(GONE);
        recognizeNum = 0;
        hasClick = false;
        hasRecordAudio = false;
        filePath = "";
        btnRecord.setEnabled(false);
        btnPlay.setEnabled(false);
        btnPlay.setImageResource(R.drawable.icon_play_gray);
        btnNext.setImageResource(R.drawable.icon_speech_skip);
        isBtnSkip = true;
        ivGuide.setVisibility(GONE);
        if (!TextUtils.isEmpty(resBean.feedBackBean.errorAudioUrl)) {
            hasFeedback = true;
        } else {
            hasFeedback = false;
        }
    }

    /**
     * Entry point for each item. The order is: store the references, reset state, observe the
     * lifecycle, register the recognizer listener, fill the text and image, start the question
     * audio, wire the buttons, and fetch the recognizer key.
     */
    public void setData(ResTypeCommonBean resBean, AppCompatActivity activity, ItemClickListener goneViewLis, KResCommonBean kResCommonBean, KPlayerViewModel viewModel, Map<String, String> paramMap) {
        this.resBean = resBean;
        this.activity = activity;
        this.goneViewLis = goneViewLis;
        this.kResCommonBean = kResCommonBean;
        this.viewModel = viewModel;
        this.paramMap = paramMap;
        initializeData();
        activity.getLifecycle().addObserver(this);
        TXSpeechRecognizeManager.Companion.getInstance().registerKPlayerListener(new KPlayerRecognizeListener() {
            @Override
            public void onRecognized(@Nullable String extra, @Nullable String text) {
                afterRecognize(text, extra);
            }

            @Override
            public void onError(@Nullable String extra, @Nullable String text, @Nullable Throwable throwable) {
                // Errors are routed through the same path with empty text, so they are handled
                // exactly like an attempt where no voice was heard.
                afterRecognize("", "");
            }
        });
        if (!TextUtils.isEmpty(resBean.questionName)) {
            textView.setVisibility(VISIBLE);
            textView.setText(resBean.questionName);
        } else {
            textView.setVisibility(GONE);
            textView.setText("");
        }
        // The image width is screen width × 272 / 780 in integer maths, so 1080 px gives 293760 /
        // 780 = 376 px. The height argument -1 is MATCH_PARENT.
        LayoutParams layoutParams = new LayoutParams((DeviceInfo.DeviceInfoUtils.getScreenWidth(getContext()) * 272) / 780, -1);
        img.setLayoutParams(layoutParams);
        // questionNamePic must be non-null. Lowercasing means a ".GIF" suffix also loads as an
        // animation.
        if (resBean.questionNamePic.toLowerCase().endsWith(".gif")) {
            ImageLoader.INSTANCE.loadGif(img, resBean.questionNamePic);
        } else {
            ImageLoader.INSTANCE.loadImageWithOptions(img, resBean.questionNamePic);
        }
        playQuestionAudio(resBean.questionNameAudio);
        // The same button both starts and stops recording (see clickRecord). Any pending
        // encouragement request is cancelled first, and recording only proceeds after the
        // permission check.
        btnRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hasClick = true;
                ivGuide.setVisibility(GONE);
                releaseEncourageAudio();
                checkPermission();
            }
        });
        playQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playQuestionAudio(resBean.questionNameAudio);
            }
        });
        btnPlay.setOnClickListener(v -> {
            clickPlay();
        });
        // In skip mode this goes straight on. After a recognised attempt it shows the feedback
        // panel if there is one, and that panel's own next button then calls clickNext.
        btnNext.setOnClickListener(v -> {
            ivGuide.setVisibility(GONE);
            releaseEncourageAudio();
            if (isBtnSkip) {
                clickNext();
            } else {
                if (hasFeedback) {
                    setBtnPlayIcon();
                    setFeedbackRl();
                } else {
                    clickNext();
                }
            }
        });
        ivBack.setOnClickListener(v -> {
            if (goneViewLis != null) {
                goneViewLis.onClickItem("exit_k_player", null, null, null, null, null);
            }
        });
        TXSpeechRecognizeManager.Companion.getInstance().fetchTxSecretKey("3", RecognizeType.KPlayerRecognize, null);
    }

    /**
     * Stops the recorder and player before handing off. With a listener, the recognizer is
     * released and this view is passed to the listener; without one, the view just hides itself.
     */
    private void clickNext() {
        stopRecord();
        stopMediaPlayer();
        if (goneViewLis != null) {
            releaseTxRecognizer();
            goneViewLis.onClickItem("", null, null, null, null, this);
        } else {
            setVisibility(GONE);
        }
        // The upload list holds the current filePath, which is an empty string when no recording
        // was kept.
        List<String> files = new ArrayList<>();
        files.add(filePath);
        viewModel.uploadFiles(files);
    }

    private void releaseTxRecognizer() {
        TXSpeechRecognizeManager.Companion.getInstance().stopKPlayerRecognize();
        releaseEncourageAudio();
    }

    /**
     * An empty first argument (including every recognizer error) counts as no voice and plays the
     * no-voice clip. Its empty completion listener leaves the buttons unchanged, so the learner
     * simply records again.
     */
    private void afterRecognize(String originText, String resultText) {
        Logger.e("---语音识别结果---" + originText);
        if (TextUtils.isEmpty(originText)) {
            recognizeNum++;
            playAudio(kResCommonBean.audioSpeakNoVoice, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        } else {
            getEncourageAudio(originText);
        }
    }

    /**
     * When a reference text exists, the view model compares the first option's text with the
     * recognised text and the response chooses the encouragement URL. Otherwise the fixed
     * audioSpeakGood clip is played.
     */
    private void getEncourageAudio(String actualText) {
        if (haveSourceText()) {
            viewModel.uploadVoiceInputGetAudio(paramMap, "" + resBean.optionList.get(0).optionText, "" + actualText, new Function1<AccuracyCalculationResponse, Unit>() {
                @Override
                public Unit invoke(AccuracyCalculationResponse response) {
                    recordingInspectionQualified(AccuracyCalculationResponse.getEncourageAudioUrl(kResCommonBean, response));
                    return null;
                }
            });
        } else {
            recordingInspectionQualified(kResCommonBean.audioSpeakGood);
        }
    }

    /**
     * isNotOpenProblem is checked first, so get(0) is never called on a null or empty option list.
     */
    private boolean haveSourceText() {
        return isNotOpenProblem() && (!TextUtils.isEmpty(resBean.optionList.get(0).optionText));
    }

    private void releaseEncourageAudio() {
        viewModel.cancelUploadVoiceInputGetAudio();
    }

    /**
     * Only when the encouragement clip ends does the attempt count as recorded. At that point the
     * next button switches to "next" mode, play is enabled, and the recording plays back
     * automatically.
     */
    private void recordingInspectionQualified(String url) {
        playAudio(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                hasRecordAudio = true;
                btnNext.setImageResource(R.drawable.icon_speech_next);
                isBtnSkip = false;
                btnPlay.setEnabled(true);
                setBtnPlayIcon();
                // performClick goes through clickPlay, whose completion then opens the feedback
                // panel when one exists.
                btnPlay.performClick();
            }
        });
    }

    /**
     * Requests RECORD_AUDIO. An explanation dialog appears before the system prompt, a settings
     * dialog appears when the permission was permanently refused, and recording starts only when
     * everything is granted; on denial nothing happens.
     */
    private void checkPermission() {
        PermissionRequester.init(activity)
                .permissions("android.permission.RECORD_AUDIO")
                .explainBeforeRequest()
                .onExplainReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope permissionRationaleScope, @NonNull List<String> list, boolean beforeRequest) {
                        if (beforeRequest) {
                            permissionRationaleScope.showReasonDialog(new PermissionRationaleDialog(activity, "", list));
                        }
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope permissionDeniedScope, @NonNull List<String> list) {
                        permissionDeniedScope.showSettingsDialog(new PermissionRationaleDialog(activity, "", list));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            clickRecord();
                        }
                    }
                });
    }

    /**
     * Toggles recording. Starting a recording resets totalTime, starts the countdown ring, stops
     * any clip playing on the shared player, restores its icons, and then opens the microphone.
     */
    private void clickRecord() {
        if (isRecording) {
            clickStopRecord();
        } else {
            totalTime = 0;
            // timeRecordCountdown must be a numeric string, or Long.parseLong throws
            // NumberFormatException.
            btnRecord.start(Long.parseLong(kResCommonBean.timeRecordCountdown), new CountdownRingView.CountdownListener() {
                @Override
                public void onFinish(long totalTime) {
                    SpeechView.this.totalTime = totalTime;
                    // Only a value of -1 from the ring stops the recording and sends it to
                    // recognition; any other value is just stored.
                    if (totalTime == -1) {
                        clickStopRecord();
                    }
                }
            });
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                setTrumpetIcon(false);
                setRecordPlayIcon(false);
                setBtnPlayIcon();
            }
            startRecord();
        }
    }

    /**
     * Recognition runs only if stopRecord kept a file. Its result comes back through the listener
     * registered in setData.
     */
    private void clickStopRecord() {
        stopRecord();
        if (TextUtils.isEmpty(filePath)) {
            Logger.e("filePath 为空");
            return;
        }
        TXSpeechRecognizeManager.Companion.getInstance().recognizeFile(filePath);
    }

    /**
     * Ignored while recording or when no recording exists. When playback ends, the play icon is
     * restored and the feedback panel is offered.
     */
    private void clickPlay() {
        if (isRecording) {
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        setRecordPlayIcon(true);
        playAudio(filePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                setBtnPlayIcon();
                setFeedbackRl();
            }
        });
    }

    /**
     * Returns at once when there is no feedback. Otherwise it shows the panel, loads its picture,
     * replaces all three button listeners, and starts the error audio through performClick.
     */
    private void setFeedbackRl() {
        if (!hasFeedback) return;
        feedbackRl.setVisibility(VISIBLE);
        ImageLoader.INSTANCE.loadCropped(fbImg, resBean.feedBackBean.errorPicUrl);
        fbSpeaker.setOnClickListener(v -> playAudio(resBean.feedBackBean.errorAudioUrl));
        // Re-record hides the panel and resets the attempt through initializeData, then replays
        // the question so the record button is enabled again afterwards.
        reRecord.setOnClickListener(v -> {
            initializeData();
            playQuestionAudio(resBean.questionNameAudio);
        });
        btnNext2.setOnClickListener(v -> clickNext());
        fbSpeaker.performClick();
    }

    /**
     * Ignored while recording. The chain is question clip, then the first option's audio if
     * options exist, then afterPlayQuestionAudio. A new call cuts off an older chain because all
     * of them share one player.
     */
    private void playQuestionAudio(String url) {
        if (isRecording) {
            return;
        }
        setBtnPlayIcon();
        setTrumpetIcon(true);
        playAudio(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (isNotOpenProblem()) {
                    playAudio(resBean.optionList.get(0).optionAudioUrl, player1 -> {
                        afterPlayQuestionAudio();
                    });
                } else {
                    afterPlayQuestionAudio();
                }
            }
        });
    }

    /**
     * True when optionList is non-null and has at least one entry; every optionList.get(0) call
     * here is guarded by it.
     */
    private boolean isNotOpenProblem() {
        return resBean.optionList != null && resBean.optionList.size() > 0;
    }

    /**
     * hasClick is read when the three-second delay expires, so a tap on record at any time before
     * then keeps the guide finger hidden.
     */
    private void afterPlayQuestionAudio() {
        setTrumpetIcon(false);
        postDelayed(() -> {
            if (!hasClick) {
                ImageLoader.INSTANCE.loadGifResource(ivGuide, R.drawable.gif_speech_finger);
                ivGuide.setVisibility(VISIBLE);
            }
        }, 3000L);
        btnRecord.setEnabled(true);
        setBtnPlayIcon();
    }

    private void setTrumpetIcon(boolean isGif) {
        setGifIcon(isGif, playQuestion, R.drawable.gif_trumpet, R.drawable.icon_question_102_trumpet, btnPlay, R.drawable.icon_play);
    }

    private void setRecordPlayIcon(boolean isGif) {
        setGifIcon(isGif, btnPlay, R.drawable.gif_play_record_small, R.drawable.icon_play, playQuestion, R.drawable.icon_question_102_trumpet);
    }

    /**
     * Tag 1 marks a static icon; the coloured icon needs both a kept recording and an enabled
     * button, otherwise the icon is gray.
     */
    private void setBtnPlayIcon() {
        if (hasRecordAudio && btnPlay.isEnabled()) {
            btnPlay.setTag(1);
            btnPlay.setImageResource(R.drawable.icon_play);
        } else {
            btnPlay.setImageResource(R.drawable.icon_play_gray);
        }
    }

    /**
     * Tag 2 marks an animated icon, so resetToPng can later tell which button to revert. Starting
     * one animation resets the other button. The static branch skips disabled buttons, which keep
     * their gray image.
     */
    private void setGifIcon(boolean isGif, ImageView btn1, int gif1, int png1, ImageView btn2, int png12) {
        if (isGif) {
            btn1.setTag(2);
            ImageLoader.INSTANCE.loadGifResource(btn1, gif1);
            resetToPng(btn2, png12);
        } else {
            if (btn1.isEnabled()) {
                btn1.setTag(1);
                ImageLoader.INSTANCE.loadDrawableId(btn1, png1);
            }
        }
    }

    /**
     * Acts only on an enabled button whose tag is 2. An untagged, static or disabled button keeps
     * its current image.
     */
    private void resetToPng(ImageView btn, int png) {
        if (btn.getTag() == null || ((int) (btn.getTag())) != 2) {
            return;
        }
        if (!btn.isEnabled()) return;
        btn.setTag(1);
        ImageLoader.INSTANCE.loadDrawableId(btn, png);
    }

    private void playAudio(String url) {
        playAudio(url, null);
    }

    /**
     * The player is created lazily because stopMediaPlayer releases it and sets it to null. Stop
     * and reset discard whatever clip was loaded before.
     */
    private void playAudio(String url, MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            // When referer headers are returned for the URL, the context/Uri/headers overload is
            // used so the request carries them.
            Map<String, String> harder = RefererHeaders.getRefererHeaders(url);
            if (harder.isEmpty()) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(AppHolder.getInstance().app, Uri.parse(url), harder);
            }
            // Playback starts in onPrepared. If setDataSource throws, the stack trace is printed
            // and the listener is called at once, so the chain that depends on this clip goes on.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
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
        // Passing null here replaces the previous completion listener, so an earlier chain will
        // not continue when the new clip ends.
        mediaPlayer.setOnCompletionListener(listener);
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // isRecording is set before anything can fail and stays true until stopRecord.
        isRecording = true;
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AAC audio in an ADTS container, sampled at 16000 Hz with 2 channels.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);  //"aac"
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioSamplingRate(16000);
            mMediaRecorder.setAudioChannels(2);
            // The name follows the pattern yyyyMMdd_HHmmss plus ".aac" in the app cache directory,
            // so two recordings started within the same second share one path.
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".aac";
            filePath = getContext().getCacheDir().getAbsolutePath() + File.separator + fileName;
            Logger.e("filepath = " + filePath);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            // Failures are only logged; the recorder object is kept and the ring keeps running
            // until stopRecord.
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // The ring is stopped and the flag cleared even when no recorder exists.
        btnRecord.stop();
        isRecording = false;
        if (mMediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when stopping right after starting.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            Logger.e("stopRecord()");
        } catch (RuntimeException e) {
            // On that failure the partial file is deleted and filePath is cleared, so
            // clickStopRecord skips recognition and clickPlay does nothing.
            Logger.e(e.toString());
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
            Logger.e("stopRecord()   RuntimeException");
        }
    }

    /**
     * 销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Stops the recognizer and cancels any pending encouragement request. The player and
        // recorder have already been handled by ON_STOP, which comes before ON_DESTROY.
        releaseTxRecognizer();
    }

    /**
     * Releases the player and sets it to null, because a released MediaPlayer cannot be reused;
     * playAudio builds a new one next time.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
