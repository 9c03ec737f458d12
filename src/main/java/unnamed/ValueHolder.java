/*
 * Only carries a store reference in a public final field; it reads and writes nothing itself.
 */
package unnamed;

/** Gives the how-to-measure dialog the FlagSettings store it marks as shown. */
public final class ValueHolder {
    public final ProtoStore<FlagSettings> value;

    public ValueHolder(ProtoStore<FlagSettings> value) {
        this.value = value;
    }
}
