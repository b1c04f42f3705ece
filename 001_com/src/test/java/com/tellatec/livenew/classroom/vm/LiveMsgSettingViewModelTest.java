/*
 * Drives the pop-up settings list end to end: the view model loads the message types for student
 * "8" from the test backend, and the adapter shows them in a RecyclerView. Each switch change in
 * the adapter goes back to the view model as a save. The save's result then either keeps the
 * change or rolls it back through the adapter. The backend's recorded requests are checked along
 * the way, as are the canned answers it is given.
 */
package com.tellatec.livenew.classroom.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.alibaba.fastjson.JSON;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.adapter.MessageItemAdapter;
import com.tellatec.passservice.PassServices;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live pop-up settings (LIVE-022) as LiveMsgSettingActivity joins its view model and list: the
 * types from the backend get an "all" row; a saved switch-off also turns "all" off, and a switch
 * whose save fails goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveMsgSettingViewModelTest {

    @Test
    public void aSavedSwitchIsKeptAndAFailedOneGoesBack() throws Exception {
        // The application must be in AppHolder before Router.init, and both must be ready before
        // any request is made, so these steps come first.
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        // The backend returned here records each request by path, which backend.last(...) reads
        // further down.
        Backend backend = TestBackend.startSignedOut();

        LiveMsgSettingViewModel vm = new LiveMsgSettingViewModel();
        MessageItemAdapter adapter = new MessageItemAdapter();
        // Turns each switch toggle into a save for student "8": "1" when switched on and "0" when
        // off, with the adapter's key passed through unchanged.
        adapter.setOnSettingItemChangedListener((key, on) -> {
            vm.modifyMsgSetting("8", key, on ? "1" : "0");
            return Unit.INSTANCE;
        });
        // A null bean clears the adapter's data rather than failing on getList().
        vm.getLiveMsgSettingsLiveData().observeForever(bean -> adapter.setData(bean == null ? null : bean.getList()));
        vm.getModifyMsgSettingLiveData().observeForever(r -> {
            // A non-null save result keeps the switch as it is now. A null result rolls the switch
            // back to its previous state.
            if (r != null) adapter.modifySettingItem(); else adapter.rollBack();
        });
        // The screen's AppCompat theme, which the switches read.
        ContextThemeWrapper screen = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);

        vm.getUserMsgSettings("8");
        // The three rows are the "all" row plus the two types the backend returns, and the "all"
        // switch starts on.
        PassServices.await(() -> adapter.getItemCount() == 3);
        assertTrue(switchAt(list, 0).isChecked());
        assertEquals("8", backend.last("/live/user_config/list").params.get("student_id"));

        // Switching row 1 off saves key "answer", and the view model then turns the "all" row at
        // position 0 off as well.
        switchAt(list, 1).setChecked(false);
        PassServices.await(() -> !switchAt(list, 0).isChecked());
        assertEquals("answer", JSON.parseObject(backend.last("/live/user_config/set").body).getString("key"));
        assertFalse(switchAt(list, 1).isChecked());

        // From here on, a save gets code 5001. Switching row 2 ("sign") off is therefore rolled
        // back, and the wait ends only once it is checked again.
        backend.answer("/live/user_config/set", "{\"code\":5001,\"msg\":\"设置失败\",\"data\":null}");
        switchAt(list, 2).setChecked(false);
        PassServices.await(() -> switchAt(list, 2).isChecked());
        assertEquals("sign", JSON.parseObject(backend.last("/live/user_config/set").body).getString("key"));
        // Sets the save's answer back to a 200 success, so the 5001 failure does not carry past
        // this step.
        backend.answer("/live/user_config/set", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
    }

    /**
     * Measures the list at 1080 px wide and at most 2000 px tall, then lays it out so the layout
     * manager has a view for the position. A position outside that laid-out area gives null from
     * findViewByPosition and then a NullPointerException.
     */
    private static SwitchCompat switchAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.sc_msgSettingItem_switch);
    }
}
