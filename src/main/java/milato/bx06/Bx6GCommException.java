/*
 * Wraps a communication failure as a Bx6GException whose message ends with the ErrorType, which is
 * also kept in a public field for callers.
 */
package milato.bx06;

import milato.bx06.message.common.ErrorType;

/**
 * Comm errors exception
 */
public class Bx6GCommException  extends Bx6GException {
	private static final long serialVersionUID = 4049434465348170689L;
	public final ErrorType error;
	public Bx6GCommException(String msg, ErrorType error){
		super(msg + " - " + error);
		this.error=error;
	}
	
	public Bx6GCommException(String msg, ErrorType error, Exception e){
		super(msg + " - " + error, e);
		this.error=error;
	}
}
