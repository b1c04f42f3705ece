/*
 * Declares a constants holder that cannot be instantiated from outside.
 */
package service.web.constants;

public class UAConstants {

    private UAConstants() {
    }
}
