/*
 * Bundles several callback interfaces into one final class whose int kind picks the branch taken
 * inside parse and invoke. parse reads JSON objects into payloads: kind 10 builds an
 * ItemListPayload, and kind 11 builds an L2PujaInclusionItemPayload whose frames list is parsed by
 * a new kind-12 instance. Every other kind hands the reader to ReportJsonTransform.parseFrame.
 * onError logs the error it receives, and create returns whatever FirebasePerfRegistrar.a yields
 * for the given Container.
 */
package app.perf;

import analytics.AnalyticsCallback;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.perf.FirebasePerfRegistrar;

import components.Container;

import consumers.DetailsConsumer;

import events.ComposeHelpers;
import events.EventChannel;
import events.EventTarget;

import java.io.IOException;
import java.util.List;

import listeners.ListenerEvent;

import logging.ElapsedTimeProvider;
import logging.Logger;

import network.ErrorListener;

import payload.ItemListPayload;
import payload.L2PujaInclusionItemPayload;

import report.ObjectParser;
import report.ReportJsonTransform;

import app.inapp.support.CommonHelpers;

/**
 * One shared implementation of several callbacks; {@code kind} selects the behaviour.
 */
public final class TraceHandler implements ErrorListener, ListenerEvent, DetailsConsumer, ElapsedTimeProvider, ObjectParser {
	/**
	 * Fixed at construction; parse and invoke switch on it, and any value without its own case
	 * takes the default branch.
	 */
	public final int kind;

	public TraceHandler(int i) {
		this.kind = i;
	}

	@Override
	public void onError(EventChannel volleyError) {
		Logger.error("Exception caught by errorListener.", volleyError);
	}

	@Override
	public Object parse(JsonReader reader) throws IOException {
		// Cases 10 and 11 expect the reader to sit at the start of an object. Unknown keys are
		// skipped, and a repeated key keeps its last value.
		switch (this.kind) {
			case 10:
				reader.beginObject();
				String str = null;
				byte[] fileContents = null;
				while (reader.hasNext()) {
					String name = reader.nextName();
					name.getClass();
					if (!name.equals("filename")) {
						if (!name.equals("contents")) {
							reader.skipValue();
						} else {
							// The string is Base64-decoded before it is stored; bad input makes
							// Base64.decode throw IllegalArgumentException, which leaves parse.
							fileContents = Base64.decode(reader.nextString(), 2);
							if (fileContents == null) {
								throw new NullPointerException("Null contents");
							}
						}
					} else {
						str = reader.nextString();
						if (str == null) {
							throw new NullPointerException("Null filename");
						}
					}
				}
				reader.endObject();
				if (str != null && fileContents != null) {
					return new ItemListPayload(str, fileContents);
				}
				// Lists each absent field, each with a leading space, in a fixed order; an object
				// with only filename puts just " contents" into the message.
				StringBuilder sb2 = new StringBuilder();
				if (str == null) {
					sb2.append(" filename");
				}
				if (fileContents == null) {
					sb2.append(" contents");
				}
				throw new IllegalStateException(CommonHelpers.concatBuilder("Missing required properties:", sb2));
			case 11:
				reader.beginObject();
				int i = 0;
				// Bit 1 of b records that importance was seen, because the int default 0 cannot
				// tell a missing value from a real 0.
				byte b = 0;
				String str2 = null;
				List list = null;
				while (reader.hasNext()) {
					String name2 = reader.nextName();
					name2.getClass();
					switch (name2) {
						case "frames":
							// The kind-12 handler has no case of its own in parse, so each array
							// element goes through ReportJsonTransform.parseFrame.
							list = ReportJsonTransform.parseArray(reader, new TraceHandler(12));
							if (list == null) {
								throw new NullPointerException("Null frames");
							}
							continue;
						case "name":
							str2 = reader.nextString();
							if (str2 == null) {
								throw new NullPointerException("Null name");
							}
							continue;
						case "importance":
							i = reader.nextInt();
							b = (byte) (b | 1);
							continue;
						default:
							reader.skipValue();
							continue;
					}
				}
				reader.endObject();
				// All three fields are required. For example, {"name":"x","frames":[]} leaves b at
				// 0 and throws with " importance" listed.
				if (b == 1 && str2 != null && list != null) {
					return new L2PujaInclusionItemPayload(str2, i, list);
				}
				StringBuilder sb3 = new StringBuilder();
				if (str2 == null) {
					sb3.append(" name");
				}
				if ((1 & b) == 0) {
					sb3.append(" importance");
				}
				if (list == null) {
					sb3.append(" frames");
				}
				throw new IllegalStateException(CommonHelpers.concatBuilder("Missing required properties:", sb3));
			default:
				// Covers kind 12 and any other value that is not 10 or 11.
				return ReportJsonTransform.parseFrame(reader);
		}
	}

	@Override
	public void accept(ComposeHelpers videoDetails) {
	}

	@Override
	public Object create(Container firebaseApp) {
		return FirebasePerfRegistrar.a(firebaseApp);
	}

	@Override
	public void invoke(Object obj) {
		// Kind 9 calls onEvent on an EventTarget. Every other kind only casts obj to
		// AnalyticsCallback and calls getClass, so a wrong type throws ClassCastException and null
		// throws NullPointerException, with no other effect.
		switch (this.kind) {
			case 13:
				((AnalyticsCallback) obj).getClass();
				return;
			case 14:
				((AnalyticsCallback) obj).getClass();
				return;
			case 15:
				((AnalyticsCallback) obj).getClass();
				return;
			case 16:
				((AnalyticsCallback) obj).getClass();
				return;
			case 17:
				((AnalyticsCallback) obj).getClass();
				return;
			case 18:
				((AnalyticsCallback) obj).getClass();
				return;
			case 19:
				((AnalyticsCallback) obj).getClass();
				return;
			case 20:
				((AnalyticsCallback) obj).getClass();
				return;
			case 21:
				((AnalyticsCallback) obj).getClass();
				return;
			case 22:
				((AnalyticsCallback) obj).getClass();
				return;
			case 23:
			case 25:
			case 26:
			case 27:
			default:
				((AnalyticsCallback) obj).getClass();
				return;
			case 24:
				((AnalyticsCallback) obj).getClass();
				return;
			case 28:
				((AnalyticsCallback) obj).getClass();
				return;
			case 9:
				((EventTarget) obj).onEvent();
				return;
		}
	}
}
