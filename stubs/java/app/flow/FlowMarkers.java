// Stand-in for kotlinx.coroutines.flow's NO_VALUE/NONE symbols and SharedFlowKt.setBufferAt.
package app.flow;

public final class FlowMarkers {
    public static final Object EMPTY = new Object();
    public static final Object IDLE = new Object();

    private FlowMarkers() {
    }

    public static void setAt(Object[] buffer, long index, Object value) {
        buffer[((int) index) & (buffer.length - 1)] = value;
    }
}
