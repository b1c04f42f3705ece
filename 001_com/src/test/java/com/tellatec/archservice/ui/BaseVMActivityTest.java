/*
 * Tests two parts of the MVVM base: BaseVMActivity's state layout and NetworkBoundResource. A
 * minimal PageActivity supplies a plain content view as the target and counts reloading calls.
 * Setting the view model's loading state to NET_ERROR hides that view and shows an error view. A
 * click on the error view either shows a toast or reloads, depending on the active network of the
 * shadowed ConnectivityManager. The second test runs a resource whose network call throws and
 * expects it to end in ERROR while still carrying the database value.
 */
package com.tellatec.archservice.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import backend.TestBackend;
import com.sydetra.aiclassroom.live.ui.view.LoadState;
import com.tellatec.archservice.data.ov.Status;
import com.tellatec.archservice.data.repo.NetworkBoundResource;
import com.tellatec.archservice.vm.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The screens' bases: a NET_ERROR state's retry tap reloads only when a network is connected. */
@RunWith(RobolectricTestRunner.class)
public class BaseVMActivityTest {

    /**
     * Smallest concrete BaseVMActivity: a FrameLayout holding one View that serves as the target
     * for state views; reloading only counts its calls.
     */
    public static class PageActivity extends BaseVMActivity<BaseViewModel> {
        /**
         * Built from the application context, because a field initialiser runs before the activity
         * is attached.
         */
        final View content = new View(RuntimeEnvironment.getApplication());
        int reloads;

        @Override public Object getLayout() {
            FrameLayout root = new FrameLayout(this);
            root.addView(content);
            return root;
        }
        @Override public void initView() {}
        @Override public View getTargetView() { return content; }
        @Override public Class<BaseViewModel> getVMClass() { return BaseViewModel.class; }
        @Override public void reloading() { reloads++; }
    }

    /**
     * Connected means an active Wi-Fi NetworkInfo in the CONNECTED state; disconnected means no
     * active network at all.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    // SHELL-025: the MVVM base's net-error state and retry
    @Test
    public void netErrorRetryToastsWhenOfflineAndReloadsWhenOnline() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        assertNotNull(page.getStateLayout());
        // NET_ERROR on the loading LiveData must switch the state layout to its error view and
        // make the target INVISIBLE.
        page.getMViewModel().get_loadingState().setValue(LoadState.NET_ERROR);
        // The error view is taken as the state layout's second child; the cast fails if it is not
        // a TextView.
        TextView errorView = (TextView) page.getStateLayout().getChildAt(1);
        assertEquals(View.INVISIBLE, page.content.getVisibility());

        setConnected(false);
        errorView.performClick();
        // Idling the main looper lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.reloads);
        assertEquals("网络异常，请检查网络设置", ShadowToast.getTextOfLatestToast());

        setConnected(true);
        errorView.performClick();
        // Online, the same tap calls reloading synchronously, with no idle needed first.
        assertEquals(1, page.reloads);
    }

    // SHELL-025: a network call that cannot be made ends the load with an error and the database data
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void networkBoundResourceEndsInErrorWhenTheCallCannotBeMade() throws Exception {
        // shouldFetch always returns true, which forces createCall, and createCall throws, so the
        // call cannot be made; loadFromDb offers cached.
        NetworkBoundResource<String, String> resource = new NetworkBoundResource<String, String>() {
            @Override public void saveCallResult(String item) {}
            @Override public boolean shouldFetch(String data) { return true; }
            @Override public LiveData<String> loadFromDb() { return new MutableLiveData<>("cached"); }
            @Override public LiveData<String> createCall() { throw new IllegalStateException("no network"); }
        };
        // Observing keeps the result LiveData active while the resource runs.
        resource.getResult().observeForever(r -> {});
        // get is a suspend function, started on the main dispatcher with the continuation cast to
        // a raw Continuation from Java.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> resource.get((Continuation) cont));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the ERROR status; the data must then still be the database's cached value.
        TestBackend.idleUntil(() -> resource.getResult().getValue().getStatus() == Status.ERROR);
        assertEquals(Status.ERROR, resource.getResult().getValue().getStatus());
        assertEquals("cached", resource.getResult().getValue().getData());
    }
}
