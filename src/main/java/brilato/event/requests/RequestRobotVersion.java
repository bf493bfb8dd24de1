/*
 * Payload-free request event. It can be created only by the nested Builder, whose buildEvent calls
 * the private constructor with itself.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestRobotVersion extends Event {
    private RequestRobotVersion(Builder build) {
        super(build);
    }

    public static class Builder extends Event.Builder<RequestRobotVersion> {

        @Override
        public RequestRobotVersion buildEvent() {
            return new RequestRobotVersion(this);
        }
    }
}
