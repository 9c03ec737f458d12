/*
 * Collects mostly static helpers that other code calls directly. They decode unknown
 * protobuf-style fields from a CodedInput into an UnknownFieldSet, recursing for groups, and
 * resolve dependency-injection entry points from an Android Context or a component holder. They
 * also cover checked long arithmetic, rounding integer division, Timestamp-to-Instant conversion,
 * UTF-8 byte checks, and future and executor helpers. Other groups handle map, extension and
 * unknown fields of generated messages, log levels and tags, byte escaping, and choosing a logging
 * backend by reflection. The few instance methods return fixed defaults or do nothing, and
 * CloseablePlatform and NoOpPlatform extend the class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.common.flogger.backend.google.GooglePlatform;
import com.google.common.flogger.backend.system.DefaultPlatform;

import j$.time.Instant;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

public class Platform {
    public static Thread thread;

    public Platform() {}

    public Platform(char[] chars) {}

    /**
     * UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed Java bytes. This is
     * therefore true for every ASCII or lead byte and false for every continuation byte.
     */
    public static boolean isNonTrailByte(byte v) {
        return v > -65;
    }
    /**
     * Reads one field whose tag the caller has already consumed into input.lastTag and stores it
     * in unknownFields, which must be an UnknownFieldSet. Returns true after storing a field and
     * false on an end-group tag, which is how a group loop learns to stop; an unrecognised wire
     * type throws.
     */
    public final boolean parseField(Object unknownFields, CodedInput input) throws IOException {
        int tag = input.lastTag;
        int fieldNumber = WireTags.getFieldNumber(tag);
        switch (WireTags.getWireType(tag)) {
            case 0 -> {
                putLong(unknownFields, fieldNumber, input.readInt64());
                return true;
            }
            case 1 -> {
                Long value = input.readFixed64();
                ((UnknownFieldSet) unknownFields).storeField(WireTags.makeTag(fieldNumber, 1), value);
                return true;
            }
            case 2 -> {
                putBytes(unknownFields, fieldNumber, input.readBytes());
                return true;
            }
            // Wire type 3 starts a group: its fields are parsed recursively into a fresh
            // UnknownFieldSet, which is then stored under this field number.
            case 3 -> {
                int endtag = WireTags.makeTag(fieldNumber, 4);
                UnknownFieldSet subFields = UnknownFieldSet.newInstance();
                while (true) {
                    int nextTag = input.readTag();
                    // The loop ends when readTag reports Integer.MAX_VALUE or when a nested
                    // parseField returns false at an end-group tag; otherwise it keeps recursing
                    // on sub-fields.
                    if ((nextTag == Integer.MAX_VALUE) || (!parseField(subFields, input))) {
                        break;
                    }
                }
                // Whatever stopped the loop must be the end-group tag for this same field number;
                // another field's end tag, or any other stop, throws instead of storing a partial
                // group.
                if (endtag != input.lastTag) {
                    throw InvalidProtoException.invalidEndTag();
                } else {
                    subFields.makeImmutable();
                    ((UnknownFieldSet) unknownFields).storeField(WireTags.makeTag(fieldNumber, 3), subFields);
                    return true;
                }
            }
            // Wire type 4 ends a group; returning false hands control back to the case 3 loop,
            // which then checks the tag.
            case 4 -> {
                return false;
            }
            case 5 -> {
                Integer value = input.readFixed32();
                ((UnknownFieldSet) unknownFields).storeField(WireTags.makeTag(fieldNumber, 5), value);
                return true;
            }
        }
        throw InvalidProtoException.invalidWireType();
    }
    /**
     * putBytes and putLong store under tags built with wire types 2 and 0, the same types
     * parseField dispatches on.
     */
    public static void putBytes(Object unknownFields, int number, ByteSequence bytes) {
        ((UnknownFieldSet) unknownFields).storeField(WireTags.makeTag(number, 2), bytes);
    }
    public static void putLong(Object unknownFields, int number, long value) {
        ((UnknownFieldSet) unknownFields).storeField(WireTags.makeTag(number, 0), Long.valueOf(value));
    }
    /**
     * Default hooks, all overridable: an empty ScopeContext here, a no-op emit and
     * Comparators.DEFAULT.
     */
    public ScopeContext getDefaultContext() {
        return ScopeContexts.EMPTY;
    }
    public void emit(String s, Level level, boolean b) {}
    /**
     * Zero yields the shared empty list; any other size yields a new ArrayList of initial capacity
     * 1 whatever i is, which grows as elements are added.
     */
    public static List listOfSize(int i) {
        return (i == 0) ? Collections.emptyList() : new ArrayList(1);
    }
    /**
     * String.format runs only when the check fails, so a passing check does no formatting.
     */
    public static void checkState(boolean z, String str, Object... objArr) {if (!z) {throw new IllegalStateException(String.format(str, objArr));}}

    /**
     * Resolves FactoryEntryPoint through getEntryPoint, so globalComponent must be a
     * ViewModelProviderLookup or a ComponentManager. The result combines the bound key set, the
     * caller's non-null factory and the bound component builder.
     */
    public static ViewModelFactory createBinding(ViewModelHost globalComponent, ViewModelFactory handleFactoryModule) {
        FactoryEntryPoint bindingModule = (FactoryEntryPoint) getEntryPoint(globalComponent, FactoryEntryPoint.class);
        FactoryBindings bindingComponent = bindingModule.getFactoryBindings();
        checkNotNull(handleFactoryModule);
        ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder) bindingComponent.componentBuilder;
        return new KeyedViewModelFactory((Set) bindingComponent.keys, handleFactoryModule, componentBuilder);
    }
    /**
     * At most one flag may be bound, and two or more fail checkState. With none the method returns
     * true; with one it returns that Boolean, so binding false returns false.
     */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Object entryPoint = getEntryPointFromContext(context, ContextFixEntryPoint.class);
        Set bindings = ((ContextFixEntryPoint) entryPoint).getDisableContextFixFlags();
        CompactImmutableSet flags = (CompactImmutableSet) bindings;
        checkState(flags.elementCount <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (bindings.isEmpty()) {
            return true;
        }
        return (Boolean) flags.elementIterator().next();
    }
    /**
     * throw null raises a NullPointerException with no message.
     */
    public static void checkNotNull(Object obj) {if (obj == null) {throw null;}}
    /**
     * The entry point is looked up on the Application behind context, not on context itself.
     */
    public static Object getEntryPointFromContext(Context context, Class entryPointClass) {
        // getClass() forces a NullPointerException for a null context before any lookup.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        Application application;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            // Unwrap the context until the Application is found.
            Context baseContext = applicationContext;
            // Each ContextWrapper's base context is followed until an Application appears. A null
            // or non-wrapper context on the way throws IllegalStateException naming the starting
            // application context.
            do {
                if (!(baseContext instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: "
                            .concat(String.valueOf(String.valueOf(applicationContext))));
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            } while (!(baseContext instanceof Application));
            application = (Application) baseContext;
        }
        return getEntryPoint(application, entryPointClass);
    }
    /**
     * A ViewModelProviderLookup is cast straight to cls, and a ComponentManager is unwrapped
     * through generatedComponent() and resolved again, possibly several levels deep. Anything else
     * throws, and the final cast throws ClassCastException if the holder does not implement cls.
     */
    public static Object getEntryPoint(Object obj, Class cls) {
        boolean z;
        Annotation[] annotations;
        int i;
        if (!(obj instanceof ViewModelProviderLookup)) {
            if ((obj instanceof ComponentManager)) {
                return getEntryPoint(((ComponentManager)obj).generatedComponent(), cls);
            } else {
                String str = String.format("Given component holder %s does not implement %s or %s", obj.getClass(), ViewModelProviderLookup.class, ComponentManager.class);
                throw new IllegalStateException(str);
            }
        }
        // For a SingletonTestComponent, cls is scanned for an annotation whose canonical name is
        // dagger.hilt.android.EarlyEntryPoint, and finding one fails checkState.
        if ((obj instanceof SingletonTestComponent)) {
            z = false;
            annotations = cls.getAnnotations();
            i = 0;
            while (true) {
                if (i < annotations.length) {
                    if (annotations[i].annotationType().getCanonicalName().contentEquals("dagger.hilt.android.EarlyEntryPoint")) {
                        z = true;
                        break;
                    }
                    i += 1;
                } else {
                    break;
                }
            }
            checkState(!z, "Interface, %s, annotated with @EarlyEntryPoint should be called with EarlyEntryPoints.get() rather than EntryPoints.get()", cls.getCanonicalName());
        }
        return cls.cast(obj);
    }
    /**
     * Keeps the six payload bits a UTF-8 continuation byte carries; for example 0x9F gives 31.
     */
    public static int lowSixBits(byte value) {return value & 63;}
    /**
     * Bytes 0 to 127 are non-negative as signed bytes, so the sign alone identifies ASCII.
     */
    public static boolean isAsciiByte(byte value) {return value >= 0;}
    /**
     * Normalises the value to seconds plus nanos in 0 to 999999999. It then rebuilds a Timestamp
     * from them, validates it with TimestampChecks and converts it to an Instant.
     */
    public static Instant toInstant(Timestamp timestamp) {
        long seconds;
        int nanos;
        seconds = timestamp.seconds;
        nanos = timestamp.nanos;
        // Whole seconds held in nanos are carried into seconds with an overflow check. For seconds
        // 5 and nanos -1500000000, integer division carries -1, leaving seconds 4 and nanos
        // -500000000.
        if (nanos <= -1000000000 || nanos >= 1000000000) {
            seconds = Platform.checkedAdd(seconds, nanos / 1000000000);
            nanos %= 1000000000;
        }
        // Java's % keeps the dividend's sign, so a negative remainder borrows one second.
        // Continuing the example, nanos becomes 500000000 and seconds 3, still 3.5 seconds in
        // total.
        if (nanos < 0) {
            nanos += 1000000000;
            long decremented = seconds - 1;
            // Subtracting 1 can only wrap at Long.MIN_VALUE; the check passes when the sign is
            // unchanged or seconds is non-negative.
            Platform.checkNoOverflow((seconds ^ decremented) >= 0 | (1L ^ seconds) >= 0, "checkedSubtract", seconds, 1);
            seconds = decremented;
        }
        MessageBuilder builder = Timestamp.defaultInstance.toBuilder();
        // copyOnWrite runs before each field write whenever the builder's instance is not mutable,
        // so that the writes target a mutable instance.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessage message = builder.instance;
        ((Timestamp) message).seconds = seconds;
        if (!message.isMutable()) {
            builder.copyOnWrite();
        }
        ((Timestamp) builder.instance).nanos = nanos;
        timestamp = (Timestamp) builder.build();
        TimestampChecks.checkValid(timestamp);
        return Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos);
    }
    /**
     * Overflow is only possible when a and b share a sign and the sum's sign differs from a's. For
     * Long.MAX_VALUE + 1 both tests fail, and an ArithmeticException names checkedAdd and both
     * operands.
     */
    public static long checkedAdd(long a, long b) {
        boolean rs;
        long sum = a + b;
        if (((a ^ b) < 0) || ((a ^ sum) >= 0)) {
            rs = true;
        }
        else {
            rs = false;
        }
        checkNoOverflow(rs, "checkedAdd", a, b);
        return sum;
    }
    public static void checkNoOverflow(boolean b, String methodName, long a, long b1) {
        if (!b) {
            throw new ArithmeticException("overflow: "+methodName+"("+a+", "+b1+")");
        }
    }
    public static boolean isAsciiLetter(char c) {return 'a' <= c && c <= 'z' || 'A' <= c && c <= 'Z';}
    public Comparators getDefaultMeta() {
        return Comparators.DEFAULT;
    }
    /**
     * The cast sign-extends, so a negative byte such as -1 becomes U+FFFF, not 255.
     */
    public static void setCharFromByte(byte value, char[] arr, int index) {arr[index] = (char) value;}
    /**
     * Checks bytes 0 to endIndex - 1 against UTF-8 rules. Leads 0xC2 to 0xDF take one continuation
     * byte, 0xE0 to 0xEF take two and 0xF0 and above take three, with extra limits on the second
     * byte against overlong forms, surrogates and code points above U+10FFFF.
     */
    public static boolean isValidUtf8(byte[] arr, int endIndex) {
        int index;
        byte v;
        int subIndex;
        // Skip the leading ASCII run, then check each multi-byte sequence.
        for (index = 0; index < endIndex; index++) {
            if (arr[index] < 0) {
                break;
            }
        }
        while (index < endIndex) {
            byte b = arr[index];
            if (b < 0) {
                // For leads below 0xE0, a pair cut off by endIndex or a lead below 0xC2 fails;
                // that covers a stray continuation byte and the overlong 0xC0 and 0xC1.
                if (b < -32) {
                    if ((index + 1) < endIndex) {
                        if (b >= -62) {
                            subIndex = index + 2;
                            if (arr[index + 1] > -65) {
                                return false;
                            }
                            index = subIndex;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else if (b < -16) {
                    if ((index + 2) < endIndex) {
                        v = (arr[index + 1]);
                        // The second byte must be a continuation byte. After 0xE0 it must be at
                        // least 0xA0 (-96) to rule out overlong forms, and after 0xED below 0xA0
                        // to rule out surrogates.
                        if (v <= -65 && ((b != -32) || (v >= -96)) && ((b != -19) || (v < -96))) {
                            subIndex = index + 3;
                            if (arr[index + 2] > -65) {
                                return false;
                            }
                            index = subIndex;
                        } else {
                            return false;
                        }
                    } else {
                        // A three-byte sequence cut off by endIndex goes to
                        // Utf8State.incompleteStateFor, and the array is accepted only if that
                        // returns 0; the four-byte case below does the same.
                        index = Utf8State.incompleteStateFor(arr, index + 1, endIndex);
                        return index == 0;
                    }
                } else {
                    if ((index + 3) < endIndex) {
                        v = (arr[index + 1]);
                        if (v <= -65) {
                            // The shift test folds the lead's low bits and the second byte into
                            // one int whose top bits must be zero. Lead 0xF0 with second 0x80
                            // gives (0 - 128 + 112) >> 30 = -1, an overlong form, and lead 0xF4
                            // with second 0x90 gives 2^30 >> 30 = 1, beyond U+10FFFF; both are
                            // rejected.
                            if (!((((b << 28) + v + 112) >> 30) != 0) && (arr[index + 2] <= -65)) {
                                if (arr[index + 3] <= -65) {
                                    index += 4;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }else {
                            return false;
                        }

                    } else {
                        index = Utf8State.incompleteStateFor(arr, index + 1, endIndex);
                        return index == 0;
                    }
                }
            } else {
                index++;
            }
        }
        return true;
    }
    /**
     * Only an InterruptedException re-sets the current thread's interrupt flag; other throwables
     * leave it unchanged.
     */
    public static void restoreInterrupt(Throwable t) {
        if (t instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }
    public static Executor newSequentialExecutor(Executor executor) {
        SequentialExecutor delegateAdapter = new SequentialExecutor(executor);
        return delegateAdapter;
    }
    /**
     * getClass() rejects a null executor. DirectExecutor.INSTANCE is returned unwrapped, and any
     * other executor is wrapped together with future in a RejectionPropagatingExecutor.
     */
    public static Executor newLimitedExecutor(Executor executor, AbstractListenableFuture future) {
        executor.getClass();
        if (executor != DirectExecutor.INSTANCE) {
            return new RejectionPropagatingExecutor(executor, future); 
        }
        return executor;
     }
    /**
     * The task itself is the returned future. If execute throws, the exception reaches the caller
     * and no future is returned.
     */
    public static ListenableFuture submitAsync(AsyncCallable async, Executor executor) {
        TrustedFutureTask task = TrustedFutureTask.create(async);
        executor.execute(task);
        return task;
     }
    /**
     * The futures are copied into a FrozenList at call time and combined with allMustSucceed set
     * to true.
     */
    public static ListFuture allAsList(Iterable futures) {
        FrozenList builder = FrozenList.copyOf(futures);
        boolean allMustSucceed = true;
        ListFuture future = new ListFuture(allMustSucceed, builder);
        return future;     
    }
    /**
     * Reuses the shared CancelledFuture.instance when it is set, and otherwise allocates a new
     * one.
     */
    public static ListenableFuture cancelledFuture() {
        CancelledFuture localCancellation = CancelledFuture.instance;
        if (localCancellation != null) {
            return localCancellation;
        }
        return new CancelledFuture();
    }
    public static ListenableFuture immediateFailedFuture(Throwable throwable) {
        ListenableFuture future = new FailedFuture(throwable);
        return future;
    }
    /**
     * A null value maps to the shared ImmediateFuture.NULL instead of a new object.
     */
    public static ListenableFuture immediateFuture(Object value) {
        if (value == null) {
            return ImmediateFuture.NULL;
        }
        ListenableFuture future = new ImmediateFuture(value);
        return future;
    }
    /**
     * An already-done delegate is returned as is. Otherwise the NonCancellingFuture is registered
     * as a listener on the delegate, run through DirectExecutor.INSTANCE, and returned in its
     * place.
     */
    public static ListenableFuture wrapInterruptible(ListenableFuture delegate) {
        if (delegate.isDone()) {
            return delegate;
        }

        NonCancellingFuture future = new NonCancellingFuture(delegate);
        delegate.addListener(future, DirectExecutor.INSTANCE);
        return future;
    }
    /**
     * Precondition: the future must already be done, or IllegalStateException is thrown; the value
     * is then read through FutureValues.getUninterruptibly.
     */
    public static Object getDone(Future future) {
        boolean ds = future.isDone();
        if (!ds) {
            throw new IllegalStateException(LenientFormatter.format("Future was expected to be done: %s", future));
        }
        return FutureValues.getUninterruptibly(future);
    }
    /**
     * The callback is wrapped in a CallbackListener that the future runs on exec once it
     * completes.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor exec) {
        CallbackListener onDoneCallback = new CallbackListener(future, callback, 0);
        future.addListener(onDoneCallback, exec);
    }
    /**
     * An AbstractListenableFuture handles propagation itself through propagateCancellationTo. For
     * any other type the check happens once, at call time: a null valueFuture does nothing, and a
     * cancelled one cancels delegateFuture without interrupting it.
     */
    public static void propagateCancel(ListenableFuture valueFuture, Future delegateFuture) {
        if (valueFuture instanceof AbstractListenableFuture) {
            ((AbstractListenableFuture) valueFuture).propagateCancellationTo(delegateFuture);
            return;
        } else {
            boolean isValueFutureNull = valueFuture == null;
            if (!isValueFutureNull && valueFuture.isCancelled() && delegateFuture != null) {
                delegateFuture.cancel(false);
                return;
            }
        }
    }
    /**
     * Never returns normally: the cast throws ClassCastException for a non-Platform argument, and
     * throw null raises NullPointerException otherwise.
     */
    public static MapEntryMetadata castAndThrow(Object other) {
        Platform platform = (Platform) other;
        throw null;
    }
    /**
     * Each call returns a new mutable copy of MutableMapField.EMPTY.
     */
    public static Object emptyMap() {
        return MutableMapField.EMPTY.mutableCopy();
    }
    /**
     * Returns destination untouched when source is empty. Otherwise an immutable destination is
     * replaced by a mutable copy before putAll, so callers must keep the returned object rather
     * than destination.
     */
    public static Object mergeMaps(Object destination, Object source) {
        MutableMapField entryList = (MutableMapField) destination;
        MutableMapField sourceEntryList = (MutableMapField) source;
        if (!sourceEntryList.isEmpty()) {
            if (!entryList.isMutable) {
                entryList = entryList.mutableCopy();
            }
            entryList.ensureMutable();
            if (!sourceEntryList.isEmpty()) {
                entryList.putAll(sourceEntryList);
            }
        }
        return entryList;
    }
    /**
     * The entry size is the key encoded as field 1 plus the value as field 2, the same numbering
     * writeMessage uses.
     */
    public static int computeMessageSize(MapEntryMetadata context, Object key, Object value) {
        FieldType keyMeta = context.keyType;
        int keyLength = FieldSet.computeElementSize(1, key);
        FieldType valueMeta = context.valueType;
        int valueLength = FieldSet.computeElementSize(2, value);
        return keyLength + valueLength;
    }
    public static void writeMessage(CodedStream stream, MapEntryMetadata context, Object key, Object value) {
        FieldType keyMeta = context.keyType;
        FieldSet.writeElement(stream, 1, key);
        FieldType valueMeta = context.valueType;
        FieldSet.writeElement(stream, 2, value);
    }
    public static FieldSet getFieldSet(Object extensionFields) {
        return ((ExtendableMessage) extensionFields).extensions;
    }
    /**
     * An immutable FieldSet is replaced on the message by its clone, and whatever the message then
     * holds is returned, so later calls see the same replacement.
     */
    public static FieldSet getMutableFieldSet(Object extensionFields) {
        FieldSet update;
        ExtendableMessage extendedFields = (ExtendableMessage) extensionFields;
        update = extendedFields.extensions;
        if (update.isImmutable) {
            extendedFields.extensions = update.clone();
        }
        return extendedFields.extensions;
    }
    public static void makeFieldSetImmutable(Object obj) {
        getFieldSet(obj).makeImmutable();
    }
    /**
     * Maps java.util.logging levels to 2 through 6 by threshold. CONFIG (700) is below INFO (800)
     * but at least FINE (500), so it maps to 3; anything below FINE, such as FINER, maps to 2.
     */
    public static int toLogLevelValue(Level level2) {
        int level = level2.intValue();
        if (level >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (level >= Level.WARNING.intValue()) {
            return 5;
        }
        if (level >= Level.INFO.intValue()) {
            return 4;
        }
        if (level >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }
    /**
     * Tags over 23 characters keep only the text after the last '.' or '$', and the result is then
     * cut to 23 characters either way. For example, a.b.c.SomeVeryLongClassName$Inner becomes
     * Inner, while a 30-character name with no separator keeps its first 23.
     */
    public static String truncateTag(String tag) {
        if (tag.length() > 23) {
            int lastDotIndex = -1;
            int length = tag.length();
            int i = length - 1;
            while (i >= 0) {
                char letter = tag.charAt(i);
                if (letter == '.' || letter == '$') {
                    lastDotIndex = i;
                    break;
                }
                i--;
            }
            tag = tag.substring(lastDotIndex + 1);
        }
        tag = "".concat(tag);
        int truncatedLength = Math.min(tag.length(), 23);
        return tag.substring(0, truncatedLength);
    }
    /**
     * Sums element hash codes, counting null as 0; int overflow wraps, and the result does not
     * depend on iteration order.
     */
    public static int hashAll(Set set) {
        int hashSum = 0;
        for (Object obj : set) {
            hashSum += obj != null ? obj.hashCode() : 0;
        }
        return hashSum;
    }
    /**
     * An empty argument gives the shared empty list; otherwise the result is a FloatListView over
     * indices 0 to length of values.
     */
    public static List asList(float... values) {
        int length = values.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        return new FloatListView(values, 0, length);
    }
    /**
     * Searches start inclusive to end exclusive with ==, so NaN is never found and 0.0 matches
     * -0.0; -1 means no match.
     */
    public static int indexOf(float[] array, float other, int start, int end) {
        int i = start;
        while (i < end) {
            if (array[i] == other) {
                return i;
            }
            i++;
        }
        return -1;
    }
    /**
     * Divides a by b and rounds the quotient by mode; mode.getClass() rejects a null mode.
     */
    public static int divide(int a, int b, RoundingMode mode) {
        mode.getClass();
        if (b == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java's / truncates toward zero and rem takes a's sign. An exact division returns at
        // once, so the switch below only sees non-zero remainders.
        int div = a / b;
        int rem = a - (b * div);
        if (rem == 0) {
            return div;
        } 

        // signum is 1 when a and b share a sign and -1 otherwise, the direction that rounding away
        // from zero moves div. For a = -7, b = 2: div is -3, rem is -1 and signum is -1, so FLOOR
        // and UP give -4, while CEILING and DOWN give -3.
        int signum = 1 | ((a ^ b) >> (Integer.SIZE - 1));
        return switch (mode) {
            case UNNECESSARY -> {
                // rem is never zero here, so UNNECESSARY always throws on reaching this case.
                checkRoundingNecessary(rem == 0);
                yield div;
            } 
            case DOWN -> div;
            case UP -> div + signum;
            case CEILING -> {
                if (signum > 0) {
                    yield div + signum;
                }
                yield div;
            }
            case FLOOR -> {
                if (signum < 0) {
                    yield div + signum;
                }
                yield div;
            } case HALF_DOWN, HALF_UP, HALF_EVEN -> {
                // For -7 / 2, absRem 1 and |b| 2 give 0, exactly half. HALF_UP gives -4, HALF_EVEN
                // also gives -4 because -3 is odd, and HALF_DOWN keeps -3.
                int absRem = Math.abs(rem);
                int cmpRemToHalfDivisor = absRem - (Math.abs(b) - absRem);
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(b) / 2).
                if (cmpRemToHalfDivisor == 0) { 
                    // exactly on the half mark
                    if (mode == RoundingMode.HALF_UP || ((mode == RoundingMode.HALF_EVEN) & ((div & 1) != 0))) {
                        yield div + signum;
                    }
                    yield div;
                }
                if (cmpRemToHalfDivisor > 0) { // closer to the UP value
                    yield div + signum;
                }
                yield div;               
            }
            default -> throw new AssertionError();
        };
    }
    public static void checkRoundingNecessary(boolean condition) {if (!condition) {throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");}}
    /**
     * Uses the canonical path's parent, so a root path with no parent returns at once. The
     * isDirectory check accepts directories that already existed and throws only if none is there
     * afterwards.
     */
    public static void createParentDirs(File file) throws IOException{
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null) {
            return;
        }
        parent.mkdirs();
        if (!parent.isDirectory()) {
            throw new IOException("Unable to create parent directories of ".concat(file.toString()));
        }
    }
    public static void checkArgument(boolean expression, String errorMessageTemplate) {if (!expression) {throw new IllegalArgumentException(errorMessageTemplate);}}
    public static void checkNotNullWithMessage(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate.concat(" must not be null"));
        }
    }
    /**
     * prepareBytes is called on reader before arr is wrapped in an ArrayByteSequence.
     */
    public static ByteSequence wrapBytes(CodedStream reader, byte[] arr) {
        reader.prepareBytes();
        return new ArrayByteSequence(arr);
    }
    /**
     * The shared UnknownFieldSet.DEFAULT is never returned. When the message still holds it, a
     * fresh set is created and stored on the message first, so fields the caller adds do not go
     * into the shared default.
     */
    public static Object getMutableUnknownFields(Object obj) {
        UnknownFieldSet unknown = getUnknownFields(obj);
        if (unknown == UnknownFieldSet.DEFAULT) {
            unknown = UnknownFieldSet.newInstance();
            setUnknownFields(obj, unknown);
        }
        return unknown;
    }
    public static UnknownFieldSet getUnknownFields(Object message) {return ((GeneratedMessage) message).unknownFields;}
    public static void setUnknownFields(Object message, UnknownFieldSet fields) {((GeneratedMessage) message).unknownFields = fields;}
    public static void makeUnknownFieldsImmutable(Object obj) {getUnknownFields(obj).makeImmutable();}
    /**
     * Produces a C-style escaped string. Quotes, backslash and common control bytes get letter
     * escapes, other bytes below 32 and byte 127 become a backslash and three octal digits, and
     * printable ASCII is copied.
     */
    public static String escapeBytes(ByteSequence input) {
        StringBuilder builder = new StringBuilder(input.size());
    
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case '\'' -> builder.append("\\'");
                case '\"' -> builder.append("\\\"");
                case '\\' -> builder.append("\\\\");
                case '\n' -> builder.append("\\n");
                case '\t' -> builder.append("\\t");
                case '\r' -> builder.append("\\r");
                case 7 -> builder.append("\\a");
                case 8 -> builder.append("\\b");
                case 11 -> builder.append("\\v");
                case 12 -> builder.append("\\f");
                default -> {
                    // Bytes are signed, so every byte from 0x80 up is negative and takes the octal
                    // path. Shifting and masking the sign-extended int still yields its three
                    // digits: -1 becomes \377 and 127 becomes \177.
                    if (b < 32 || b > 126) {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    } else {
                        builder.append((char) b);
                    }
                }
            }
        }
        return builder.toString();
    }
    // Tries each logging backend in turn and returns the first that can be created.
    public static BackendPlatform createPlatform() {
        // NoClassDefFoundError is caught along with the reflective exceptions, so a backend whose
        // classes are absent at run time falls through to the next. Any other throwable, such as a
        // failed cast, propagates.
        try {
            return (BackendPlatform) AppPlatform.class.getDeclaredConstructor().newInstance();
        } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            try {
                return (BackendPlatform) GooglePlatform.class.getDeclaredConstructor().newInstance();
            } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e1) {
                try {
                    return (BackendPlatform) DefaultPlatform.class.getDeclaredConstructor().newInstance();
                } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e2) {
                    // Reached only when all three backends fail, so callers must handle a null
                    // result.
                    return null;
                }
            }
        }
    }
}
