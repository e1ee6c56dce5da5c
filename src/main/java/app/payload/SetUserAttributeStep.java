/*
 * Writes the owner's attribute name and value into the primary map unless the ignore check says to
 * skip. A repeated name overwrites the earlier value.
 */
package app.payload;

import java.util.Map;

class SetUserAttributeStep extends BaseTask
{
    final SetUserAttributeTask owner;

    public SetUserAttributeStep(SetUserAttributeTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Analytics.isIgnoring("Ignoring set active code block for experiment call.")) {
            return;
        }

        Map<String, Object> map = Analytics.getPrimaryMap();

        map.put(owner.attributeName, owner.attributeValue);
    }
}
