package transport.registrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Firebase component factory; create forwards the container to TransportRegistrar.b and returns
 * its result.
 */
public final class TransportRegistrarFactoryB implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        if (1 == 0) {
            int i = 1 & 1;
        }
        return TransportRegistrar.b(container);
    }
}
