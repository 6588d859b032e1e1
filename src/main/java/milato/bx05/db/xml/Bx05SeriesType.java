/*
 * Holds one device-series entry as Simple XML binds it from child elements named in the
 * annotations. Description, Id, Name and Series must be present; the other children are optional,
 * and when one is absent the value set in the constructor stays. The getters and setters expose
 * the boxed fields as primitives, and Factory copies entries through them.
 */
package milato.bx05.db.xml;

import org.simpleframework.xml.Element;

public class Bx05SeriesType {
	
	@Element(name = "Description", required = true)
    protected String description;
	
	@Element(name = "Id", required = true)
    protected String id;
	
	@Element(name = "Name", required = true)
    protected String name;
	
	@Element(name = "Series", required = true)
    protected String series;
	
	@Element(name = "WriteBuffer", required = false)
    protected Integer writeBuffer;
	
	@Element(name = "SupportFullColor", required = false, type = Boolean.class)
    protected Boolean supportFullColor;
	
	@Element(name = "SupportColor565", required = false, type = Boolean.class)
    protected Boolean supportColor565;
	
	@Element(name = "FixedPhyType", required = false)
    protected Integer fixedPhyType;
	
	@Element(name = "FixedSeqNo", required = false)
    protected Integer fixedSeqNo;
	
	@Element(name = "ShortTimeout", required = false)
    protected Integer shortTimeout;
         
	@Element(name = "LongTimeout", required = false)
    protected Integer longTimeout;
     
	@Element(name = "Abstract", required = false, type = Boolean.class)
    protected Boolean _abstract;
   
	
    /**
     * Defaults for the optional elements: write buffer 400, both colour flags false, fixed phy
     * type and fixed sequence number -1, short timeout 7000, long timeout 15000, abstract false.
     */
    public Bx05SeriesType(){
    	this.writeBuffer = 400;
        // The chained assignment gives both colour flags the same false value; the next line does
        // the same for the two fixed values with -1.
        this.supportColor565 = this.supportFullColor = false;
        this.fixedSeqNo = this.fixedPhyType = -1;
        this.shortTimeout = 7000;
        this.longTimeout = 15000;
        this._abstract = false;
    }
    
    
    public String getId() {
		return id;
	}
    public void setId(String id) {
		this.id = id;
	}
    public String getSeries() {
		return series;
	}
    public void setSeries(String series) {
		this.series =series;
	}
    public String getName() {
		return name;
	}
    public void setName(String name) {
		this.name = name;
	}
    public String getDescription() {
		return description;
	}
    public void setDescription(String description) {
		this.description = description;
	}
    /**
     * Unboxes the Integer field, so the result is the XML value or the default 400.
     */
    public int getWriteBuffer() {
		return writeBuffer;
	}
    public void setWriteBuffer(int writeBuffer) {
		this.writeBuffer = writeBuffer;
	}
    public boolean isSupportFullColor() {
		return supportFullColor;
	}
    public void setSupportFullColor(boolean supportFullColor) {
		this.supportFullColor = supportFullColor;
	}
    
    public boolean isSupportColor565() {
		return supportColor565;
	}

    public void setSupportColor565(boolean supportColor565) {
		this.supportColor565 = supportColor565;
	}
    
    public int getFixedPhyType() {
		return fixedPhyType;
	}
    public void setFixedPhyType(int fixedPhyType) {
		this.fixedPhyType = fixedPhyType;
	}
    public int getFixedSeqNo() {
		return fixedSeqNo;
	}
    public void setFixedSeqNo(int fixedSeqNo) {
		this.fixedSeqNo = fixedSeqNo;
	}
    public int getShortTimeout() {
		return shortTimeout;
	}
    public void setShortTimeout(int shortTimeout) {
		this.shortTimeout =shortTimeout;
	}
    public int getLongTimeout() {
		return longTimeout;
	}
    public void setLongTimeout(int longTimeout) {
		this.longTimeout = longTimeout;
	}
    public boolean isAbstract() {
		return _abstract;
	}
    public void setAbstract(boolean _abstract) {
		this._abstract = _abstract;
	}
}
