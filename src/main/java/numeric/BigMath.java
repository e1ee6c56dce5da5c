package numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigMath {
    /** The square root of 2, as a scaled BigInteger.
     * Scaled means that the final result includes a multiplier of 2^256. */
    public static final BigInteger sqrtTwoScaled = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    public static final double LN10 = Math.log(10);
    public static final double LN2 = Math.log(2);

    /**
     * Divides at scale 0, so the rounding mode picks the integer; UNNECESSARY throws on an inexact
     * quotient, and a zero denominator throws.
     */
    public static BigInteger divideRounded(final BigInteger numerator, final BigInteger denominator, final RoundingMode rounding) {
        return new BigDecimal(numerator).divide(new BigDecimal(denominator), 0, rounding).toBigIntegerExact();
    }
}
