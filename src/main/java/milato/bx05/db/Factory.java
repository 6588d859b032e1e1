/*
 * Answers lookups over a table of device series parsed from XML with Simple XML. getIstance builds
 * the single instance on its first call while holding the class lock; if parsing fails the field
 * stays null, so a later call tries again. Device-id lookups try an exact id first and then the
 * id's first two characters.
 */
package milato.bx05.db;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import milato.bx05.Bx5GException;
import milato.bx05.db.xml.Bx05SeriesType;
import milato.bx05.db.xml.MilatoType;

import org.simpleframework.xml.core.Persister;

import uia.utils.ByteUtils;

/**
 * Holds the series table, read once from the Milato.xml resource next to this class. Every lookup
 * hands out copies.
 */
public class Factory {
	private static Factory INSTANCE;
	public static synchronized Factory getIstance() throws Bx5GException{
		if(INSTANCE ==null)
			try (InputStream is = Factory.class.getResourceAsStream("Milato.xml")) {
				INSTANCE = new Factory(is);
			} catch (Exception e) {
				// Any failure while parsing is wrapped in Bx5GException, and the
				// try-with-resources closes the stream whether or not parsing succeeds.
				throw new Bx5GException("initial XML database failed",e);
			}
		return INSTANCE;
	}
	
	private List<Bx05SeriesType> seriesList;
	private Factory(InputStream xmlStream) throws Exception{
		this.seriesList =
				Factory.decode(xmlStream).getBx05SeriesSpace().getBx05Series();
	}
		
	/**
	 * Collects the series names into a TreeSet, so the result is sorted and each name appears once
	 * even when several entries share it.
	 */
	public Set<String> findSeriesNames(){
		TreeSet<String> seriesSet = new TreeSet<String>();
		for(Bx05SeriesType a:this.seriesList){
			seriesSet.add(a.getSeries());
		}
		return seriesSet;
	}
	
	/**
	 * A null array gives null; otherwise ByteUtils turns the bytes into a hex string and the
	 * String overload does the matching.
	 */
	public Bx05SeriesType findSeries(byte[] deviceId){
		if(deviceId==null){
			return null;
		}else
			return findSeries(ByteUtils.toHexString(deviceId));
	}
	
	public List<Bx05SeriesType> fineSeriesList(){
		ArrayList<Bx05SeriesType> klist = new ArrayList<Bx05SeriesType>();
		for(Bx05SeriesType a:this.seriesList){
			klist.add(this.clone(a));
		}
		return klist;
	}
	
	/**
	 * Keeps the entries whose series equals the argument, in table order; a name with no entries
	 * gives an empty list.
	 */
	public List<Bx05SeriesType> fineSeriesList(String series){
		ArrayList<Bx05SeriesType> klist = new ArrayList<Bx05SeriesType>();
		for(Bx05SeriesType a:this.seriesList){
			if(series.equals(a.getSeries()))
				klist.add(this.clone(a));
		}
		return klist;
	}
	
	public Bx05SeriesType findSeries(String deviceId){
		if(deviceId==null)
			return null;
		
		for(Bx05SeriesType a:this.seriesList){
			if(deviceId.equals(a.getId())){
				return this.clone(a);
			}
		}
		
		// no exact match: fall back to the first two characters of the id
		String t = deviceId.substring(0,2);
		for(Bx05SeriesType a:this.seriesList){
			if(t.equals(a.getId())){
				return this.clone(a);
			}
		}
		return null;
	}
	
	/**
	 * Parses the whole stream into a MilatoType; Persister throws when the XML does not fit the
	 * annotated classes, such as when a required element is absent.
	 */
	static MilatoType decode(InputStream xmlStream) throws Exception{
		Persister p = new Persister();
		return p.read(MilatoType.class, xmlStream);
	}
	
	/**
	 * Builds a new entry and copies all twelve fields through the accessors; the getters unbox and
	 * the setters take primitives, so each value is copied and the table entry stays unchanged.
	 */
	private Bx05SeriesType clone(Bx05SeriesType a){
		Bx05SeriesType other = new Bx05SeriesType();
		other.setAbstract(a.isAbstract());
		other.setId(a.getId());
		other.setName(a.getName());
		other.setDescription(a.getDescription());
		other.setFixedPhyType(a.getFixedPhyType());
		other.setFixedSeqNo(a.getFixedSeqNo());
		other.setWriteBuffer(a.getWriteBuffer());
		other.setSupportFullColor(a.isSupportFullColor());
		other.setSupportColor565(a.isSupportColor565());
		other.setLongTimeout(a.getLongTimeout());
		other.setShortTimeout(a.getShortTimeout());
		other.setSeries(a.getSeries());
		return other;
	}
}
