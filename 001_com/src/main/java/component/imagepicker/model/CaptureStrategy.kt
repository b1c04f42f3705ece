package component.imagepicker.model

/**
 * Where a camera capture is stored: in the shared pictures folder (isPublic) or the app's own,
 * under directory, handed to the camera through the FileProvider of authority.
 */
data class CaptureStrategy(val isPublic: Boolean, val authority: String, val directory: String)
