package milato.bx06.db.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 根节点
 */
@Root(name = "Milato")
public class MilatoType {
     
	/**
	 * This element is required by default in Simple XML, so a document without it fails to read
	 * and Factory cannot start.
	 */
	@Element(name ="Bx06SeriesSpace")
    protected Bx06SeriseSpaceType bx06SeriesSpace;

    /**
     * 获取属性值bx06SeriesSpace.
     * 详细请参考{@link #bx06SeriesSpace bx06SeriesSpace}.
     */
    public Bx06SeriseSpaceType getBx06SeriesSpace() {
        return bx06SeriesSpace;
    }

    /**
     * 设置属性值bx06SeriesSpace.
     * 详细请参考{@link #bx06SeriesSpace bx06SeriesSpace} and {@link #getBx06SeriesSpace() getBx06SeriesSpace}.
     */
    public void setBx06SeriesSpace(Bx06SeriseSpaceType value) {
        this.bx06SeriesSpace = value;
    }

}
