// Stand-in for a component registrar's entry (type only).
package registry;

public class RegistryEntry {
}
