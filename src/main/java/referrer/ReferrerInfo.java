package referrer;

import app.json.Dictionary;

/** Data as extracted from a referrer source. */
public interface ReferrerInfo {
    Dictionary getReferrerInfo();
    Dictionary getClickInfo();
    long getTimestamp();
    /**
     * MetaReferrerTracker skips fetching only when the stored value reports true here.
     */
    boolean hasReferrer();
    boolean isValid();
}
