package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends z8.a_2 {
    public final int nextInt(int from, int until) {
        // Returns a value in [from, until). ThreadLocalRandom throws IllegalArgumentException when
        // from >= until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        x8.e_2.d("current(...)", current);
        return current;
    }
}
