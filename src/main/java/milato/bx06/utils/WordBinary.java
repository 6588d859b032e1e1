/*
 * Renders strings into 1-bit glyph bitmaps with AWT, packs them into one byte blob behind an
 * offset table, and unpacks such a blob again. create draws the text black on a white image whose
 * width is rounded up to a multiple of 8 pixels, then packs each row eight pixels per byte.
 * encode(String[], ...) runs create on every word and hands the list to encode(List), which builds
 * the blob that FontData carries; decode reads the same layout back into WordInfo objects. The
 * print overloads dump a bitmap to standard output for inspection.
 */
package milato.bx06.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.file.FontData;

import uia.utils.ByteUtils;

public class WordBinary {

	public static class WordInfo {

		public WordInfo(byte[] bytes) {
			// Header layout shared with full(): byte 0 is bytes per row, byte 1 is the measured
			// text width in pixels, byte 2 is the row count, and the bitmap follows; the masks
			// give 0..255.
			this.width = bytes[0] & 0xFF;
			this.pixelWidth = bytes[1] & 0xFF;
			this.height = bytes[2] & 0xFF;
			data = new byte[bytes.length - 3];
			System.arraycopy(bytes, 3, data, 0, data.length);
		}
		
		public WordInfo(int width,int height, int pixelWidth, byte[] data) {
			this.width=width;
			this.height=height;
			this.pixelWidth=pixelWidth;
			this.data=data;
		}
		
		public final int width;
		public final int height;
		public final int pixelWidth;		
		public final byte[] data;
		
		/**
		 * Writes the header in the same order the byte-array constructor reads it; the casts keep
		 * only the low 8 bits, so a width or height above 255 does not survive a round trip.
		 */
		public byte[] full() {
			byte[]data=this.data;
			byte[] back = new byte[data.length+3];
			back[0]=(byte)width;
			back[1]=(byte)pixelWidth;
			back[2]=(byte)height;
			System.arraycopy(data, 0, back, 3, data.length);
			return  back;
		}
		
		/**
		 * Flips every bit in place, so the data array itself changes and anything holding it sees
		 * inverted pixels.
		 */
		public void reverse() {
			for(int i=0;i<data.length;i++) {
				data[i]=(byte)(data[i]^0xFF);
			}
		}
	}
	
	public static WordInfo create(String s, Font font, boolean reverse) {
		// This first image only supplies FontMetrics for measuring; it is replaced once the real
		// size is known.
		BufferedImage bi = new BufferedImage(100, font.getSize(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setFont(font);

		FontMetrics fm = g.getFontMetrics();
		
		// Null or blank text is measured as "." so the bitmap is never zero pixels wide.
		int textWidth = fm.stringWidth(s==null||s.isEmpty()||s.trim().isEmpty() ? "." : s);
		int textHeight = fm.getHeight();
		
		final int ALIGN=8;
		// Rounds up so each row fills whole bytes; e.g. textWidth 13 gives ceil(1.625)=2, so width
		// 16 and 2 bytes per row.
		int width=(int)Math.ceil(textWidth/(double)ALIGN)*ALIGN;
		bi = new BufferedImage(width,textHeight, BufferedImage.TYPE_INT_ARGB);
		g = bi.createGraphics();
		g.setFont(font);

		g.setColor(Color.white);
		g.fillRect(0,0,width,textHeight);
		
		g.setColor(Color.black);
		fm = g.getFontMetrics();
		g.drawString(s==null ? "" : s, 0, fm.getAscent());

		
		// Width is a multiple of 8, so this division is exact and there is one byte per 8 pixels
		// of each row.
		byte[] data = new byte[width*textHeight/8];
		int w = bi.getWidth();
		int h = bi.getHeight();
		int t=0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x+=8) {		
				for(int xb=0;xb<8;xb++) {
					// Shifting left before setting bit 0 leaves the leftmost pixel of each group
					// in bit 7; a pixel whose RGB is 0 (black, alpha ignored) becomes a 1 bit.
					data[t] = (byte)(data[t]<<1);
					if ((bi.getRGB(x+xb, y)&0xFFFFFF)==0x0) {
						data[t] = (byte)(data[t]|1);
					}
				}
				t++;
			}
		}
		
		// Width is stored as bytes per row (w/8) while pixelWidth keeps the unrounded text width.
		WordInfo wi=new WordInfo(w/8,h,textWidth,data);
		
		if(reverse) {
			wi.reverse();
		}
		
		return wi;
	}
	
