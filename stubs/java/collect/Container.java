// Stand-in for the outer holder of a Guava multimap view.
package collect;

public class Container {
    public Object holder;
}
