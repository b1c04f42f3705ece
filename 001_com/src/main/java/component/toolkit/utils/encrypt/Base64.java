/*
 * Converts the standard Base64 alphabet to a char array once, at class load.
 */
package component.toolkit.utils.encrypt;

public class Base64 {

    static {
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    }

}
