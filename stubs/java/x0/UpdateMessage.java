// Stand-in for a DataStore update message.
package x0;

public class UpdateMessage {
}
