package milato.bx06.db.xml;

import org.simpleframework.xml.Element;

/**
 * Model for one entry in Milato.xml. Optional elements that are absent keep the initial values set
 * below.
 */
public class Bx06SeriesType {
	/**
     * 型号ID
     * 
     */
	@Element(name ="Id", required = true)
    protected String id;
    /**
     * 系列
     * 
     */
	@Element(name ="Series", required = true)
    protected String series;
    /**
     * 型号名称描述
     * 
     */
	@Element(name ="Name", required = true)
    protected String name;
    /**
     * 详细描述，包含特别说明
     * 
     */
	@Element(name ="Description", required = true)
    protected String description;
     
	/**
	 * Set to 400 when the XML has no WriteBuffer element.
	 */
	@Element(name ="WriteBuffer", required = false)
    protected Integer writeBuffer = 400; 
    /**
     * 是否支持全彩888
     * 详细请参考{@link #isSupportFullColor() isSupportFullColor} and {@link #setSupportFullColor(boolean) setSupportFullColor}.
     */
	@Element(name ="SupportFullColor", required = false, type = Boolean.class)
    protected Boolean supportFullColor = false;
    /**
	 * 是否支持565颜色
	 * 
	 */
	@Element(name ="SupportColor565", required = false, type = Boolean.class)
	protected Boolean supportColor565 = false;    
    /**
     * 
     * 固定的物理类型
     */
	@Element(name ="FixedPhyType", required = false)
    protected Integer fixedPhyType = -1;
    /**
     * 固定的序号
     * 
     */
	@Element(name ="FixedSeqNo", required = false)
    protected Integer fixedSeqNo = -1;
	/**
	 * 该型号的短指令超时时间
	 * <p>默认7000ms
	 * 
	 */
	@Element(name ="ShortTimeout", required = false)
	protected Integer shortTimeout = 7000;
	/**
	 * 该型号的长指令超时时间
	 * <p>默认15000ms
	 * 
	 */
	@Element(name ="LongTimeout", required = false)
	protected Integer longTimeout = 15000;	    
    /**
     * 是否是抽象的类型
     */
	@Element(name ="Abstract", required = false, type = Boolean.class)
    protected Boolean _abstract = false;

    /**
     * 获取属性值id.
     * 详细请参考{@link #id id}.
     */
    public String getId() {
        // The int and boolean getters unbox their fields and would throw if a field were null. The
        // setters take primitives, so they can never store null.
        return id;
    }

    /**
     * 设置属性值id.
     * 详细请参考{@link #id id} and {@link #getId() getId}.
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * 获取属性值series.
     * 详细请参考{@link #series series}.
     */
    public String getSeries() {
        return series;
    }

    /**
     * 设置属性值series.
     * 详细请参考{@link #series series} and {@link #getSeries() getSeries}.
     */
    public void setSeries(String value) {
        this.series = value;
    }

    /**
     * 获取属性值name.
     * 详细请参考{@link #name name}.
     */
    public String getName() {
        return name;
    }

    /**
     * 设置属性值name.
     * 详细请参考{@link #name name} and {@link #getName() getName}.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * 获取属性值description.
     * 详细请参考{@link #description description}.
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置属性值description.
     * 详细请参考{@link #description description} and {@link #getDescription() getDescription}.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * 获取属性值writeBuffer.
     * 详细请参考{@link #writeBuffer writeBuffer}.
     */
    public int getWriteBuffer() {
        return writeBuffer;
    }

    /**
     * 设置属性值writeBuffer.
     * 详细请参考{@link #writeBuffer writeBuffer} and {@link #getWriteBuffer() getWriteBuffer}.
     */
    public void setWriteBuffer(int value) {
        this.writeBuffer = value;
    }

    /**
     * 获取属性值supportFullColor.
     * 详细请参考{@link #supportFullColor supportFullColor}.
     */
    public boolean isSupportFullColor() {
        return supportFullColor;
    }

    /**
     * 设置属性值supportFullColor.
     * 详细请参考{@link #isSupportFullColor() isSupportFullColor}.
     */
    public void setSupportFullColor(boolean value) {
        this.supportFullColor = value;
    }
    
	/**
	 * 获取是否支持565颜色
	 * @return the supportColor565
	 */
	public boolean isSupportColor565() {
		return supportColor565;
	}

	/**
	 * 设置是否支持565颜色
	 * @param supportColor565 the supportColor565 to set
	 */
	public void setSupportColor565(boolean supportColor565) {
		this.supportColor565 = supportColor565;
	}	

    /**
     * 获取属性值fixedPhyType.
     * 详细请参考{@link #fixedPhyType fixedPhyType}.
     */
    public int getFixedPhyType() {
        // Returns -1 when the XML has no FixedPhyType element, and the same holds for fixedSeqNo.
        return fixedPhyType;
    }

    /**
     * 设置属性值fixedPhyType.
     * 详细请参考{@link #fixedPhyType fixedPhyType} and {@link #getFixedPhyType() getFixedPhyType}.
     */
    public void setFixedPhyType(int value) {
        this.fixedPhyType = value;
    }

    /**
     * 获取属性值fixedSeqNo.
     * 详细请参考{@link #fixedSeqNo fixedSeqNo}.
     */
    public int getFixedSeqNo() {
        return fixedSeqNo;
    }

    /**
     * 设置属性值fixedSeqNo.
     * 详细请参考{@link #fixedSeqNo fixedSeqNo} and {@link #getFixedSeqNo() getFixedSeqNo}.
     */
    public void setFixedSeqNo(int value) {
        this.fixedSeqNo = value;
    }
    
	/**
	 * 获取该型号的短指令超时时间，默认7000ms
	 * @return the shortTimeout
	 */
	public int getShortTimeout() {
		return shortTimeout;
	}

	/**
	 * 设置该型号的短指令超时时间，默认7000ms
	 * @param shortTimeout the shortTimeout to set
	 */
	public void setShortTimeout(int shortTimeout) {
		this.shortTimeout = shortTimeout;
	}

	/**
	 * 获取该型号的长指令超时时间，默认15000ms
	 * @return the longTimeout
	 */
	public int getLongTimeout() {
		return longTimeout;
	}

	/**
	 * 设置该型号的长指令超时时间，默认15000ms
	 * @param longTimeout the longTimeout to set
	 */
	public void setLongTimeout(int longTimeout) {
		this.longTimeout = longTimeout;
	}	

    /**
     * 获取属性值abstract.
     * 详细请参考{@link #_abstract _abstract}.
     */
    public boolean isAbstract() {
        // The leading underscore is there because abstract is a Java keyword; the XML element is
        // named Abstract.
        return _abstract;
    }

    /**
     * 设置属性值abstract.
     * 详细请参考{@link #_abstract _abstract}.
     */
    public void setAbstract(boolean value) {
        this._abstract = value;
    }
}
