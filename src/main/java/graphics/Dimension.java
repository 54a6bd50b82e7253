/*
 * Width and height pair in whole units. Two sizes are equal when both values match, and hashCode
 * mixes the two values through HashCodeBuilder, so equal sizes produce equal hashes.
 */
package graphics;

import java.io.Serializable;

public class Dimension extends Dimension2D implements Serializable {

	public int width;

	public int height;

	public Dimension() {
		this(0, 0);
	}

	public Dimension(int width, int height) {
		setSize(width, height);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object object) {
		boolean equals = true;
		if (object != this) {
			if (object instanceof Dimension) {
				Dimension dimension = (Dimension)object;
				if (dimension.width != width) {
					equals = false;
				} else if (dimension.height != height) {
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
		// For example, 2 by 3 gives 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.appendInt(width);
		builder.appendInt(height);
		return builder.hashCode();
	}

	@Override
	public String toString() {
		return getClass().getName() + "[width=" + width + ",height=" + height + "]";
	}
}
