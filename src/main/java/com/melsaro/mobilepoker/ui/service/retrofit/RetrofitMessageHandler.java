/*
 * Sends one JSON POST per request and answers through the callback on the main thread. The body is
 * serialized with JsonUtil and the reply parsed into the request's response class. A failure in
 * building, serializing, sending, in the HTTP status or in reading the body becomes an object of
 * that same class, made from a map that holds only an error message, so callers get one type for
 * success and failure alike.
 */
package com.melsaro.mobilepoker.ui.service.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RetrofitMessageHandler {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Bound to the main looper, so every callback, including error answers, runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendMessage(String serverHttp, RetrofitMessageRequest<?, ?> request, ResponseCallback callback) {
        Class<?> responseClass = request.getResponseClass();
        try {
            // A new Retrofit instance is built for each call, so serverHttp may differ between
            // requests. Retrofit rejects a base URL that lacks a trailing slash with an
            // IllegalArgumentException, which the RuntimeException catch turns into an error
            // answer.
            Service service = new Retrofit.Builder()
                    .baseUrl(serverHttp)
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(Service.class);
            RequestBody body = RequestBody.create(JsonUtil.toJson(request.getBody()), JSON);
            service.post(request.getPath(), body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Object answer = null;
                    try {
                        // A non-2xx status or an empty body leaves answer null, which leads to the
                        // HTTP-code error.
                        if (response.isSuccessful() && response.body() != null) {
                            answer = JsonUtil.fromJson(response.body().string(), responseClass);
                        }
                    } catch (IOException ignored) {
                    }
                    // Example: a 500 reply gives an error object with the message HTTP 500; a 200
                    // whose body cannot be read reports HTTP 200.
                    callback.onResponse(answer != null ? answer : error(responseClass, "HTTP " + response.code()));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // String.valueOf turns a null message into the text null.
                    callback.onResponse(error(responseClass, String.valueOf(t.getMessage())));
                }
            });
        } catch (JsonProcessingException | RuntimeException e) {
            String message = String.valueOf(e.getMessage());
            // Posted rather than called directly, so the callback runs later on the main thread,
            // as it does on the network paths.
            mainHandler.post(() -> callback.onResponse(error(responseClass, message)));
        }
    }

    private static Object error(Class<?> responseClass, String message) {
        // Converts a map with a single error key into the response class, so the message lands in
        // that class's error field if it has one.
        return JsonUtil.convert(Collections.singletonMap("error", message), responseClass);
    }

    interface Service {
        @POST
        Call<ResponseBody> post(@Url String path, @Body RequestBody body);
    }

    @FunctionalInterface
    public interface ResponseCallback {
        void onResponse(Object response);
    }
}
