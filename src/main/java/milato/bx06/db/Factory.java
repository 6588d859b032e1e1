/*
 * Loads the bundled Milato.xml once into a lazily created singleton and answers lookups over its
 * list of series entries. getIstance parses the XML through decode on the first call. The finder
 * methods then scan the parsed list and return copies made by clone, so callers can change the
 * results without touching the shared data.
 */
package milato.bx06.db;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import milato.bx06.Bx6GException;
import milato.bx06.db.xml.Bx06SeriesType;
import milato.bx06.db.xml.MilatoType;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import uia.utils.ByteUtils;

/**
 * 工厂类
 */
public class Factory {
	
	/**
	 * Created on first use from the bundled Milato.xml and then shared by every caller.
	 */
	private static Factory INSTANCE;
	
	/**
	 * Holds the entries in file order. The list is assigned only in the constructor, and only
	 * copies of its entries leave this class.
	 */
	private List<Bx06SeriesType> sereis;
	
	/**
	 * Synchronized so that concurrent first calls parse the XML only once. If loading fails, the
	 * exception is wrapped in Bx6GException and INSTANCE stays null, so a later call tries again.
	 */
	public static synchronized Factory getIstance()
		throws Bx6GException{
		
		if (INSTANCE==null){
			try (InputStream is = Factory.class.getResourceAsStream("Milato.xml")) {
				INSTANCE = new Factory(is);
			} catch (Exception e) {
				throw new Bx6GException("initial XML database failed", e);
			}
		}
			
		return INSTANCE;
	}
	
	private Factory(InputStream is)
		throws Exception{
		
		MilatoType obt = decode(is);
		this.sereis = obt.getBx06SeriesSpace().getBx06Series();
	}
	
	/**
	 * 查找系列名
	 * 
	 * @return
	 */
	public Set<String> findSeriesNames(){
		// TreeSet drops duplicate series names and sorts the rest; entries with series B, A, B
		// give [A, B].
		TreeSet<String> names  = new TreeSet<>();
		for ( Bx06SeriesType t : sereis){
			names.add(t.getSeries());
		}		
		return names;
	}
	
	/**
	 * 查找系列
	 * <p>按屏幕ID的十六进制字符串查找，详见{@link #findSeries(String)}。
	 * 
	 * @param screenid screen id
	 * @return 当无法匹配时，返回null
	 */
	public Bx06SeriesType findSeries(byte[] screenid){
		if(screenid==null) return null;
		return findSeries(ByteUtils.toHexString(screenid));
	}
	
	public List<Bx06SeriesType> fineSeriesList(){
	    ArrayList<Bx06SeriesType> l = new ArrayList<>();
	    for(Bx06SeriesType t:sereis){
	        l.add(clone(t));
	    }	    
	    return l;
	}
	
	/**
	 * The series must match exactly and case-sensitively. A null argument throws
	 * NullPointerException.
	 */
	public List<Bx06SeriesType> fineSeriesList(String series){
        ArrayList<Bx06SeriesType> l = new ArrayList<>();
        for(Bx06SeriesType t:sereis){
        	if(series.equals(t.getSeries()))
        		l.add(clone(t));
        }       
        return l;
    }
	
	/**
	 * 查找系列
	 * <p>先匹配完整的型号ID，无匹配时再匹配前两个字符，返回第一个匹配项的副本。
	 * 
	 * @param typeid 型号ID
	 * @return 当无法匹配时，返回null
	 */	
	public Bx06SeriesType findSeries(String typeid){
		// A null id gives null. For "1A3F" the first loop looks for the id "1A3F" and the second
		// loop for "1A". An id shorter than two characters that has no exact match makes substring
		// throw.
		if(typeid==null) return null;
		
		// 先匹配整个ID
		for (Bx06SeriesType t : sereis){
			if (typeid.equals(t.getId())){
				return clone(t);
			}
		}
		
		// 再匹配前两个字符，
		String id = typeid.substring(0, 2);
		for (Bx06SeriesType t : sereis){
			if (id.equals(t.getId())){
				return clone(t);
			}
		}
		return null;
	}	
	
	static MilatoType decode(InputStream is) throws Exception {
		final Serializer serializer = new Persister();
		return serializer.read(MilatoType.class, is);
	}
	
	/**
	 * Copies each field into a new object, so the cached entries stay unchanged when callers
	 * modify what the finders return.
	 */
	private Bx06SeriesType clone(Bx06SeriesType src){
		Bx06SeriesType target = new Bx06SeriesType();
		
		target.setAbstract(src.isAbstract());
		target.setId(src.getId());
		target.setName(src.getName());
		target.setDescription(src.getDescription());
		
		target.setFixedPhyType(src.getFixedPhyType());
		target.setFixedSeqNo(src.getFixedSeqNo());
		target.setWriteBuffer(src.getWriteBuffer());
		target.setSupportFullColor(src.isSupportFullColor());
		target.setSupportColor565(src.isSupportColor565());
		target.setLongTimeout(src.getLongTimeout());
		target.setShortTimeout(src.getShortTimeout());			
		target.setSeries(src.getSeries());
		
		return target;
	}
}
