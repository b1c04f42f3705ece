/*
 * Builds a download request. The URL receives queryParams as an encoded query string, no body is
 * set (so OkHttp's default GET applies), and the result is a FileRequestTask that carries the
 * target directory and file name together with the request.
 */
package net.rentarex;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import task.FileRequestTask;
import task.RequestTask;

public class FileRequestBuilder extends BaseRequestBuilder<FileRequestBuilder>{
    public String filePath, fileName;

    @Override
    public RequestTask build() {
        // Both target path and name must be non-empty before anything is built, otherwise a
        // RuntimeException is thrown.
        if(TextUtils.isEmpty(filePath)
                || TextUtils.isEmpty(fileName)){
            throw new RuntimeException("\u6587\u4ef6\u5b58\u50a8\u8def\u5f84\u6216\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        }
        applyHeaders();
        prepareBody();
        return new FileRequestTask(filePath, fileName, requestBuilder.build());
    }

    @Override
    public void prepareBody() {
        if(this.url == null){
            throw new RuntimeException("\u8bf7\u6c42\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
        }

        StringBuilder query = new StringBuilder();
        //拼接queryParams
        if(queryParams != null){
            //查看是否已含有'?' 并处理
            if (url.contains("?") && !url.endsWith("?")
                    && !url.endsWith("&")) {//url包含'?'但未结尾出现'?'或'&'
                query.append("&");
            } else if (!url.contains("?")) {//url不包含'?'，则添加'?'
                query.append("?");
            }

            Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                query.append(Uri.encode(entry.getKey()))
                        .append("=")
                        .append(Uri.encode(entry.getValue()))
                        .append("&");
            }
        }

        //去除末尾'&'
        if(query.length() > 0){
            query.deleteCharAt(query.length() - 1);
        }
        requestBuilder.url(url + query.toString());
    }

    @Override
    public FileRequestBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    public FileRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
