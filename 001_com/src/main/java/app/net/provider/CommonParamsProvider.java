/*
 * Implements IParamsProvider with a one-entry map under the key "user_id", whose value is read
 * from ClassroomManager on each getParams call.
 */
package app.net.provider;

import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.component.net.interceptor.interfaces.IParamsProvider;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CommonParamsProvider implements IParamsProvider {

    @Override
    public final Map<String, Object> getParams() {
        return MapsKt.mapOf(
                TuplesKt.to("user_id", ClassroomManager.Companion.getUid())
        );
    }
}
