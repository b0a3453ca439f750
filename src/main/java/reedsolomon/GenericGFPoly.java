package reedsolomon;

/**
 * <p>Represents a polynomial whose coefficients are elements of a GF.
 * Instances of this class are immutable.</p>
 */
public final class GenericGFPoly {

	public final GaloisField field;
	public final int[] coefficients;

	/**
	 * Leading zero coefficients are stripped.
	 *
	 * @param coefficients array coefficients as ints representing elements of GF(size), arranged
	 * from most significant (highest-power term) coefficient to least significant
	 * @throws IllegalArgumentException if argument is empty
	 */
	public GenericGFPoly(final GaloisField field, final int[] coefficients) {
		// A polynomial needs at least one coefficient; the zero polynomial is {0}, never empty.
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}
		this.field = field;
		final int coefficientsLength = coefficients.length;

		// The degree is the length minus one, so leading zeros are dropped to keep the degree
		// exact; an all-zero array becomes {0}.
		if (coefficientsLength > 1 && coefficients[0] == 0) {
			int firstNonZero = 1;
			while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
				firstNonZero++;
			}
			if (firstNonZero == coefficientsLength) {
				this.coefficients = new int[] {0};
			} else {
				this.coefficients = new int[coefficientsLength - firstNonZero];
				System.arraycopy(coefficients,
					firstNonZero,
					this.coefficients,
					0,
					this.coefficients.length);
			}
		} else {
			// Without leading zeros the caller's array is kept as is, not copied.
			this.coefficients = coefficients;
		}
	}

	@Override
	public final String toString() {
		// Prints alpha powers, e.g. coefficient with log 3 at degree 2 gives "a^3x^2"; a
		// coefficient of 1 is omitted except in the constant term.
		final StringBuilder result = new StringBuilder(8 * this.degree());
		for (int degree = this.degree(); degree >= 0; degree--) {
			int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
			if (coefficient != 0) {
				if (coefficient < 0) {
					result.append(" - ");
					coefficient = -coefficient;
				} else {
					if (result.length() > 0) {
						result.append(" + ");
					}
				}
				if (degree == 0 || coefficient != 1) {
					// Zero coefficients are skipped above, so this branch cannot be reached with
					// zero.
					if (coefficient == 0) {
						throw new IllegalArgumentException();
					}
					final int alphaPower = this.field.logTable[coefficient];
					if (alphaPower == 0) {
						result.append('1');
					} else if (alphaPower == 1) {
						result.append('a');
					} else {
						result.append("a^");
						result.append(alphaPower);
					}
				}
				if (degree != 0) {
					if (degree == 1) {
						result.append('x');
					} else {
						result.append("x^");
						result.append(degree);
					}
				}
			}
		}
		return result.toString();
	}

	/**
	 * @param other {@link GenericGFPoly} to add
	 * @return sum of this and {@code other}
	 */
	public final GenericGFPoly add(final GenericGFPoly other) {
		if (!this.field.equals(other.field)) {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		// A leading zero means this is the zero polynomial, so the sum is the other operand
		// unchanged.
		if (this.coefficients[0] == 0) {
			return other;
		}
		if (other.coefficients[0] == 0) {
			return this;
		}

		int[] smallerCoefficients = this.coefficients;
		int[] largerCoefficients = other.coefficients;
		if (smallerCoefficients.length > largerCoefficients.length) {
			final int[] temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}
		final int[] sumDiff = new int[largerCoefficients.length];
		// Coefficients are aligned at the low-order end; the larger polynomial's first lengthDiff
		// terms have no partner.
		final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
		// Copy high-order terms only found in higher-degree polynomial's coefficients
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

		for (int i = lengthDiff; i < largerCoefficients.length; i++) {
			// Addition in characteristic 2 is XOR, so adding and subtracting are the same.
			sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
		}

		return new GenericGFPoly(this.field, sumDiff);
	}

	public final int degree() {
		return this.coefficients.length - 1;
	}
}
