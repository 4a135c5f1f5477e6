// Stand-in for the holder of a ViewModel that an initializer creates.
package model;

public final class ModelHost {
    public static class StateModel extends androidx.lifecycle.ViewModel {
    }
}
