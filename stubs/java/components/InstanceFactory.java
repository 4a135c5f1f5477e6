// Stand-in for Firebase components' ComponentFactory: makes a component's instance from its container.
package components;

public interface InstanceFactory {
    Object onCreateComponent(androidx.appcompat.widget.x_2 container);
}
