/*
 * Holds the variant runs and enrollment ids for the current user, keeps them persisted through a
 * Syncer, and sends each change through a Messenger. The public entry points read the time from
 * the config clock and call the private a overloads under the instance lock. When the map reports
 * a change, those same arguments are sent together with an Adler-32 checksum of the map. The
 * constructor registers the two a overloads as handlers by reflection. It finishes the Syncer
 * registration and the Messenger setup before syncNow starts syncing. stop and flush check the
 * worker thread before doing anything.
 */
package app.payload;

import app.reflect.ReflectionCompat;
import app.strings.StringLookup;

import java.util.Map;
import java.util.Set;
import java.util.zip.Adler32;

/**
 * Keeps track of which variant ids a user is enrolled in.
 */
public class EnrollmentTracker implements SyncedComponent {
    private static final String TAG = "do";
    /**
     * Starts empty, so load leaves it as it is when nothing is stored; setEnrollments replaces it
     * as a whole.
     */
    private EnrollmentMap enrollments = new EnrollmentMap();

    private Syncer syncer;
    private ClientConfig settings;
    private Messenger messenger;

    public static EnrollmentMap getEnrollments(EnrollmentTracker tracker) {
        return tracker.enrollments;
    }

    public static EnrollmentMap setEnrollments(EnrollmentTracker tracker, EnrollmentMap enrollments) {
        tracker.enrollments = enrollments;
        return enrollments;
    }

    @Override
    public Callback<Long> getChecksum() {
        // Returns a lazy callback, so the checksum reflects the map at the moment compute runs,
        // not when getChecksum was called.
        return new Callback<Long>() {
            @Override
            public Long compute() {
                Adler32 checksum = new Adler32();
                // Variant runs are fed in before enrollment ids; Adler-32 depends on byte order,
                // so swapping these calls changes every checksum value.
                Checksums.update(checksum, Checksums.bytes(enrollments.getVariantRuns()));
                Checksums.update(checksum, Checksums.bytes(enrollments.getEnrollmentIds()));
                return checksum.getValue();
            }
        };
    }

    public void onVariantsChanged(VariantSet variants) {
        synchronized (this) {
            // A null variant set is not skipped; null ids are passed through to the update.
            a(variants == null ? null : variants.getEnrollmentIds(),
                    settings.getClock().now());
        }
    }

    //**** Handlers for Worker Thread ****//

    private void a(final Set<Long> enrolledIds, final long now) {
        synchronized (this) {
            // Only a change reported by the map is sent, so repeating an identical update sends
            // nothing.
            if (this.enrollments.updateEnrollments(enrolledIds, now)) {
                // The payload array matches the handler's parameter order: the id set, then the
                // time.
                messenger.send(StringLookup.lookupStringFlagged("2163"), getChecksum(), new Object[]{enrolledIds, now});
            }
        }
    }
    public boolean recordVariantRun(final long variantId, final long variantEnrollmentId) {
        synchronized (this) {
            // The time is read once here, so the stored run and the sent message carry the same
            // value.
            return a(variantId, variantEnrollmentId, settings.getClock().now());
        }
    }

    private boolean a(final long variantId, final long variantEnrollmentId, final long now) {
        synchronized (this) {
            boolean updated = this.enrollments.updateVariantRun(variantId, variantEnrollmentId, now);
            if (updated) {
                messenger.send("updateVariantRun", getChecksum(), new Object[]{variantId, variantEnrollmentId, now});
            }
            return updated;
        }
    }

    public boolean clearEnrollment(final long variantId) {
        synchronized (this) {
            // Changes only the in-memory map; unlike the two updates, this sends nothing through
            // the messenger.
            return this.enrollments.clearEnrollment(variantId);
        }
    }

    public EnrollmentTracker(StorageLocation.Factory storeFactory, ClientConfig settings) {
        this.settings = settings;
        syncer = new Syncer(this, storeFactory, this.settings);
        // Registered before syncNow runs at the end of the constructor.
        syncer.register(Syncer.KEY, new EnrollmentTracker$1(this));

        // If either overload cannot be found by its exact parameter types, the exception is logged
        // and messenger stays null.
        try {
            // handlers are looked up by name and run on the worker
            messenger = new Messenger.Builder(this)
                    .addHandler(StringLookup.lookupStringFlagged("2162"),
                            ReflectionCompat.getDeclaredMethod(EnrollmentTracker.class, "a", Set.class, Long.TYPE))
                    .addHandler("updateVariantRun",
                            ReflectionCompat.getDeclaredMethod(EnrollmentTracker.class, "a", Long.TYPE, Long.TYPE, Long.TYPE))
                    .build(this.settings.getWorker());
        } catch (NoSuchMethodException e) {
            Logs.error(TAG, "Error: ", e);
        }

        syncNow();
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void syncNow() {
        synchronized (this) {
            this.syncer.start();
        }
    }

    @Override
    public void stop() {
        this.settings.getWorker().checkThread();
        syncer.shutdown();
    }

    @Override
    public void flush() {
        this.settings.getWorker().checkThread();
        // Hands over the lazy checksum callback, not a value computed now.
        messenger.flush(getChecksum());
    }

    public Map<Long, Long> getEnrollmentMap() {
        synchronized (this) {
            // Read under the instance lock, the same lock the updates hold.
            return enrollments.getVariantRuns();
        }
    }
}
