package component.imagepicker.model

/**
 * <p>
 * Description : 媒体文件夹信息
 */
class PickerDirectoryBean {
    /**
     * 选中状态
     */
    var isSelect = false

    /**
     * 文件夹id
     */
    var directoryId: String = ""

    /**
     * 文件夹名称
     */
    var directoryName: String = ""

    /**
     * 文件夹封面
     */
    var directoryCover: String = ""

    /**
     * 文件夹内的文件
     */
    var data: MutableList<PickerFileItem> = arrayListOf()
}
