/*
 * Sends a barcode to the controller together with a CRC-16 computed over the same bytes, and
 * returns the controller's reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.CRC;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetBarcode;

/**
 * 命令：设置条码
 * 
 */
public final class SetBarcodeCmd implements Bx6GRequestCmd<ACK> {
	
	private byte[]barCode;
	
	/**
	 * 构造函数
	 */
	public SetBarcodeCmd(byte[] barcode) {
		// Only the reference is kept, so changes the caller makes to the array before accept alter
		// both the sent bytes and the checksum.
		this.barCode=barcode;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		SetBarcode out = new SetBarcode();
		out.setCrc16(CRC.crc16(barCode));
		out.setBarcode(barCode);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.SetBarcode"));
	}
	
	
	
}
