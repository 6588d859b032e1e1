/*
 * Checked exception for this package, with an optional underlying cause.
 */
package milato.bx06;

public class Bx6GException extends Exception {
	
	private static final long serialVersionUID = 8869738982581630636L;

	public Bx6GException(String message) {
		super(message);
	}

	public Bx6GException(String message, Exception cause) {
		super(message, cause);
	}

}
