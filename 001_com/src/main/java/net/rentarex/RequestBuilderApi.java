/*
 * Fluent contract shared by the JSON, form, multipart and file builders. Every setter returns a
 * builder so calls can be chained, and build() turns the collected settings into a RequestTask.
 * Which settings take effect depends on the implementing class.
 */
package net.rentarex;

import java.util.List;
import java.util.Map;

import task.RequestTask;

public interface RequestBuilderApi {
    RequestBuilderApi addHeader(String key, String value);

    RequestBuilderApi headers(Map<String, String> headers);

    RequestBuilderApi addQueryParam(String key, String value);

    RequestBuilderApi addQueryParams(Map<String, String> params);

    RequestBuilderApi setUrl(String url);

    RequestBuilderApi setTag(Object tag);

    RequestBuilderApi addParam(String key, String value);

    RequestBuilderApi addFilePart(Triple2<String, String, String> pair);

    RequestBuilderApi addFileParts(List<Triple2<String, String, String>> pairs);

    RequestBuilderApi setFileName(String fileName);

    RequestBuilderApi setFilePath(String filePath);

    RequestBuilderApi setJsonBody(String json);

    RequestTask build();
}
