/*
 * Turns images into the byte layouts a screen expects for its color type. Images come from files
 * or callers, are optionally scaled into an opaque RGB copy, and then `encode` picks one of four
 * packers by color type. Single color uses one bit per pixel, double color uses paired red and
 * green bit planes, and gray or full color use two bytes per pixel. The one-bit packers pad each
 * row to a multiple of eight pixels and can shift the picture right inside the first byte. The
 * other methods save PNGs, dump bytes to the console and measure how wide an image's content is.
 */
package milato.bx05.utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import milato.bx05.Bx5GScreenProfile.ScreenColorType;
import milato.bx05.Bx5GScreenProfile.ScreenMatrixType;

import uia.utils.ByteUtils;

public class ImageBinary {
	/**
	 * 把指定的直接保存为PNG格式的图片
	 * @param path 	PNG图片所在的路径
	 * @param bi	要保存的图片
	 * @return true 表示保存成功，false 表示保存失败
	 */
	public static boolean savePNG(String path,BufferedImage bi) {
		File file = new File(path);
		try {
			ImageIO.write(bi, "png", file);
		} catch (IOException e) {
			// Any I/O failure becomes false and the exception detail is dropped.
			return false;
		}
		return true;
	}
    /**
     * 按照固定宽度（高度进行等比例缩放）
     * @param image 
     * @param width 
     * @return 缩放后的图片对象
     */
    public static BufferedImage scale(
    		BufferedImage image,int width) {
        // Integer math keeps the aspect ratio, e.g. a 64x20 image at width 32 gives 32*20/64 = 10.
        // A very wide image can round to 0, so height is clamped to 1, because BufferedImage
        // rejects a zero size.
        int height = (width*image.getHeight()) / image.getWidth();
        if(height<1) {
        	height = 1;
        }
        return scale(image,width,height);
    }
    /**
     * 按照宽度和高度进行缩放
     * @param image 
     * @param width 
     * @param height 
     * @return 缩放后的图片对象
     */
    public static BufferedImage scale(BufferedImage image, int width, int height) {
        // The scaled Image is drawn onto a new opaque RGB image whose pixels start at 0, so alpha
        // is lost and any transparent area ends up black.
        Image thumb = image.getScaledInstance(width, height, Image.SCALE_DEFAULT);  
        int type = BufferedImage.TYPE_INT_RGB;
        BufferedImage bi = new BufferedImage(width,height,type);  
        Graphics bg = bi.getGraphics(); 
        bg.drawImage(thumb, 0, 0, null);  
        bg.dispose();  
        return bi;
    }
	/**
	 * 按照指定的色彩格式和点对齐宽度把当前图片转化为单帧
	 * @param bi
	 * @param colorType
	 * @param matrixType
	 * @return
	 * @throws IOException
	 */
	public static byte[] encodeFrame(BufferedImage bi,ScreenColorType colorType,ScreenMatrixType matrixType) throws IOException {
		// Only the width is forced to 32 and the height is kept, so a 64x16 image becomes 32x16
		// with its aspect ratio changed. An offset of 0 means no left padding.
		return encode(bi.getWidth()==32?bi:ImageBinary.scale(bi,32,bi.getHeight()),0,colorType,matrixType);
	}	
	/**
	 * 按照指定的色彩格式、图片缩放到32*N
	 * @param f
	 * @param colorType
	 * @param matrixType
	 * @return
	 * @throws IOException
	 */
	public static byte[] encodeFrame(File f,ScreenColorType colorType,ScreenMatrixType matrixType) throws IOException {
		// If ImageIO cannot decode the file it returns null, and the getWidth call below then
		// throws.
		BufferedImage bi = ImageIO.read(f);
		return encode(bi.getWidth()==32?bi:ImageBinary.scale(bi,32,bi.getHeight()),0,colorType,matrixType);
	}	
	/**
	 * 把图片缩放到width*height以后按照色彩种类转化为二进制
	 * @param f
	 * @param offset 左边预留空间
	 * @param width 指定宽度
	 * @param height 指定高度
	 * @param colorType 色彩类型
	 * @param matrixType 点阵类型
	 * @return
	 * @throws IOException
	 */
	public static byte[] encode(File f,int offset, int width,int height,ScreenColorType colorType,ScreenMatrixType matrixType) throws IOException {
		BufferedImage bi = ImageIO.read(f);
		// The image is stretched to exactly width x height, ignoring its aspect ratio, before
		// encoding.
		bi = ImageBinary.scale(bi,width,height);
		return encode(bi,offset,colorType,matrixType);
	}
	/**
	 * 把二进制数据输出到控制台
	 * @param b
	 */
public static void print(byte[] b,int line) {
    int rows = b.length/line;
	for (int i = 0; i < line; i++) {
		for (int j = 0; j < rows; j++) {
			System.out.print(""+ByteUtils.toHexString(b[i*rows+j])+" ");
		}
		System.out.println();
	}
}
/**
 * 把二进制数据输出到控制台
 * @param b
 */
public static void printEx(byte[] b,int line) {
    int rows = b.length/line;
	for (int i = 0; i < line; i++) {
		for (int j = 0; j < rows; j++) {
			// Uses the same layout as print, but zero bytes show as two blanks with no separators,
			// so the set bytes sketch the picture.
			System.out.print(b[i*rows+j]==0?"  ":ByteUtils.toHexString(b[i*rows+j]));
		}
		System.out.println();
	}
}
	/**
	 * 从最右边的列开始向左扫描，找出最右边含有非c色像素的列，
	 * 返回该列的右边界位置；整张图片都是c色时返回0
	 * @param bi
	 * @param c
	 * @return
	 */
	public static int validLen(BufferedImage bi,Color c) {
		int w_start = bi.getWidth();
		int h_start = bi.getHeight();
		// Columns are scanned right to left and the first hit ends the search. The result is a
		// width, not an index: a hit in the last column of a 40-wide image returns 40.
		for(int w=w_start;w>0;w--) {
			for(int h=0;h<h_start;h++) {
				Color at = new Color(bi.getRGB(w-1, h));
				if(at.getRed()!=c.getRed() || at.getGreen()!=c.getGreen() || at.getBlue()!=c.getBlue()) {
					return w;
				}
			}
		}
		return 0;
	}
	
