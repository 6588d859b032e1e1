package milato.bx05;

import milato.bx05.message.Response;

/**
 * A command run by {@link Bx5GController#execute(Bx5GRequestCmd)}: it sends its request and reads
 * the reply of type T.
 */
public interface Bx5GRequestCmd<T extends Response> {

	public Bx5GResponseCmd<T> accept(Bx5GController controller);
}
