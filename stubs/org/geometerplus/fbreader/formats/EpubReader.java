// Stand-in for the e-book reader library's EPUB format plugin: container, OPF, spine, nav or NCX, XHTML text.
package org.geometerplus.fbreader.formats;

import org.geometerplus.fbreader.book.Author;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads an EPUB (a zip): META-INF/container.xml names the OPF package, whose metadata gives the
 * title and authors and whose spine the reading order. Each spine document's block elements
 * become paragraphs; the contents come from the EPUB 3 nav document, or else the NCX.
 */
public final class EpubReader {
	private static final String DC = "http://purl.org/dc/elements/1.1/";
	private static final String OPS = "http://www.idpf.org/2007/ops";
	private static final HashSet<String> BLOCKS = new HashSet<>(Arrays.asList(
			"p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "li", "ul", "ol", "dl", "dt", "dd", "blockquote",
			"pre", "table", "tr", "td", "th", "section", "article", "header", "footer", "aside", "nav",
			"figure", "figcaption", "hr", "br", "body"));
	private static final HashSet<String> SKIPPED = new HashSet<>(Arrays.asList("head", "script", "style"));

	private EpubReader() {
	}

	private static final class Package {
		String title;
		final ArrayList<Author> authors = new ArrayList<>();
		final HashMap<String, String> hrefs = new HashMap<>();
		final ArrayList<String> spine = new ArrayList<>();
		String nav;
		String ncx;
	}

	/** The book's title and authors; null when the file is not an EPUB. */
	public static Book readMetaInfo(File file) throws IOException, XmlPullParserException {
		try (ZipFile zip = new ZipFile(file)) {
			final Package opf = readPackage(zip);
			if (opf == null) {
				return null;
			}
			String title = opf.title;
			if (title == null || title.isEmpty()) {
				title = file.getName().replaceFirst("\\.[^.]*$", "");
			}
			return new Book(file.getAbsolutePath(), title, opf.authors, file.lastModified());
		}
	}

	/** The book's paragraphs in spine order and its contents. */
	public static BookModel readModel(Book book) throws IOException, XmlPullParserException {
		final BookModel model = new BookModel(book);
		try (ZipFile zip = new ZipFile(book.getPath())) {
			final Package opf = readPackage(zip);
			if (opf == null) {
				throw new IOException("not an EPUB: " + book.getPath());
			}
			final HashMap<String, Integer> targets = new HashMap<>();
			for (String document : opf.spine) {
				final ZipEntry entry = zip.getEntry(document);
				if (entry != null && !targets.containsKey(document)) {
					targets.put(document, model.TextModel.getParagraphsNumber());
					try (InputStream stream = zip.getInputStream(entry)) {
						readText(parser(stream), document, model.TextModel, targets);
					}
					model.TextModel.endSection();
				}
			}
			final String toc = opf.nav != null ? opf.nav : opf.ncx;
			final ZipEntry entry = toc != null ? zip.getEntry(toc) : null;
			if (entry != null) {
				try (InputStream stream = zip.getInputStream(entry)) {
					readContents(parser(stream), toc, opf.nav != null, model.TOCTree, targets);
				}
			}
		}
		return model;
	}

