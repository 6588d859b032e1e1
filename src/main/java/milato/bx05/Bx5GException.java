/*
 * Checked exception whose two-argument form appends the cause's message after " - ".
 */
package milato.bx05;

public class Bx5GException extends Exception {
	private static final long serialVersionUID = 8869738982581630636L;
	public Bx5GException(String msg) {
		super(msg);
	}
	public Bx5GException(String msg, Exception e) {
		super(msg + " - " + e.getMessage(), e);
	}
}
