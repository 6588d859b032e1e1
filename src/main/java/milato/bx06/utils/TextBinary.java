package milato.bx06.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders text into page images of width x height.
 */
public class TextBinary {

	public enum Alignment {
		NEAR,
		CENTER,
		FAR
	}

	private final int width;
	private final int height;
	private Font font;
	private Color foreground;
	private Color background;

	public TextBinary(int width, int height) {
		this.width = width;
		this.height = height;
		this.font = new Font("宋体", Font.PLAIN, 16);
		this.foreground = Color.white;
		this.background = Color.black;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	/**
	 * The lines of text; "\r\n", "\r" and "\n" each end one.
	 */
	public static String[] splitBreak(String text) {
		return text.split("\r\n|\r|\n", -1);
	}

	public BufferedImage blank() {
		return page(width, height);
	}

	/**
	 * Lines wrapped at the page width, as many on a page as fit (at least one).
	 */
	public List<BufferedImage> paging(String text, Alignment horizontal, Alignment vertical, int lineHeight) {
		FontMetrics fm = metrics();
		int lh = lineHeight > 0 ? lineHeight : fm.getHeight();
		List<String> lines = wrap(text, fm);
		int perPage = Math.max(1, height / lh);
		List<BufferedImage> pages = new ArrayList<BufferedImage>();
		for (int first = 0; first < lines.size(); first += perPage) {
			List<String> group = lines.subList(first, Math.min(lines.size(), first + perPage));
			BufferedImage img = page(width, height);
			Graphics2D g = graphics(img);
			int top = align(vertical, height, group.size() * lh);
			for (int i = 0; i < group.size(); i++) {
				String line = group.get(i);
				g.drawString(line, align(horizontal, width, fm.stringWidth(line)), top + i * lh + fm.getAscent());
			}
			g.dispose();
			pages.add(img);
		}
		return pages;
	}

	/**
	 * The text on one line, as many whole characters on a page as fit, from the left.
	 */
	public List<BufferedImage> linePaging(String text, Alignment vertical) {
		FontMetrics fm = metrics();
		String line = oneLine(text);
		List<BufferedImage> pages = new ArrayList<BufferedImage>();
		int start = 0;
		while (start < line.length()) {
			int end = start + 1;
			while (end < line.length() && fm.stringWidth(line.substring(start, end + 1)) <= width) {
				end++;
			}
			BufferedImage img = page(width, height);
			Graphics2D g = graphics(img);
			g.drawString(line.substring(start, end), 0, align(vertical, height, fm.getHeight()) + fm.getAscent());
			g.dispose();
			pages.add(img);
			start = end;
		}
		return pages;
	}

	/**
	 * The text on one line drawn as a strip and cut every page width; the last page is padded.
	 */
	public List<BufferedImage> horizontalMoving(String text, Alignment vertical) {
		FontMetrics fm = metrics();
		String line = oneLine(text);
		int stripWidth = Math.max(1, fm.stringWidth(line));
		BufferedImage strip = page(stripWidth, height);
		Graphics2D g = graphics(strip);
		g.drawString(line, 0, align(vertical, height, fm.getHeight()) + fm.getAscent());
		g.dispose();
		List<BufferedImage> pages = new ArrayList<BufferedImage>();
		for (int x = 0; x < stripWidth; x += width) {
			BufferedImage img = page(width, height);
			Graphics2D pg = img.createGraphics();
			pg.drawImage(strip, -x, 0, null);
			pg.dispose();
			pages.add(img);
		}
		return pages;
	}

	/**
	 * Lines wrapped at the page width, stacked and cut every page height; the last page is padded.
	 */
	public List<BufferedImage> verticalMoving(String text, Alignment horizontal, int lineHeight) {
		FontMetrics fm = metrics();
		int lh = lineHeight > 0 ? lineHeight : fm.getHeight();
		List<String> lines = wrap(text, fm);
		int stripHeight = Math.max(1, lines.size() * lh);
		BufferedImage strip = page(width, stripHeight);
		Graphics2D g = graphics(strip);
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			g.drawString(line, align(horizontal, width, fm.stringWidth(line)), i * lh + fm.getAscent());
		}
		g.dispose();
		List<BufferedImage> pages = new ArrayList<BufferedImage>();
		for (int y = 0; y < stripHeight; y += height) {
			BufferedImage img = page(width, height);
			Graphics2D pg = img.createGraphics();
			pg.drawImage(strip, 0, -y, null);
			pg.dispose();
			pages.add(img);
		}
		return pages;
	}

	private static String oneLine(String text) {
		return text.replaceAll("\r\n|\r|\n", " ");
	}

	private static int align(Alignment a, int space, int size) {
		switch (a) {
		case CENTER:
			return (space - size) / 2;
		case FAR:
			return space - size;
		default:
			return 0;
		}
	}

	private FontMetrics metrics() {
		Graphics2D g = graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		FontMetrics fm = g.getFontMetrics();
		g.dispose();
		return fm;
	}

	/**
	 * Each paragraph broken, character by character, into lines no wider than the page.
	 */
	private List<String> wrap(String text, FontMetrics fm) {
		List<String> lines = new ArrayList<String>();
		for (String paragraph : splitBreak(text)) {
			int start = 0;
			do {
				int end = start;
				while (end < paragraph.length()
						&& (end == start || fm.stringWidth(paragraph.substring(start, end + 1)) <= width)) {
					end++;
				}
				lines.add(paragraph.substring(start, end));
				start = end;
			} while (start < paragraph.length());
		}
		return lines;
	}

	private BufferedImage page(int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(background);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	private Graphics2D graphics(BufferedImage img) {
		Graphics2D g = img.createGraphics();
		g.setFont(font);
		g.setColor(foreground);
		return g;
	}
}
