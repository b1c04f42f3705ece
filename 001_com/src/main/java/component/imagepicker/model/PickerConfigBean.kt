/*
 * Picker settings sent to PickerActivity as a Parcelable: media type, selection limit, camera type
 * and screen orientation, defaulting to 0, 1, 1 and portrait.
 */
package component.imagepicker.model

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable

data class PickerConfigBean constructor(
    /**
     * 媒体类型 - 图片、视频、全部
     */
    var mediaType: Int = 0,
    /**
     * 最大选择数量
     */
    var maxNum: Int = 1,
    /**
     * 拉起相机类型 - 拍照、拍视频
     */
    var cameraType: Int = 1,
    /**
     * 屏幕方向
     */
    var screen: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
) : Parcelable {
    /**
     * Writes four ints in field order; createFromParcel reads them back by position, so both sides
     * must keep the same order whenever a field changes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        parcel.writeInt(maxNum)
        parcel.writeInt(cameraType)
        parcel.writeInt(screen)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PickerConfigBean> {
        override fun createFromParcel(parcel: Parcel): PickerConfigBean {
            return PickerConfigBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PickerConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerConfigBean> = Creator()
    }
}
