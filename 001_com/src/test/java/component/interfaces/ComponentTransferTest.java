package component.interfaces;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The app context is made once, from the class name registered under a key. */
public class ComponentTransferTest {

    public static class ShellContext implements IAppContext {
    }

    // COMMON-085: ComponentTransfer (no caller in the tree)
    @Test
    public void appContextIsLoadedOnceFromItsRegisteredClassName() {
        ComponentTransfer transfer = ComponentTransfer.getInstance();
        assertNull(transfer.loadAppContext("unregistered"));
        transfer.classNames.put("app", ShellContext.class.getName());
        try {
            IAppContext first = transfer.loadAppContext("app");
            assertTrue(first instanceof ShellContext);
            assertSame(first, transfer.loadAppContext("app"));
        } finally {
            transfer.classNames.remove("app");
            transfer.appContext = null;
        }
    }
}
