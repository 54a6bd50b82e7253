package graphics;

/**
 * The base of Dimension; it holds no state of its own.
 */
public abstract class Dimension2D {

	/**
	 * Protected, so only subclasses can construct it.
	 */
	protected Dimension2D() {}
}
