/*
 * Renders a page's text into images with TextBinary and either previews the first image or encodes
 * every image as page data for a caption area. The images depend on the font, colours, alignments,
 * line height and the page's display style. outputImages and accept behave the same way when
 * newLineNewPage is set. Each splits the text at line breaks and runs itself once per line,
 * temporarily overwriting text and the flag, then restores both. accept appends each encoded image
 * to the program data file, with one AreaPage per image. headTailInterval controls the last page's
 * valid length and whether a blank tail page is added.
 */
package milato.bx06.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;
import milato.bx06.utils.TextBinary;

public class TextBxPage extends BxPage {

	/**
	 * Defaults to 0 and is passed only to the vertical-moving and paging renderers.
	 */
	private int lineHeight;
	private String text;
	private Font font;
    private Color background;
    private Color foreground;
    private boolean newLineNewPage;
    private TextBinary.Alignment horizontalAlignment;
    private TextBinary.Alignment verticalAlignment;
	/**
	 * A value of 0 or more trims the last page to its content plus this gap. The default of -2
	 * adds a blank tail page when scrolling horizontally. Any other negative value does neither.
	 */
	private int headTailInterval;
	
	/**
	 * As in every short constructor, the foreground is white and the background black; the font is
	 * size 16 here but size 18 in the text-only constructor.
	 */
	public TextBxPage(){
		this("", new Font("宋体", Font.PLAIN, 16), Color.white, Color.black, false);
	}
	
	public TextBxPage(Font font){
		this("", font, Color.white, Color.black, false);
	}
	
	public TextBxPage(String text){
		this(text, new Font("宋体", Font.PLAIN,18), Color.white, Color.black, false);
	}
	
	public TextBxPage(String text, Font font){
		this(text, font, Color.white, Color.black, false);
	}
    
    public TextBxPage(String text, Font font, Color foreground, Color background){
    	this(text, font, foreground, background, false);
    }
    
	/**
	 * Alignment starts as horizontally centred and vertically near; headTailInterval starts at -2.
	 */
	public TextBxPage(String text, Font font, final Color foreground, Color background,  boolean newLineNewPage) {
		this.text = text;
		this.font = font;
        this.background = background;
        this.foreground = foreground;
        
        this.newLineNewPage = newLineNewPage;
        this.horizontalAlignment = TextBinary.Alignment.CENTER;
        this.verticalAlignment = TextBinary.Alignment.NEAR;
        headTailInterval = -2;
	}
	
