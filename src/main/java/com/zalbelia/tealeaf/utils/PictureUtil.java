/*
 * Two independent helpers on android.graphics. compressImage shrinks a photo file by power-of-two
 * subsampling and rewrites it as JPEG in the cache directory. CodeUtils draws a random
 * four-character code on a 200x80 bitmap and keeps the text for getCode in one shared instance.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Picture helpers: compressing a photo before upload, and the picture code of CodeDialog.
 */
public class PictureUtil {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * Scales the image at filePath down to about 480x800, writes it as JPEG at the given quality
     * to fileName in the cache folder and returns the new path. Throws FileNotFoundException when
     * the file can't be read as an image.
     */
    public static String compressImage(Context context, String filePath, String fileName, int quality) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds fills only outWidth and outHeight, without allocating
        // pixels. For a file that is not an image they are -1, so the loop ends at once and the
        // second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        // The sample size doubles while the halved image would still be at least 480 wide or 800
        // high. For 3000x4000 it goes 1, 2, 4 and stops once 375 and 500 fall below the limits, so
        // the bitmap decodes at about 750x1000.
        while (options.outWidth / (inSampleSize * 2) >= MAX_WIDTH || options.outHeight / (inSampleSize * 2) >= MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new FileNotFoundException(filePath);
        }
        File outFile = new File(context.getCacheDir(), fileName);
        FileOutputStream out = new FileOutputStream(outFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // compress has already written the data when close runs. A failing close is only printed,
        // and the path is still returned.
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outFile.getPath();
    }

    /**
     * Draws a random four-character picture code. getCode gives the code of the last picture.
     */
    public static class CodeUtils {
        private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
        private static final int WIDTH = 200;
        private static final int HEIGHT = 80;
        private static CodeUtils instance;
        private final Random random = new Random();
        private String code;

        /**
         * Created on the first call and shared after that, so code holds whatever the last
         * createBitmap produced, whoever called it.
         */
        public static CodeUtils getInstance() {
            if (instance == null) {
                instance = new CodeUtils();
            }
            return instance;
        }

        public Bitmap createBitmap() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                builder.append(CHARS[random.nextInt(CHARS.length)]);
            }
            // Stored before drawing so getCode matches this bitmap. Before the first call, getCode
            // returns null.
            code = builder.toString();

            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(238, 238, 238));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(HEIGHT * 0.6f);
            paint.setFakeBoldText(true);
            for (int i = 0; i < code.length(); i++) {
                paint.setColor(randomColor());
                // Each character sits in its own 45-pixel slot, shifted by up to 9 px. The fourth
                // character starts at x 150 to 159, with its baseline at y 56 to 65 of 80, in
                // 48-px bold text.
                canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 45 + random.nextInt(10), HEIGHT * 0.7f + random.nextInt(10), paint);
            }
            // Noise lines make the code harder to read by machine.
            paint.setStrokeWidth(2);
            for (int i = 0; i < 4; i++) {
                paint.setColor(randomColor());
                canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
            }
            return bitmap;
        }

        public String getCode() {
            return code;
        }

        private int randomColor() {
            // Each channel stays below 160, so text and lines are darker than the 238 grey
            // background.
            return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
        }
    }
}
