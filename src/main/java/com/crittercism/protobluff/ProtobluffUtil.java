/*
 * Converts event data to and from serialized EventMessage.Events bytes. decodeEvents parses the
 * bytes, lets parse failures propagate through its throws clause and returns the String from a.e.
 * encodeEvents passes each map, in list order, through a.b and h0 on one builder and returns the
 * serialized bytes.
 */
package com.crittercism.protobluff;

import com.crittercism.pblf.EventMessage;
import com.crittercism.pblf.a;

import java.util.List;
import java.util.Map;

public class ProtobluffUtil {

  public static String decodeEvents(byte[] serializedEvents) throws Exception {
    EventMessage.Events events = EventMessage.Events.parseFrom(serializedEvents);
    return a.e(events);
  }

  public static byte[] encodeEvents(List<Map<String, Object>> eventMaps) {
    EventMessage.Events.Builder eventsBuilder =
        EventMessage.Events.newBuilder();

    for (Map<String, Object> eventMap : eventMaps) {
      eventsBuilder.h0(
          a.b(eventMap));
    }
    return eventsBuilder.a().toByteArray();
  }

}