	public int getLineHeight() {
		return lineHeight;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

    /*
     * 在现有文本后追加一行文本
     */
    public TextBxPage newLine(String text) {
        // Avoids a leading break: starting from "", newLine("A") gives "A", then newLine("B")
        // gives "A\nB". A null text throws here.
        if (this.text.length()==0){
            this.text=text;
        }
        else {
            this.text+="\n"+text;
        }
        return this;
    }

	public TextBinary.Alignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(TextBinary.Alignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public void setVerticalAlignment(TextBinary.Alignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	public TextBinary.Alignment getVerticalAlignment() {
		return verticalAlignment;
	}
	
	public boolean isNewLineNewPage() {
		return newLineNewPage;
	}


	public void setNewLineNewPage(boolean newLineNewPage) {
		this.newLineNewPage = newLineNewPage;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
	public int getHeadTailInterval() {
		return headTailInterval;
	}

	public void setHeadTailInterval(int headTailInterval) {
		this.headTailInterval = headTailInterval;
	}
	
	public List<BufferedImage> outputImages(AbstractTextCaptionBxArea area) {
		if (newLineNewPage) {
			List<BufferedImage> images = new ArrayList<BufferedImage>();
			String text = this.text;
			String[] lines = TextBinary.splitBreak(text);
			// Clears the flag so that each recursive call renders a single line through the else
			// branch; the flag and the full text are restored after the loop.
			newLineNewPage = false;
			for (int i = 0; i < lines.length; i++) {
				this.text = lines[i];
				images.addAll(outputImages(area));
			}
			this.text = text;
			newLineNewPage = true;
			return images;
		} else {
			int width = area.getWidth();
			int height = area.getHeight();
			// The frame width is subtracted on both sides only when the frame is displayed; for
			// example, width 128 with unitWidth 2 renders 124 pixels wide.
			int unitWidth = area.getFrameSetting().getDisplayFlag() == 0 ? 0 : area
                    .getFrameSetting().getUnitWidth();
			TextBinary binary = new TextBinary(width - 2 * unitWidth, height - 2
					* unitWidth);
			binary.setBackground(background);
			binary.setForeground(foreground);
			binary.setFont(font);
			
			List<BufferedImage> images;
            // Style checks run in priority order: horizontal moving, then vertical moving, then
            // horizontal line paging, and otherwise full paging.
            if (getDisplayStyle().horizontalMoving) {
                images = binary.horizontalMoving(text,verticalAlignment);
            } else if (getDisplayStyle().verticalMoving) {
                images = binary.verticalMoving(text,horizontalAlignment,lineHeight);
            } else if (getDisplayStyle().horizontal) {
                images = binary.linePaging(text,verticalAlignment);
            } else {
                images = binary.paging(text,horizontalAlignment, verticalAlignment,
                        lineHeight);
            }
			return images;
		}
	}
	
	@Override
	protected byte getPageStyle() {
		return 0;
	}
	
	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g2d) {
		// Draws only the first image, shifted inside the frame.
		int unitWidth = area.getFrameSetting().getDisplayFlag() == 0 ? 0 : area
				.getFrameSetting().getUnitWidth();
		List<BufferedImage> images = outputImages(area);
		if (images.size() > 0) {
			g2d.drawImage(images.get(0), area.getX() + unitWidth,
					area.getY() + unitWidth, null);
		}
		
	}
	
	@Override
	public void accept(AbstractTextCaptionArea area, Bx6GScreenProfile sp, ProgramDataBxFile pd) {
	    if (newLineNewPage) {
            String text = this.text;
            String[] lines = TextBinary.splitBreak(text);
            newLineNewPage = false;
            for (int i = 0; i < lines.length; i++) {
                this.text = lines[i];
                accept(area,sp,pd);
            }
            this.text = text;
            newLineNewPage = true;
        } else {
            int width = area.getWidth();
            int height = area.getHeight();
            // Unlike outputImages, this subtracts the frame width even when the frame's display
            // flag is 0.
            int unitWidth = area.getFrameSetting().getUnitWidth();
            TextBinary binary = new TextBinary(width - 2 * unitWidth, height - 2 * unitWidth);
            binary.setBackground(background);
            binary.setForeground(foreground);
            binary.setFont(font);
            
            List<BufferedImage> images;
            if (getDisplayStyle().horizontalMoving) {
                images = binary.horizontalMoving(text,verticalAlignment);
            } else if (getDisplayStyle().verticalMoving) {
                images = binary.verticalMoving(text,horizontalAlignment,lineHeight);
            } else if (getDisplayStyle().horizontal) {
                images = binary.linePaging(text,verticalAlignment);
            } else {
                images = binary.paging(text,horizontalAlignment, verticalAlignment,
                        lineHeight);
            }
            // With no images, no pages are added, and the tail step below never reads
            // images.get(-1).
            if(images.size() == 0 ){
            	return;
            }
            
            // Display style value 38 emits the pages in reverse order.
            if (getDisplayStyle().value==38) {
            	Collections.reverse(images);
            }
            
            for (int i = 0; i < images.size(); i++) {
            	BufferedImage image = images.get(i); 
                byte[] data = ImageBinary.encode(image,
                        area.getX() + area.getFrameSetting().getUnitWidth(), sp.getColorType(), sp.getMatrixType(),sp.getGamma());
                AreaPage page = createAreaPage(area);
                // Only the last page is trimmed, and never beyond its existing length. For
                // example, existing 200, content 50 and interval 10 give 60.
                if (i == images.size() - 1 && headTailInterval >= 0) {
                    page.setValidLen(Math.min(page.getValidLen(),
                            ImageBinary.validLen(image, background)+headTailInterval));
                }
                // The offset is taken before pd.add, so each page points at the start of its own
                // image data.
                page.setDataOffset(pd.getCurrentOffset());
                page.setDataLen(data.length);
                area.getPages().add(page);
                pd.add(data);
            }
            // Adds a blank page whose valid length equals the content length of the last image,
            // giving horizontal scrolling a tail gap.
            if (headTailInterval==-2 && getDisplayStyle().horizontalMoving) {
                // 补头尾
                int validLen = ImageBinary.validLen(images.get(images.size() - 1), background);
                byte[] data = ImageBinary.encode(binary.blank(),
                        area.getX() + area.getFrameSetting().getUnitWidth(), sp.getColorType(), sp.getMatrixType(),sp.getGamma());
                AreaPage page = createAreaPage(area);
                page.setValidLen(validLen);
                page.setDataOffset(pd.getCurrentOffset());
                page.setDataLen(data.length);
                area.getPages().add(page);
                pd.add(data);
            }
        }   
	}

}
