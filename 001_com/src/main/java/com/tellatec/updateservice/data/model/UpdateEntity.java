/*
 * Carries one update check result and moves it between Android components as a Parcelable.
 * writeToParcel writes the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together. The
 * three predicates derive the update decision from upType alone: 1 means forced, 2 means normal,
 * and any other value means no update.
 */
package com.tellatec.updateservice.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新信息实体类
 */
public class UpdateEntity implements Parcelable {
    // 新版本号
    public String version;
    // 更新信息描述
    public String updateMsg;
    // 更新内容跳转路径
    public String route;
    // 更新文件下载地址
    public String appUrl;
    // 更新文件MD5
    public String md5;
    // 更新文件是否校验
    public int isNeedCheckSignature;
    // 1强制更新 2普通更新
    public int upType;

    public UpdateEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: five strings, then
     * isNeedCheckSignature and upType as ints. A new field must go in at the same position in both
     * methods, or every later field is read into the wrong slot.
     */
    public UpdateEntity(Parcel in) {
        version = in.readString();
        updateMsg = in.readString();
        route = in.readString();
        appUrl = in.readString();
        md5 = in.readString();
        isNeedCheckSignature = in.readInt();
        upType = in.readInt();
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(version);
        parcel.writeString(updateMsg);
        parcel.writeString(route);
        parcel.writeString(appUrl);
        parcel.writeString(md5);
        parcel.writeInt(isNeedCheckSignature);
        parcel.writeInt(upType);
    }

    // true 强制更新
    public boolean isForceUpdate() {
        return 1 == upType;
    }

    // true 需要更新
    public boolean isNeedUpdate() {
        // True for both forced (1) and normal (2) updates; for example, upType 0 or 3 gives false.
        // Each of the other two predicates implies this one, and they are never both true.
        return 1 == upType || 2 == upType;
    }

    // true 普通更新
    public boolean isNormalUpdate() {
        return 2 == upType;
    }

    @Override
    public String toString() {
        return "UpdateEntity{" +
                "version='" + version + '\'' +
                ", updateMsg='" + updateMsg + '\'' +
                ", route='" + route + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", isNeedCheckSignature=" + isNeedCheckSignature +
                ", upType=" + upType +
                '}';
    }
}
