/*
 * Marker event type with no fields; its class alone carries meaning.
 */
package com.zalbelia.tealeaf.event;

public class DismissPopEvent {

}
