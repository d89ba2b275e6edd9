/*
 * Loads images over HTTP into image views with one shared OkHttpClient. Each call puts its url in
 * the view's tag, and a finished download is shown only if the tag still holds that url. Results
 * for older requests are therefore dropped.
 */
package com.melsaro.mobilepoker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    // Shows the placeholder until the picture at the url is loaded off the main thread, and keeps
    // it when loading fails.
    public static void setImage(ImageView imageView, String url) {
        imageView.setImageResource(R.drawable.image_placeholder);
        // The tag is set even for a null or unparseable url, so any earlier download for this view
        // is discarded when it finishes.
        imageView.setTag(url);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Decoding runs on OkHttp's callback thread; an error status or an undecodable
                // body gives null and the placeholder stays, and closing the response releases the
                // connection.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                // Views may only be changed on the main thread, so the result is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A later call for the same view wins.
                    if (bitmap != null && url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
