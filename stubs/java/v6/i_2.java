// Stand-in for firebase-sessions' SessionSubscriber (not on the classpath); a type only.
package v6;

public interface i_2 {
}
