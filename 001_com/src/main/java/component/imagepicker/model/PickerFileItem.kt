/*
 * Describes one media file for the picker and can travel through a Parcel. writeToParcel and the
 * Creator write and read the nine fields strictly by position, so their order must match exactly.
 */
package component.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>
 * Description : 媒体文件信息
 */
data class PickerFileItem constructor(
    //id
    var fileId: Long = 0,
    //名称
    var fileName: String = "",
    //路径
    var filePath: String = "",
    //尺寸
    var fileSize: Long = 0,
    //添加时间
    var fileAddDate: Long = 0,
    //类型(0为图片)
    var fileType: Int = 0,
    //时长
    var videoDuration: Long = 0,
    //是否被中
    var isSelect: Boolean = false,
    //拉起的相机类型
    var cameraType: Int = 0
) : Parcelable {

    /**
     * Only fileType 0 counts as a photo; any other value is treated as not a photo.
     */
    fun isPhoto() = fileType == 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fileId)
        // fileName and filePath are non-null, so the Creator's !! reads succeed for parcels
        // written here.
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(fileSize)
        parcel.writeLong(fileAddDate)
        parcel.writeInt(fileType)
        parcel.writeLong(videoDuration)
        // isSelect is encoded as the int 1 or 0; the Creator maps any nonzero value back to true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(cameraType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PickerFileItem> {
        override fun createFromParcel(parcel: Parcel): PickerFileItem {
            return PickerFileItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the Parcel then fills when a
         * PickerFileItem array is unparcelled.
         */
        override fun newArray(size: Int): Array<PickerFileItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerFileItem> = Creator()
    }
}
