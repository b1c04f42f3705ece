package component.net.request;

import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.IDispatcher;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart POST: the params as form fields, then each Mapper (field name, media type, file
 * path) as a file part named after the file.
 */
public class MultiRequest extends BaseRequest {
    @Override
    public IDispatcher build() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        for (Mapper<String, String, String> part : formParams) {
            File file = new File(part.third);
            multipart.addFormDataPart(part.first, file.getName(), RequestBody.create(MediaType.parse(part.second), file));
        }
        return new CommonDispatcher(newBuilder().url(url).post(multipart.build()).build());
    }
}
