package milato.bx06;

import milato.bx06.message.Response;

/**
 * A command run by {@link Bx6GController#execute(Bx6GRequestCmd)}: it sends its request and reads
 * the reply of type T.
 */
public interface Bx6GRequestCmd<T extends Response> {

	public Bx6GResponseCmd<T> accept(Bx6GController controller);
}
