/*
 * Abstract base for a point read through getX and getY. It provides clone, equality and hashing in
 * terms of those two accessors, so subclasses that store coordinates differently still compare by
 * value.
 */
package graphics;

public abstract class Point2D implements Cloneable {

	protected Point2D() {}

	public abstract double getX();

	public abstract double getY();

	@Override
	public Object clone() {
		// The class implements Cloneable, so Object.clone cannot refuse, and the checked exception
		// is rethrown as InternalError.
		try {
			return super.clone();
		} catch (CloneNotSupportedException cloneNotSupportedException) {
			throw new InternalError();
		}
	}

	@Override
	public boolean equals(Object object) {
		boolean equals = true;
		if (object != this) {
			if (object instanceof Point2D) {
				Point2D point = (Point2D)object;
				if (point.getX() != getX()) {
					equals = false;
				} else if (point.getY() != getY()) {
					equals = false;
				}
			} else {
				equals = false;
			}
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// Hashes the bit patterns of both doubles, x first and then y.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.appendDouble(getX());
		builder.appendDouble(getY());
		return builder.hashCode();
	}

}
