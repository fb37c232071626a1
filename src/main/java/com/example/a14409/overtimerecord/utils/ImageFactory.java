/*
 * Reads an image file at reduced size in two decodes: the first fills in only the bounds, and the
 * second decodes the pixels with a power-of-two sample size.
 */
package com.example.a14409.overtimerecord.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files scaled down.
 */
public class ImageFactory {

    /**
     * 按比例缩小读取图片, 长边不超过 800
     */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 3000×2000 file: 3000/1 and 3000/2 both exceed 800, but 3000/4 = 750 does not, so
        // sampleSize is 4 and the bitmap is about 750×500.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 800) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
