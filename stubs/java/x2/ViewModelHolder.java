// Stand-in for datatransport's ExecutionModule_ExecutorFactory (its single instance).
package x2;

public class ViewModelHolder {
    public static final ViewModelHolder instance = new ViewModelHolder();
}
