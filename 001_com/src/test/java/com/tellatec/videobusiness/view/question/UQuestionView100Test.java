package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.vm.KPlayerViewModel;
import com.tencent.aai.AAIClient;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;
import producer.AsyncProducerClient;

/**
 * VIDEO-023: question type 100 (pick by tap or by voice); a tapped option takes the question away
 * and asks the player for that option's video. (A spoken answer needs the ASR server.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UQuestionView100Test {
    private final List<String> reported = new ArrayList<>();

    @Test
    public void aTappedOptionHidesTheQuestionAndAsksForItsVideo() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UQuestionView100 view = open(activity);
        assertEquals("你想吃什么？", ((TextView) view.findViewById(R.id.q100_title_tv)).getText().toString());
        ViewGroup options = view.findViewById(R.id.option_100_ll);
        assertEquals(2, options.getChildCount());

        options.getChildAt(1).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(Arrays.asList("play_u_video", "v2", "q100", "o2"), reported);
    }

    // SHELL-048: RealtimeSpeechRecognizer. With the keys the player fetched (KPlayerViewModel.getTXSecretKey,
    // decrypted by LogReport), the question sets the real-time recognizer up and listens as it opens.
    @Test
    public void theQuestionListensWithTheKeysThePlayerFetched() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int logged = AsyncProducerClient.stored("YOUR_TOPIC_ID").size(), asked = backend.received().size();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        new KPlayerViewModel().getTXSecretKey();
        VideoTestSupport.awaitSpeechKeys(backend, asked, logged);
        UQuestionView100 view = open(activity);
        try {
            // The recogniser starts on its own thread as the question opens; the child speaks before the
            // main looper runs on into the question's countdown, which ends the take.
            for (int i = 0; i < 250 && !AAIClient.hear("苹果"); i++) Thread.sleep(20);
            PassServices.await(() -> AAIClient.hear("苹果"));
        } finally {
            view.destroy();
        }
    }

    /**
     * Question q100 (香蕉 or 苹果, 苹果 right) on the activity, with a 10 s record countdown as the
     * common resource gives it; what it asks the player for goes to reported.
     */
    private UQuestionView100 open(AppCompatActivity activity) {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q100";
        question.questionName = "你想吃什么？";
        question.rightAnswerId = Arrays.asList("o2");
        question.optionList = Arrays.asList(option("o1", "香蕉", "v1"), option("o2", "苹果", "v2"));

        KResCommonBean common = new KResCommonBean();
        common.timeRecordCountdown = "10";
        UQuestionView100 view = new UQuestionView100(activity);
        activity.setContentView(view);
        view.setDataType100(activity, question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.addAll(Arrays.asList(type, videoId, questionId, optionId[0])));
        return view;
    }

    private static ResOptionBean option(String id, String text, String video) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        o.optionText = text;
        o.videoId = video;
        o.transliteration = "a";
        return o;
    }
}
