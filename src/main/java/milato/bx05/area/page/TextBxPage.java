/*
 * Renders text into page images through TextBinary, picking the layout from the display style. The
 * order is horizontal moving, then vertical moving, then line paging for plain horizontal, then
 * paging. outputImages feeds preview, and accept encodes the same images into message pages. When
 * newLineNewPage is set, both split the text at line breaks and render each line separately.
 * headTailInterval then trims or pads the last page.
 */
package milato.bx05.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;
import milato.bx05.utils.TextBinary;
import milato.bx05.utils.TextBinary.Alignment;

public class TextBxPage extends BxPage 
{
	private String text;
	private Font font;
	private Color background;
	private Color foreground;
	private boolean newLineNewPage;
	
	private Alignment horizontalAlignment;
	private Alignment verticalAlignment;
	
	/**
	 * 头尾间距。
	 * -2, 水平移动时在末尾追加一页空白。
	 * >=0, 自定义末页的间距。
	 */
	private int headTailInterval;
	
	/**
	 * The defaults are the 宋体 font, plain, at size 16, white text on black, with no page per line.
	 */
	public TextBxPage()
	{
		this("",
				new Font("宋体",Font.PLAIN,16),
				Color.WHITE,
				Color.BLACK,
				false);
	}
	
	public TextBxPage(String text)
	{
		this(text,
			 new Font("宋体",Font.PLAIN,16),
			 Color.WHITE,
			 Color.BLACK,
			 false);
	}

	
	public TextBxPage(Font font)
	{
		this("",font,Color.WHITE,Color.BLACK,false);
	}
	
	public TextBxPage(Font font,
			Color foreground,
			Color background)
	{
		this("",font,foreground,background,false);
	}
	
	public TextBxPage(String text,Font font)
	{
		this(text,font,Color.WHITE,Color.BLACK,false);
	}
	
	public TextBxPage(String text,
			Font font,
			Color foreground,
			Color background)
	{
		this(text,font,foreground,background,false);
	}
	
	/**
	 * The alignments start as CENTER horizontally and NEAR vertically. headTailInterval starts at
	 * -2, so horizontal moving gets a trailing blank page unless it is changed.
	 */
	public TextBxPage(String text,
					  Font font,
			  		  Color foreground,
			  		  Color background,
			  		  boolean newLineNewPage)
	{
		this.text=text;
		this.font=font;
		this.background=background;
		this.foreground=foreground;
		this.newLineNewPage=newLineNewPage;
		this.horizontalAlignment=Alignment.CENTER;
		this.verticalAlignment=Alignment.NEAR;
		this.headTailInterval=-2;
	}
	
	public TextBxPage newLine(String line)
	{
		// Empty text is replaced rather than joined, so there is no leading newline. For example,
		// "" then newLine("A") gives "A", and a further newLine("B") gives "A\nB".
		if(this.text.length()==0)
		{
			this.text=line;
		}
		else
		{
			this.text=this.text+"\n"+line;
		}
		return this;
	}

	
	public Alignment getHorizontalAlignment() 
	{
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(Alignment horizontalAlignment)
	{
		this.horizontalAlignment = horizontalAlignment;
	}

	

	public void setVerticalAlignment(Alignment verticalAlignment) 
	{
		this.verticalAlignment = verticalAlignment;
	}

	public Alignment getVerticalAlignment() 
	{
		return verticalAlignment;
	}

	public boolean isNewLineNewPage() 
	{
		return newLineNewPage;
	}

	public void setNewLineNewPage(boolean separate) 
	{
		this.newLineNewPage=separate;
	}

	public String getText() 
	{
		return text;
	}

	public void setText(String text) 
	{
		this.text = text;
	}

	public Color getBackground() 
	{
		return background;
	}

	public void setBackground(Color background) 
	{
		this.background = background;
	}
	
	public Color getForeground() 
	{
		return foreground;
	}

	public void setForeground(Color foreground)
	{
		this.foreground = foreground;
	}
	
	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}
	
	public int getHeadTailInterval()
	{
		return headTailInterval;
	}

	public void setHeadTailInterval(int headTailInterval) 
	{
		this.headTailInterval = headTailInterval;
	}
	
	@Override
	protected byte getPageStyle()
	{
		return 0;
	}
	
