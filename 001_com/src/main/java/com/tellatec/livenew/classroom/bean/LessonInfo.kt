/*
 * Carries a lesson's identifiers and names, parsed from snake_case JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the seven strings in constructor order,
 * and CREATOR.createFromParcel reads them back in that same order.
 */
package com.tellatec.livenew.classroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LessonInfo(
    @SerializedName("class_id")
    val classId: String,
    @SerializedName("subclass_id")
    val subclassId: String,
    @SerializedName("schedule_class_id")
    val scheduleClassId: String,
    @SerializedName("lesson_id")
    val lessonId: String,
    @SerializedName("lesson_name")
    val lessonName: String,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("course_name")
    val courseName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering, adding or removing a write here needs the same change in createFromParcel, or
     * values shift into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(subclassId)
        out.writeString(scheduleClassId)
        out.writeString(lessonId)
        out.writeString(lessonName)
        out.writeString(roomId)
        out.writeString(courseName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonInfo> = object : Parcelable.Creator<LessonInfo> {
            override fun createFromParcel(parcel: Parcel): LessonInfo {
                // Each !! makes a null string read from the parcel throw NullPointerException
                // instead of building an object.
                return LessonInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LessonInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
