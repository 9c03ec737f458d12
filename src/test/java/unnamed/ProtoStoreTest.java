/*
 * Round-trips settings messages through ProtoStore on the Robolectric application context. A
 * message written with update is read back by a fresh store on the same file name. A store whose
 * file is absent reads the default instance it was given. An update whose function throws leaves
 * the stored value as it was. Every update and read is joined with get, so each step finishes
 * before the next one starts.
 */
package unnamed;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtoStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The default instance is the fallback for both stores, and the update function ignores the
     * old value and returns message whole. Because the write is joined before a second store
     * reads, equality shows the value went to the file rather than staying in one store's memory.
     */
    private <T extends GeneratedMessageLite<T, MessageBuilder<T>>> T keptAcrossNewStore(String file, T message) throws Exception {
        T defaults = message.getDefaultInstanceForType();
        new ProtoStore<>(context, file, defaults).update(old -> message, directExecutor()).get();
        return new ProtoStore<>(context, file, defaults).read().get();
    }

    @Test
    public void eachKindOfMessageIsKeptAcrossANewStoreInstance() throws Exception {
        MessageBuilder sample = TemperatureSampleProto.newBuilder();
        TemperatureSampleProto s = (TemperatureSampleProto) sample.mutableInstance();
        // The fields are set directly on the builder's mutable instance, so the sample.build()
        // call inside the history list carries them.
        s.version |= 7;
        s.temperature = 36.6f;
        s.timestamp = Timestamp.newBuilder().setSeconds(1700000000L).setNanos(5).build();
        s.ageGroup = 2;
        SensorSetProto history = (SensorSetProto) SensorSetProto.newBuilder()
                .addAllSensors(Arrays.asList((TemperatureSampleProto) sample.build())).build();
        // The functions apply innermost first: resetAttemptCount on the default instance, then the
        // history setter, then the int setter with 4. Each takes a message and returns one, so the
        // result holds both the history and the value 4.
        BtsSettingsProto settings = (BtsSettingsProto) new IntFieldSetter(4).apply(
                new HistoryFieldSetter(history).apply(SettingsFieldFunction.resetAttemptCount.apply(BtsSettingsProto.DEFAULT_INSTANCE)));
        BtsSettingsProto keptSettings = keptAcrossNewStore("bts.pb", settings);
        assertEquals(settings, keptSettings);
        // The nested timestamp is checked on its own to show that a message two levels deep
        // survives the file, not only top-level equality.
        assertEquals(1700000000L, keptSettings.history.sensors.get(0).timestamp.getSeconds());

        FlagSettings flags = (FlagSettings) new BooleanFieldSetter(true, 0).apply(
                SettingsFieldFunction.setInstructionsCompleted.apply(FlagSettings.DEFAULT_INSTANCE));
        assertEquals(flags, keptAcrossNewStore("flags.pb", flags));
    }

    @Test
    public void aStoreWithoutItsFileReadsTheDefaults() throws Exception {
        // assertSame rather than assertEquals: with no file, read yields the very default instance
        // passed to the constructor.
        assertSame(FlagSettings.DEFAULT_INSTANCE,
                new ProtoStore<>(context, "none.pb", FlagSettings.DEFAULT_INSTANCE).read().get());
        ProtoStore<BtsSettingsProto> settings = new ProtoStore<>(context, "none2.pb", BtsSettingsProto.DEFAULT_INSTANCE);
        // Both wrappers fall back to field defaults on an empty store: StoreField reads 0, and
        // ResultSource.load yields the default SensorSetProto instance itself.
        assertEquals(0, (int) new StoreField(settings).read().get());
        assertSame(SensorSetProto.DEFAULT_INSTANCE, new ResultSource(settings).load().get());
    }

    @Test
    public void aFailedUpdateKeepsWhatWasStored() throws Exception {
        ProtoStore<BtsSettingsProto> store = new ProtoStore<>(context, "bts.pb", BtsSettingsProto.DEFAULT_INSTANCE);
        store.update(new IntFieldSetter(2), directExecutor()).get();
        try {
            // HistoryFieldSetter(null) fails inside update, and the failure reaches the caller as
            // an ExecutionException from get whose cause is a NullPointerException.
            store.update(new HistoryFieldSetter(null), directExecutor()).get();
            // Reached only if the failing update completed normally.
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
        // A fresh store on the same file still reads 2, so the failed update wrote nothing over
        // the earlier value.
        ProtoStore<BtsSettingsProto> reopened = new ProtoStore<>(context, "bts.pb", BtsSettingsProto.DEFAULT_INSTANCE);
        assertEquals(2, (int) new StoreField(reopened).read().get());
    }
}
