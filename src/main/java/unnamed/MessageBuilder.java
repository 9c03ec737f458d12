/*
 * A protobuf-lite builder with two extras: access to the message being built and bulk appends to a
 * sensor list. The messages share this one generic class instead of a builder of their own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The one builder the app's lite messages share. Each message hands out a MessageBuilder seeded with its
 * default instance; writers take the message under construction from {@link #mutableInstance()},
 * set a field together with its presence bit, and finish with {@code build()}.
 */
public final class MessageBuilder<M extends GeneratedMessageLite<M, MessageBuilder<M>>>
        extends GeneratedMessageLite.Builder<M, MessageBuilder<M>> {

    public MessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The message being built, made writable first: a message that was already built or shared
     * is copied before any field of it is changed.
     */
    public final M mutableInstance() {
        // copyOnWrite is the library step that clones the instance if it is shared, so earlier
        // built messages stay unchanged.
        copyOnWrite();
        return instance;
    }

    /** Appends the samples to a {@link SensorSetProto} under construction. */
    public final MessageBuilder<M> addAllSensors(Iterable<? extends TemperatureSampleProto> values) {
        // M is not checked against SensorSetProto, so calling this on a builder of another message
        // throws ClassCastException.
        SensorSetProto set = (SensorSetProto) (Object) mutableInstance();
        // A list shared with a built message is not modifiable. It is replaced by a modifiable
        // copy with 10 spare slots, so 3 existing sensors give capacity 13.
        if (!set.sensors.isModifiable()) {
            set.sensors = set.sensors.mutableCopyWithCapacity(set.sensors.size() + 10);
        }
        // Appends in iteration order after the existing sensors.
        addAll(values, set.sensors);
        return this;
    }
}
