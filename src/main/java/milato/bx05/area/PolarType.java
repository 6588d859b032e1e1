package milato.bx05.area;

/**
 * Sign of a sensor correction: P adds it, N subtracts it.
 */
public enum PolarType {
	P,
	N
}
