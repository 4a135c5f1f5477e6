/*
 * Wraps each edge in an OffsetEdge with a fixed offset, but returns LineEdge instances unchanged.
 */
package app.shape;

public final class EdgeWrapper implements EdgeTreatment {
    public final float offset;

    @Override
    public final Edge wrap(Edge edge) {
        return edge instanceof LineEdge ? edge : new OffsetEdge(offset, edge);
    }

    public EdgeWrapper(float offset) {
        this.offset = offset;
    }
}
