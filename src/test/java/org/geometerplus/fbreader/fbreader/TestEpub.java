package org.geometerplus.fbreader.fbreader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A small EPUB for the reader's tests: contents from an EPUB 3 nav document, or else from an NCX. */
public final class TestEpub {
	private static final String CHAPTER_TEXT = "The quick brown fox jumps over the lazy dog again and again.";

	private TestEpub() {
	}

	/** Chapter 1: a heading and 20 paragraphs; chapter 2: a heading, a section and 20 paragraphs. */
	public static File write(File file, boolean nav) throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			put(zip, "mimetype", "application/epub+zip");
			put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
					+ "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
			put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\">"
					+ "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>测试之书</dc:title><dc:creator>Ann</dc:creator><dc:creator>Bo</dc:creator></metadata>"
					+ "<manifest><item id=\"c1\" href=\"text/ch%201.xhtml\" media-type=\"application/xhtml+xml\"/>"
					+ "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
					+ (nav ? "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
							: "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>")
					+ "</manifest><spine" + (nav ? "" : " toc=\"ncx\"") + "><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
			final StringBuilder body = new StringBuilder();
			for (int i = 0; i < 20; i++) {
				body.append("<p>").append(CHAPTER_TEXT).append("</p>");
			}
			put(zip, "OEBPS/text/ch 1.xhtml", xhtml("<h1>第一章&nbsp;开始</h1>" + body));
			put(zip, "OEBPS/text/ch2.xhtml", xhtml("<h1>Chapter Two</h1><div><p id=\"s2\">Second <b>section</b>.</p>" + body + "</div>"));
			if (nav) {
				put(zip, "OEBPS/nav.xhtml", xhtml("<nav epub:type=\"toc\"><ol><li><a href=\"text/ch%201.xhtml\">第一章</a></li>"
						+ "<li><a href=\"text/ch2.xhtml\">Chapter Two</a><ol><li><a href=\"text/ch2.xhtml#s2\">Section</a></li></ol></li></ol></nav>"));
			} else {
				put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><docTitle><text>T</text></docTitle><navMap>"
						+ "<navPoint id=\"a\"><navLabel><text>第一章</text></navLabel><content src=\"text/ch%201.xhtml\"/></navPoint>"
						+ "<navPoint id=\"b\"><navLabel><text>Chapter Two</text></navLabel><content src=\"text/ch2.xhtml\"/>"
						+ "<navPoint id=\"c\"><navLabel><text>Section</text></navLabel><content src=\"text/ch2.xhtml#s2\"/></navPoint></navPoint></navMap></ncx>");
			}
		}
		return file;
	}

	private static String xhtml(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
				+ "<head><title>head</title><style>p{}</style></head><body>" + body + "</body></html>";
	}

	private static void put(ZipOutputStream zip, String name, String text) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(text.getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
	}
}
