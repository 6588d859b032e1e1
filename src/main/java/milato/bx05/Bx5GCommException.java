/*
 * Communication exception that carries an ErrorType both as a public field and inside its message.
 */
package milato.bx05;

import milato.bx05.message.common.ErrorType;

/** Bx5GCommException. */
public class Bx5GCommException extends Bx5GException{
	private static final long serialVersionUID = 4049434465348170689L;
	public final ErrorType error;

	public Bx5GCommException(String message, ErrorType error) {
		// String.valueOf turns a null message into "null"; the message becomes the text, then " -
		// ", then the error.
		super(new StringBuilder(String.valueOf(message)).append(" - ").append(error).toString());
		this.error = error;
	}

	public Bx5GCommException(String message, ErrorType error, Exception cause) {
		super(new StringBuilder(String.valueOf(message)).append(" - ").append(error).toString(),cause);
		this.error = error;
	}
}
