/*
 * Wraps Java's signed remainder into 0..b-1 when the divisor b is positive.
 */
package eu.dralero.b.a.modulo;

/**
 * Various integer math methods
 */
public final class IntMath {

    public static int mod(int a, int b) {
        int modulo = a % b;
        // For example, mod(-7, 3) gives -7 % 3 = -1, then -1 + 3 = 2.
        return (modulo < 0) ? modulo + b : modulo;
    }
}
