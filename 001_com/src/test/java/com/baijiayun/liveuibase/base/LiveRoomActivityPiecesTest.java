package com.baijiayun.liveuibase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.livebase.context.LPConstants.LPScreenShareState;
import com.baijiayun.livebase.context.LPConstants.LPUserType;
import com.baijiayun.livebase.utils.ScreenshotService;
import com.baijiayun.livebase.widgets.dialog.custom_webpage.CustomWebPageDialogFragment;
import com.baijiayun.livecore.models.LPPartnerConfig;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.listeners.CallbackManager;
import com.baijiayun.liveuibase.utils.ExtensionKt;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.LiveCountdownView;
import com.tellatec.livenew.classroom.ui.activity.LiveClassroomPath;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The pad live room activity's pieces in the Baijiayun room that the classroom's switch of platform opens for
 * the student 42 (the activity's stand-in hosts them): the custom web page comes from the room server; the
 * pieces whose triggers belong to the absent room's screens are invoked as the activity would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveRoomActivityPiecesTest {

    private static final LPUserModel STUDENT = new LPUserModel("11", "s-11", "Li", LPUserType.Student, 0);
    private LiveRoomActivity activity;
    private RouterViewModel router;

    @Before
    public void enterRoom() throws Exception {
        activity = LiveClassroomPath.openBjyRoom("0");
        router = activity.getRouterViewModel();
    }

    @After
    public void leave() throws Exception {
        LiveClassroomPath.leave();
    }

    /** The room server sends a custom web page. */
    private void serverSendsPage(String url) {
        router.getLiveRoom().getObservableOfCustomWebpage().onNext(url);
        ShadowLooper.idleMainLooper();
    }

    // LIVE-037: a custom web page the room server sends opens in the room's dialog with the room and
    // user added to its url, at the partner's size and place; a second page loads into the open dialog;
    // closing it tells the app's listener the page it was given and the router that the page closed.
    @Test
    public void customWebPageOpensWithTheRoomAndReportsItsClose() {
        LPPartnerConfig config = router.getLiveRoom().getPartnerConfig();
        config.setLiveCustomWebpageSize(new float[] {0.5f, 0.6f});
        config.setLiveCustomWebpagePosition(new float[] {0.1f, 0.2f});
        config.setLiveCustomWebpageSizePortrait(new float[] {1f, 1f});
        config.setLiveCustomWebpagePositionPortrait(new float[] {0f, 0f});
        List<String> pages = new ArrayList<>();
        CallbackManager.getInstance().setCustomPageListener(new CallbackManager.CustomPageListener() {
            @Override
            public void onOpenCustomPage(WebView webview, String url) {
                pages.add("open " + url);
            }

            @Override
            public void onCloseCustomPage(WebView webview, String url) {
                pages.add("close " + url);
            }
        });
        try {
            serverSendsPage("https://h5.example/vote?a=1");
            CustomWebPageDialogFragment dialog = activity.getCustomWebPageDialogFragment();
            assertTrue(dialog.isAdded());
            Bundle args = dialog.getArguments();
            assertEquals(0.5f, args.getFloat("width"), 0f);
            assertEquals(0.6f, args.getFloat("height"), 0f);
            assertEquals(0.1f, args.getFloat("x"), 0f);
            assertEquals(0.2f, args.getFloat("y"), 0f);
            Uri first = Uri.parse(shadowOf((android.webkit.WebView) dialog.requireView()).getLastLoadedUrl());
            assertEquals("1", first.getQueryParameter("a"));
            assertEquals("5105", first.getQueryParameter("class_id"));
            assertEquals("42", first.getQueryParameter("user_number"));
            assertEquals("小明", first.getQueryParameter("user_name"));

            serverSendsPage("https://h5.example/quiz");
            String second = "https://h5.example/quiz?class_id=5105&user_number=42&user_name=%E5%B0%8F%E6%98%8E";
            assertEquals(second, shadowOf((android.webkit.WebView) dialog.requireView()).getLastLoadedUrl());
            assertSame(args, dialog.getArguments());

            dialog.dismissNow();
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("open " + first, "close " + second), pages);
            assertEquals("", router.getActionCloseWebpage().getValue());
        } finally {
            CallbackManager.getInstance().setCustomPageListener(null);
        }
    }

    // LIVE-037: in the LiveEE layout the page takes the partner's portrait size and place.
    @Test
    public void liveEeTakesThePortraitSize() {
        router.setLiveEE(true);
        LPPartnerConfig config = router.getLiveRoom().getPartnerConfig();
        config.setLiveCustomWebpageSize(new float[] {0.5f, 0.6f});
        config.setLiveCustomWebpagePosition(new float[] {0.1f, 0.2f});
        config.setLiveCustomWebpageSizePortrait(new float[] {0.9f, 0.4f});
        config.setLiveCustomWebpagePositionPortrait(new float[] {0f, 0.6f});
        serverSendsPage("https://h5.example/vote");
        Bundle args = activity.getCustomWebPageDialogFragment().getArguments();
        assertEquals(0.9f, args.getFloat("width"), 0f);
        assertEquals(0.6f, args.getFloat("y"), 0f);
    }

    // LIVE-037: only the presenter's share swaps the PPT and the video; a share that ends in the
    // background is flagged, and the camera goes back off if it was off.
    @Test
    public void screenShareSwitchesOnlyForThePresenter() {
        LiveRoomActivityObserveActions1_12_1 listener = new LiveRoomActivityObserveActions1_12_1(router, activity);
        listener.onScreenShareState(LPScreenShareState.START);
        assertNull(router.getSwitchPPTVideo().getValue());

        router.getLiveRoom().getSpeakQueueVM().setPresenterId("42");
        listener.doOnScreenShare(true);
        listener.onScreenShareState(LPScreenShareState.START);
        assertEquals(Boolean.TRUE, router.getDoOnStartScreenShare().getValue());
        assertEquals(Boolean.TRUE, router.getSwitchPPTVideo().getValue());

        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of());
        listener.onScreenShareState(LPScreenShareState.STOP);
        assertEquals(Boolean.FALSE, router.getSwitchPPTVideo().getValue());
        assertEquals(kotlin.Unit.INSTANCE, router.getScreenShareEndBackstage().getValue());
        assertEquals(Boolean.FALSE, router.getActionAttachLocalVideo().getValue());
    }

    // LIVE-037: the responder counts down and then shows its rob button, which the end removes; the
    // message wall's text hides; an unanswered speak invitation is refused; the countdown view hides;
    // the screenshot grant starts the service; a report's submit shows its toast and ends the report.
    @Test
    public void roomPiecesActOnTheActivity() {
        FrameLayout container = new FrameLayout(activity), prepare = new FrameLayout(activity);
        TextView counting = new TextView(activity);
        counting.setId(R.id.responder_student_counting_down);
        prepare.addView(counting);
        container.addView(prepare);
        activity.setResponderButtonContainer(container);
        activity.setResponderPrepareView(prepare);
        LiveRoomActivityShowResponderPrepare1 tick = new LiveRoomActivityShowResponderPrepare1(3, activity);
        tick.invoke(1L);
        assertEquals("2", counting.getText().toString());
        tick.invoke(3L);
        assertEquals("0", counting.getText().toString());
        assertSame(activity.getResponderRobButton(), container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        new LiveRoomActivityEndResponderObserver2_1_1(activity).invoke("end");
        assertEquals(0, container.getChildCount());

        activity.setMsgWallTextView(new TextView(activity));
        new LiveRoomActivityInitMsgWallTextView1_1_1(activity).invoke(5L);
        assertEquals(View.GONE, activity.getMsgWallTextView().getVisibility());
        new LiveRoomActivityTimeOutObserver2_1_1_timeDispose1(activity, new Pair<>("21", true)).invoke(0L);
        assertEquals(List.of(new Pair<>("21", false)),
                router.getLiveRoom().getSpeakQueueVM().getSpeakInviteReplies());
        LiveCountdownView countdown = new LiveCountdownView(activity);
        new LiveRoomActivityShowLiveCountDownView1_2(countdown).invoke();
        assertEquals(View.GONE, countdown.getVisibility());

        Intent grant = new Intent("grant");
        try {
            new LiveRoomActivityCaptureScreen2(-1, grant, activity).invoke(true);
            assertEquals(-1, ScreenshotService.resultCode);
            assertSame(grant, ScreenshotService.data);
            assertEquals(ScreenshotService.class.getName(),
                    shadowOf(activity).getNextStartedService().getComponent().getClassName());
        } finally {
            ScreenshotService.resultCode = 0;
            ScreenshotService.data = null;
        }

        Disposable report = Disposables.empty();
        activity.setDisposableOfReport(report);
        new LiveRoomActivityShowReportDialog1OnSubmit1(activity).invoke(true);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isDisposed());
        new LiveRoomActivityShowReportDialog1OnSubmit2(activity).invoke(new RuntimeException("refused"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
    }

    // LIVE-037: closing all speakers asks the room to end everyone's speaking but the presenter's.
    @Test
    public void closingAllSpeakersSparesThePresenter() {
        SpeakQueueVM queue = router.getLiveRoom().getSpeakQueueVM();
        queue.getActiveUserList().add(() -> STUDENT);
        queue.getActiveUserList().add(() -> new LPUserModel("1", "t-1", "Wang", LPUserType.Teacher, 0));
        queue.getActiveUserList().add(() -> new LPUserModel("12", "s-12", "Qian", LPUserType.Student, 0));
        queue.setPresenterId("1");
        ExtensionKt.closeAllSpeakers(queue);
        assertEquals(List.of("11", "12"), queue.getCloseSpeakRequests());
    }
}
