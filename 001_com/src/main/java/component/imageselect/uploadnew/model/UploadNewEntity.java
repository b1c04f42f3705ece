package component.imageselect.uploadnew.model;

/**
 * One uploaded image, as the upload callbacks (upload.UploadCallback) hand the selection on; they
 * read none of its fields.
 */
public class UploadNewEntity {
}
