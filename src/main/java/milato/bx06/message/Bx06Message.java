/*
 * Pairs a header with a raw body byte array; setBody keeps the header's body length in step with
 * the body it stores.
 */
package milato.bx06.message;

public class Bx06Message {

	public static final String ID = "Bx06Message";

	protected Bx06MessageHeader msgHeader;

	protected byte[] body;

	public Bx06Message() {
		this.msgHeader = new Bx06MessageHeader();
		this.body = new byte[]{};
	}
	
	/**
	 * The given version replaces the default that the header constructor sets.
	 */
	public Bx06Message(int protocolVersion) {
		this.msgHeader = new Bx06MessageHeader();
		this.msgHeader.setProtocolVer(protocolVersion);
		this.body = new byte[]{};
	}

	public Bx06MessageHeader getHeader() {
		return this.msgHeader;
	}

	public void setHeader(Bx06MessageHeader msgHeader) {
		this.msgHeader = msgHeader;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		// Only this setter updates bodyLen, so changing the array later leaves the length stale; a
		// null body throws on body.length.
		this.body = body;
		this.msgHeader.setBodyLen(body.length);
	}

}
