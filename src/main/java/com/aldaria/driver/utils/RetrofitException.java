/*
 * Wraps failures of Retrofit calls in one unchecked exception tagged with a Kind, created only
 * through the four static factories. httpError keeps the URL, the response and the Retrofit
 * instance, and builds a message such as "404 Not Found". The other three keep only the cause and
 * its message, leaving url, response and retrofit null. getErrorBodyAs later uses the stored
 * Retrofit to convert the response's error body into ErrorResponse.
 */
package com.aldaria.driver.utils;

import com.aldaria.driver.models.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    /**
     * Set only by the factory used: HTTP by httpError, NETWORK by networkError, UNKNOWN_HOST by
     * unknownHostError and UNEXPECTED by unexpectedError.
     */
    public enum Kind {

        NETWORK,
        HTTP,
        UNKNOWN_HOST,
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    private RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {

        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {

        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unknownHostError(IOException exception) {

        return new RetrofitException(exception.getMessage(), null, null, Kind.UNKNOWN_HOST, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {

        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public String getUrl() {

        return url;
    }

    public Response getResponse() {

        return response;
    }

    public Kind getKind() {

        return kind;
    }

    public Retrofit getRetrofit() {

        return retrofit;
    }

    /**
     * HTTP error body converted to {@link ErrorResponse}. {@code null} if there is no
     * response or no error body.
     *
     * @throws IOException if unable to convert the error body.
     */

    public ErrorResponse getErrorBodyAs() throws IOException {
        // Non-HTTP kinds have no response, so they return null here before the null retrofit field
        // would be touched.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        Converter<ResponseBody, ErrorResponse> converter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        // Converting reads the error body stream, which OkHttp allows to be consumed only once, so
        // a second call on the same exception cannot rely on getting the content again.
        return converter.convert(response.errorBody());
    }
}
