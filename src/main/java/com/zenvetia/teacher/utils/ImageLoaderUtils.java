package com.zenvetia.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvetia.teacher.R;

public class ImageLoaderUtils {

    /**
     * Loads the avatar at url into imageView, with the default avatar while loading and when url is
     * empty or fails. Both sexes share the one default image the app has.
     */
    public static void displayUserHeaderByGlide(Context context, String url, int sex, ImageView imageView) {
        int defaultHead = R.mipmap.image_personal;
        Glide.with(context).load(url).placeholder(defaultHead).error(defaultHead).into(imageView);
    }

    /**
     * The bitmap scaled to width × height; returned unchanged when a size is not positive.
     */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
