package eu.dralero.b.a.random;

import java.util.List;
import java.util.Random;

/**
 * Utils to pick random elements and outcomes
 */
public final class RandomUtils {

    static Random random;

    static {
        random = new Random();
    }

    public static Object pickRandom(List pool) {
        // An empty pool throws, since nextInt(0) rejects a bound of zero.
        return pool.get(random.nextInt(pool.size()));
    }

    public static boolean chance(int percent) {
        // Draws 0..99, so 100 always passes and 0 or a negative percent never does.
        return random.nextInt(100) < percent;
    }
}
