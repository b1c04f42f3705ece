/*
 * Callback contract that receives the loaded list of picker directories.
 */
package app.picker

import component.imagepicker.model.PickerDirectoryBean

interface PickerDirectoryListener {
    fun onDirectoriesLoaded(mediaList: MutableList<PickerDirectoryBean>)
}
