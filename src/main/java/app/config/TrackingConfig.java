/*
 * Holds tracking timing settings, a nested endpoint configuration and a retry waterfall array.
 * fromSettings builds the nested EndpointConfig from the "urls" sub-dictionary, and toSettings
 * writes it back under the same key, so the two classes serialize as one tree. Timing values are
 * stored as doubles and converted to milliseconds only when a getter is called. The waterfall is
 * kept as the raw array and parsed again on each read.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.CounterBag;
import app.json.Dictionary;
import app.json.JsonArrayFactory;
import app.json.JsonDictionary;
import app.strings.StringLookup;
import app.util2.TimeUtils;
import app.util2.ValueConverter;

import java.util.ArrayList;
import java.util.List;

public final class TrackingConfig implements TrackingConfigSource {
    public final double trackingWait;
    public final double secondsPerRequest;

    @NonNull
    public final EndpointConfigSource urls;
    @NonNull
    public final CounterBag retryWaterfall;

    public TrackingConfig() {
        this.trackingWait = 10;
        this.secondsPerRequest = 0;
        this.urls = EndpointConfig.createDefault();
        this.retryWaterfall = JsonArrayFactory.empty();
    }

    public TrackingConfig(double trackingWait, double secondsPerRequest, @NonNull EndpointConfigSource urls, @NonNull CounterBag retryWaterfall) {
        this.trackingWait = trackingWait;
        this.secondsPerRequest = secondsPerRequest;
        this.urls = urls;
        this.retryWaterfall = retryWaterfall;
    }

    @NonNull
    @Override
    public EndpointConfigSource getUrls() {
        return urls;
    }

    @Override
    public long getSecondsPerRequestMillis() {
        // A negative setting maps to -1 instead of a converted value; zero, which is the default,
        // and positive values go through TimeUtils.toMillis.
        return secondsPerRequest < 0 ? -1 : TimeUtils.toMillis(secondsPerRequest);
    }

    /**
     * Converts each delay with Math.round(value * 1000); the default waterfall 7, 30, 300, 1800
     * becomes 7000, 30000, 300000, 1800000.
     */
    @NonNull
    @Override
    public long[] getRetryWaterfallMillis() {
        double[] waterfall = readRetryWaterfall();
        long[] wfMillis = new long[waterfall.length];
        for (int i = 0; i < wfMillis.length; i++) {
            wfMillis[i] = Math.round(waterfall[i] * 1000);
        }
        return wfMillis;
    }

    @Override
    public long getTrackingWaitMillis() {
        return TimeUtils.toMillis(trackingWait);
    }

    @NonNull
    @Override
    public Dictionary toSettings() {
        Dictionary settings = JsonDictionary.empty();
        settings.putDouble("tracking_wait", trackingWait);
        settings.putDouble(StringLookup.lookupStringFlagged("4048"), secondsPerRequest);
        settings.putDictionary("urls", urls.toSettings());
        settings.putArray("retry_waterfall", retryWaterfall);
        return settings;
    }

    @NonNull
    public static TrackingConfigSource createDefault() {
        return new TrackingConfig();
    }

    @NonNull
    public static TrackingConfigSource fromSettings(@NonNull Dictionary settings) {
        // The tracking-wait key comes from StringLookup, and its default of 10.0 matches the
        // no-arg constructor.
        double trackingWait = settings.getDouble(StringLookup.lookupStringFlagged("4047"), 10.0);
        double secondsPerRequest = settings.getDouble("seconds_per_request", 0.0);
        EndpointConfigSource urls = EndpointConfig.fromSettings(settings.getDictionary("urls", true));
        CounterBag retryWaterfall = settings.getArray("retry_waterfall", true);
        return new TrackingConfig(trackingWait, secondsPerRequest, urls, retryWaterfall);
    }

    /**
     * Collects, in array order, the entries that getDouble reads as non-null. If none remain,
     * including for an empty array, it returns the fixed default 7, 30, 300 and 1800. A single
     * usable entry, such as [2], returns just {2}.
     */
    @NonNull
    public final double[] readRetryWaterfall() {
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < retryWaterfall.length(); i++) {
            Double val = retryWaterfall.getDouble(i, null);
            if (val != null) {
                list.add(val);
            }
        }
        if (list.isEmpty()) {
            return new double[] { 7, 30, 5 * 60, 30 * 60 };
        }

        return ValueConverter.toDoubleArray(list);
    }
}
