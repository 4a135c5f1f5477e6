// Stand-in for Firebase components' ComponentFactory: makes a component's instance from its container.
package components;

public interface InstanceFactory {
    Object onCreateComponent(com.google.firebase.components.ComponentContainer container);
}
