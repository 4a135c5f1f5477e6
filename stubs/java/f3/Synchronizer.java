// Stand-in for the synchronization guard of a transport runtime.
package f3;

public class Synchronizer {
}