	public static FontData encode(String [] words, Font font, boolean reverse){
		List<WordInfo> list=new ArrayList<>();
		for(String s:words) {
			list.add(create(s,font,reverse));
		}
		byte[] body = encode(list);
		FontData d=new FontData();
		d.setBody(body);
		return d;
	}
	
	/**
	 * Offsets are relative to the end of the header, which is 4n+2 bytes; e.g. two glyphs of 10
	 * and 12 bytes give a 10-byte header, offsets 0 and 10, and 32 bytes total; the count keeps
	 * only its low 16 bits.
	 */
	public static byte[] encode(List<WordInfo> wis) {
		// header: 2-byte count, then one 4-byte little-endian offset per glyph
		int bodyStartPos = 4 * wis.size() + 2;
		byte[] bodyStart = new byte[bodyStartPos];

		bodyStart[0] = (byte) (wis.size() & 0xFF);
		bodyStart[1] = (byte) ((wis.size() >> 8) & 0xFF);

		byte[] bodys = {};
		int pos = 0;
		for (int i = 0; i < wis.size(); i++) {
			WordInfo wi = wis.get(i);
			int p = 4 * i + 2;
			bodyStart[p] = (byte) (pos & 0xFF);
			bodyStart[p + 1] = (byte) ((pos >> 8) & 0xFF);
			bodyStart[p + 2] = (byte) ((pos >> 16) & 0xFF);
			bodyStart[p + 3] = (byte) ((pos >> 24) & 0xFF);
			byte[] full = wi.full();
			// The body array is regrown by one glyph per pass, so glyphs sit back to back in list
			// order.
			byte[] temp = new byte[bodys.length + full.length];
			System.arraycopy(bodys, 0, temp, 0, bodys.length);
			System.arraycopy(full, 0, temp, bodys.length, full.length);
			bodys = temp;
			pos += full.length;
		}

		byte[] datas = new byte[bodyStartPos + bodys.length];
		System.arraycopy(bodyStart, 0, datas, 0, bodyStart.length);
		System.arraycopy(bodys, 0, datas, bodyStart.length, bodys.length);
		return datas;
	}

	private static int toInt(byte[] bytes) {
		return new BigInteger(ByteUtils.reverse(bytes)).intValue();
	}

	public static List<WordInfo> decode(byte[] bytes) {
		List<WordInfo> wis = new ArrayList<>();
	
		// Count comes from the first 2 bytes; with zero glyphs the list is returned empty.
		int size = toInt(ByteUtils.copy(bytes,0,2));
		int dataStartPos = 4 * size + 2;
		if (size == 0) {
			return wis;
		}

		// Each glyph spans from its offset to the next one; the last runs to the end of the array,
		// e.g. offsets 0 and 10 in a 32-byte blob give slices 10..20 and 20..32.
		int last = toInt(ByteUtils.copy(bytes,2,4));
		for(int i=0;i<size-1;i++) {
			int next = toInt(ByteUtils.copy(bytes,(i+1)*4+2,4));
			wis.add(new WordInfo(ByteUtils.copy(bytes,dataStartPos+last, next-last)));
			last=next;
		}
		wis.add(new WordInfo(ByteUtils.copy(bytes,dataStartPos+last,bytes.length-dataStartPos-last)));
		return wis;
	}

	public static void print(WordInfo wi) {
		print(wi,false);
	}
	
	/**
	 * With reverse true the bits of wi.data stay inverted after the call returns.
	 */
	public static void print(WordInfo wi,boolean reverse) {
		
		if(reverse) {
			wi.reverse();
		}
		for (int j = 0; j <wi.height; j++) {
			for (int i = 0; i < wi.width; i++) {
				// Rows are stored one after another, wi.width bytes each.
				byte b = wi.data[wi.width*j + i];
				print(b & 0x80);
				print(b & 0x40);
				print(b & 0x20);
				print(b & 0x10);
				print(b & 0x08);
				print(b & 0x04);
				print(b & 0x02);
				print(b & 0x01);
			}
			System.out.println();
		}
	}

	public static void print(int width, int height, byte[] bytes) {

		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				byte b = bytes[j * width + i];
				print(b & 0x80);
				print(b & 0x40);
				print(b & 0x20);
				print(b & 0x10);
				print(b & 0x08);
				print(b & 0x04);
				print(b & 0x02);
				print(b & 0x01);
			}
			System.out.println();
		}
	}

	private static void print(int b) {
		// Clear bits print as "O", so for an uninverted create result the white background shows
		// as "O".
		System.out.print(b == 0 ? "O" : " ");

	}

}
