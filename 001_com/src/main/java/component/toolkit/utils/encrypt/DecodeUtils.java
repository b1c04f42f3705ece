/*
 * Declares a public class in the encrypt package that has no members.
 */
package component.toolkit.utils.encrypt;

public class DecodeUtils {
}
