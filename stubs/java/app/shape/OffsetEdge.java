// Stand-in for material's AdjustedCornerSize as EdgeWrapper names it: an edge plus an offset.
package app.shape;

public final class OffsetEdge implements Edge {
    public final float offset;
    public final Edge edge;

    public OffsetEdge(float offset, Edge edge) {
        this.offset = offset;
        this.edge = edge;
    }
}
