// Stand-in for a gms Tasks continuation.
package app.measurement;

public class Continuations {
    public Continuations(int kind) {
    }
}
