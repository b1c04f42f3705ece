package app.logging

/**
 * Subclassing records Map<String, String> as the superclass type argument.
 */
class MapTypeToken : l8.a_2<Map<String, String>>()
