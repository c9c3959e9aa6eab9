/*
 * Bitmap decoding with downsampling, and saving a bitmap in a format chosen by the file extension.
 */
package com.dralaren.jay.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 按目标尺寸缩小采样解码, 宽高都不小于目标尺寸; 解码失败时为 null
     */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Keeps doubling the sample size while the next halving still meets both targets. For
        // example, a 4000x3000 image with a 1000x1000 target passes at 2000x1500 but fails at
        // 1000x750 on height, so sampleSize is 2. If the bounds pass fails, the dimensions are -1
        // and sampleSize stays 1.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按文件扩展名保存为 PNG 或 JPEG
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // Any extension other than png, including none, is saved as JPEG. The quality value of 90
        // affects only JPEG.
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(FileUtils.getExtension(file.getName()))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
