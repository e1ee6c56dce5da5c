/*
 * Holds the mutable state of one tracking session: id and token lists, consent-policy exclusions,
 * ready and enabled flags, the consent status and an event timeline. Setters replace that state,
 * and the queries test ids, tokens and policies against it. updateSinks pushes the state into the
 * primary, secondary, tertiary and optional extra sinks, then may strip ids from the two
 * dictionaries. Every overridden method runs under the instance lock; the static helpers take no
 * lock and run inside the lock held by updateSinks.
 */
package app.tracking2;

import android.content.Context;

import app.json.Dictionary;
import app.strings.StringLookup;
import app.tracking.ConsentPolicy;
import app.tracking.ConsentSettings;
import app.tracking.ConsentStatus;
import app.util2.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackingSession implements WritableSession {
    /**
     * Names already placed on the timeline; entries are only added, so a repeated name is ignored.
     */
    public final Map<String, Boolean> sentEvents = new HashMap();
    public final Map<TrackEvent, Long> eventCache = new HashMap();
    public boolean enabled = false;
    public List<String> allowedIds = new ArrayList();
    public List<String> blockedIds = new ArrayList();
    public List<ConsentPolicy> excludedTypes = new ArrayList();
    public List<String> blockedTokens = new ArrayList();
    public List<String> requiredIds = new ArrayList();
    public boolean restricted = false;
    public List<String> ignoredIds = new ArrayList();
    public List<String> suppressedIds = new ArrayList();
    public List<ConsentPolicy> hiddenTypes = new ArrayList();
    public boolean ready = false;
    public ConsentStatus config = null;
    /**
     * Construction time at first, then the time of the latest timed event; recordEvent measures
     * gaps from it, and the timeline starts as this value in decimal.
     */
    public long lastTime = TimeUtils.currentTimeMillis();
    public String timeline = "" + this.lastTime;
    public final PayloadSink primaryHandler = new PrimarySink();
    public final SecondarySinkApi secondaryHandler = new SecondarySink();
    public final SinkBase tertiaryHandler = new TertiarySink();
    /**
     * updateSinks skips this sink when it is null, unlike the other three sinks.
     */
    public final SinkBase extraHandler = SinkFactory.createSink(StringLookup.lookupStringFlagged("6460"));

    public static WritableSession create() {
        return new TrackingSession();
    }

    public TrackingSession() {
    }

    @Override
    public void recordEvent(TrackEvent trackEvent) {
        synchronized (this) {
            // Only the first event with a given name is timed; a repeat leaves both timeline and
            // lastTime unchanged. E.g. an event "open" arriving 250 ms after the previous entry
            // appends ",open250".
            if (!this.sentEvents.containsKey(trackEvent.name)) {
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                long elapsed = currentTimeMillis - this.lastTime;
                this.lastTime = currentTimeMillis;
                // Each first occurrence appends the event name followed by the milliseconds since the previous entry.
                this.timeline += "," + trackEvent.name + elapsed;
                this.sentEvents.put(trackEvent.name, true);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        synchronized (this) {
            this.enabled = enabled;
        }
    }

    @Override
    public String getTimelineString() {
        String str;
        synchronized (this) {
            str = this.timeline;
        }
        return str;
    }

    @Override
    public PayloadSink getPayloadSink() {
        PayloadSink payloadSink;
        synchronized (this) {
            payloadSink = this.primaryHandler;
        }
        return payloadSink;
    }

    @Override
    public void setConfig(ConsentStatus consentStatus) {
        synchronized (this) {
            this.config = consentStatus;
        }
    }

    @Override
    public void updateSinks(Context context, ConsentSettings consentSettings, boolean stripIds, Dictionary dictionary, Dictionary dictionary2) {
        synchronized (this) {
            // Every sink gets the same lists and enabled flag, and all populate calls finish
            // before any id is stripped, so the dictionaries still hold those keys while the sinks
            // populate.
            this.primaryHandler.populate(context, consentSettings, stripIds, this.enabled, this.allowedIds, this.blockedIds, this.suppressedIds, this.ignoredIds, dictionary, dictionary2);
            this.secondaryHandler.populate(context, consentSettings, stripIds, this.enabled, this.allowedIds, this.blockedIds, this.suppressedIds, this.ignoredIds, dictionary, dictionary2);
            this.tertiaryHandler.populate(context, consentSettings, stripIds, this.enabled, this.allowedIds, this.blockedIds, this.suppressedIds, this.ignoredIds, dictionary, dictionary2);
            SinkBase sinkBase = this.extraHandler;
            if (sinkBase != null) {
                sinkBase.populate(context, consentSettings, stripIds, this.enabled, this.allowedIds, this.blockedIds, this.suppressedIds, this.ignoredIds, dictionary, dictionary2);
            }
            // When stripping, blocked ids are always removed from both dictionaries. Suppressed
            // ids are removed unless the policy is Exempt, the same rule isDeliverable uses.
            // Ignored ids are cut from dictionary2's identity links only under Install.
            if (stripIds) {
                removeIds(this.blockedIds, dictionary, dictionary2);
                if (consentSettings.getPolicy() != ConsentPolicy.Exempt) {
                    removeIds(this.suppressedIds, dictionary, dictionary2);
                }
                if (consentSettings.getPolicy() == ConsentPolicy.Install) {
                    removeIdentityLinks(this.ignoredIds, dictionary2);
                }
            }
        }
    }

    @Override
    public void setReady(boolean ready) {
        synchronized (this) {
            this.ready = ready;
        }
    }

    @Override
    public void setHiddenTypes(List<ConsentPolicy> list) {
        synchronized (this) {
            this.hiddenTypes = list;
        }
    }

    @Override
    public boolean isNewId(String str) {
        boolean z;
        synchronized (this) {
            // An empty ignored list makes every id count as new.
            z = !this.ignoredIds.contains(str);
        }
        return z;
    }

    @Override
    public void setSuppressedIds(List<String> list) {
        synchronized (this) {
            this.suppressedIds = list;
        }
    }

    @Override
    public void setRequiredIds(List<String> list, boolean restricted) {
        synchronized (this) {
            this.requiredIds = list;
            this.restricted = restricted;
        }
    }

    @Override
    public boolean isPermitted(String str) {
        synchronized (this) {
            // When restricted is set, requiredIds works as an allow-list. E.g. with requiredIds
            // [a], b is refused at once, and a passes only if it is not a blocked token.
            if (this.restricted && !this.requiredIds.contains(str)) {
                return false;
            }
            // true ^ x is the negation of x, so this returns true unless the string is a blocked
            // token.
            return true ^ this.blockedTokens.contains(str);
        }
    }

    @Override
    public void setExcludedTypes(List<ConsentPolicy> list) {
        synchronized (this) {
            this.excludedTypes = list;
        }
    }

    @Override
    public boolean isReadyState() {
        boolean z;
        synchronized (this) {
            z = this.ready;
        }
        return z;
    }

    @Override
    public void setBlockedTokens(List<String> list) {
        synchronized (this) {
            this.blockedTokens = list;
        }
    }

    @Override
    public boolean isTypeAllowed(ConsentPolicy consentPolicy) {
        boolean z;
        synchronized (this) {
            // A policy passes only if it is in neither list; the excluded and hidden lists are set
            // separately.
            z = !this.excludedTypes.contains(consentPolicy) && !this.hiddenTypes.contains(consentPolicy);
        }
        return z;
    }

    @Override
    public void setAllowedIds(List<String> list) {
        synchronized (this) {
            // Only this setter copies its list; the other list setters keep the caller's
            // reference, so later changes to those lists show up here.
            this.allowedIds = new ArrayList(list);
        }
    }

    @Override
    public boolean isDeliverable(ConsentPolicy consentPolicy, String str) {
        synchronized (this) {
            // Blocked ids are refused under every policy. E.g. an id found only in suppressedIds
            // is deliverable under Exempt but not under Install.
            if (this.blockedIds.contains(str)) {
                return false;
            }
            if (consentPolicy == ConsentPolicy.Exempt || !this.suppressedIds.contains(str)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setBlockedIds(List<String> list) {
        synchronized (this) {
            this.blockedIds = list;
        }
    }

    @Override
    public void setIgnoredIds(List<String> list) {
        synchronized (this) {
            this.ignoredIds = list;
        }
    }

    @Override
    public ConsentStatus getConfig() {
        ConsentStatus consentStatus;
        synchronized (this) {
            consentStatus = this.config;
        }
        return consentStatus;
    }

    @Override
    public SecondarySinkApi getSecondaryHandler() {
        SecondarySinkApi secondarySinkApi;
        synchronized (this) {
            secondarySinkApi = this.secondaryHandler;
        }
        return secondarySinkApi;
    }

    /**
     * Empty ids are skipped, and each other id is removed from both dictionaries; no lock is taken
     * here.
     */
    public static void removeIds(List<String> list, Dictionary dictionary, Dictionary dictionary2) {
        for (String str : list) {
            if (!str.isEmpty()) {
                dictionary2.remove(str);
                dictionary.remove(str);
            }
        }
    }

    // Drops the given ids from the nested "identity_link" dictionary and removes it once it is empty.
    public static void removeIdentityLinks(List<String> list, Dictionary dictionary) {
        Dictionary dictionary2 = dictionary.getDictionary("identity_link", false);
        if (dictionary2 != null) {
            for (String str : list) {
                if (!str.isEmpty()) {
                    dictionary2.remove(str);
                }
            }
            if (dictionary2.length() == 0) {
                dictionary.remove("identity_link");
            }
        }
    }
}
