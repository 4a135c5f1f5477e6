// Stand-in for the event store of a transport runtime.
package e3;

public class Storage {
}
