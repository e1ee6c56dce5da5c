/*
 * Central registry of string names for jobs, job groups and dependencies, kept as public static
 * fields and used as identifiers. Most are plain literals; the rest are resolved at class
 * initialization through StringLookup.lookupStringFlagged with numeric keys. allJobs builds one
 * ordered list from these fields and extra literals. None of the fields are final, so any code can
 * reassign them, but allJobs keeps whatever values the fields held when the class was initialized.
 */
package jobs;

import app.strings.StringLookup;

import java.util.Arrays;
import java.util.List;

public final class JobNames {
    public static String jobInit = "JobInit";
    public static String jobBackFillPayloads = "JobBackFillPayloads";
    public static String jobGoogleAdvertisingId = "JobGoogleAdvertisingId";
    public static String jobSamsungCloudAdvertisingId = "JobSamsungCloudAdvertisingId";
    public static String jobGoogleAppSetId = "JobGoogleAppSetId";
    public static String jobAmazonAdvertisingId = "JobAmazonAdvertisingId";
    public static String jobHuaweiAdvertisingId = "JobHuaweiAdvertisingId";
    public static String jobSamsungReferrer = "JobSamsungReferrer";
    public static String jobMetaAttributionId = "JobMetaAttributionId";
    public static String jobMetaReferrer = "JobMetaReferrer";

    /**
     * One declaration sets several payload-queue job names; each name still becomes its own public
     * static field.
     */
    public static String
            jobUpdateInstall = "JobUpdateInstall",
            jobPayloadQueueClicks = "JobPayloadQueueClicks",
            jobPayloadQueueUpdates = "JobPayloadQueueUpdates",
            jobPayloadQueueIdentityLinks = "JobPayloadQueueIdentityLinks",
            jobPayloadQueueEvents = "JobPayloadQueueEvents";

    /**
     * These values come from the lookup when the class initializes, so they can't serve as
     * compile-time constants such as switch case labels.
     */
    public static String
        jobIdentifierOne = StringLookup.lookupStringFlagged("4542"),
        jobIdentifierTwo = StringLookup.lookupStringFlagged("4543"),
        jobIdentifierThree = StringLookup.lookupStringFlagged("4544"),
        jobIdentifierFour = StringLookup.lookupStringFlagged("4545");

    /**
     * Static initializers run in text order, so every field read here must be declared above this
     * line. Moving the list higher would fill those slots with null. The list holds 22 entries and
     * mixes field references with literals that have no field of their own. Arrays.asList gives a
     * fixed-size list: set works, but add or remove throws UnsupportedOperationException.
     * Reassigning a field later doesn't change the entry already stored here.
     */
    public static List<String> allJobs = Arrays.asList(
        jobInit,
        StringLookup.lookupStringFlagged("4546"),
        jobBackFillPayloads,
        "JobGoogleReferrer",
        jobGoogleAdvertisingId,
        jobSamsungCloudAdvertisingId,
        StringLookup.lookupStringFlagged("4547"),
        jobAmazonAdvertisingId,
        "JobHuaweiReferrer",
        jobHuaweiAdvertisingId,
        jobSamsungReferrer,
        StringLookup.lookupStringFlagged("4548"),
        jobMetaReferrer,
        "JobInstall",
        jobUpdateInstall,
        "JobUpdatePush",
        StringLookup.lookupStringFlagged("4549"),
        jobPayloadQueueUpdates,
        "JobPayloadQueueTokens",
        jobPayloadQueueIdentityLinks,
        "JobPayloadQueueSessions",
        jobPayloadQueueEvents
    );

    /**
     * Group names, declared apart from the job names and absent from allJobs.
     */
    public static String jobGroupPublicApiPriority = "JobGroupPublicApiPriority";
    public static String jobGroupIdentifier = StringLookup.lookupStringFlagged("4550");
    public static String jobGroupSleep = "JobGroupSleep";

    public static String jobGroupAsyncDatapointsGathered = "JobGroupAsyncDatapointsGathered";
    public static String jobGroupPayloadQueueBase = "JobGroupPayloadQueueBase";

    public static String jobExecuteAdvancedInstruction = "JobExecuteAdvancedInstruction";

    public static String jobRegisterIdentifier = StringLookup.lookupStringFlagged("4551");
    public static String jobRegisterDeeplinkWrapperDomain = "JobRegisterDeeplinkWrapperDomain";
    public static String jobRegisterCustomIdentifier = "JobRegisterCustomIdentifier";
    public static String jobRegisterCustomValue = "JobRegisterCustomValue";
    public static String jobRegisterIdentityLink = "JobRegisterIdentityLink";
    public static String jobSetIdentifier = StringLookup.lookupStringFlagged("4552");
    public static String jobSetConsentState = "JobSetConsentState";
    public static String jobUpdatePrivacyProfile = "JobUpdatePrivacyProfile";

    public static String jobRetrieveInstallAttribution = "JobRetrieveInstallAttribution";
    public static String jobRetrieveDeviceId = "JobRetrieveDeviceId";

    public static String jobProcessIdentifier = StringLookup.lookupStringFlagged("4553");
    public static String jobProcessStandardDeeplink = "JobProcessStandardDeeplink";
    public static String jobProcessPushOpen = "JobProcessPushOpen";
    public static String jobSetPushState = "JobSetPushState";

    public static String jobBuildEvent = "JobBuildEvent";
    public static String jobBuildIdentifier = StringLookup.lookupStringFlagged("4554");

    /**
     * Dependency names, also absent from allJobs.
     */
    public static String dependencyHostSleep = "DependencyHostSleep";
    public static String dependencyPrivacyProfileSleep = "DependencyPrivacyProfileSleep";
    public static String dependencyAttributionWait = "DependencyAttributionWait";
    public static String dependencyPostInstallReady = "DependencyPostInstallReady";
    public static String dependencyIdentifier = StringLookup.lookupStringFlagged("4555");
    public static String dependencyRateLimit = "DependencyRateLimit";
    public static String dependencyInstallTrackingWait = "DependencyInstallTrackingWait";
    public static String dependencyClickTrackingWait = "DependencyClickTrackingWait";
    public static String dependencyIdentityLinkTrackingWait = "DependencyIdentityLinkTrackingWait";
    public static String dependencyIdentifierTwo = StringLookup.lookupStringFlagged("4556");

}
