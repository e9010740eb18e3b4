/*
 * Holds one shared string constant, readable as RopeCode.BURY_POINT_ID without implementing the
 * interface.
 */
package com.telbelia.rope.net;

public interface RopeCode {
  String BURY_POINT_ID = "click_event_rope";
}
