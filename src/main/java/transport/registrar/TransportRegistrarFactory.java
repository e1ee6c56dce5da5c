/*
 * Component factory that builds its component by handing the container to TransportRegistrar's c
 * method, for registration with Firebase components.
 */
package transport.registrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportRegistrarFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }
}
