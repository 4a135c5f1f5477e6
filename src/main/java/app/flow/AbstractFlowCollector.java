/*
 * Empty base class for FlowCollector implementations that adds no behaviour.
 */
package app.flow;

public abstract class AbstractFlowCollector implements FlowCollector {
    public AbstractFlowCollector() {
    }
}
