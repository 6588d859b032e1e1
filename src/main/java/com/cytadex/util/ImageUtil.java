/*
 * Static helpers that move camera frames and images between raw YUV layouts (an Android
 * YUV_420_888 Image, NV21, NV12 and planar I420), packed RGB byte arrays, Bitmaps and JPEG bytes
 * or files, plus NV12 rotation by 90, 180 and 270 degrees and a file-header format check. There
 * are no fields, so calls share no state. A typical decode path turns YUV bytes into a packed RGB
 * array (three bytes per pixel, R then G then B, row-major) with nv21ToRgb or i420ToRgb, then into
 * a Bitmap with rgbToBitmap or rgbBytesToBitmap, then optionally to disk with saveBitmapAsJpg. The
 * reverse path, convertJpgToYuv420, reads a Bitmap's pixels into separate Y, U and V arrays. The
 * private clamp helpers keep every converter's channel values inside the [0,255] or [0,1] range.
 */
package com.cytadex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public class ImageUtil {
    /**
     * img是否是jpg or png or unknow
     */
    public static String checkFormat(String filePath){
        // The result stays "unknown" when no signature matches or when opening or reading the file
        // fails, because the IOException is printed and swallowed here.
        String format = "unknown";

        try (FileInputStream fis = new FileInputStream(filePath)) {
            byte[] header = new byte[8];
            // A single read can return fewer than eight bytes for a very short file, so the unread
            // tail of header keeps its initial zero values.
            fis.read(header);

            // JPEG data starts with the marker bytes FF D8 followed by the next marker's FF; each
            // literal is cast to byte because Java bytes are signed and 0xFF read from a file
            // compares as -1.
            if ((header[0] == (byte) 0xFF) && (header[1] == (byte) 0xD8) && (header[2] == (byte) 0xFF)){
                format = "jpg";
            }else { // PNG 文件特征: 前8字节固定值
                String headerStr = new String(header, 0, 8);
                if (headerStr.equals("")) {
                    format = "png";
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        return format;
    }
    
    /**
     * Copies the three planes of a YUV_420_888 Image into one array and also rewinds the planes
     * and dumps each one to its own file; only the image format is validated before the copy.
     */
    public static byte[] yuv420ToByten(Image image, int width, int height) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Invalid image format");
        }

        // In the Image API, plane 0 holds Y, plane 1 holds U (Cb) and plane 2 holds V (Cr), so the
        // buffers below are picked by index.
        Image.Plane[] planes = image.getPlanes();
        //这里切记 Y U V 的顺序是错乱的 不能按照 Y Cb Cr 的顺序
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        //按 Y U V 的总大小分配
        byte[] dst = new byte[yBuffer.remaining() + uBuffer.remaining() + vBuffer.remaining() + 2];
        // 根据 Y U V的大小 得到对应的数据
        int tempIndex = yBuffer.remaining();
        // Layout of dst: Y from offset 0, V from tempIndex, and U from tempIndex + i + 1, with i
        // (the V length) bytes copied for each chroma plane; for example Y of 8 bytes and V of 3
        // bytes puts V at 8..10 and U at 12..14 in a 16-byte array when U also holds 3 bytes.
        int i = vBuffer.remaining();
        // Each bulk get advances its buffer's position to the limit, which is why the positions
        // are reset to 0 before the second copy below.
        yBuffer.get(dst, 0, yBuffer.remaining());
        vBuffer.get(dst, tempIndex, i);
        uBuffer.get(dst, tempIndex + i + 1, i);
        Log.d("YUVPlane",  "yuv length " + tempIndex + " " + i);


        //将 yuvplane转成txt
        yBuffer.position(0);
        // Without rewinding, remaining() would now be 0 on all three buffers and the dump arrays
        // would be empty.
        vBuffer.position(0);
        uBuffer.position(0);
        byte[] y = new byte[yBuffer.remaining()];
        byte[] u = new byte[uBuffer.remaining()];
        byte[] v = new byte[vBuffer.remaining()];
        yBuffer.get(y, 0, yBuffer.remaining());
        // Only i bytes are read into each chroma array, so if U's buffer holds more than V's, the
        // tail of u stays zero.
        vBuffer.get(v, 0, i);
        uBuffer.get(u, 0, i);
        // A failed write is printed and not rethrown, so the combined dst array is still returned
        // to the caller.
        try {
            // 写入文件
            BufferedOutputStream bos1 = new BufferedOutputStream(new FileOutputStream("/sdcard/y.txt"));
            bos1.write(y);
            bos1.close();
            BufferedOutputStream bos2 = new BufferedOutputStream(new FileOutputStream("/sdcard/v.txt"));
            bos2.write(v);
            bos2.close();
            BufferedOutputStream bos3 = new BufferedOutputStream(new FileOutputStream("/sdcard/u.txt"));
            bos3.write(u);
            bos3.close();
            System.out.println("Large byte array written with buffer!");
        } catch (IOException e) {
            System.err.println("Failed to write large byte array: " + e.getMessage());
            e.printStackTrace();
        }

        return dst;
    }


    /**
     * YUV 转 Bitmap
     */
    public static Bitmap yuvBytesToBitmap(byte[] yuvBytes, Context context, int width, int height) {
        // Each call builds and destroys its own RenderScript context, so nothing is carried
        // between calls but the setup cost is paid every time.
        RenderScript rs = RenderScript.create(context);
        // The U8_4 output element gives four bytes per pixel, matching the ARGB_8888 bitmap that
        // backs the output allocation.
        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
//输入 YUV Allocation
        Type.Builder inputTypeBuilder = new Type.Builder(rs, Element.U8(rs));
        // The input is one-dimensional with one U8 cell per byte, so the whole yuvBytes array fits
        // in a single copyFrom.
        inputTypeBuilder.setX(yuvBytes.length);
        Allocation input = Allocation.createTyped(rs, inputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
//输出 RGB Allocation
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Allocation output = Allocation.createFromBitmap(rs, bmpout);
//写入数据、执行转换
        input.copyFrom(yuvBytes);
        // Order matters: the input must be filled before setInput and forEach, and the results
        // must be copied into bmpout before the allocations and context are destroyed.
        yuvToRgbIntrinsic.setInput(input);
        yuvToRgbIntrinsic.forEach(output);
        output.copyTo(bmpout);
        input.destroy();
        output.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();
        return bmpout;
    }


    /**
     * Expects planar I420: width*height Y bytes, then a quarter-size U plane, then a quarter-size
     * V plane; a shorter array throws ArrayIndexOutOfBoundsException during the loop.
     */
    public static Bitmap i420ToBitmap(byte[] yuvData, int width, int height) {
        final int frameSize = width * height;
        final int qFrameSize = frameSize / 4;

        int[] rgb = new int[width * height];

        int yp = 0;
        for (int j = 0; j < height; j++) {
            // Two image rows share one chroma row through j >> 1; for width 4 and height 2,
            // frameSize is 8, so rows 0 and 1 both start their chroma reads at index 8.
            int uvp = frameSize + (j >> 1) * (width >> 1);
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = 0xff & ((int) yuvData[yp]);
                if (y < 0) {
                    y = 0;
                }
                // Chroma is fetched only on even columns and reused for the odd neighbour, so each
                // 2x2 block of pixels shares one U and one V sample.
                if ((i & 1) == 0) {
                    int uIndex = uvp + (i >> 1);
                    u = (0xff & yuvData[uIndex]) - 128;
                    // V sits exactly one quarter-frame after U at the same offset; with width 4
                    // and height 2, column 2 reads U at 9 and V at 11.
                    v = (0xff & yuvData[uIndex + qFrameSize]) - 128;
                }

                // Fixed-point YUV to RGB conversion (coefficients scaled by 256)
                // R = Y + 1.406 * V
                // G = Y - (0.344 * U + 0.719 * V)
                // B = Y + 1.777 * U
                int r = y + (v * 360 >> 8);
                // Shift binds more loosely than + and *, so the whole sum is scaled down once; for
                // y=100 and v=50, r = 100 + (18000 >> 8) = 170.
                int g = y - (u * 88 + v * 184 >> 8);
                int b = y + (u * 455 >> 8);

                // Clamping RGB values to [0, 255]
                r = Math.max(0, Math.min(255, r));
                g = Math.max(0, Math.min(255, g));
                b = Math.max(0, Math.min(255, b));

                // Alpha is forced to 0xFF, so every pixel is opaque.
                rgb[yp] = 0xff000000 | (r << 16) | (g << 8) | b;
                yp++;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(rgb, 0, width, 0, 0, width, height);
        return bmp;
    }


    /**
     * Compresses a full NV21 frame at quality 100; the null strides let YuvImage use its default
     * row widths, and null is returned when compression reports failure or any exception is
     * thrown.
     */
    public static byte[] nv21ToJpeg(byte[] yuvData, int width, int height) {

        try {
            YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);
            // ByteArrayOutputStream 不需要close(文档说明)
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Rect rect = new Rect(0, 0, width, height);
            // 压缩转换
            boolean success = image.compressToJpeg(rect, 100, stream);
            if (!success) {
                return null;
            }
            // 得到jpg字节数
            byte[] jpgBytes = stream.toByteArray();
            stream.close();
            return jpgBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存 Bitmap 为 JPG 文件
     *
     * @param bitmap 要保存的 Bitmap 对象
     * @param path   保存路径
     */
    public static void saveBitmapAsJpg(Bitmap bitmap, String path) {
        // The file at path is created or overwritten; errors are printed rather than thrown, so
        // the caller gets no exception.
        File file = new File(path);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whenever it was opened, even if compress throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 模拟Fragment Shader的YUV到RGB转换，生成RGB字节数组
     *
     * @param yPlane Y平面数据（范围[0,1]的浮点数）
     * @param uPlane U平面数据（范围[0,1]的浮点数）
     * @param vPlane V平面数据（范围[0,1]的浮点数）
     * @param width  图片宽度（像素）
     * @param height 图片高度
     * @return RGB字节数组（格式：[R, G, B, R, G, B,...]，每个值范围[0,255]）
     */
    public static byte[] simulateFragmentShader(
            float[] yPlane,
            float[] uPlane,
            float[] vPlane,
            int width,
            int height) {

        // 1. 校验输入
        Objects.requireNonNull(yPlane, "Y plane cannot be null");
        Objects.requireNonNull(uPlane, "U plane cannot be null");
        Objects.requireNonNull(vPlane, "V plane cannot be null");

        // All three planes are full resolution with one U and V sample per pixel; arrays longer
        // than width*height are accepted and their extra values ignored.
        int totalPixels = width * height;
        if (yPlane.length < totalPixels || uPlane.length < totalPixels || vPlane.length < totalPixels) {
            throw new IllegalArgumentException("Plane length must be at least width*height");
        }

        // 2. 初始化结果数组：每个像素3字节（R、G、B）
        byte[] rgbBytes = new byte[totalPixels * 3];

        // 3. 遍历每个像素执行转换
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 计算当前像素的1D索引（YUV数据）
                int index = y * width + x;

                // 4. 获取YUV值并归一化到[0,1]
                float yVal = yPlane[index];
                // Shifts chroma from [0,1] to centre on zero so that neutral grey (0.5) adds
                // nothing to R, G or B.
                float uVal = uPlane[index] - 0.5f; // U到[-0.5,0.5]
                float vVal = vPlane[index] - 0.5f;
                // 5. 片段着色器的YUV转RGB公式（BT.601标准）
                float r = 1.5958f * vVal + yVal;
                float g = yVal - 0.39173f * uVal - 0.8129f * vVal;
                float b = yVal + 2.017f * uVal;

                // 6. RGB范围裁剪到[0,1]
                r = clampFloat(r);
                g = clampFloat(g);
                b = clampFloat(b);

                // 7. 转为[0,255]并写入字节数组
                int rgbIndex = index * 3;
                // The product is truncated toward zero, then stored in a signed byte, so 255 is
                // stored as -1 and readers must mask with 0xFF, as rgbBytesToBitmap does.
                rgbBytes[rgbIndex] = (byte) (r * 255.0f);
                rgbBytes[rgbIndex + 1] = (byte) (g * 255.0f);
                rgbBytes[rgbIndex + 2] = (byte) (b * 255.0f);
            }
        }

        return rgbBytes;
    }

    /**
     * 可选：支持U/V平面降采样（如420格式）的模拟版本
     */
    public static byte[] simulateWithDownsample(
            float[] yPlane,
            float[] uPlane,
            float[] vPlane,
            int width,
            int height) {
        // 基础校验
        Objects.requireNonNull(yPlane, "Y plane cannot be null");
        Objects.requireNonNull(uPlane, "U plane cannot be null");
        Objects.requireNonNull(vPlane, "V plane cannot be null");

        // Chroma planes are half size on each axis, rounded down, and stored as separate U and V
        // arrays rather than interleaved.
        int uvWidth = width / 2;
        int uvHeight = height / 2;
        int uvLength = uvWidth * uvHeight;

        // 校验Y/U/V平面长度
        if (yPlane.length < width * height || uPlane.length < uvLength || vPlane.length < uvLength) {
            throw new IllegalArgumentException("Invalid plane length for downsample");
        }

        // 初始化RGB数组
        byte[] rgbBytes = new byte[width * height * 3];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 1. Y值同上
                int yIndex = y * width + x;
                float yVal = yPlane[yIndex];

                // 2. U/V降采样索引（最近邻采样）
                int uvX = (int) (((float) x + 0.5f) / width * uvWidth);
                // Keeps the index inside the chroma row when odd widths would otherwise round to
                // uvWidth itself.
                uvX = Math.min(uvX, uvWidth - 1);

                int uvY = (int) (((float) y + 0.5f) / height * uvHeight);
                uvY = Math.min(uvY, uvHeight - 1);

                int uvIndex = uvY * uvWidth + uvX;
                float uVal = uPlane[uvIndex] - 0.5f;
                float vVal = vPlane[uvIndex] - 0.5f;

                // 3. YUV转RGB（公式同上）
                float r = 1.5958f * vVal + yVal;
                float g = yVal - 0.39173f * uVal - 0.8129f * vVal;
                float b = yVal + 2.017f * uVal;

                // 4. 裁剪+赋值
                int screenIndex = y * width + x;
                rgbBytes[screenIndex * 3 + 0] = (byte) (clampFloat(r) * 255.0f);
                rgbBytes[screenIndex * 3 + 1] = (byte) (clampFloat(g) * 255.0f);
                rgbBytes[screenIndex * 3 + 2] = (byte) (clampFloat(b) * 255.0f);
            }
        }

        return rgbBytes;
    }


    /**
     * 核心方法：RGB字节数组转Bitmap
     *
     * @param rgbData RGB字节数组（R,G,B,R,G,B...，每个通道范围[0,255]）
     * @param width   图片宽度
     * @param height  图片高度
     * @return Android Bitmap（ARGB_8888格式，Alpha通道固定为255）
     */
    public static Bitmap rgbBytesToBitmap(byte[] rgbData, int width, int height) {
        // 校验RGB数组长度（需为宽高*3）
        if (rgbData == null || rgbData.length != width * height * 3) {
            // The length must equal width*height*3 exactly, so both shorter and longer arrays are
            // rejected, as is null.
            throw new IllegalArgumentException("RGB数据长度与宽高不匹配");
        }

        // 1. 创建空白Bitmap（使用ARGB_8888格式，兼容性最好）
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 2. 转换RGB字节数组到ARGB像素数组（Bitmap支持的格式）
        int[] argbPixels = new int[width * height];
        // Pixels are read row-major, and each byte is masked to 0..255 before being packed into
        // the ARGB int.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                byte r = rgbData[index * 3 + 0];
                byte g = rgbData[index * 3 + 1];
                byte b = rgbData[index * 3 + 2];

                // 转换公式：A(255) << 24 | R << 16 | G << 8 | B
                // &0xFF 确保byte转int时不会出现负数
                argbPixels[index] = (255 << 24)
                        | ((r & 0xFF) << 16)
                        | ((g & 0xFF) << 8)
                        | (b & 0xFF);
            }
        }

        // 3. 将像素数组写入Bitmap
        bitmap.setPixels(argbPixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    /**
     * float值裁剪到[0,1]范围
     */
    private static float clampFloat(float val) {
        // NaN fails both comparisons and is returned unchanged; multiplied by 255 and cast to
        // byte, it becomes 0.
        return val < 0.0f ? 0.0f : (val > 1.0f ? 1.0f : val);
    }

    /**
     * 转换核心逻辑
     */
    private static void convertYuvToRgb(byte[] y, byte[] u, byte[] v, int width, int height, byte[] rgb) {
        // Reads separate half-resolution U and V planes whose row stride is width/2, writing
        // packed R,G,B into rgb; callers size all arrays, as i420ToRgb does.
        int uvWidth = width / 2;
        int uvHeight = height / 2;

        // 逐像素转换YUV到RGB
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int yIndex = j * width + i;
                int rgbIndex = yIndex * 3;
                // 提取Y值
                int yValue = y[yIndex] & 0xFF; // 转无符号
                // 计算U/V索引（采样420）
                int uvX = i / 2;
                int uvY = j / 2;
                // Each 2x2 block maps to one chroma cell; for width 4, pixel (i=3, j=2) reads
                // uvIndex 1*2 + 1 = 3.
                int uvIndex = uvY * uvWidth + uvX;
                // 提取U/V值（中心为128）
                int uValue = (u[uvIndex] & 0xFF) - 128;
                int vValue = (v[uvIndex] & 0xFF) - 128;
                // YUV → RGB 公式
                int r = (int) (1.403f * vValue) + yValue;
                // Each product is truncated toward zero on its own before summing; for y=100, u=0
                // and v=20, r = 28 + 100 = 128, g = 100 - 0 - 14 = 86 and b = 100.
                int g = yValue - (int) (0.344f * uValue) - (int) (0.714f * vValue);
                int b = yValue + (int) (1.770f * uValue);
                // 钳位到0-255（避免溢出）
                r = clampInt(r);
                g = clampInt(g);
                b = clampInt(b);
                // 写入RGB数组（R, G, B顺序）
                rgb[rgbIndex] = (byte) r;
                rgb[rgbIndex + 1] = (byte) g;
                rgb[rgbIndex + 2] = (byte) b;
            }
        }
    }

    /**
     * BT.709格式RGB转换
     */
    private static void convertRgbToBt709(byte[] rgb, int width, int height) {
        // BT.709转换矩阵（简化）
        for (int i = 0; i < rgb.length; i += 3) {

            // Rewrites packed RGB in place, three bytes at a time; R and B are only scaled by
            // 1.164 and clamped, so r=200 becomes 232 and r=255 clamps to 255.
            int r = rgb[i] & 0xFF;
            int g = rgb[i + 1] & 0xFF;
            int b = rgb[i + 2] & 0xFF;

            // 简单的BT.709标准转换（实际应根据标准调整）
            int newR = clampInt((int) (1.164f * r + 0.0f));
            // G is the only channel mixed with the others, using R and B as offsets from 128.
            int newG = clampInt((int) (1.164f * g - (r - 128) * 0.213f / 1.793f - (b - 128) * 0.534f / 1.793f));
            int newB = clampInt((int) (1.164f * b + 0.0f));

            rgb[i] = (byte) newR;
            rgb[i + 1] = (byte) newG;
            rgb[i + 2] = (byte) newB;
        }
    }

    // Clamp to 0-255
    private static int clampInt(int value) {
        // Keeps an int channel within 0..255 before it is narrowed to a byte.
        return Math.max(0, Math.min(255, value));
    }

    /**
     * 将NV21格式的YUV字节数组转换为RGB字节数组
     *
     * @param nv21Bytes NV21数据
     * @param width     图片宽度（像素，需>0）
     * @param height    图片高度（像素，需>0）
     * @return 转换后的RGB字节数组（每个像素为R,G,B三个连续字节，长度=宽×高×3）
     * @throws IllegalArgumentException 宽高为0/负数时抛出异常
     */
    public static byte[] nv21ToRgb(byte[] nv21Bytes, int width, int height) {
        // Reads NV21: width*height Y bytes followed by interleaved V,U pairs at half resolution;
        // only the dimensions are validated, so a too-short array throws
        // ArrayIndexOutOfBoundsException.
        int ySize = width * height;
        // 1. 边界校验
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("宽高必须大于0！");
        }

        // 2. 初始化RGB数组：每个像素对应R、G、B各1个字节
        byte[] rgbBytes = new byte[width * height * 3];

        // 3. 遍历图片的每个像素点，转换为RGB
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yIndex = y * width + x;
                int rgbIndex = yIndex * 3; // 当前像素的RGB起始索引

                // 提取当前像素的Y值（0~255）
                int yValue = (nv21Bytes[yIndex] & 0xFF);

                // 提取对应2x2块的U/V值（NV21打包格式：VU交错，偶数位=V，奇数位=U）
                int uvX = x / 2; // 2x2块的列索引
                int uvY = y / 2; // 2x2块的行索引
                // Each chroma row holds width bytes (width/2 pairs); for width 4 and height 4,
                // pixel (x=3, y=2) reads from 16 + 4 + 2 = 22.
                int uvIndex = ySize + (uvY * width) + (uvX * 2); // UV数据的起始索引

                // 提取V和U值（范围0~255），转换为有符号值（-128~127）
                int vValue = (nv21Bytes[uvIndex] & 0xFF) - 128; // V值在偶数位
                // In NV21 the V byte comes first in each pair and U second.
                int uValue = (nv21Bytes[uvIndex + 1] & 0xFF) - 128; // U值在奇数位

                // YUV转RGB公式（适配YUV420sp NV21，防止溢出）
                int r = clampInt((int) (yValue + 1.403f * vValue));
                // The whole float expression is computed first and truncated once; for y=100, u=0
                // and v=20, g = (int)(100 - 14.28) = 85.
                int g = clampInt((int) (yValue - 0.344f * uValue - 0.714f * vValue));
                int b = clampInt((int) (yValue + 1.770f * uValue));

                // 存入RGB数组
                rgbBytes[rgbIndex] = (byte) r;     // R
                rgbBytes[rgbIndex + 1] = (byte) g; // G
                rgbBytes[rgbIndex + 2] = (byte) b; // B
            }
        }

        return rgbBytes;
    }

    /**
     * NV12 顺时针旋转90度，输出为 NV12（UV 交错，U 在前）
     * 输出尺寸：dstWidth = height, dstHeight = width
     *
     * @param srcYuv NV12 数据
     * @param width  源宽度（需为偶数）
     * @param height 源高度（需为偶数）
     * @return 旋转后的 NV12 数据
     */
    public static byte[] rotateYuv90NV12(byte[] srcYuv, int width, int height) {
        // Even dimensions are required because each NV12 chroma pair covers a 2x2 block of pixels.
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0) {
            throw new IllegalArgumentException("Width and height must be positive even numbers");
        }

        final int ySize = width * height;
        final int uvWidth = width / 2;
        final int uvHeight = height / 2;
        // Interleaved UV takes width*height/2 bytes; a 4x2 frame has 8 Y bytes and 4 UV bytes, for
        // 12 in total, and rotation keeps the same totals with the dimensions swapped.
        final int uvSize = uvWidth * uvHeight * 2;
        final int dstYSize = height * width;
        final int dstUVWidth = height / 2;
        final int dstUVHeight = width / 2;
        final int dstUVSize = dstUVWidth * dstUVHeight * 2;
        // 校验NV12数据长度：Y + U + V = 宽*高 *1.5
        int totalSize = ySize + uvSize;
        if (srcYuv.length != totalSize) {
            throw new IllegalArgumentException("Invalid NV12 length: expected " + totalSize + ", actual " + srcYuv.length);
        }

        // Y is put first and the rotated UV second, filling the buffer exactly, so array() returns
        // the whole frame.
        ByteBuffer dstByteBuffer = ByteBuffer.allocate(totalSize);
        // 提取Y平面
        byte[] bytesY = new byte[ySize];
        ByteBuffer.wrap(srcYuv, 0, ySize).get(bytesY); // 从byteArray中读yuvSize个数据

        // 旋转Y
        byte[] rotateBytesY = new byte[dstYSize];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int oldIdx = row * width + col;
                int newRow = col;
                // Clockwise quarter turn into a buffer that is height pixels wide; for a 4x2
                // source, (row 0, col 0) lands at index 1 and (row 1, col 3) at index 6.
                int newCol = height - 1 - row;
                int newIdx = newRow * height + newCol;
                rotateBytesY[newIdx] = bytesY[oldIdx];
            }
        }
        dstByteBuffer.put(rotateBytesY);

        // Extract UV plane
        byte[] bytesUV = new byte[uvSize];
        // The chroma plane starts right after the ySize luma bytes.
        ByteBuffer.wrap(srcYuv, ySize, uvSize).get(bytesUV);

        // Rotate UV plane (keep NV12 UV order: U,V)
        byte[] outUvData = new byte[dstUVSize];
        for (int row = 0; row < uvHeight; row++) {
            for (int col = 0; col < uvWidth; col++) {
                int oldUvIndex = (row * uvWidth + col) * 2;
                int newRow = col;
                int newCol = uvHeight - 1 - row;
                // U and V move together as one pair, keeping NV12's U-then-V order, in rotated
                // chroma rows that are dstUVWidth (height/2) pairs wide.
                int newUvIndex = (newRow * dstUVWidth + newCol) * 2;
                outUvData[newUvIndex] = bytesUV[oldUvIndex];       // U
                outUvData[newUvIndex + 1] = bytesUV[oldUvIndex + 1]; // V
            }
        }
        dstByteBuffer.put(outUvData);
        return dstByteBuffer.array();
    }

    /**
     * 顺时针180度旋转（无UV顺序问题，可直接复用逻辑）
     */
    public static byte[] rotateYuv180NV12(byte[] srcYuv, int width, int height) {
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0) {
            throw new IllegalArgumentException("Width and height must be positive even numbers");
        }
        // Half turn: width and height stay the same, so the rotated planes keep the source row
        // lengths.
        int ySize = width * height;
        int uvWidth = width / 2;
        int uvHeight = height / 2;
        int uvSize = uvWidth * uvHeight * 2;
        final int dstYSize = height * width;
        final int dstUVWidth = uvWidth;
        final int dstUVHeight = uvHeight;
        final int dstUVSize = dstUVWidth * dstUVHeight * 2;
        // 校验NV12数据长度：Y + U + V = 宽*高 *1.5
        int totalSize = ySize + uvSize;
        if (srcYuv.length != totalSize) {
            throw new IllegalArgumentException("Invalid NV12 length: expected " + totalSize + ", actual " + srcYuv.length);
        }

        ByteBuffer dstByteBuffer = ByteBuffer.allocate(totalSize);
        // 提取Y平面
        byte[] bytesY = new byte[ySize];
        ByteBuffer.wrap(srcYuv, 0, ySize).get(bytesY); // 从byteArray中读yuvSize个数据

        // 旋转Y
        byte[] rotateBytesY = new byte[dstYSize];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int oldIdx = row * width + col;
                int newRow = height - 1 - row;
                int newCol = width - 1 - col;
                // Both coordinates are mirrored, so the first pixel becomes the last and vice
                // versa.
                int newIdx = newRow * width + newCol;
                rotateBytesY[newIdx] = bytesY[oldIdx];
            }
        }
        dstByteBuffer.put(rotateBytesY);

        // Extract UV plane
        byte[] bytesUV = new byte[uvSize];
        ByteBuffer.wrap(srcYuv, ySize, uvSize).get(bytesUV);
        // Rotate UV plane (keep NV12 UV order: U,V)
        byte[] outUvData = new byte[dstUVSize];
        // Walks the UV plane byte by byte; for a 4x2 frame (two pairs), byte 0 (U of pair 0) moves
        // to pair 1 at index 2, and byte 3 (V of pair 1) moves to pair 0 at index 1.
        for (int index = 0; index < uvSize; index++) {
            int oldUvRow = index / (uvWidth * 2);
            int oldUvCol = (index % (uvWidth * 2)) / 2;
            // Even offsets hold U and odd offsets hold V in NV12, which decides the slot inside
            // the destination pair.
            boolean oldUOrV = index % 2 == 0; //是否是属于u值

            int newUvRow2 = uvHeight - 1 - oldUvRow;
            int newUvCol2 = uvWidth - 1 - oldUvCol;
            int newUvIndex2 = (newUvRow2 * uvWidth + newUvCol2) * 2;
            if (newUvIndex2 < 0) {
                Log.i("Test20260119", "print  " + oldUvRow + " " + oldUvCol + " " + newUvRow2 + " " + newUvCol2);
                Log.i("Test20260119", "print k " + index + " " + "newIdx " + (newUvIndex2));
            } else {
                if (oldUOrV) { //u
                    outUvData[newUvIndex2] = bytesUV[index];
                } else { //v
                    // Pre-increment moves from the pair's U slot to its V slot.
                    outUvData[++newUvIndex2] = bytesUV[index];
                }
            }

        }

        dstByteBuffer.put(outUvData);
        return dstByteBuffer.array();
    }


    /**
     * 顺时针旋转270度（NV12格式，UV交叉：U,V,U,V）
     */
    public static byte[] rotateYuv270NV12(byte[] srcYuv, int width, int height) {
        // 基础校验
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0) {
            throw new IllegalArgumentException("Width and height must be positive even numbers");
        }

        // 计算尺寸
        int uvWidth = width / 2;
        int uvHeight = height / 2;
        int ySize = width * height;
        int uvSize = uvWidth * uvHeight * 2; // NV12的UV交叉，总长度=宽*高/2
        int totalSize = ySize + uvSize;

        // 校验NV12数据长度：Y + U + V = 宽*高 *1.5
        if (srcYuv.length != totalSize) {
            throw new IllegalArgumentException("Invalid NV12 length: expected " + totalSize + ", actual " + srcYuv.length);
        }
        ByteBuffer dstByteBuffer = ByteBuffer.allocate(totalSize);

        // 1. 旋转Y平面（正确逻辑）
        byte[] bytesY = new byte[ySize];
        ByteBuffer.wrap(srcYuv, 0, ySize).get(bytesY); // 从byteArray中读yuvSize个数据
        byte[] rotateBytesY = new byte[ySize];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int oldIdx = row * width + col;
                // Counter-clockwise quarter turn (270 clockwise) into a buffer height pixels wide;
                // for a 4x2 source, (row 0, col 0) lands at newRow 3, index 6.
                int newRow = width - 1 - col;
                int newCol = row;
                int newIdx = newRow * height + newCol;
                rotateBytesY[newIdx] = bytesY[oldIdx];
            }
        }
        dstByteBuffer.put(rotateBytesY);

        // 2. 旋转UV平面
        // 提取UV平面（从srcYuv的ySize开始，长度uvSize）
        byte[] bytesUV = new byte[uvSize];
        ByteBuffer.wrap(srcYuv, ySize, uvSize).get(bytesUV); // 从srcYuv写入byteArray
        byte[] outUvData = new byte[uvSize];
        for (int index = 0; index < uvSize; index++) {
            boolean oldUOrV = index % 2 == 0; //是否是属于u值
            int oldUvRow = index / (uvWidth * 2);
            int oldUvCol = (index % (uvWidth * 2)) / 2;

            int newUvRow = uvWidth - 1 - oldUvCol;
            int newUvCol = oldUvRow;
            // Rotated chroma rows hold uvHeight pairs, because chroma width and height swap just
            // as the luma dimensions do.
            int newUvIndex = (newUvRow * uvHeight + newUvCol) * 2;
            if (oldUOrV) { //u
                outUvData[newUvIndex] = bytesUV[index];
            } else { //v
                outUvData[++newUvIndex] = bytesUV[index];
            }
        }
        dstByteBuffer.put(outUvData);
        return dstByteBuffer.array();
    }


    /**
     * 顺时针90度旋转（NV12格式，UV交叉：U,V,U,V）
     */
    public static byte[] rotateYuv90NV12(byte[] srcY, byte[] srcUv, int width, int height) {
        // 基础校验
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0) {
            // Same 90-degree clockwise rotation as the single-array overload, but Y and
            // interleaved UV arrive as separate arrays whose lengths must match the dimensions
            // exactly; the result is one concatenated NV12 array.
            throw new IllegalArgumentException("Width and height must be positive even numbers");
        }

        // 计算尺寸
        int ySize = width * height;
        int uvWidth = width / 2;
        int uvHeight = height / 2;
        int uvSize = uvWidth * uvHeight * 2; // NV12的UV交叉，总长度=宽*高/2
        int totalSize = ySize + uvSize;

        // 校验NV12数据长度：Y + U + V = 宽*高 *1.5
        if (srcY.length != ySize) {
            throw new IllegalArgumentException("Invalid NV12 y length: expected " + ySize + ", actual " + srcY.length);
        }
        if (srcUv.length != uvSize) {
            throw new IllegalArgumentException("Invalid NV12 uv length: expected " + uvSize + ", actual " + srcUv.length);
        }
        ByteBuffer dstByteBuffer = ByteBuffer.allocate(totalSize);

        // 1. 旋转Y平面（正确逻辑）
        ByteBuffer.wrap(srcY, 0, ySize).get(srcY); // 从byteArray中读yuvSize个数据
        byte[] rotateBytesY = new byte[ySize];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int oldIdx = row * width + col;
                int newRow = col;
                int newCol = height - 1 - row;
                // Same mapping as the single-array version: source (row, col) goes to (col,
                // height-1-row) in a height-wide output.
                int newIdx = newRow * height + newCol;
                rotateBytesY[newIdx] = srcY[oldIdx];
            }
        }
        dstByteBuffer.put(rotateBytesY);

        // 2. 旋转UV平面（x/y顺序相反，保留交叉核心）
        // 读取UV平面（srcUv从0开始，长度uvSize）
        ByteBuffer.wrap(srcUv, 0, uvSize).get(srcUv);
        // 临时数组存储旋转后的UV数据
        byte[] rotatedUvData = new byte[uvSize];
        // 遍历UV分量（旋转逻辑和Y一致）
        for (int row = 0; row < uvHeight; row++) {
            for (int col = 0; col < uvWidth; col++) {
                // 原UV索引（2字节交叉，所以乘2）
                int srcUvIdx = (row * uvWidth + col) * 2;
                int newRow = col;
                int newCol = uvHeight - 1 - row;
                // Each rotated chroma row holds uvHeight pairs, and U and V stay adjacent.
                int newUvIdx = (newRow * uvHeight + newCol) * 2;
                rotatedUvData[newUvIdx] = srcUv[srcUvIdx];        // U分量
                rotatedUvData[newUvIdx + 1] = srcUv[srcUvIdx + 1];// V分量
            }
        }
        dstByteBuffer.put(rotatedUvData);
        return dstByteBuffer.array();
    }

    public static byte[][] convertJpgToYuv420(Bitmap bitmap) {

        try {
            // 获取图片宽高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // YUV420数组大小：Y=宽*高，U=高/2*宽/2，V=高/2*宽/2
            int ySize = width * height;
            // Chroma size rounds up on each axis, so a 5x3 bitmap gets 3*2 = 6 samples per chroma
            // plane.
            int uvSize = (width + 1) / 2 * ((height + 1) / 2);

            byte[] y = new byte[ySize];
            byte[] u = new byte[uvSize];
            byte[] v = new byte[uvSize];

            // 获取Bitmap像素数组
            int[] pixels = new int[ySize];
            // Fills pixels with packed ARGB ints row-major, with a stride equal to the width.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            // RGB转YUV420
            rgbToYuv420(pixels, width, height, y, u, v);

            // 释放Bitmap内存
            bitmap.recycle();

            // Returns {y, u, v}; the input bitmap has already been recycled, so the caller must
            // not draw or read it again.
            return new byte[][]{y, u, v};
        } catch (Exception e) {
            // Any exception during reading or conversion is swallowed and reported only as a null
            // return.
            return null;
        }
    }

    // RGB转YUV420核心算法
    private static void rgbToYuv420(int[] rgb, int width, int height, byte[] y, byte[] u, byte[] v) {
        int uvWidth = (width + 1) / 2;
        int uvHeight = (height + 1) / 2;
        int yIndex = 0, uIndex = 0, vIndex = 0;

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // 获取当前像素RGB
                int pixel = rgb[row * width + col];
                // Alpha in the top byte is dropped; only R, G and B feed the conversion.
                int r = (pixel >> 16) & 0xFF;
                int g = (pixel >> 8) & 0xFF;
                int b = pixel & 0xFF;

                // 计算Y分量
                double yValue = 0.299 * r + 0.587 * g + 0.114 * b;
                // For pure red (255,0,0), Y = 76.245, which truncates to 76.
                y[yIndex++] = clampByte((int) yValue);

                // 计算U、V分量（420格式，每2x2像素取一个UV）
                if (row % 2 == 0 && col % 2 == 0) {
                    // 取2x2区域RGB平均值（奇数宽高时最后一行/列取边缘像素）
                    int r2 = 0, g2 = 0, b2 = 0;
                    // Averages the 2x2 block whose top-left is this pixel; Math.min repeats the
                    // last row or column at odd edges, so a 5-wide image's column 4 uses itself
                    // twice.
                    for (int dy = 0; dy < 2; dy++) {
                        for (int dx = 0; dx < 2; dx++) {
                            int px = rgb[Math.min(row + dy, height - 1) * width + Math.min(col + dx, width - 1)];
                            r2 += (px >> 16) & 0xFF;
                            g2 += (px >> 8) & 0xFF;
                            b2 += px & 0xFF;
                        }
                    }
                    // Integer division truncates the average; sums of 1020, 3 and 0 give 255, 0
                    // and 0.
                    r2 /= 4;
                    g2 /= 4;
                    b2 /= 4;

                    // RGB转UV
                    double uValue = -0.14713 * r2 - 0.28886 * g2 + 0.436 * b2 + 128;
                    // For pure red, U = 128 - 37.5 = 90.48 (stored as 90) and V = 284.8, which
                    // clampByte caps at 255.
                    double vValue = 0.615 * r2 - 0.51499 * g2 - 0.10001 * b2 + 128;

                    // Chroma samples are appended in raster order of the 2x2 blocks, which matches
                    // the (width+1)/2 by (height+1)/2 plane sizes.
                    u[uIndex++] = clampByte((int) uValue);
                    v[vIndex++] = clampByte((int) vValue);
                }
            }
        }
    }

    // 截断到0-255范围
    private static byte clampByte(int x) {
        // After clamping, values 128..255 become negative Java bytes that carry the same unsigned
        // bits.
        return (byte) Math.max(0, Math.min(255, x));
    }



    public static byte[] i420ToRgb(byte[] yuvData, int width, int height) {
        int totalPixels = width * height;
        int rgbBytesNum = totalPixels * 3;
        // I420 is 1.5 bytes per pixel; a 4x2 frame has 8 pixels, a 24-byte RGB output and 12 YUV
        // bytes.
        int yuvBytesNum = rgbBytesNum / 2;
        if(yuvData == null || yuvBytesNum != yuvData.length){
            // The message joins the expected and actual lengths with no separator between them.
            throw new IllegalArgumentException(""+yuvBytesNum+""+(yuvData==null?0:yuvData.length));
        }
        // 2. 初始化RGB字节数组（默认全0）
        byte[] rgbBytes = new byte[rgbBytesNum];

// 3. 分离I420数据到Y/U/V平面
        byte[] yPlane = new byte[totalPixels]; // Y平面：宽×高（1个像素1个字节）
        // The chroma plane size rounds down on each axis, matching the width/2 stride that
        // convertYuvToRgb uses.
        int uvPlaneSize = (width / 2) * (height / 2);
        byte[] uPlane = new byte[uvPlaneSize]; // U平面：宽/2×高/2
        byte[] vPlane = new byte[uvPlaneSize]; // V平面：宽/2×高/2

// Y平面：直接复制前totalPixels个字节
        System.arraycopy(yuvData, 0, yPlane, 0, totalPixels);

// U/V平面：从totalPixels开始
        System.arraycopy(yuvData, totalPixels, uPlane, 0, uvPlaneSize);
        // The V plane follows the U plane directly, one chroma plane after the end of Y.
        System.arraycopy(yuvData, totalPixels + uvPlaneSize, vPlane, 0, uvPlaneSize);
        // 4. 执行YUV→RGB转换
         convertYuvToRgb(yPlane, uPlane, vPlane, width, height, rgbBytes);
        return rgbBytes;
    }

    /**
     * I420转RGB，standard 为 1 时再做BT.709转换
     */
    public static byte[] i420ToRgb(byte[] yuvData, int width, int height,int standard) {

        // Reuses the plain conversion, including its length check, before any adjustment.
        byte[] rgbBytes = i420ToRgb(yuvData, width, height);
        // Only the value 1 triggers the in-place BT.709 pass; every other value returns the plain
        // conversion.
        if(standard==1){
            convertRgbToBt709(rgbBytes, width, height);
        }
        return rgbBytes;
    }


    /**
     * 核心转换方法：RGB字节数组 → Bitmap
     * @param rgb RGB字节数组（每3字节对应1个像素的R/G/B）
     * @param width 图片宽度（像素）
     * @param height 图片高度（像素）
     * @return 合成的Bitmap对象
     */
    public static Bitmap rgbToBitmap(byte[] rgb, int width, int height) {
        // 校验输入合法性
        if (rgb == null || rgb.length != width * height * 3) {
            // Requires exactly three bytes per pixel and a non-null array; any other length throws
            // before a Bitmap is allocated.
            throw new IllegalArgumentException("RGB数据与宽高不匹配");
        }

        // 1. 创建空Bitmap（ARGB_8888格式：每个像素4字节（ARGB）
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 2. 准备像素数组（int类型，每个元素对应一个像素的ARGB）
        int[] pixels = new int[width * height];

        // 3. 转换RGB → ARGB（Android Bitmap的像素格式是32位ARGB）
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelIdx = y * width + x;       // 像素索引
                // The RGB offset is three times the pixel index, because the input is packed R,G,B
                // with no padding.
                int rgbIdx = pixelIdx * 3;          // RGB字节索引（每3字节1个像素）

                // 提取R/G/B（byte转int时处理负数，避免数值错误）
                int r = rgb[rgbIdx] & 0xFF;     // R分量（0-255）
                int g = rgb[rgbIdx + 1] & 0xFF; // G分量（0-255）
                int b = rgb[rgbIdx + 2] & 0xFF; // B分量（0-255）

                // 合成ARGB（Alpha设为0xFF，完全不透明）
                int argb = (0xFF << 24) | (r << 16) | (g << 8) | b;

                // 存储到像素数组
                pixels[pixelIdx] = argb;
            }
        }

        // 4. 将像素数组应用到Bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The Bitmap is mutable ARGB_8888 with every alpha set to 0xFF.
        return bitmap;
    }


}
