// Stand-in for kotlinx ChannelResult.Failed.
package j9;

public class FailedResult {
}