	/**
	 * SINGLE and DOUBLE honor offset. Gray and color ignore it and emit two bytes per pixel at the
	 * image's own size. Any other color type yields an empty array.
	 */
	public static byte[] encode(BufferedImage bi,int offset,ScreenColorType colorType,ScreenMatrixType matrixType) {
		byte[] buffer = null;
		switch (colorType) {
		case SINGLE:
			buffer = encodeColorR(bi,offset);
			break;
		case DOUBLE:
			buffer = encodeColorRG(bi,offset,matrixType);
			break;
		case COLOR_GRAY:
			buffer = encodeColorRGGray(bi);
			break;
		case COLOR:
			buffer = encodeColor565(bi);
			break;
		default:
			buffer = new byte[]{};
			break;
		}
		return buffer;
	}
	/**
	 * 把图片按照左边空间距离转化为RG两个颜色之一进行显示
	 * @param bi 
	 * @param offset 左边预留空间
	 * @return
	 */
	public static byte[] encodeColorR(BufferedImage bi,int offset) {
		// Only offset modulo 8 matters, since it only positions pixels inside the first byte; an
		// offset of 10 acts as 2.
		offset = offset%8;
		// The canvas width rounds image width plus offset up to a multiple of 8. A 30-pixel image
		// with offset 2 gives 32, and with offset 3 gives 40. The offset columns and the right
		// padding stay black, and this packer turns them into 1 bits.
		BufferedImage bi2 = new BufferedImage((int)(Math.ceil((bi.getWidth()+offset)/8.00)*8),bi.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi2.createGraphics();

		g.drawImage(bi, offset, 0, null);
		 // 扫描
		int k = 0;
		int pix4Byte =8;
		byte[] byteColorR = null;
		List<Byte> listBytes = null;
		int R = 0,G = 0;
		listBytes = new ArrayList<Byte>();
		for (int h = 0; h < bi2.getHeight(); h++) {
			// Bytes are emitted row by row from left to right, with the leftmost pixel of each
			// group in bit 7.
			for (int w = 0; w < bi2.getWidth(); w+=pix4Byte) {
				byte b = 0;
				for (int i = 0; i < pix4Byte; i++) {
					int rgb = bi2.getRGB(w+i, h);
					R =  (rgb & 0XFF0000)>>16;
					G =  (rgb & 0XFF00)>>8;
					// 红绿都较暗的点置1
					b += (byte)((((G>=127?1:0)|(R>=127?1:0))^1)<<(7-i));
				}
				listBytes.add(b);
			}
		}
		// The list holds height * canvasWidth / 8 bytes, copied here into a primitive array.
		byteColorR = new byte[listBytes.size()];
		for (byte b : listBytes) {
			byteColorR[k++] = b;
		}
      return byteColorR;
	}
	/**
	 * 把图片按照RG两个颜色矩阵转换为二进制
	 * @param bi 
	 * @param offset 左边预留空间
	 * @return
	 */
	public static byte[] encodeColorRG(BufferedImage bi,int offset,ScreenMatrixType matrixType) {
		offset = offset%8;
		BufferedImage bi2 = new BufferedImage((int)(Math.ceil((bi.getWidth()+offset)/8.00)*8),bi.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi2.createGraphics();
		g.drawImage(bi, offset, 0, null);
		 // 扫描
		int k = 0;
		int pix4Byte =8;
		byte[] byteColors = null;
		List<Byte> listBytes = null;
		int red = 0,green = 0;
		listBytes = new ArrayList<Byte>();
		for (int h = 0; h < bi2.getHeight(); h++) {
			for (int w = 0; w < bi2.getWidth(); w+=pix4Byte) {
				byte byteRed = 0;
				byte byteGreen = 0;
				for (int i = 0; i < pix4Byte; i++) {
					if(w+i<bi2.getWidth()) {
					int rgb = bi2.getRGB(w+i, h);
					red =  (rgb & 0XFF0000)>>16;
					green =  (rgb & 0XFF00)>>8;
					}else {
						red = 0;
						green = 0;
					}
					// Each plane sets a bit where its channel is below 127. Black sets both
					// planes, while pure red (255,0,0) clears the red bit and sets the green bit.
					byteRed = (byte)(byteRed+((red>=127?0:1)<<(7-i)));
					byteGreen = (byte)(byteGreen+((green>=127?0:1)<<(7-i)));
				}
				// The two plane bytes of each 8-pixel group are interleaved, red first for the RG
				// matrix and green first for any other type, so the output is twice the SINGLE
				// size.
				if(matrixType==ScreenMatrixType.RG) {
					listBytes.add(byteRed);
					listBytes.add(byteGreen);
				}else {
					listBytes.add(byteGreen);
					listBytes.add(byteRed);
				}
				
			}
		}
		byteColors = new byte[listBytes.size()];
		for (byte b : listBytes) {
			byteColors[k++] = b;
		}
        return byteColors;
	}
	
	private static byte[] encodeColorRGGray(BufferedImage bi) {
		int pixbin = 0;
		byte[] bufferClr = new byte[bi.getWidth()*2*bi.getHeight()];
		for (int h = 0; h < bi.getHeight(); h++) {
			for (int w = 0; w < bi.getWidth(); w++) {
				Color c = new Color(bi.getRGB(w, h));
				/*
				 *  位数：16位    
					意义： B[15] - B[11] G[10]-G[5] R[4]-R[0]    
				 */
				pixbin = ((c.getBlue() & 0XF8)<<8) | ((c.getGreen() & 0XFC)<<3) | ((c.getRed() & 0XF8)>>3);
				
				// Each pixel takes two bytes in row-major order, with the low byte at the even
				// index, so 0xF800 is stored as 00 F8.
				bufferClr[h*2*bi.getWidth()+w*2+1] = (byte)((pixbin&0XFF00)>>8);
				bufferClr[h*2*bi.getWidth()+w*2] = (byte)(pixbin&0XFF);
			}
		}
		return bufferClr;
	}
	/*
	 * 把图片转换成565色彩格式，一般用于彩色。
	 * 要求正确的图片格式（大小...等）
	 */
	private static byte[] encodeColor565(BufferedImage bi) {
		int pixbin = 0;
		byte[] bufferClr = new byte[bi.getWidth()*2*bi.getHeight()];
		for (int h = 0; h < bi.getHeight(); h++) {
			for (int w = 0; w < bi.getWidth(); w++) {
				Color c = new Color(bi.getRGB(w, h));
				/*
				 *  名称： RGB565色彩格式    位数：16位    
					意义： R[15] - R[11] G[10]-G[5] B[4]-B[0]    
				 */
				pixbin = ((c.getRed() & 0XF8)<<8) | ((c.getGreen() & 0XFC)<<3) | ((c.getBlue() & 0XF8)>>3);
				
				bufferClr[h*2*bi.getWidth()+w*2+1] = (byte)((pixbin&0XFF00)>>8);
				bufferClr[h*2*bi.getWidth()+w*2] = (byte)(pixbin&0XFF);

			}
		}
        return bufferClr;
	}
}
