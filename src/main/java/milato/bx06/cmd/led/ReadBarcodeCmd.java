/*
 * Sends a new ReadBarCode body and reads the reply through the "led.ReturnReadBarCode" key as a
 * ReturnBarcode response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.ReadBarCode;
import milato.bx06.message.led.ReturnBarcode;

public final class ReadBarcodeCmd implements Bx6GRequestCmd<ReturnBarcode> {
	
	public ReadBarcodeCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnBarcode> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnReadBarCode", controller.send(new ReadBarCode(), "led.ReadBarCode"));
	}

}
