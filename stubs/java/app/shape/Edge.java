// Stand-in for material's CornerSize as EdgeWrapper names it; a type only.
package app.shape;

public interface Edge {
}
