/*
 * Encodes a string as a square QR code bitmap. Both public methods pass the fixed default size to
 * one private encoder. That encoder asks ZXing's QRCodeWriter for a bit matrix with UTF-8 text and
 * the hints below. It then copies each matrix cell into an int pixel array, and that array into a
 * new ARGB_8888 bitmap.
 */
package com.lordatix.lib_view.imageview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lordatix.lib_base.log.Logger;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（ZXing）：黑色模块、白色底、四周留1个模块的白边，纠错等级H。
 */
public class QrCodeUtil {

    /**
     * Requested edge length in pixels, passed as both width and height.
     */
    private static final int DEFAULT_SIZE = 400;

    /**
     * @return 内容为空或编码失败时返回 null
     */
    public static Bitmap createQrCode(String content) {
        return createQrBitmap(content, DEFAULT_SIZE);
    }

    public static Bitmap createQrBitmap(String content) {
        return createQrBitmap(content, DEFAULT_SIZE);
    }

    private static Bitmap createQrBitmap(String content, int size) {
        // Empty or null input stops here, so the writer is never called with nothing to encode.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Width and height are read back from the matrix because the writer can return a
            // square larger than the requested size when the code needs more room.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: with width 400, cell (3, 2) lands at index 2 *
                    // 400 + 3 = 803.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Logger.logDebug("QrCodeUtil_createQrBitmap--->" + e.getMessage());
            return null;
        }
    }
}
