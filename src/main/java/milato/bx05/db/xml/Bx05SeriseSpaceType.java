package milato.bx05.db.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * The Bx05SeriesSpace element of Milato.xml: one Bx05Series element per controller model.
 */
public class Bx05SeriseSpaceType {

	@ElementList(entry = "Bx05Series", inline = true)
	protected List<Bx05SeriesType> bx05Series = new ArrayList<Bx05SeriesType>();

	public List<Bx05SeriesType> getBx05Series() {
		return bx05Series;
	}
}
