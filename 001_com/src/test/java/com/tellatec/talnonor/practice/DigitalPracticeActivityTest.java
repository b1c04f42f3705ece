package com.tellatec.talnonor.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.practice.ui.activity.DigitalPracticeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-046/047/056: the 1v1 practice route loads the topic and creates the digital-human instance for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DigitalPracticeActivityTest {
    private static final String TOPIC = "/course/v1/learning_task/topic";
    private static final String GENERATE = "/course/v1/ai/instance/generate";
    private static final String EMPTY = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";

    @Test
    public void routeLoadsTheTopicAndCreatesTheInstance() throws Exception {
        Backend backend = SignedIn.as("t-46");
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.pointRouterAt(app);
        backend.answer(TOPIC, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"topic_id\":12,\"topic_content\":\"Talk about your weekend\"}}");
        backend.answer(GENERATE, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"instance_id\":\"in-1\",\"interaction_id\":55,\"remaining_seconds\":60}}");
        try {
            Router.getInstance().build("/study/extendedTrainingEnterTopic")
                    .withInt("taskId", 9).withInt("topicId", 12).withInt("businessType", 4).navigation(app);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(DigitalPracticeActivity.class.getName(), intent.getComponent().getClassName());
            DigitalPracticeActivity page = Robolectric.buildActivity(DigitalPracticeActivity.class, intent).setup().visible().get();
            TextView title = page.findViewById(R.id.tv_study_1v1digital_title);
            PassServices.await(() -> "Talk about your weekend".contentEquals(title.getText()));
            assertEquals("Talk about your weekend", title.getText().toString());
            assertEquals("9", backend.last(TOPIC).params.get("task_id"));
            assertEquals("12", backend.last(TOPIC).params.get("topic_id"));
            PassServices.await(() -> backend.last(GENERATE) != null);
            JSONObject body = new JSONObject(backend.last(GENERATE).body);
            assertEquals(4, body.getInt("business_type"));
            assertEquals(12, body.getInt("business_id"));
            assertEquals(9, body.getInt("relation_id"));
        } finally {
            backend.answer(TOPIC, EMPTY);
            backend.answer(GENERATE, EMPTY);
        }
    }
}
