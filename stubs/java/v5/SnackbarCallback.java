// Stand-in for material's SnackbarManager.Callback (its owner).
package v5;

public class SnackbarCallback {
    public Object owner;
}
