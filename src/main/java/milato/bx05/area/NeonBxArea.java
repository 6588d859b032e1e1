/*
 * Builds a neon area message holding only the geometry and frame setting, serialized through
 * DataExFactory, and rethrows any failure as Bx5GException. The class is package-private, so it
 * can only be constructed within this package.
 */
package milato.bx05.area;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.NeonArea;

import uia.message.DataExFactory;

class NeonBxArea extends  BxArea{

	public NeonBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile){
		super(x, y, width, height, profile);
	}
	
	public byte[] generate() throws Bx5GException {
		
		try {
			NeonArea area = new NeonArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());

			return DataExFactory.serialize(
					"BXG5FAU", 
					"area.NeonArea", 
					area);
			
		} catch (Exception e) {
			throw new Bx5GException("Neon serialize failed", e);
		}
		
	}
}
