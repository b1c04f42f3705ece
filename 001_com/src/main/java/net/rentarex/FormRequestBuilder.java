/*
 * Sends queryParams as an application/x-www-form-urlencoded POST body to the URL. Null values
 * become empty fields, and an empty or absent map still produces an empty form POST.
 */
package net.rentarex;

import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;

public class FormRequestBuilder extends BaseRequestBuilder<FormRequestBuilder> {

    @Override
    public void prepareBody() {
        if(this.url == null){
            throw new RuntimeException("\u8bf7\u6c42\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
        }

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if(queryParams != null){
            Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if(entry.getValue() == null){
                    bodyBuilder.add(entry.getKey(), "");
                }else{
                    bodyBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        requestBuilder.url(url).post(bodyBuilder.build());
    }
}
