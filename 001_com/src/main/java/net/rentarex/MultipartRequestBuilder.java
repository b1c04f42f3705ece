/*
 * Builds a multipart/form-data POST. Every queryParams entry becomes a text part, with null values
 * sent as empty strings. Every Triple2 in fileParts then becomes a file part read from disk, so
 * text parts always precede files. Each file path is checked before the body is built.
 */
package net.rentarex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartRequestBuilder extends BaseRequestBuilder<MultipartRequestBuilder> {
    /**
     * Each entry is read as first = form field name, second = media type string, third = local
     * file path.
     */
    public List<Triple2<String, String, String>> fileParts;

    @Override
    public MultipartRequestBuilder addFileParts(List<Triple2<String, String, String>> pairs) {
        if (fileParts == null) {
            fileParts = new ArrayList<>();
        }

        // Appends to any parts added before, so addFilePart and addFileParts can be mixed.
        fileParts.addAll(pairs);
        return this;
    }

    @Override
    public MultipartRequestBuilder addFilePart(Triple2<String, String, String> pair) {
        if (this.fileParts == null) {
            this.fileParts = new ArrayList<>();
        }
        this.fileParts.add(pair);
        return this;
    }

    @Override
    public void prepareBody() {
        if(this.url == null){
            throw new RuntimeException("\u8bf7\u6c42\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
        }

        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        // FORM sets the multipart/form-data content type. OkHttp's build() throws
        // IllegalStateException if no text or file part was added.
        multipartBody.setType(MultipartBody.FORM);
        if (queryParams != null) {
            Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if(entry.getValue() == null){
                    multipartBody.addFormDataPart(entry.getKey(), "");
                }else{
                    multipartBody.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }

        if(fileParts != null){
            for (Triple2<String, String, String> pair : fileParts) {
                String name = pair.first;
                String type = pair.second;
                String path = pair.third;
                File file = new File(path);
                // A missing path throws RuntimeException, as does a path that names a directory
                // rather than a regular file. The part's file name sent to the server is the last
                // path segment.
                if (!file.exists())
                    throw new RuntimeException("\u6587\u4ef6\u8def\u5f84\u9519\u8bef");
                if (!file.isFile())
                    throw new RuntimeException("\u5fc5\u987b\u4e3a\u5177\u4f53\u6587\u4ef6");
                multipartBody.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse(type), file));
            }
        }
        requestBuilder.url(url).post(multipartBody.build());
    }
}
