package milato.bx05.message;

/**
 * A BX5G message: the header and the serialized body (layout "Bx05Message" in bx05.xml).
 */
public class Bx05Message {

	public static final String ID = "Bx05Message";

	protected Bx05MessageHeader header;

	protected byte[] body;

	public Bx05Message() {
		this.header = new Bx05MessageHeader();
		this.body = new byte[0];
	}

	public Bx05MessageHeader getHeader() {
		return header;
	}

	public void setHeader(Bx05MessageHeader header) {
		this.header = header;
	}

	public byte[] getBody() {
		return body;
	}

	/**
	 * Keeps the header body length in step with the body.
	 */
	public void setBody(byte[] body) {
		this.body = body;
		this.header.setBodyLen(body.length);
	}
}
