package app.picker2

import component.imagepicker.model.PickerFileItem

class PickerSelection {
    companion object {
        /**
         * These lists are shared across the whole process. They are typed as read-only List, so
         * callers replace them instead of adding to them.
         */
        var images: List<PickerFileItem> = mutableListOf()
        var videos: List<PickerFileItem> = mutableListOf()
    }
}
