/*
 * Rewrites each HTTP response body into a JSON envelope with code, status and message fields,
 * where message holds the original body parsed as a JSON object. A status of 200 gives code 200
 * and status OK. Any other status, for example 500, gives code 404 and status ERROR. If the body
 * is not a JSON object, the original text is restored unchanged.
 */
package com.aldaria.driver.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {


        Response originalResponse = chain.proceed(chain.request());
        // The body can only be read once; keep it so it can be restored if wrapping fails.
        String bodyString = originalResponse.body().string();
        try {
            JSONObject jsonObject = new JSONObject();
            if (originalResponse.code() == 200) {
                jsonObject.put("code", 200);
                jsonObject.put("status", "OK");
                jsonObject.put("message", new JSONObject(bodyString));

            } else {
                jsonObject.put("code", 404);
                jsonObject.put("status", "ERROR");
                jsonObject.put("message", new JSONObject(bodyString));
            }

            // The original content type is reused for the rewritten body.
            ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), jsonObject.toString());
            return originalResponse.newBuilder()
                    .body(body)
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return originalResponse.newBuilder()
                .body(ResponseBody.create(originalResponse.body().contentType(), bodyString))
                .build();
    }
}
