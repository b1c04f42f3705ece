package com.baijiayun.live.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import com.baijiayun.live.ui.R;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment;
import com.tellatec.livenew.classroom.ui.activity.LiveClassroomPath;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The Baijiayun room's pre-class preview as the teacher meets it: the classroom's switch to the Baijiayun
 * platform opens the room (LiveClient, the SDK's room entry), which shows staff the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPreviewFragmentTest {

    private LiveRoomActivity activity;
    private LiveRoom room;
    private VideoPreviewFragment fragment;

    private void showPreview() throws Exception {
        activity = LiveClassroomPath.openBjyRoom("1");
        room = activity.getRouterViewModel().getLiveRoom();
        fragment = (VideoPreviewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @After
    public void leave() throws Exception {
        LiveClassroomPath.leave();
    }

    private void tap(int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RouterViewModel router() {
        return activity.getRouterViewModel();
    }

    // LIVE-034: "start class" asks the room to start the class, once for a double tap
    @Test
    public void startClassTapRequestsClassStartOnce() throws Exception {
        showPreview();
        tap(R.id.start_class_btn);
        tap(R.id.start_class_btn);
        assertEquals(1, room.getClassStartRequestCount());
    }

    // LIVE-035: the beauty entry opens the right-side panel over the room's beauty settings; its close icon shuts it
    @Test
    public void beautyEntryOpensBeautyPanel() throws Exception {
        showPreview();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.beauty_tv).getVisibility());
        tap(R.id.beauty_tv);
        SettingBeautyDialogFragment dialog = (SettingBeautyDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("SettingBeautyDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        SettingBeautyFragment page = (SettingBeautyFragment) dialog.getChildFragmentManager().findFragmentById(R.id.setting_container);
        assertSame(router(), page.routerViewModel);

        dialog.requireView().findViewById(R.id.close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("SettingBeautyDialogFragment"));
    }

    // LIVE-036: the camera entry opens the camera panel, 15dp wider for each resolution past two
    @Test
    public void cameraPanelWidthFollowsResolutionCount() throws Exception {
        showPreview();
        room.getRecorder().getResolutions().addAll(List.of("360p", "480p", "720p", "1080p"));
        tap(R.id.camera_setting_tv);
        SettingCameraDialogFragment dialog = (SettingCameraDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("SettingCameraDialogFragment");
        int expected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, Resources.getSystem().getDisplayMetrics());
        assertEquals(expected, dialog.getDialog().getWindow().getAttributes().width);
    }

    // LIVE-034: the room's active users start the local preview once the camera is allowed: the camera frame shows it
    @Test
    public void activeUsersStartPreviewWhenCameraAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        showPreview();
        room.getSpeakQueueVM().onActiveUsers(List.of());
        shadowOf(Looper.getMainLooper()).idle();
        View camera = fragment.requireView().findViewById(R.id.camera_view);
        assertEquals(Boolean.TRUE, router().getShouldAttachVideo().getValue());
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertSame(camera, room.getRecorder().getPreviewView());
    }

    // LIVE-034: a refused camera only tells the user; the frame stays hidden and no preview starts
    @Test
    public void refusedCameraShowsToastAndNoPreview() throws Exception {
        showPreview();
        room.getSpeakQueueVM().onActiveUsers(List.of());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.live_no_camera_mic_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.camera_view).getVisibility());
        assertNull(room.getRecorder().getPreviewView());
    }
}
