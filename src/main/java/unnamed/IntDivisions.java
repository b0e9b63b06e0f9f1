package unnamed;

import java.math.RoundingMode;

public abstract class IntDivisions  {

    public static int divideRoundingUp(final int x, final int d) {
        RoundingMode mode = RoundingMode.UP;
        if (d == 0) {
            throw new ArithmeticException("/ by zero");
        }

        int div = x / d;
        int rem = x - d * div; // equal to x % d
        if (rem == 0) return div;

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * x / d.
         *
         * signum is 1 if x and d are both nonnegative or both negative, and -1 otherwise.
         */
        final int signum = 1 | ((x ^ d) >> (Integer.SIZE - 1));

        boolean increment;
        switch (mode) {
            case UNNECESSARY:
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                final int absRem = Math.abs(rem), cmpRemToHalfDivisor = absRem - (Math.abs(d) - absRem);
                // subtracting two nonnegative ints can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(d) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }
}
