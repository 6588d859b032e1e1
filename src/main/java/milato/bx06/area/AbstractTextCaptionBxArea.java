/*
 * Keeps an ordered list of pages for an area and offers helpers that build a text, text-file or
 * image-file page, give it a display style and append it. Subclasses read the shared pages list
 * when they generate output and visit the pages in the order they were added, while preview draws
 * only the first page.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;
import milato.bx06.area.page.ImageFileBxPage;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.area.page.TextFileBxPage;
import milato.bx06.utils.DisplayStyleFactory;

public abstract class AbstractTextCaptionBxArea extends BxArea {
    /**
     * Shared with subclasses. The order pages are added is the order they are later visited, and
     * duplicates are kept.
     */
    protected final ArrayList<BxPage> pages = new ArrayList<>();

    public AbstractTextCaptionBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
    }

    public void addPage(BxPage page) {
        this.pages.add(page);
    }

    public BxPage addTextFile(String path, Font font, Color frontColor, Color backgroundColor, DisplayStyleFactory.DisplayStyle displayStyle) {
        TextFileBxPage page = new TextFileBxPage(path, font, frontColor, backgroundColor);
        page.setDisplayStyle(displayStyle);
        addPage(page);
        return page;
    }

    public BxPage addText(String text, Font font, Color frontColor, Color backgroundColor, DisplayStyleFactory.DisplayStyle displayStyle) {
        TextBxPage page = new TextBxPage(text, font, frontColor, backgroundColor);
        page.setDisplayStyle(displayStyle);
        addPage(page);
        return page;
    }

    public BxPage addImageFile(String path) {
        ImageFileBxPage page = new ImageFileBxPage(path);
        // Image pages always get style 1 from the factory, so the caller cannot choose one.
        page.setDisplayStyle(DisplayStyleFactory.getStyle(1));
        addPage(page);
        return page;
    }

    public void clearPages() {
        this.pages.clear();
    }

    public void preview(Graphics2D graphics) {
        // Needs at least one page, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The page is drawn before super.preview, so the base drawing
        // lands on top.
        this.pages.get(0).preview(this, graphics);
        super.preview(graphics);
    }
}
