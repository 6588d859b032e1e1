/*
 * A package-private command that sends itself, as an inherited DeleteSecret body, to the
 * controller and wraps the reply as a global ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.DeleteSecret;

final class DeleteSecretCmd extends DeleteSecret implements Bx6GRequestCmd<ACK> {
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK", controller.send(this, "led.DeleteSecret"));
	}
}
