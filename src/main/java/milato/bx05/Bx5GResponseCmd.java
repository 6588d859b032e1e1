package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.global.ACK;

import uia.message.DataExFactory;

/**
 * Result of one request (as Bx6GResponseCmd for BX-6): the decoded reply, or the error of a NACK
 * or of a local failure (no reply, broken link, undecodable reply).
 */
public final class Bx5GResponseCmd<T extends Response> {

	final Bx05MessageHeader frameHeader;

	public final T reply;

	private final ErrorType errorType;

	private final String message;

	private final Exception exception;

	Bx5GResponseCmd(Bx05MessageHeader frameHeader, ErrorType errorType, String message) {
		this(frameHeader, errorType, null, message);
	}

	public Bx5GResponseCmd(Bx05MessageHeader frameHeader, ErrorType errorType, Exception exception, String message) {
		this.frameHeader = frameHeader;
		this.reply = null;
		this.errorType = errorType;
		this.exception = exception;
		this.message = message;
	}

	private Bx5GResponseCmd(Bx05MessageHeader frameHeader, T reply) {
		this.frameHeader = frameHeader;
		this.reply = reply;
		this.errorType = reply.getError();
		this.exception = null;
		this.message = "OK";
	}

	public String getMessage() {
		return message;
	}

	public Exception getException() {
		return exception;
	}

	public boolean isOK() {
		return reply != null && reply.getError() == ErrorType.NO;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	/**
	 * Decodes a reply frame as cmd; null is a broken link, an empty frame a timeout.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Response> Bx5GResponseCmd<T> create(String cmd, byte[] frame) {
		if (frame == null) {
			return new Bx5GResponseCmd<T>(null, ErrorType.CONN_BROKEN, "reply is null");
		}
		if (frame.length == 0) {
			return new Bx5GResponseCmd<T>(null, ErrorType.TIMEOUT, "reply.length = 0");
		}
		try {
			Bx05Message msg = (Bx05Message) DataExFactory.deserialize("BXG5", Bx05Message.ID, frame);
			byte[] body = msg.getBody();
			if (Bx05MessageEnv.isNACK(body)) {
				// A NACK has the layout of an ACK; its error code tells why.
				ACK nack = (ACK) DataExFactory.deserialize("BXG5", ACK.ID, body);
				return new Bx5GResponseCmd<T>(msg.getHeader(), nack.getError(), "NACK");
			}
			return new Bx5GResponseCmd<T>(msg.getHeader(), (T) DataExFactory.deserialize("BXG5", cmd, body));
		} catch (Exception e) {
			return new Bx5GResponseCmd<T>(null, ErrorType.DATA_DECODE, e, "deserialize failed - " + cmd + ", ex:" + e.getMessage());
		}
	}
}
