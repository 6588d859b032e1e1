/*
 * Renders strings into one-bit glyph bitmaps and packs many of them into one indexed block, which
 * `encode` wraps in FontData. `create` draws text black on white with AWT and packs each row eight
 * pixels per byte. WordInfo holds that bitmap with its bytes per row, pixel width and pixel
 * height, and can serialize them as a three-byte header. `encode` lays out a count, a table of
 * start offsets and the concatenated records, and `decode` splits that layout back apart.
 */
package milato.bx05.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import milato.bx05.message.file.FontData;

import uia.utils.ByteUtils;

public class WordBinary {
	
	public static class WordInfo{
		
		/**
		 * Bytes per bitmap row, i.e. the padded pixel width divided by 8.
		 */
		public final int width;
		/**
		 * The drawn text width before padding; pixelHeight is the font's line height.
		 */
		public final int pixelWidth;
		public final int pixelHeight;
		
		public final byte data[];
		/**
		 * 创建WordInfo实例
		 * @param data
		 */
		public WordInfo(byte[] data){
			// The first three bytes are the header written by full. Bytes are read back as
			// unsigned values from 0 to 255.
			this.width = data[0] & 0XFF;
			this.pixelWidth = data[1] & 0XFF;
			this.pixelHeight = data[2] & 0XFF;
			this.data = new byte[data.length-3];
			System.arraycopy(data, 3, this.data, 0, this.data.length);
		};
		/**
		 * 创建WordInfo实例
		 * @param width
		 * @param pixelWidth
		 * @param pixelHeight
		 * @param data
		 */
		public WordInfo(int width,
				int pixelWidth,
				int pixelHeight,
				byte data[]){
			this.width = width;
			this.pixelWidth = pixelWidth;
			this.pixelHeight = pixelHeight;
			// The array is kept by reference, so reverse also changes the caller's array.
			this.data = data;
		}
		/**
		 * 获取包含宽度与高度字节的完整数据
		 * @return
		 */
		public byte[] full(){
			// Each header field keeps only its low 8 bits, so values must fit in a byte to survive
			// a round trip.
			byte[] fullData = new byte[this.data.length+3];
			fullData[0] = (byte)this.width;
			fullData[1] = (byte)this.pixelWidth;
			fullData[2] = (byte)this.pixelHeight;
			System.arraycopy(this.data, 0, fullData, 3, this.data.length);
			return fullData;
		}
		
