package com.tellatec.report;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.banxue.MainActivityTest;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.report.room.ReportDatabase;
import com.tellatec.report.room.model.Person;
import com.tellatec.talnonor.room.model.ReportInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report folder's local stores: a progress report that the backend refused is kept in the
 * app's database and sent again, signed, when the main screen starts, and deleted once the backend
 * takes it (SHELL-040); the home tab keeps its students in StudentStore (SHELL-042).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    private static final String RECORD = "{\"courseId\":\"5\",\"lessonId\":\"7\",\"lessonTaskId\":\"retry-71\",\"duration\":\"30\",\"watermark\":\"w1\"}";

    /** The stored reports of this user that hold the record (Room refuses the main thread). */
    private static int stored() throws Exception {
        String uid = AppServiceManager.INSTANCE.getUserInfoService().getUid();
        List<ReportInfo> rows = Executors.newSingleThreadExecutor().submit(() ->
                ReportDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).reportDao().queryByUserId(uid)).get();
        int n = 0;
        for (ReportInfo row : rows) if (row.data.contains("retry-71")) n++;
        return n;
    }

    private static long sent(Backend backend) {
        return backend.received().stream().filter(r -> r.path.equals("/base/report/client")
                && String.valueOf(r.params.get("reportData")).contains("retry-71")).count();
    }

    // COMMON-037: ReportApi client report
    // STUDY-003: the progress report kept when refused and sent again runs through this built copy; the older
    // talnonor/study ReportManager and its room database stay out as its twin (README).
    @Test
    public void aRefusedReportIsSentAgainWhenTheMainScreenStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "report-user").commit();
        Backend backend = PassServices.backend();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        String host = HostConfig.HostConfigImpl.cdnHostUrl();
        ReportManager.INSTANCE.init(host + "/base/report/client", host + "/live/report");
        backend.answer("/base/report/client", 500, "{}");
        try {
            ReportManager.INSTANCE.reportProgress(RECORD);
            for (int i = 0; i < 100 && stored() == 0; i++) Thread.sleep(50);
            assertEquals(1, stored());
            backend.answer("/base/report/client", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");

            MainActivityTest.startFromSplash();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            TestBackend.idleUntil(() -> sent(backend) == 2);
            assertEquals(2, sent(backend));
            for (int i = 0; i < 100 && stored() > 0; i++) Thread.sleep(50);
            assertEquals(0, stored());
            assertTrue(backend.last("/base/report/client").params.get("reportData").contains("\"sign\""));
        } finally {
            backend.answer("/base/report/client", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }

    @Test
    public void theHomeTabKeepsItsStudentsInTheLocalStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        MainActivityTest.startFromSplash();
        List<String> names = new ArrayList<>();
        for (Person student : StudentStore.Companion.getInstance().getStudents()) names.add(student.getName());
        assertTrue(names.toString(), names.contains("张三") && names.contains("李四"));
    }
}
