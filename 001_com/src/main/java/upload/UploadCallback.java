/*
 * Callback that receives either the selected UploadNewEntity images or an upload error message.
 */
package upload;

import component.imageselect.uploadnew.model.UploadNewEntity;

import java.util.List;

public interface UploadCallback {
    void onImagesSelected(List<UploadNewEntity> images); // 照片选择完成
    void onUploadError(String errorMsg); // 上传错误
}