		/**
		 * Inverts every bit in place; calling it twice restores the data.
		 */
		public void reverse(){
			for (int i = 0; i < this.data.length; i++) {
				this.data[i] = (byte)(this.data[i]^0XFF);
			}
		}
	};
	/**
	 * 把字符串绘制为点阵信息
	 * @param content
	 * @param font
	 * @return
	 */
	public static WordInfo create(String content, 
			Font font,boolean isBbrightLightOnTopScreen) {
		// This scratch image only supplies a Graphics2D for measuring; its size does not affect
		// the metrics.
		BufferedImage bi = new BufferedImage(100,font.getSize(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int width = fm.stringWidth(content); 
		int height = fm.getHeight();

		// The width rounds up to whole bytes, so a 13-pixel string gives 16 columns, 2 bytes per
		// row.
		int validWidth = (int)Math.ceil(width/8.0)*8;
		BufferedImage bufferImg = new BufferedImage(validWidth,height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = bufferImg.createGraphics();
		g2.setFont(font);
		g2.setColor(Color.white);
		g2.fillRect(0, 0, validWidth, height);
		g2.setColor(Color.black);
		
		// Drawing at the ascent puts the top of the text line at y 0.
		g2.drawString(content, 0, g2.getFontMetrics().getAscent());
		byte[] buffer = new byte[validWidth*height/8];
        int pos = 0;
        
        for (int h = 0; h < height; h++) {
			for (int w = 0; w < validWidth; w+=8) {
				
				for (int i = 0; i < 8; i++) {
		        	// Shifting before each OR moves the leftmost pixel into bit 7. Any non-black
		        	// pixel, including the white background and padding, gives 1, and black ink
		        	// gives 0.
		        	buffer[pos] <<= 1;
		        	if((bufferImg.getRGB(w+i, h)&0XFFFFFF)!=0)
					{
						buffer[pos] |= 1;
					}
				}

	        	pos++;
			}
		}
        
        WordInfo wordInfo = new WordInfo(validWidth/8,width,height,buffer);
        
        // Reversing makes ink 1 and background 0.
        if(isBbrightLightOnTopScreen){
        	wordInfo.reverse();
        }
        
        return wordInfo;
	}
	/**
	 * 对数组开信息进行编码
	 * @param wenzhi
	 * @param font
	 * @param isBbrightLightOnTopScreen
	 * @return
	 */
	public static FontData encode(String wenzhi[],Font font,boolean isBbrightLightOnTopScreen){
		List<WordInfo> wenzhis = new ArrayList<WordInfo>();
		for (String word : wenzhi) {
			wenzhis.add(WordBinary.create(word, font,isBbrightLightOnTopScreen));
		}
		byte[] fontData = WordBinary.encode(wenzhis);
		
		FontData data = new FontData();
		data.setData(fontData);
		
		return data;
	}
	public static byte[] encode(List<WordInfo> wenzhi) {
		// The layout is a 2-byte little-endian count, then a 4-byte little-endian start per word
		// measured from the end of this table, then each full() record. Two words of 35 and 19
		// bytes give count 02 00, starts 0 and 35, and 10+54 bytes in all.
		int metaLen = wenzhi.size()*4+2;
		byte[] metaData = new byte[metaLen];
		metaData[0] = (byte)(wenzhi.size()&0XFF);
		metaData[1] = (byte)((wenzhi.size()>>8)&0XFF);
		
		byte[] allData = new byte[0];
		int start = 0;
		for (int i = 0; i < wenzhi.size(); i++) {
			WordInfo wordInfo = wenzhi.get(i);

			metaData[i*4+2] = (byte)(start&0XFF);
			metaData[i*4+3] = (byte)((start>>8)&0XFF);
			metaData[i*4+4] = (byte)((start>>16)&0XFF);
			metaData[i*4+5] = (byte)((start>>24)&0XFF);
			
			byte[] data = wordInfo.full();
			byte[] newData = new byte[allData.length+data.length];
			System.arraycopy(allData, 0, newData, 0, allData.length);
			System.arraycopy(data, 0, newData, allData.length, data.length);
			start += data.length;
			allData = newData;
		}
		byte[] newAllData = new byte[allData.length+metaData.length];
		System.arraycopy(metaData, 0, newAllData, 0, metaData.length);
		System.arraycopy(allData, 0, newAllData, metaData.length, allData.length);
		return newAllData;
	}
	/**
	 * 对编码的数据进行解码
	 * @param bin
	 * @return
	 */
	public static List<WordInfo> decode(byte[] bin){
		List<WordInfo> result = new ArrayList<WordInfo>();
		// toInt reads little-endian bytes, so 05 00 gives 5.
		int count = toInt(ByteUtils.copy(bin, 0, 2));
		if(count==0)
			return result;
		int metaLen = count*4+2;
		int b1,b2;
		b1 = toInt(ByteUtils.copy(bin, 2, 4));
		// Each record's length is the next start minus its own; the last record runs to the end of
		// bin.
		for (int i = 0; i < count-1; i++) {
			b2 = toInt(ByteUtils.copy(bin, 2+(i+1)*4, 4));
			result.add(new WordInfo(ByteUtils.copy(bin,metaLen+b1,b2-b1)));
			b1 = b2;
		}
		result.add(new WordInfo(ByteUtils.copy(bin,metaLen+b1,bin.length-metaLen-b1)));
		return result;
	}
	/**
	 * 打印WordInfo信息
	 * @param wzi
	 */
	public static void print(WordInfo wzi) {
		print(wzi,false);
	}
	/**
	 * 打印WordInfo信息
	 * @param wzi
	 * @param reversed
	 */
	public static void print(WordInfo wzi,boolean reversed) {
		// Reversing mutates the WordInfo itself, so its data stays inverted after printing.
		if(reversed) {
			wzi.reverse();
		}
		
		// Prints all 8 bits of each of width bytes per row, so padding columns appear too, with
		// zero bits shown as O.
		for (int h = 0; h < wzi.pixelHeight; h++) {
			for (int w = 0; w < wzi.width; w++) {
				byte b = wzi.data[wzi.width * h + w];
				print(b & 0X80);
				print(b & 0X40);
				print(b & 0X20);
				print(b & 0X10);
				print(b & 0X08);
				print(b & 0X04);
				print(b & 0X02);
				print(b & 0X01);
			}
			System.out.println();
		}

	}
	/**
	 * 位值为0时打印“O”，否则打印“ ”
	 * @param b
	 */
	private static void print(int b) {
		System.out.print(b==0?"O":" ");
	}
    private static int toInt(byte[] bytes){
    	// The bytes are reversed to big-endian for BigInteger, which reads them as signed two's
    	// complement.
    	return new BigInteger(ByteUtils.reverse(bytes)).intValue();
    }
}
