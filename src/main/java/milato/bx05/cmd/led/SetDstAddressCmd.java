/*
 * Sets a new card address on the controller. accept sends a led.SetDstAddress message carrying the
 * new address under a header whose destination is fixed. Only when the global.ACK reply is OK does
 * it store that address on the controller through setControllerAddress.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SetDstAddress;

/**
 * 设置目标地址:设置卡地址
 */
public final class SetDstAddressCmd implements Bx5GRequestCmd<ACK> {
	/**
	 * The new address, kept as given without a copy; it is both the message payload and the value
	 * stored on the controller after success.
	 */
	private byte[] address;

	/**
	 * 设置卡地址
	 * 
	 * @param address
	 *            新的卡地址
	 */
	public SetDstAddressCmd(byte[] address) {
		super();
		this.address = address;
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		Bx05MessageHeader header = controller.getHeader();
		// The destination is overwritten with the fixed bytes 0xfe, 0xff on the header taken from
		// the controller, not set to the new address.
		header.setDstAddr(new byte[] { (byte) 0xfe, (byte) 0xff });
		SetDstAddress cmd = new SetDstAddress(this.address);

		Bx5GResponseCmd<ACK> ret;
		ret = Bx5GResponseCmd.create("global.ACK", controller.send(header, cmd, "led.SetDstAddress"));
		// A failed reply leaves the controller's stored address unchanged.
		if (ret.isOK()) {
			controller.setControllerAddress(this.address);
		}

		return ret;
	}

}
