// Stand-in for androidx.slidingpanelayout's FoldingFeatureObserver (its feature flow and change callback).
package app.panel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SlidingPanelController {
    public final Flow<Object> panelStates = FlowKt.emptyFlow();

    public void applyPanelState(Object state) {
    }
}
