/*
 * RGBA colour stored as one packed int, with alpha in the top byte followed by red, green and
 * blue, plus named constants for common colours in both upper and lower case. Every constructor
 * ends by setting rgb, and the float constructors also keep their inputs. Equality and hashing use
 * the packed int, so alpha counts.
 */
package graphics;

import java.io.Serializable;

public class Color implements Serializable {

	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color white = WHITE;
	public static final Color LIGHT_GRAY = new Color(192, 192, 192);
	public static final Color lightGray = LIGHT_GRAY;
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color gray = GRAY;
	public static final Color DARK_GRAY = new Color(64, 64, 64);
	public static final Color darkGray = DARK_GRAY;
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color black = BLACK;
	public static final Color RED = new Color(255, 0, 0);
	public static final Color red = RED;
	public static final Color PINK = new Color(255, 175, 175);
	public static final Color pink = PINK;
	public static final Color ORANGE = new Color(255, 200, 0);
	public static final Color orange = ORANGE;
	public static final Color YELLOW = new Color(255, 255, 0);
	public static final Color yellow = YELLOW;
	public static final Color GREEN = new Color(0, 255, 0);
	public static final Color green = GREEN;
	public static final Color MAGENTA = new Color(255, 0, 255);
	public static final Color magenta = MAGENTA;
	public static final Color CYAN = new Color(0, 255, 255);
	public static final Color cyan = CYAN;
	public static final Color BLUE = new Color(0, 0, 255);
	public static final Color blue = BLUE;

	public Color(float red, float green, float blue) {
		this(red, green, blue, 1.0f);
	}

	/**
	 * Each component is mapped from 0..1 to 0..255 by rounding half up; for example 0.5 gives
	 * (int)(127.5 + 0.5) = 128.
	 */
	public Color(float red, float green, float blue, float alpha) {
		this(
				(int) ((red * 255) + 0.5),
				(int) ((green * 255) + 0.5),
				(int) ((blue * 255) + 0.5),
				(int) ((alpha * 255) + 0.5));
		this.alpha = alpha;

		floatComponents = new float[3];
		floatComponents[0] = red;
		floatComponents[1] = green;
		floatComponents[2] = blue;

		floatComponentsCopy = floatComponents;
	}

	/**
	 * The top byte is forced to 255, so any alpha in the argument is ignored and the colour is
	 * always opaque.
	 */
	public Color (int rgb) {
		this.rgb = 0xFF000000 | rgb;
	}

	/**
	 * Components are shifted into place without masking, so callers must keep them within 0..255.
	 * For example, (255, 200, 0) gives red 255, green 200, blue 0 and alpha 255.
	 */
	public Color (int red, int green, int blue) {
		rgb = 0xFF000000 | (red << 16) | (green << 8) | (blue << 0);
	}

	/**
	 * Alpha is taken from the argument here, so it can be anything from 0 to 255, unlike the
	 * three-int form.
	 */
	public Color (int red, int green, int blue, int alpha) {
		rgb = (alpha << 24) | (red << 16) | (green << 8) | (blue << 0);
	}

	/**
	 * Each getter shifts its component down to the low byte and masks it, so the bits above it,
	 * including alpha, are dropped.
	 */
	public int getRed () {
		return (rgb >> 16) & 0xFF;
	}

	public int getRGB () {
		return rgb;
	}

	public int getGreen () {
		return (rgb >> 8) & 0xFF;
	}

	public int getBlue () {
		return (rgb >> 0) & 0xFF;
	}

	@Override
	public boolean equals (Object object) {
		// Two colours that differ only in alpha are not equal, and hashCode returns the same
		// packed int, which keeps it consistent with equals.
		return object instanceof Color && ((Color)object).rgb == rgb;
	}

	@Override
	public int hashCode () {
		return rgb;
	}

	@Override
	public String toString () {
		// Alpha is not included in the text.
		return getClass().getName() + "[r=" + getRed() + ",g=" + getGreen() + ",b=" + getBlue() + "]";
	}

	private float alpha;

	private float[] floatComponents;

	int rgb;

	private float[] floatComponentsCopy;
}
