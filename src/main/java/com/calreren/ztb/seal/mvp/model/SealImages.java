package com.calreren.ztb.seal.mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AppDirectories;

/**
 * The seal screens' local image work: seal pictures are kept as PNG files in the seal directory,
 * and a seal is lifted from a photo by its ink colour onto a transparent background.
 */
final class SealImages {

    /** Photos are worked on at most this many pixels on their longer side. */
    private static final int MAX_SIDE = 1024;
    /** Kept around the ink when the extracted seal is cut out. */
    private static final int MARGIN = 4;

    private SealImages() {
    }

    /**
     * Writes the bitmap as a PNG named prefix_time.png in the seal directory; answers its path.
     */
    static String save(Context context, Bitmap bitmap, String prefix) throws IOException {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            throw new IOException("没有可保存的图片");
        }
        File file = new File(AppDirectories.getInstance().getSealDirectory(context),
                prefix + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("图片保存失败");
            }
        }
        return file.getPath();
    }

    /**
     * Lifts the ink of the given colour (Color.RED, Color.BLUE or Color.BLACK) out of the photo
     * at path: those pixels are painted in that colour, all others made transparent, and the
     * result is cut to the ink with a small margin. Fails when the photo holds too little ink of
     * that colour to be a seal.
     */
    static String extract(Context context, String path, int color) throws IOException {
        Bitmap photo = decode(path);
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1, ink = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int alpha = inkAlpha(pixels[i], color);
                if (alpha == 0) {
                    pixels[i] = Color.TRANSPARENT;
                    continue;
                }
                pixels[i] = (alpha << 24) | (color & 0x00FFFFFF);
                ink++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
            }
        }
        if (ink < Math.max(50, width * height / 500)) {
            throw new IOException("未识别到印章");
        }
        left = Math.max(0, left - MARGIN);
        top = Math.max(0, top - MARGIN);
        right = Math.min(width - 1, right + MARGIN);
        bottom = Math.min(height - 1, bottom + MARGIN);
        Bitmap seal = Bitmap.createBitmap(right - left + 1, bottom - top + 1, Bitmap.Config.ARGB_8888);
        seal.setPixels(pixels, top * width + left, width, 0, 0, seal.getWidth(), seal.getHeight());
        return save(context, seal, "seal");
    }

    /**
     * How strongly a pixel shows ink of the colour, as an alpha from 0 (not ink) to 255: red and
     * blue ink by how far that channel stands above the other two, black ink by how dark and grey
     * the pixel is.
     */
    static int inkAlpha(int pixel, int color) {
        if (Color.alpha(pixel) < 128) {
            return 0;
        }
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int strength;
        if (color == Color.BLACK) {
            int max = Math.max(r, Math.max(g, b));
            int min = Math.min(r, Math.min(g, b));
            strength = max - min > 60 ? 0 : 110 - max;
        } else if (color == Color.BLUE) {
            strength = b - Math.max(r, g) - 30;
        } else {
            strength = r - Math.max(g, b) - 40;
        }
        return strength <= 0 ? 0 : Math.min(255, strength * 4);
    }

    private static Bitmap decode(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + path);
        }
        return bitmap;
    }
}
