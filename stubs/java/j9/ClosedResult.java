// Stand-in for kotlinx ChannelResult.Closed.
package j9;

public class ClosedResult {
    public Throwable cause;
}
