package reedsolomon;

/**
 * <p>This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.</p>
 *
 * <p>Throughout this package, elements of the GF are represented as an {@code int}
 * for convenience and speed (but at the cost of memory).
 * </p>
 */
public final class GaloisField {

	public static final GaloisField GF_4096 = new GaloisField(0x1069, 4096, 1);   // x^12 + x^6 + x^5 + x^3 + 1
	public static final GaloisField GF_1024 = new GaloisField(0x0409, 1024, 1);   // x^10 + x^3 + 1
	public static final GaloisField GF_64 = new GaloisField(0x0043, 64, 1);       // x^6 + x + 1
	public static final GaloisField GF_16 = new GaloisField(0x0013, 16, 1);       // x^4 + x + 1
	public static final GaloisField QR_CODE_FIELD_256 = new GaloisField(0x011D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
	public static final GaloisField DATA_MATRIX_FIELD_256 = new GaloisField(0x012D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

	public final int primitive;
	public final int size;
	public final int generatorBase;
	public final int[] expTable;
	public final int[] logTable;
	public final GenericGFPoly zero;

	public GaloisField(final int primitive, final int size, final int generatorBase) {
		this.primitive = primitive;
		this.size = size;
		this.generatorBase = generatorBase;

		this.expTable = new int[size];
		this.logTable = new int[size];

		// Starting at 1 (alpha^0) each step multiplies by alpha; an overflow past size is reduced
		// by the primitive polynomial, masked back into 0..size-1.
		int value = 1;

		for (int i = 0; i < size; i++) {

			this.expTable[i] = value;
			value <<= 1;

			if (value >= size) {
				value ^= primitive;
				value &= size - 1;
			}
		}

		// Only size-1 entries are inverted, since the powers of alpha repeat with period size-1;
		// logTable[0] stays 0 and must never be used as a real log.
		for (int i = 0; i < size - 1; i++) {
			this.logTable[this.expTable[i]] = i;
		}

		this.zero = new GenericGFPoly(this, new int[] {0});
	}

	public final int multiply(final int a, final int b) {
		// Zero has no logarithm, so it is handled before the table lookup.
		if (a == 0 || b == 0) {
			return 0;
		}
		int sum = this.logTable[a] + this.logTable[b];
		// Logs add modulo size-1; for example in GF_16, log 10 + log 12 = 22 wraps to exponent 7.
		return this.expTable[sum % (size - 1)];
	}

	@Override
	public final String toString() {
		return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
	}
}
