/*
 * Subclassing TypeToken keeps Map<String, String> available to Gson at runtime despite erasure.
 */
package app.logging

class MapTypeToken : com.google.gson.reflect.TypeToken<Map<String, String>>()
