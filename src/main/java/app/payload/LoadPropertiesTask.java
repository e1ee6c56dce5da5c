/*
 * Reads a properties asset on the calling thread and hands the result back through a shared
 * reference, which ends up holding a Properties object in every case.
 */
package app.payload;

import android.content.Context;
import android.content.res.AssetManager;

import app.strings.StringLookup;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

class LoadPropertiesTask extends BaseTask {

    final Context context;
    final AtomicReference<Properties> result;

    public LoadPropertiesTask(Context context, AtomicReference<Properties> result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        AssetManager manager = context.getAssets();
        Properties properties = new Properties();
        // A missing asset leaves the properties empty. Any other read error is logged and clears
        // whatever entries were already loaded, so a partially read file is never returned.
        try (InputStream in = manager.open(StringLookup.lookupStringFlagged("1811"))) {
            properties.load(in);
        } catch (FileNotFoundException e) {
            // Just return empty properties
        } catch (IOException e) {
            Logger.warn(Analytics.getTag(), "Exception when loading apptimize.properties", e);
            properties.clear();
        }
        result.set(properties);
    }
}
