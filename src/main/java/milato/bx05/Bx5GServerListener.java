package milato.bx05;

/**
 * Told when a screen calling a Bx5GServer comes online (ready) and when it goes.
 */
public interface Bx5GServerListener {

	void connected(String socketId, String netId, Bx5GScreenServer screen);

	void disconnected(String socketId, String netId, Bx5GScreenServer screen);
}
