/*
 * Holds a zip4j ZipModel for extracting entries. The constructor rejects a null model, and
 * extractFile rejects a null file header with ZipException.
 */
package app.zip;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.UnzipParameters;
import net.lingala.zip4j.model.ZipModel;
import app.progress.ProgressListener;

public class ZipFileExtractor
{
    public ZipModel    zipModel;

    public ZipFileExtractor(ZipModel zipModel)
            throws ZipException
    {
        if (zipModel == null) {
            throw new ZipException("ZipModel is null");
        }
        this.zipModel = zipModel;
    }

    public void extractFile(FileHeader fileHeader, String outputPath, UnzipParameters unzipParameters, String newFileName, ProgressListener progressListener, boolean runInThread)
            throws ZipException
    {
        // This check runs before anything else in the method.
        if (fileHeader == null) {
            throw new ZipException("fileHeader is null");
        }
        throw null;
    }
}
