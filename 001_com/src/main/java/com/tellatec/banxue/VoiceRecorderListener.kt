package com.tellatec.banxue

/**
 * The app's recorder listener that APP hands to the voice SDK at start-up.
 */
class VoiceRecorderListener
