// Stand-in for okhttp's RealCall.
package w9;

public class HttpCall {
}
