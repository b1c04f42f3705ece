/*
 * Callback contract for camera taps, item taps with list and position, and selection events.
 */
package app.picker

import component.imagepicker.model.PickerFileItem

interface PickerItemListener {
    fun onItemCameraClickListener(cameraType: Int)
    fun onItemClickListener(data: MutableList<PickerFileItem>, position: Int)
    fun onItemSelectEven(position: Int, bean: PickerFileItem)
}
