/*
 * Screen callbacks for a batch upload outcome: the entity on success, a message on failure.
 */
package component.imageselect.upload.panel;

import component.imageselect.upload.data.model.BatchUploadEntity;

/**
 * 批量上传视图
 */
public interface UploadBatchUploadView {

    void batchUploadSuccess(BatchUploadEntity entity);

    void batchUploadFail(String msg);

}
