// Stand-in for androidx.lifecycle's CreationExtras (its backing map).
package f0;

import java.util.LinkedHashMap;

public abstract class v_2 {
    public final LinkedHashMap k = new LinkedHashMap();

    public v_2(int kind) {
    }
}
