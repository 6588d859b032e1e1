package milato.bx05.message.file;

import milato.bx05.message.common.FileType;

/**
 * The controller configuration file C000: address, screen size and colour type, CRC16 at the end.
 */
public class ControllerConfigFile {

	public static final String ID = "file.ControllerConfigFile";

	protected String fileName = "C000";
	protected byte[] address = { 0x01, 0x00 };
	protected int screenWidth;
	protected int screenHeight;
	protected int color;
	protected byte[] crc = new byte[2];

	public byte[] getAddress() {
		return address;
	}

	public void setAddress(byte[] address) {
		this.address = address;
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

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public FileType getFileType() {
		return FileType.CONTROL_CONFIG;
	}
}
