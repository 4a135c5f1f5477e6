package h9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher the update job runs on. */
public final class d0_2 {
    /** Dispatchers.IO: the update is network and file work. */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private d0_2() {
    }
}
