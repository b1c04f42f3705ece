/*
 * Runs the role picker's parts separately under Robolectric. A RoleAdapter is laid out in a real
 * RecyclerView, with a RoleItemClickHandler over the same list. LiveSelectRoleViewModel is checked
 * against the requests TestBackend records and the answers it is told to give. The whole
 * SelectRoleDialog reads its roles and lesson from the activity's LiveBootViewModel. Each test
 * starts its own signed-out backend, and the refusal test sets the pick endpoint's answer back to
 * a success body before it ends.
 */
package com.tellatec.livenew.classroom.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import com.tellatec.livenew.classroom.bean.LessonInfo;
import com.tellatec.livenew.classroom.bean.RoomConfigInfo;
import com.tellatec.livenew.classroom.vm.LiveBootViewModel;
import java.time.Duration;
import kotlin.Unit;
import org.robolectric.Robolectric;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.alibaba.fastjson.JSON;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.bean.RoleInfo;
import com.tellatec.livenew.classroom.ui.adapter.RoleAdapter;
import com.tellatec.livenew.classroom.vm.LiveSelectRoleViewModel;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.model.UiState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The role picker's rules (LIVE-008) as SelectRoleDialog joins its list and view model: a tap on a
 * role leaves exactly that one chosen; the confirmed role reaches the server, and a refused pick
 * comes back with the server's message; the room's picker sends its preselected role and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectRoleRulesTest {

    @Test
    public void aTapLeavesOnlyTheTappedRoleChosen() {
        Application app = RuntimeEnvironment.getApplication();
        List<RoleInfo> roles = Arrays.asList(role("1"), role("2"), role("3"));
        // The first role starts chosen, so the test shows that a tap clears an earlier choice, not
        // only that it sets the new one.
        roles.get(0).setChoose(true);
        RoleAdapter adapter = new RoleAdapter(roles);
        // The handler gets the same list the adapter shows, so a click changes the flags that the
        // asserts below read.
        adapter.setItemClick(new RoleItemClickHandler(roles, adapter));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // A RecyclerView creates item views only after measure and layout; without these two calls
        // findViewByPosition returns null. In the horizontal layout, position 2 has a view only if
        // it is laid out within the 1920 px width.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1920, list.getMeasuredHeight());

        // Taps the image of the third item, role "3", which the asserts expect to be the only
        // chosen role.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.ivRole).performClick();

        assertFalse(roles.get(0).isChoose());
        assertFalse(roles.get(1).isChoose());
        assertTrue(roles.get(2).isChoose());
    }

    @Test
    public void theConfirmedRoleIsSentAndARefusalShowsTheServersMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test runs on a plain Application, so AppHolder and the Router are set up by hand
        // before the view model's request goes out.
        AppHolder.getInstance().app = app;
        Router.init(app);
        Backend backend = TestBackend.startSignedOut();
        LiveSelectRoleViewModel vm = new LiveSelectRoleViewModel();
        // A one-element array holds the latest state, because a Java lambda can only capture
        // effectively final locals.
        UiState<?>[] last = new UiState<?>[1];
        // observeForever needs no lifecycle owner, so every value posted is recorded without an
        // activity.
        vm.getConfirmSelectRoleLiveData().observeForever(s -> last[0] = s);
        Map<String, String> params = new HashMap<>();
        params.put("room_id", "r1");
        params.put("role_id", "2");

        vm.selectRole(params);
        PassServices.await(() -> last[0] != null);
        // State 2 is what the view model posts after the backend's default answer to the pick
        // request.
        assertEquals(2, last[0].getState());
        // backend.last gives the most recent request to that path, whose body must carry the
        // role_id from params.
        assertEquals("2", JSON.parseObject(backend.last("/live/v1/classroom/role/pick").body).getString("role_id"));

        // Clearing the slot makes the next await wait for the new post and not pass on the earlier
        // one.
        last[0] = null;
        backend.answer("/live/v1/classroom/role/pick", "{\"code\":5001,\"msg\":\"角色已被选完\",\"data\":null}");
        vm.selectRole(params);
        PassServices.await(() -> last[0] != null);
        assertEquals(3, last[0].getState());
        // A refused pick posts state 3, with the server's msg as its data.
        assertEquals("角色已被选完", last[0].getData());
        // Puts back a success answer so the pick endpoint does not stay refusing.
        backend.answer("/live/v1/classroom/role/pick", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
    }

    @Test
    public void theRoomsPickerSendsThePreselectedRoleAndCloses() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Backend backend = TestBackend.startSignedOut(activity.getApplication());
        LiveBootViewModel room = new ViewModelProvider(activity).get(LiveBootViewModel.class);
        // The dialog takes its role list and room from the activity-scoped LiveBootViewModel,
        // which is the same instance as this ViewModelProvider(activity) lookup, so both must be
        // set before show.
        room.setClassroomConfigData(new Gson().fromJson(
                "{\"role_list\":[{\"role_id\":\"7\",\"role_name\":\"队长\"}]}", RoomConfigInfo.class));
        room.setLessonInfo(new Gson().fromJson("{\"room_id\":\"r1\"}", LessonInfo.class));
        RoleInfo[] chosen = new RoleInfo[1];
        SelectRoleDialog dialog = SelectRoleDialog.SelectRoleDialogFactory.create();
        // The listener is a Kotlin function type returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        dialog.setChooseListener(r -> { chosen[0] = r; return Unit.INSTANCE; });
        dialog.show(activity);
        // Moves the paused main looper 300 ms forward, so anything the dialog posted in that
        // window has run before the confirm tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Confirming with no tap sends the single role in the list, role "7", which the dialog has
        // preselected.
        dialog.requireView().findViewById(R.id.roleConfirm).performClick();
        TestBackend.idleUntil(() -> chosen[0] != null);
        assertEquals("7", chosen[0].getRoleId());
        assertEquals("r1", JSON.parseObject(backend.last("/live/v1/classroom/role/pick").body).getString("room_id"));
        // The dialog removes itself once the pick succeeds.
        assertFalse(dialog.isAdded());
    }

    /**
     * Builds a role with the given id and a name made from it. Its choose flag is set only by
     * callers.
     */
    private static RoleInfo role(String id) {
        RoleInfo info = new RoleInfo();
        info.setRoleId(id);
        info.setRoleName("角色" + id);
        return info;
    }
}