	private static Package readPackage(ZipFile zip) throws IOException, XmlPullParserException {
		final ZipEntry container = zip.getEntry("META-INF/container.xml");
		if (container == null) {
			return null;
		}
		String path = null;
		try (InputStream stream = zip.getInputStream(container)) {
			final XmlPullParser parser = parser(stream);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT && path == null; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "rootfile".equals(parser.getName())) {
					path = parser.getAttributeValue(null, "full-path");
				}
			}
		}
		final ZipEntry entry = path != null ? zip.getEntry(path) : null;
		if (entry == null) {
			return null;
		}
		final Package opf = new Package();
		final HashMap<String, String> types = new HashMap<>();
		String ncxId = null;
		try (InputStream stream = zip.getInputStream(entry)) {
			final XmlPullParser parser = parser(stream);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				final String name = parser.getName();
				if (DC.equals(parser.getNamespace()) && "title".equals(name) && opf.title == null) {
					opf.title = collapse(parser.nextText());
				} else if (DC.equals(parser.getNamespace()) && "creator".equals(name)) {
					final String author = collapse(parser.nextText());
					if (!author.isEmpty()) {
						opf.authors.add(new Author(author));
					}
				} else if ("item".equals(name)) {
					final String id = parser.getAttributeValue(null, "id");
					final String href = resolve(path, parser.getAttributeValue(null, "href"));
					opf.hrefs.put(id, href);
					types.put(id, parser.getAttributeValue(null, "media-type"));
					final String properties = parser.getAttributeValue(null, "properties");
					if (properties != null && Arrays.asList(properties.split("\\s+")).contains("nav")) {
						opf.nav = href;
					}
				} else if ("spine".equals(name)) {
					ncxId = parser.getAttributeValue(null, "toc");
				} else if ("itemref".equals(name)) {
					final String href = opf.hrefs.get(parser.getAttributeValue(null, "idref"));
					if (href != null) {
						opf.spine.add(href);
					}
				}
			}
		}
		if (ncxId == null) {
			for (String id : types.keySet()) {
				if ("application/x-dtbncx+xml".equals(types.get(id))) {
					ncxId = id;
				}
			}
		}
		opf.ncx = ncxId != null ? opf.hrefs.get(ncxId) : null;
		return opf;
	}

	/** Adds the document's paragraphs; every id met points at the paragraph it opens or lies in. */
	private static void readText(XmlPullParser parser, String document, ZLTextModel model, HashMap<String, Integer> targets)
			throws IOException, XmlPullParserException {
		final StringBuilder text = new StringBuilder();
		int skipped = 0;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				final String name = parser.getName().toLowerCase(Locale.ROOT);
				if (skipped > 0 || SKIPPED.contains(name)) {
					skipped++;
					continue;
				}
				if (BLOCKS.contains(name)) {
					flush(text, model);
				}
				final String id = parser.getAttributeValue(null, "id");
				if (id != null && !targets.containsKey(document + "#" + id)) {
					targets.put(document + "#" + id, model.getParagraphsNumber());
				}
			} else if (event == XmlPullParser.END_TAG) {
				if (skipped > 0) {
					skipped--;
				} else if (BLOCKS.contains(parser.getName().toLowerCase(Locale.ROOT))) {
					flush(text, model);
				}
			} else if (event == XmlPullParser.TEXT && skipped == 0) {
				text.append(parser.getText());
			}
		}
		flush(text, model);
	}

	private static void flush(StringBuilder text, ZLTextModel model) {
		final String paragraph = collapse(text);
		if (!paragraph.isEmpty()) {
			model.addParagraph(paragraph);
		}
		text.setLength(0);
	}

	/** The nav's toc list (nested ol/li/a), or the NCX's nested navPoints. */
	private static void readContents(XmlPullParser parser, String document, boolean nav, TOCTree root,
			HashMap<String, Integer> targets) throws IOException, XmlPullParserException {
		TOCTree current = root;
		int navDepth = 0;
		boolean inToc = !nav;
		final StringBuilder label = new StringBuilder();
		boolean inLabel = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			final String name = event == XmlPullParser.START_TAG || event == XmlPullParser.END_TAG ? parser.getName() : null;
			if (event == XmlPullParser.START_TAG) {
				if (nav && "nav".equals(name)) {
					navDepth++;
					final String type = parser.getAttributeValue(OPS, "type");
					inToc = navDepth == 1 && (type == null || Arrays.asList(type.split("\\s+")).contains("toc"))
							&& root.subtrees().isEmpty();
				} else if (!inToc) {
					continue;
				} else if (nav ? "li".equals(name) : "navPoint".equals(name)) {
					current = new TOCTree(current);
				} else if (current != root && (nav ? "a".equals(name) || "span".equals(name) : "text".equals(name))) {
					inLabel = true;
					label.setLength(0);
					final String href = parser.getAttributeValue(null, "href");
					if (href != null) {
						current.setReference(reference(targets, resolve(document, href)));
					}
				} else if (!nav && current != root && "content".equals(name)) {
					current.setReference(reference(targets, resolve(document, parser.getAttributeValue(null, "src"))));
				}
			} else if (event == XmlPullParser.END_TAG) {
				if (nav && "nav".equals(name)) {
					navDepth--;
					inToc = false;
				} else if (inToc && (nav ? "li".equals(name) : "navPoint".equals(name)) && current != root) {
					current = current.Parent;
				} else if (inLabel && (nav ? "a".equals(name) || "span".equals(name) : "text".equals(name))) {
					inLabel = false;
					if (current.getText().isEmpty()) {
						current.setText(collapse(label));
					}
				}
			} else if (event == XmlPullParser.TEXT && inLabel) {
				label.append(parser.getText());
			}
		}
	}

	private static int reference(HashMap<String, Integer> targets, String target) {
		Integer paragraph = targets.get(target);
		if (paragraph == null) {
			final int hash = target.indexOf('#');
			paragraph = hash >= 0 ? targets.get(target.substring(0, hash)) : null;
		}
		return paragraph != null ? paragraph : -1;
	}

	private static XmlPullParser parser(InputStream stream) throws IOException, XmlPullParserException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final byte[] buffer = new byte[8192];
		for (int n; (n = stream.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		// No DTD is read: common HTML entities become their characters, others are dropped (relaxed).
		String xml = new String(bytes.toByteArray(), StandardCharsets.UTF_8)
				.replace("&nbsp;", "&#160;").replace("&mdash;", "&#8212;").replace("&ndash;", "&#8211;")
				.replace("&hellip;", "&#8230;").replace("&ldquo;", "&#8220;").replace("&rdquo;", "&#8221;")
				.replace("&lsquo;", "&#8216;").replace("&rsquo;", "&#8217;").replace("&copy;", "&#169;");
		final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		final XmlPullParser parser = factory.newPullParser();
		parser.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
		parser.setInput(new StringReader(xml));
		return parser;
	}

	/** The href, relative to the file it is written in, as a zip entry name (fragment kept). */
	static String resolve(String base, String href) {
		if (href == null) {
			return base;
		}
		final int hash = href.indexOf('#');
		final String fragment = hash >= 0 ? href.substring(hash) : "";
		final String path = decode(hash >= 0 ? href.substring(0, hash) : href);
		if (path.isEmpty()) {
			return base + fragment;
		}
		final ArrayList<String> segments = new ArrayList<>();
		if (!path.startsWith("/")) {
			segments.addAll(Arrays.asList(base.split("/")));
			segments.remove(segments.size() - 1);
		}
		for (String segment : path.split("/")) {
			if (segment.equals("..")) {
				if (!segments.isEmpty()) {
					segments.remove(segments.size() - 1);
				}
			} else if (!segment.isEmpty() && !segment.equals(".")) {
				segments.add(segment);
			}
		}
		return String.join("/", segments) + fragment;
	}

	private static String decode(String path) {
		if (path.indexOf('%') < 0) {
			return path;
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < path.length(); i++) {
			final char c = path.charAt(i);
			if (c == '%' && i + 2 < path.length()) {
				bytes.write(Integer.parseInt(path.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				final byte[] utf8 = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				bytes.write(utf8, 0, utf8.length);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** White space runs become one space; none at either end. */
	static String collapse(CharSequence text) {
		final StringBuilder result = new StringBuilder(text.length());
		boolean space = false;
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if (Character.isWhitespace(c) || c == '\u00a0') {
				space = result.length() > 0;
			} else {
				if (space) {
					result.append(' ');
					space = false;
				}
				result.append(c);
			}
		}
		return result.toString();
	}
}
