package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends z8.a_2 {
    public final int c(int i, int i2) {
        // Returns a value in [i, i2). ThreadLocalRandom throws IllegalArgumentException when i >=
        // i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    public final Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        x8.e_2.d("current(...)", current);
        return current;
    }
}
