/*
 * Turns a string into a QR code Bitmap of the requested size with ZXing, painting set modules
 * black and all other pixels white. Pixels are stored row by row, so the module at column y, row x
 * lands at index x * width + y. RGB_565 suffices for pure black and white.
 */
package com.cytadex.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrcodeUtil {
    //生成二维码图片
    public static Bitmap generateQrcode(String data, int width, int height) {
        BitMatrix bitMatrix = null;
        //设置参数
        QRCodeWriter writer = new QRCodeWriter();
        // Hints make ZXing encode the text as UTF-8 and draw no quiet-zone margin, so the code
        // fills the bitmap edge to edge.
        Map<EncodeHintType, Object> hints=new HashMap<EncodeHintType, Object>();
        //设置字符集
        hints.put(EncodeHintType.CHARACTER_SET,"utf_8");
        //设置二维码周围白色区域的大小
        hints.put(EncodeHintType.MARGIN, "0");
        try {
            //调用encode方法  参数1要生成二维码的内容；参数2生成二维码的样式；参数3 设置要生成二维码的长宽；
            bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            // Null is returned when encoding fails, so callers must check before drawing.
            return null;
        }
        //创建一个指定宽和长的int数组
        int[] pixels = new int[width * height];
        //外层循环代表宽度
        for (int y = 0; y < width; y++) {
            //内层循环代表长度
            for (int x = 0; x < height; x++) {
                //判断 这个地方有没有数据
                //如果有就进行颜色的填充
                if (bitMatrix.get(y, x)) {
                    //数组是一维的，按行存放像素
                    pixels[x * width + y] = 0xff000000;
                } else {
                    //没有的地方就是白色
                    pixels[x * width + y] = 0xffffffff;
                }
            }
        }
        //创建bitmap
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }
}
