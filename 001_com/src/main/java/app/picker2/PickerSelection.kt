package app.picker2

import component.imagepicker.model.PickerFileItem

class PickerSelection {
    companion object {
        /**
         * The files the preview pages through (images) and the ones picked so far (videos), handed
         * between the picker and its preview screen; shared across the whole process.
         */
        private var images: MutableList<PickerFileItem> = mutableListOf()
        private var videos: MutableList<PickerFileItem> = mutableListOf()

        fun setImages(list: MutableList<PickerFileItem>) {
            images = list
        }

        fun getImages(): MutableList<PickerFileItem> = images

        fun setVideos(list: MutableList<PickerFileItem>) {
            videos = list
        }

        fun getVideos(): MutableList<PickerFileItem> = videos
    }
}
