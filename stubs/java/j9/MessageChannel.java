// Stand-in for a kotlinx Channel (trySend).
package j9;

public interface MessageChannel {
    Object trySendValue(Object value);
}
