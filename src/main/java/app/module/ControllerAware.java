/*
 * Lets a component receive a controller typed to a ModuleContext subtype.
 */
package app.module;

public interface ControllerAware<T extends ModuleContext> {
    void setController(T controller);
}
