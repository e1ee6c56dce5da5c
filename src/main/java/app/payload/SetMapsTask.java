/*
 * Posts work for when the task runner is ready. That work sets the enabled flag to the constructor
 * value and replaces both maps with empty ones when the value is false.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.HashMap;

class SetMapsTask extends BaseTask {

    final boolean clear;

    public SetMapsTask(boolean clear) {
        this.clear = clear;
    }

    @Override
    public void run() {
        Analytics.getCore().getTaskRunner().postWhenReady(new BaseTask() {
            @Override
            public void run() {
                // Returns early, leaving both maps and the flag unchanged, when the ignore check
                // succeeds.
                if (Analytics.isIgnoring(StringLookup.lookupStringFlagged("1874"))) {
                    return;
                }

                if (!clear) {
                    Analytics.setPrimaryMap(new HashMap<String, Object>());
                    Analytics.setSecondaryMap(new HashMap<String, Object>());
                }

                Analytics.setEnabled(clear);
            }
        });
    }
}
