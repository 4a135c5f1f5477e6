// Stand-in for material's RelativeCornerSize as EdgeWrapper names it; a type only.
package app.shape;

public abstract class LineEdge implements Edge {
}
