package javax.imageio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads and writes images through BitmapFactory and Bitmap.compress.
 */
public final class ImageIO {

    private ImageIO() {
    }

    /**
     * Returns null when the file holds no image BitmapFactory can decode, as the JDK does.
     */
    public static BufferedImage read(File input) throws IOException {
        if (!input.canRead()) {
            throw new IOException("Can't read input file!");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(input.getPath());
        return bitmap == null ? null : new BufferedImage(bitmap);
    }

    /**
     * Writes "png" or "jpg"/"jpeg"; any other format name writes nothing and gives false.
     */
    public static boolean write(RenderedImage im, String formatName, File output) throws IOException {
        Bitmap.CompressFormat format;
        String name = formatName.toLowerCase();
        if ("png".equals(name)) {
            format = Bitmap.CompressFormat.PNG;
        } else if ("jpg".equals(name) || "jpeg".equals(name)) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            return false;
        }
        try (OutputStream out = new FileOutputStream(output)) {
            return ((BufferedImage) im)._bitmap().compress(format, 100, out);
        }
    }
}
