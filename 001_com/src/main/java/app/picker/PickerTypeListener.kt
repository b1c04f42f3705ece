/*
 * Callback contract that receives the PickerDirectoryBean of a clicked type.
 */
package app.picker

import component.imagepicker.model.PickerDirectoryBean

interface PickerTypeListener {
    fun onTypeClickListener(bean: PickerDirectoryBean)
}
