/*
 * Has a private constructor, and the nested loader's static initializer creates an instance the
 * first time that class is initialized.
 */
package service.interfaces;

import java.util.HashMap;

public final class ServiceTransfer {

    private ServiceTransfer() {
        new HashMap<>();
    }

    private static class ServiceTransferLoader {
        static {
            new ServiceTransfer();
        }
    }
}
