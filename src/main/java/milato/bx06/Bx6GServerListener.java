package milato.bx06;

/**
 * Told when a screen calling a Bx6GServer comes online (ready) and when it goes.
 */
public interface Bx6GServerListener {

	void connected(String socketId, String netId, Bx6GScreenServer screen);

	void disconnected(String socketId, String netId, Bx6GScreenServer screen);
}
