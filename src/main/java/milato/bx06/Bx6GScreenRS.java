package milato.bx06;

import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A screen whose controller hangs on a serial port (8N1).
 */
public class Bx6GScreenRS extends Bx6GScreen {
	private static final Logger logger = LoggerFactory.getLogger(Bx6GScreenRS.class);

	public enum BaudRate {
		RATE_9600(9600),
		RATE_19200(19200),
		RATE_38400(38400),
		RATE_57600(57600),
		RATE_115200(115200);

		public final int value;

		BaudRate(int value) {
			this.value = value;
		}
	}

	public Bx6GScreenRS(String name, Bx6Card card) {
		super(name, new Bx6GControllerRS(name, card));
	}

	/**
	 * Opens the port and pings the controller.
	 *
	 * @return false when the port does not open or no configured controller answers; the port is
	 *         closed again then.
	 */
	public boolean connect(String port, BaudRate baud) {
		try {
			if (((Bx6GControllerRS) controller).connect(port, baud.value, 8, 1, 0)) {
				return true;
			}
		} catch (Bx6GException e) {
			logger.error(getName() + "> connect " + port + " failed: " + e.getMessage());
		}
		controller.disconnect();
		return false;
	}
}
