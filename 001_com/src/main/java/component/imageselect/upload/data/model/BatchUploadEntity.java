package component.imageselect.upload.data.model;

/**
 * The batch upload's answer: ZgxtCallback parses the whole reply as this type, and RestApiImpl hands
 * on its data, the same type (BaseModel.setTips passes the tips down to it).
 */
public class BatchUploadEntity extends BaseModel<BatchUploadEntity> {
}
