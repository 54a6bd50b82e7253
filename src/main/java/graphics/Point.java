package graphics;

import java.io.Serializable;

/**
 * Integer coordinates; getX and getY widen them to double for the Point2D contract.
 */
public class Point extends Point2D implements Serializable {

	/**
	 * The X coordinate of this point.
	 */
	public int x;

	/**
	 * The Y coordinate of this point.
	 */
	public int y;

	/**
	 * Constructs and initializes a point at the origin
	 * (0, 0) of the coordinate space.
	 */
	public Point() {
		setLocation(0, 0);
	}

	/**
	 * Constructs and initializes a point at the specified
	 * (x, y) location.
	 */
	public Point(int x, int y) {
		setLocation(x, y);
	}

	@Override
	public double getX() {
		return x;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double getY() {
		return y;
	}

	/**
	 * Only another Point can be equal, although Point2D.equals would also match other subclasses
	 * with the same coordinates.
	 */
	@Override
	public boolean equals(Object object) {
		boolean equals = true;
		if (object != this) {
			if (object instanceof Point) {
				Point point = (Point)object;
				if (point.x != x) {
					equals = false;
				} else if (point.y != y) {
					equals = false;
				}
			} else {
				equals = false;
			}
		}
		return equals;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[x=" + x + ",y=" + y + "]";
	}
}
