/*
 * Holds one immutable consent answer (whether consent applies, its state and when that state was
 * set) and converts it to and from dictionaries. create and fromJson build records, merge picks
 * which of two statuses survives, and the query methods decide whether tracking may proceed and
 * what a report contains.
 */
package app.tracking;

import app.consent.ConsentState;
import app.json.Dictionary;
import app.json.JsonDictionary;
import app.log.Logger;
import app.strings.ResourceStrings;
import app.util2.TimeUtils;
import diagnostics.Diagnostics;

public final class ConsentRecord implements ConsentStatus {

    public static final Logger LOG = Diagnostics.getInstance()
            .logErrorAndTrace("Tracker", ResourceStrings.lookupStringFlagged("5110"));
    public final boolean applies;
    public final ConsentState state;
    /**
     * Time of the state in milliseconds; toReportJson converts it to seconds.
     */
    public final long stateTime;

    public ConsentRecord(boolean applies, ConsentState state, long stateTime) {
        this.applies = applies;
        this.state = state;
        this.stateTime = stateTime;
    }

    /**
     * Null stands for disabled consent, and merge treats a null new status as no update.
     */
    public static ConsentStatus create(boolean enabled, boolean applies, ConsentState state, long stateTime) {
        return enabled ? new ConsentRecord(applies, state, stateTime) : null;
    }

    /**
     * Missing keys fall back to not applying, an empty state value and time zero; a null
     * dictionary gives null, not an empty record.
     */
    public static ConsentStatus fromJson(Dictionary json) {
        if (json == null) {
            return null;
        }
        else {
            boolean applies = json.getBoolean("applies", Boolean.FALSE);
            ConsentState state = ConsentState.fromValue(json.getString("state", ""));
            long stateTime = json.getLong("state_time", 0L);
            return new ConsentRecord(applies, state, stateTime);
        }
    }

    // Keeps the old status unless the new one is the first answer or the old unanswered one stopped applying.
    public static ConsentStatus merge(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus) {
        final String CONSENT_UPDATED_NOT_ANSWERED_TO_ANSWERED = "Consent updated not answered to answered";
        final String CONSENT_UPDATED_NOT_APPLIES_TO_NOT_APPLIES = "Consent updated not applies to not applies";

        if (newConsentStatus == null) {
            return oldConsentStatus;
        }
        else if (oldConsentStatus == null) {
            LOG.trace(ResourceStrings.lookupStringFlagged("5111"));
            return newConsentStatus;
        }
        else if (newConsentStatus.isAnswered() && !oldConsentStatus.isAnswered()) {
            LOG.trace(CONSENT_UPDATED_NOT_ANSWERED_TO_ANSWERED);
            return newConsentStatus;
        }
        else if (oldConsentStatus.isApplicable() && !newConsentStatus.isApplicable() && !oldConsentStatus.isAnswered()) {
            LOG.trace(CONSENT_UPDATED_NOT_APPLIES_TO_NOT_APPLIES);
            return newConsentStatus;
        }
        else {
            return oldConsentStatus;
        }
    }

    @Override
    public Dictionary toJson() {
        Dictionary json = JsonDictionary.empty();
        json.putBoolean("applies", applies);
        json.putString("state", state.value);
        json.putLong(ResourceStrings.lookupStringFlagged("5112"), stateTime);
        return json;
    }

    @Override
    public boolean isTrackingAllowed() {
        // Tracking is blocked only when consent applies and the state is answered but not GRANTED.
        return state == ConsentState.GRANTED || state == ConsentState.NOT_ANSWERED || applies == false;
    }

    @Override
    public Dictionary toReportJson() {
        Dictionary json = JsonDictionary.empty();
        json.putBoolean("required", applies);

        // Only a granted state gets a time, so other reports carry just the required flag.
        if (state == ConsentState.GRANTED) {
            json.putLong("time", TimeUtils.millisToSeconds(stateTime));
        }

        return json;
    }

    @Override
    public boolean isApplicable() {
        return applies;
    }

    @Override
    public boolean isAnswered() {
        // Any state except NOT_ANSWERED counts as answered.
        return state != ConsentState.NOT_ANSWERED;
    }
}
