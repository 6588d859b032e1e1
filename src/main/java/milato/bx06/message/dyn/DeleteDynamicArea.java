package milato.bx06.message.dyn;

/**
 * Deletes the dynamic areas: all of them when deleteAll is 1.
 */
public class DeleteDynamicArea extends AbstractDynReq {

	public static final String ID = "dyn.DeleteDynamicArea";

	protected byte deleteAll;

	public DeleteDynamicArea() {
		this(true);
	}

	public DeleteDynamicArea(boolean deleteAll) {
		super((byte) 0x01);
		this.deleteAll = (byte) (deleteAll ? 1 : 0);
	}
}
