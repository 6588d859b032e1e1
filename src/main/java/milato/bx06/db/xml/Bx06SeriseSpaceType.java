package milato.bx06.db.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * The Bx06SeriesSpace element of Milato.xml: one Bx06Series element per controller model.
 */
public class Bx06SeriseSpaceType {

	@ElementList(entry = "Bx06Series", inline = true)
	protected List<Bx06SeriesType> bx06Series = new ArrayList<Bx06SeriesType>();

	public List<Bx06SeriesType> getBx06Series() {
		return bx06Series;
	}
}
