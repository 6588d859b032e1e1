/*
 * Base for requests in command group 0xa7; subclasses pass only their command byte.
 */
package milato.bx06.message.dyn;

import milato.bx06.message.Request;

public abstract class AbstractDynReq extends Request{

	public AbstractDynReq(byte cmd) {
		setCmdGroup((byte) (0xa7&0xff));
		setCmd(cmd);		
	}
}
