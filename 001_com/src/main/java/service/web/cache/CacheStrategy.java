/*
 * Declares an empty public class with no fields or methods.
 */
package service.web.cache;

public class CacheStrategy {
}
