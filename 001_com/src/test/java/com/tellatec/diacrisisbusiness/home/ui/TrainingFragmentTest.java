package com.tellatec.diacrisisbusiness.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.home.view.IntroduceInner;
import com.tellatec.diacrisisbusiness.home.view.IntroduceOuter;
import com.tellatec.diacrisisbusiness.home.view.IntroduceSuperiority;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The training landing page (HOME-015), signed out: the intro modules that the backend's
 * ixnoria/home/index names. TrainingRepository fixes its URLs at first use, so this class runs in
 * a sandbox of its own (its own instrumentation).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.ixnoria"})
public class TrainingFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The pass module's own login provider: signed out, as nothing is stored in this test.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    @Test
    public void signedOutShowsTheServersModulesBelowTheOpenButton() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TrainingFragment training = new TrainingFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, training).commitNow();

        TextView title = training.requireView().findViewById(R.id.tv_title_detail);
        ViewGroup modules = training.requireView().findViewById(R.id.ll_fragment_open_ixnoria);
        for (int i = 0; i < 200 && !"诊练怎么练".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("诊练怎么练", title.getText().toString());
        // The first module fills the first row; the others and the advantages follow it.
        assertEquals(3, modules.getChildCount());
        assertTrue(((ViewGroup) modules.getChildAt(0)).getChildAt(0) instanceof IntroduceInner);
        assertTrue(modules.getChildAt(1) instanceof IntroduceOuter);
        assertTrue(modules.getChildAt(2) instanceof IntroduceSuperiority);
        // Signed out: the open button shows and the opened block stays hidden; no status is asked.
        assertEquals(View.VISIBLE, training.requireView().findViewById(R.id.holder4).getVisibility());
        assertEquals(View.GONE, training.requireView().findViewById(R.id.holder5).getVisibility());
        assertEquals(null, backend.last("/ixnoria/home/permissions"));
        controller.pause().stop().destroy();
    }
}
