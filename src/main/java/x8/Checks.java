package x8;

/** {@link checks.Checks} under the name the rules code calls it by. */
public final class Checks extends checks.Checks {
    /**
     * No instances can be made; callers use the inherited static methods.
     */
    private Checks() {
    }
}
