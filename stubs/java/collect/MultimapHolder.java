// Stand-in for the inner holder of a Guava LinkedListMultimap.
package collect;

public class MultimapHolder {
    public Object multimap;
}
