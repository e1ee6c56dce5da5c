/*
 * Sets one named attribute on the shared Analytics attributes and then saves them, on the calling
 * thread rather than through the executor.
 */
package app.payload;

import android.util.Log;

class SetAttributeTask extends BaseTask {

    final String name;
    final Object value;

    public SetAttributeTask(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        // A null name is logged and nothing is stored or saved. A null value is passed through
        // unchanged.
        if (name == null) {
            Log.w(Analytics.getTag(), "Attribute name cannot be null.");
            return;
        }

        Analytics.getAttributes().setAttribute(name, value);
        Analytics.saveAttributes();
    }
}
