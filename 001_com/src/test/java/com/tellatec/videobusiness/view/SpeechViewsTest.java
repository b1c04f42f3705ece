package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.Backend;
import backend.Microphone;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResFeedBackBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.vm.KPlayerViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import producer.AsyncProducerClient;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The read-aloud overlays of the interactive lesson (DemoKPlayerActivity binds them with the
 * task's type 801/800 entry): the question audio plays, the overlay fetches the recogniser's keys
 * (/common/tencent/getSignature, purpose 3, decrypted by LogReport) and sets it up, the child
 * records, and the recording goes to the recogniser (SHELL-047, OneSentenceRecognizer); the
 * recognised text is scored on the backend (/study/similarCalc) by how close it is to the sentence,
 * and the score's audio key picks the encouragement. The test speaks through the microphone and
 * tells the recogniser stand-in what was said.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"signature", "com.tellatec.speech"}, shadows = Microphone.class)
public class SpeechViewsTest {
    private static final String SCORE = "/study/similarCalc";
    private final List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
    private final List<String> handedOn = new ArrayList<>();
    private Backend backend;
    private AppCompatActivity activity;
    private int logged, asked;

    @Before
    public void setUp() throws Exception {
        backend = VideoTestSupport.startShared();
        logged = AsyncProducerClient.stored("YOUR_TOPIC_ID").size();
        asked = backend.received().size();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        QCloudOneSentenceRecognizer.hear(null);
    }

    // VIDEO-035: type 801 read-aloud - question and sentence audio, record, recognised text scored,
    // the "best" encouragement, then on to the video.
    @Test
    public void speechViewScoresTheRecognisedSentenceAndHandsOnToTheVideo() throws Exception {
        SpeechView view = new SpeechView(activity);
        activity.setContentView(view);
        ResTypeCommonBean question = question("q801", "床前明月光");
        view.setData(question, activity, (type, videoId, questionId, optionId, resourceId, v) -> handedOn.add(type),
                common(), new KPlayerViewModel(), params("q801"));
        View record = view.findViewById(R.id.record_i);
        assertFalse(record.isEnabled());
        VideoTestSupport.awaitSpeechKeys(backend, asked, logged);
        idle(500);
        assertPlayed("/media/q.mp3", "/media/s1.mp3");
        assertTrue(record.isEnabled());

        assertEquals("q801", recordHeard(record, "床前明月光", "床前明月光").params.get("excuse_id"));
        PassServices.await(() -> played.contains(DataSource.toDataSource("/media/best.mp3")));
        idle(1000);
        view.findViewById(R.id.speech_next_iv).performClick();
        assertEquals(Arrays.asList(""), handedOn);
    }

    // VIDEO-036: type 800 follow-read - the title, then sentence by sentence; a sentence read far
    // from its text gets the "fail" encouragement and is read again, a passed one moves to the
    // next, and after the last the child's recordings are played back.
    @Test
    public void speechFollowViewGoesSentenceBySentenceAndPlaysTheRecordingsBack() throws Exception {
        SpeechFollowView view = new SpeechFollowView(activity);
        activity.setContentView(view);
        ResTypeCommonBean poem = question("q800", "床前明月光");
        poem.optionList.add(option("疑是地上霜", "/media/s2.mp3"));
        view.setData(poem, activity, (type, videoId, questionId, optionId, resourceId, v) -> handedOn.add(type),
                common(), new KPlayerViewModel(), params("q800"));
        TextView sentence = view.findViewById(R.id.speech_txt);
        View record = view.findViewById(R.id.record_i);
        VideoTestSupport.awaitSpeechKeys(backend, asked, logged);
        idle(500);
        assertPlayed("/media/q.mp3", "/media/s1.mp3");
        assertEquals("床前明月光", sentence.getText().toString());
        assertTrue(record.isEnabled());

        recordHeard(record, "床前明月光", "窗前的月亮");
        PassServices.await(() -> played.contains(DataSource.toDataSource("/media/fail.mp3")));
        idle(500);
        assertEquals("床前明月光", sentence.getText().toString());
        recordHeard(record, "床前明月光", "床前明月光");
        PassServices.await(() -> "疑是地上霜".contentEquals(sentence.getText()));
        assertEquals(DataSource.toDataSource("/media/s2.mp3"), played.get(played.size() - 1));

        // Skipping the last sentence ends the poem: with one sentence heard, the replay panel opens.
        idle(500);
        view.findViewById(R.id.speech_next_iv).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.speech_fb_rl).getVisibility());
        assertTrue(handedOn.isEmpty());
        view.findViewById(R.id.speech_next_iv2).performClick();
        assertEquals(Arrays.asList(""), handedOn);
    }

    /**
     * The child reads the sentence and is heard saying heard: it is recorded, recognised and sent
     * for scoring with the expected text. The record button takes a tap a second after the last
     * one it took (by the wall clock), so the child taps until it takes one; the take ends when
     * its countdown runs out. Returns the scoring request.
     */
    private Backend.Received recordHeard(View record, String sentence, String heard) throws Exception {
        long before = scored();
        long tapped = ((CountdownRingView) record).lastClickTime;
        QCloudOneSentenceRecognizer.hear(heard);
        PassServices.await(() -> {
            record.performClick();
            return ((CountdownRingView) record).lastClickTime != tapped;
        });
        PassServices.await(() -> scored() > before);
        Backend.Received scored = backend.last(SCORE);
        assertEquals(sentence, scored.params.get("source_text"));
        assertEquals(heard, scored.params.get("target_text"));
        return scored;
    }

    private long scored() {
        return backend.received().stream().filter(r -> r.path.equals(SCORE)).count();
    }

    private void assertPlayed(String... urls) {
        List<DataSource> expected = new ArrayList<>();
        for (String url : urls) expected.add(DataSource.toDataSource(url));
        assertEquals(expected, played);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ResTypeCommonBean question(String id, String sentence) {
        ResTypeCommonBean q = new ResTypeCommonBean();
        q.questionId = id;
        q.questionName = "读一读";
        q.questionNamePic = "/img/q.png";
        q.questionNameAudio = "/media/q.mp3";
        q.feedBackBean = new ResFeedBackBean();
        q.optionList = new ArrayList<>(Collections.singletonList(option(sentence, "/media/s1.mp3")));
        return q;
    }

    private static ResOptionBean option(String text, String audio) {
        ResOptionBean o = new ResOptionBean();
        o.optionText = text;
        o.optionAudioUrl = audio;
        o.optionPicUrl = "/img/s.png";
        return o;
    }

    private static KResCommonBean common() {
        KResCommonBean c = new KResCommonBean();
        c.timeRecordCountdown = "10";
        c.audioSpeakNoVoice = "/media/novoice.mp3";
        c.audioSpeakGood = "/media/good.mp3";
        c.audioFollowReadBest = "/media/best.mp3";
        c.audioFollowReadFail = "/media/fail.mp3";
        return c;
    }

    private static HashMap<String, String> params(String excuseId) {
        HashMap<String, String> p = new HashMap<>();
        p.put("course_id", "c1");
        p.put("lesson_id", "l1");
        p.put("task_id", "t1");
        p.put("excuse_id", excuseId);
        return p;
    }
}
