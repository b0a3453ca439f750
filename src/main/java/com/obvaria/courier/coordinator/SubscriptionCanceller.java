/*
 * Holds everything needed to undo a stream subscription so it can run later as a CancelAction.
 * Each of the two constructors fixes mode: 0 pairs a single String topic with a
 * SingleTopicSubscriber, and 1 pairs a List of topics with a MultiTopicSubscriber. cancel reads
 * mode to cast topic and subscriber back to those types, then passes them with the coordinator and
 * listener to the matching Coordinator cancel method.
 */
package com.obvaria.courier.coordinator;

import com.obvaria.mqtt.client.listener.MessageListener;

import java.util.List;

import streams.CancelAction;
import subscribers.MultiTopicSubscriber;
import subscribers.StreamSubscriber;
import subscriptions.SingleTopicSubscriber;

public final class SubscriptionCanceller implements CancelAction {

    public final int mode;
    public final Coordinator coordinator;
    public final MessageListener listener;
    /**
     * Declared as the shared StreamSubscriber type; its concrete class depends on mode, and
     * cancel's casts rely on that link.
     */
    public final StreamSubscriber subscriber;
    // a single topic (mode 0) or a list of topics (mode 1)
    public final Object topic;


    /**
     * Single-topic form: sets mode 0, so cancel later treats topic as a String.
     */
    public SubscriptionCanceller(Coordinator coordinator, String obj, Coordinator$subscribeWithStream$flowable$1$listener$1 messageListener, SingleTopicSubscriber subscriber) {


        this.mode = 0;
        this.coordinator = coordinator;
        this.topic = obj;
        this.listener = messageListener;
        this.subscriber = subscriber;
    }

    /**
     * List form takes the topic list first and sets mode 1.
     */
    public SubscriptionCanceller(List list, Coordinator coordinator, Coordinator$subscribeAllWithStream$flowable$1$listener$1 messageListener, MultiTopicSubscriber subscriber) {


        this.mode = 1;
        this.topic = list;
        this.coordinator = coordinator;
        this.listener = messageListener;
        this.subscriber = subscriber;
    }

    // streams.CancelAction
    @Override
    public final void cancel() {

        // The casts below hold only because each constructor sets mode together with matching
        // topic and subscriber types.
        switch (this.mode) {
            case 0:
                MessageListener message;
                String singleTopic = (String) topic;
                Coordinator coordinator = this.coordinator;
                message = listener;
                SingleTopicSubscriber topicSubscriber = (SingleTopicSubscriber) subscriber;
                Coordinator.cancelStreamSubscription(coordinator, singleTopic, message, topicSubscriber);
                return ;
            default:
                List list = (List) topic;
                Coordinator coordinator2 = this.coordinator;
                MessageListener messageListener = listener;
                MultiTopicSubscriber topicsSubscriber = (MultiTopicSubscriber) subscriber;
                // The list comes before the coordinator here, unlike the single-topic call above.
                Coordinator.cancelAllStreamSubscription(list, coordinator2, messageListener, topicsSubscriber);
                return ;
        }
    }
}
