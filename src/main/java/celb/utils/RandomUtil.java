/*
 * Shares one Random; random(bound) returns 0 to bound-1 and throws unless bound is positive.
 */
package celb.utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    public static int random(int bound) {
        return RANDOM.nextInt(bound);
    }
}
