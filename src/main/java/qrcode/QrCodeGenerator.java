/*
 * Renders text as a QR code bitmap at the requested pixel size. It encodes with UTF-8, medium
 * error correction and a one-module margin, then paints each matrix cell opaque black or opaque
 * white.
 */
package qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * @Description: 二维码生成工具类
 */
public class QrCodeGenerator {
    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     * @param width   图片宽度（像素）
     * @param height  图片高度（像素）
     */
    public static Bitmap createQrCode(String content, int width, int height) throws WriterException {
        // Null or empty text and non-positive sizes return null before any encoding, so callers
        // must handle a null bitmap as well as WriterException.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        // 设置二维码参数
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // 字符编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 错误等级
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // 边框宽度
        hints.put(EncodeHintType.MARGIN, 1);
        // 生成二维码矩阵
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // This is a row-major ARGB buffer: a 300 by 200 request holds 60000 ints, and cell (x, y)
        // sits at index y * width + x.
        int[] pixels = new int[width * height];

        // 把生成的二维码用矩阵表示出来
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 二维码区域内
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    // 二维码区域外
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        // 生成位图
        Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because each row in the buffer is exactly width pixels long.
        qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return qrCodeBitmap;
    }
}
