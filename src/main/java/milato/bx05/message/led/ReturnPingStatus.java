package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.Ping.
 */
public class ReturnPingStatus extends Response {

	public static final String ID = "led.ReturnPingStatus";

	protected byte[] address = new byte[2];
	protected byte[] controllerType = new byte[2];
	protected int screenParaStatus;
	protected int color;
	protected int screenWidth;
	protected int screenHeight;

	public ReturnPingStatus() {
		super(0xA3, 0x80);
	}

	public byte[] getAddress() {
		return address;
	}

	public void setAddress(byte[] address) {
		this.address = address;
	}

	public byte[] getControllerType() {
		return controllerType;
	}

	public void setControllerType(byte[] controllerType) {
		this.controllerType = controllerType;
	}

	public int getScreenParaStatus() {
		return screenParaStatus;
	}

	public void setScreenParaStatus(int screenParaStatus) {
		this.screenParaStatus = screenParaStatus;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}
}
