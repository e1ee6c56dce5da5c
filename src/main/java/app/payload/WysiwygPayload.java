/*
 * Parses WYSIWYG payload JSON into immutable objects: metadata holding a style list, an interface
 * type and a software version, plus platform and version strings. fromJsonArray parses each
 * element and keeps only those whose metadata software version equals LibraryInfo.getVersion(). A
 * warning is logged for each element it drops.
 */
package app.payload;

import app.strings.ResourceStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Parsed WYSIWYG payload: style metadata plus the platform and version it was made for.
public class WysiwygPayload {
	public final Metadata metadata;
	public final String platform;
	public final String version;


	/**
	 * Log tag passed to Logs.warn when a payload is discarded.
	 */
	private static final String TAG = "bn";

	public static class Metadata {
		public final List<Experiment> styles;
		public final String interfaceType;
		public final String softwareVersion;

		private Metadata(final List<Experiment> styles, final String interfaceType, final String softwareVersion) {
			// The list is wrapped read-only, so VariationConverter iterates styles that cannot be
			// changed through this field.
			this.styles = Collections.<Experiment>unmodifiableList(styles);
			this.interfaceType = interfaceType;
			this.softwareVersion = softwareVersion;
		}
		public static Metadata fromJson(JSONObject jsonObject) throws JSONException{
			return new Metadata(Experiment.fromJsonArray(jsonObject.getJSONArray("styles")), jsonObject.getString("interfaceType"), jsonObject.getString("softwareVersion"));
		}
	}

	/*
	 * Parse the WysiwygPayload object from its JSON representation.
	 */
	public static WysiwygPayload fromJson(JSONObject config) throws JSONException {
		// The metadata key is resolved through ResourceStrings; a missing key here, or in platform
		// or version, throws JSONException.
		Metadata metadata = Metadata.fromJson(config.getJSONObject(ResourceStrings.lookupStringFlagged("1912")));

		return new WysiwygPayload(metadata, config.getString("platform"), config.getString("version"));
	}

	public static List<WysiwygPayload> fromJsonArray(JSONArray array) throws JSONException {
		final List<WysiwygPayload> payloads = new ArrayList<>();

		for (int i = 0; i < array.length(); i++) {
			// A malformed element throws and aborts the whole array, while a version mismatch only
			// skips that element.
			WysiwygPayload payload = fromJson(array.getJSONObject(i));
			if (payload.isVersionMatching()) {
				payloads.add(payload);
			}
		}

		return payloads;
	}

	public boolean isVersionMatching() {
		// Exact string equality, so "1.2" and "1.2.0" do not match and the payload is dropped.
		if (!metadata.softwareVersion.equals(LibraryInfo.getVersion())) {
			Logs.warn(TAG, String.format("Discarding WYSIWYG data because this library version (%s) " +
					"does not match the data's (%s)", LibraryInfo.getVersion(), metadata.softwareVersion));
			return false;
		}
		return true;
	}

	private WysiwygPayload(final Metadata metadata, final String platform, final String version) {
		this.metadata = metadata;
		this.platform = platform;
		this.version = version;
	}
}
