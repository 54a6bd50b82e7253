/*
 * Accumulates a hash that starts at 1 and folds in each appended value as 31 times the running
 * hash plus the value. Long and double inputs are first reduced to an int by XORing their high and
 * low 32-bit halves.
 */
package graphics;

public final class HashCodeBuilder {

	private int hash = 1;

	public static int combineDouble(int hash, double value) {
		return combineLong(hash, Double.doubleToLongBits(value));
	}

	public static int combine(int hash1, int hash2) {
		return 31 * hash1 + hash2;
	}

	public static int combineLong(int hash, long value) {
		return combine(hash, (int)(value ^ (value >>> 32)));
	}

	public final HashCodeBuilder appendDouble(double value) {
		hash = combineDouble(hash, value);
		return this;
	}

	public final HashCodeBuilder appendInt(int value) {
		hash = combine(hash, value);
		return this;
	}

	@Override
	public final int hashCode() {
		return hash;
	}
}
