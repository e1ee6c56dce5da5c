/*
 * Adapts one component to the container's factory interface: create forwards the stored name and
 * component, plus the requesting container, to ComponentMonitor.a and returns that call's result
 * as is.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.ComponentMonitor;

/**
 * ComponentFactory that hands instance creation for the given component over to {@link ComponentMonitor}.
 */
public final class MonitoredComponentFactory implements ComponentFactory {
  public final String name;
  public final Component<?> component;

  public MonitoredComponentFactory(String name, Component<?> component) {
    this.name = name;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Nothing is cached here, so every create call goes through ComponentMonitor again.
    return ComponentMonitor.a(name, component, container);
  }
}
