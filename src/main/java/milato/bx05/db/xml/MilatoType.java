package milato.bx05.db.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root element Milato. Its Bx05SeriesSpace child is required, and Factory reads the series list
 * from it.
 */
@Root(name="Milato")
public class MilatoType {
	
	@Element(name = "Bx05SeriesSpace")
    protected Bx05SeriseSpaceType bx05SeriesSpace;
    
	public Bx05SeriseSpaceType getBx05SeriesSpace() {
		return bx05SeriesSpace;
    }
	
	public void setBx05SeriesSpace(Bx05SeriseSpaceType bx05SeriesSpace){
		this.bx05SeriesSpace = bx05SeriesSpace;
	}    
}
