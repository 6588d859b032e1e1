package milato.bx06.message.led;

import milato.bx06.message.Response;

/**
 * Reply to led.CheckFPGAStatus: 0 when the FPGA works.
 */
public class ReturnFPGAStatus extends Response {

	public static final String ID = "led.ReturnFPGAStatus";

	protected byte fpgaStatus;

	public ReturnFPGAStatus() {
		super(0xA3, 0x84);
	}

	public byte getFpgaStatus() {
		return fpgaStatus;
	}

	public void setFpgaStatus(byte fpgaStatus) {
		this.fpgaStatus = fpgaStatus;
	}
}
