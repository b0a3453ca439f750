/*
 * Lets one object act both as an ApiClient that starts a stream and as an AlarmStore filter for
 * incoming events, both bound to the coordinator and topic fixed at construction. subscribe uses
 * mode to pick which Coordinator start method receives the message, while test checks whether an
 * event belongs to the stored topic.
 */
package com.obvaria.courier.coordinator;

import com.obvaria.mqtt.event.MqttEvent;

import streams.ApiClient;

import emitters.BillingInfo;

import filters.AlarmStore;

public final class CoordinatorDispatcher implements AlarmStore, ApiClient {

    public final int mode;
    public final String topic;
    public final Coordinator coordinator;


    public CoordinatorDispatcher(Coordinator coordinator, String topic, int mode) {

        this.mode = mode;
        this.coordinator = coordinator;
        this.topic = topic;
    }

    // streams.ApiClient
    @Override
    public void subscribe(BillingInfo message) {
        // Mode 0 starts a topic stream; any other value, such as 1 or -1, falls to the default and
        // starts a topic-message stream instead.
        switch (mode) {
            case 0:
            Coordinator.startTopicStream(coordinator, topic, message);
            return;
            default:
           Coordinator.startTopicMessageStream(coordinator, topic, message);
            return;

        }
    }

    // filters.AlarmStore
    @Override
    public boolean test(Object message) {

        String topic = this.topic;
        // A non-MqttEvent argument throws ClassCastException here, while null passes the cast and
        // is handed on to the coordinator.
        MqttEvent event = (MqttEvent) (message);
        return Coordinator.isEventForTopic(coordinator, topic, event);

    }

}