	public List<BufferedImage> outputImages(TextCaptionBxArea area)
	{
		if(this.newLineNewPage)
		{
			List<BufferedImage> list=new ArrayList<BufferedImage>();
			String ntext=this.text;
			String[] texts=TextBinary.splitBreak(ntext);
			// The flag is cleared before recursing so each single-line call takes the rendering
			// branch instead of splitting again; text and flag are put back after the loop.
			this.newLineNewPage=false;
			for(int i=0;i<texts.length;i++)
			{
				this.text=texts[i];
				list.addAll(this.outputImages(area));
			}
			this.text=ntext;
			this.newLineNewPage=true;
			return list;
		}
		else
		{
			// The size is taken from getFrameWidth here, whereas accept uses the frame setting's
			// unit width.
			TextBinary tb=new TextBinary(
					area.getWidth()-area.getFrameWidth()*2,
					area.getHeight()-area.getFrameWidth()*2);
			tb.setBackground(this.background);
			tb.setForeground(this.foreground);
			tb.setFont(this.font);
			
			List<BufferedImage> list=null;
			if(this.getDisplayStyle().horizontalMoving)
			{
				list=tb.horizontalMoving(this.text,this.verticalAlignment);
			}
			else if(this.getDisplayStyle().verticalMoving)
			{
				list=tb.verticalMoving(this.text,this.horizontalAlignment);
			}
			else if(this.getDisplayStyle().horizontal)
			{
				list=tb.linePaging(this.text, this.verticalAlignment);
			}
			else
			{
				list=tb.paging(this.text,this.horizontalAlignment,this.verticalAlignment);
			}
			return list;
		}
	}
	
	@Override
	public void preview(TextCaptionBxArea area,Graphics2D d)
	{
		List<BufferedImage> list=this.outputImages(area);
		// Only the first image is drawn, offset inside the frame; empty text with no images draws
		// nothing.
		if(list.size()>0)
		{
			BufferedImage img=list.get(0);
			d.drawImage(img, area.getX()+area.getFrameWidth(), area.getY()+area.getFrameWidth(), null);
		}
	}

	@Override
	public void accept(TextCaptionArea area, Bx5GScreenProfile profile) 
	{
		if(this.newLineNewPage)
		{
			String ntext=this.text;
			String[] texts=TextBinary.splitBreak(ntext);
			// The same split-and-restore pattern as outputImages: each line is appended as its own
			// run of pages, in line order.
			this.newLineNewPage=false;
			for(int i=0;i<texts.length;i++)
			{
				this.text=texts[i];
				this.accept(area, profile);
			}
			this.text=ntext;
			this.newLineNewPage=true;
			return;
		}
		
		TextBinary tb=new TextBinary(
				area.getWidth()-area.getFrameSetting().getUnitWidth()*2,
				area.getHeight()-area.getFrameSetting().getUnitWidth()*2);
		tb.setBackground(this.background);
		tb.setForeground(this.foreground);
		tb.setFont(this.font);
		
		List<BufferedImage> images=null;
		if(this.getDisplayStyle().horizontalMoving)
		{
			images=tb.horizontalMoving(this.text,this.verticalAlignment);
		}
		else if(this.getDisplayStyle().verticalMoving)
		{
			images=tb.verticalMoving(this.text,this.horizontalAlignment);
		}
		else if(this.getDisplayStyle().horizontal)
		{
			images=tb.linePaging(this.text, this.verticalAlignment);
		}
		else
		{
			images=tb.paging(this.text,this.horizontalAlignment,this.verticalAlignment);
		}
		
		// If no images are produced, no pages are added, including no trailing blank page.
		if(images.size()==0)
		{
			return;
		}
		else
		{
			for(int i=0;i<images.size();i++)
			{
				BufferedImage img=images.get(i);
				byte[] pd=ImageBinary.encode(img,
						area.getX()+area.getFrameSetting().getUnitWidth(), 
						profile.getColorType(),
						profile.getMatrixType());
				AreaPage page=this.createAreaPage(area);
				page.setPageData(pd);
				// Only the last page is trimmed. For example, if its content measures 40 against
				// the background and the interval is 8, the valid length becomes min(page length,
				// 48).
				if(i==images.size()-1 && this.headTailInterval>=0)
				{
					page.setValidLen(Math.min(page.getValidLen(),
							ImageBinary.validLen(img,this.background)+this.headTailInterval));
				}
				area.getPages().add(page);
			}
			
			// With -2 and horizontal moving, a blank page is appended. Its valid length equals the
			// content length of the last real page, which sets the gap before the text repeats.
			if(this.headTailInterval==-2 && this.getDisplayStyle().horizontalMoving)
			{
				int validLen=ImageBinary.validLen(images.get(images.size()-1),
						this.background);
	
				byte[] pd=ImageBinary.encode(tb.blank(),
						area.getX()+area.getFrameSetting().getUnitWidth(), 
						profile.getColorType(),
						profile.getMatrixType());
					AreaPage page=this.createAreaPage(area);
					page.setPageData(pd);
				page.setValidLen(validLen);
				
				area.getPages().add(page);
			}
		}
	}	
}
