package com.melsaro.mobilepoker.util;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;

public class ImageUtil {

    // Images are not fetched: every url shows the local placeholder.
    public static void setImage(ImageView imageView, String url) {
        imageView.setImageResource(R.drawable.tv_dealer_button);
    }
}
