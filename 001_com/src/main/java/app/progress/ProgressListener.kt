package app.progress

/**
 * Listener for the progress of a zip entry's extraction; ZipFileExtractor.extractFile takes one
 * and calls none of its members.
 */
interface ProgressListener
