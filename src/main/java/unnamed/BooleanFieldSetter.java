package unnamed;

/**
 * Copy-and-set for firstFlag or thirdFlag, using the value fixed at construction. Each instance
 * always writes the same value.
 */
public final class BooleanFieldSetter implements caj {
    private final int mode;
    public final boolean enabled;

    public BooleanFieldSetter(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object a(Object argument) {
        switch (this.mode) {
            case 0 : { // 0
                FlagSettings settings = (FlagSettings) argument;
                cju builder = (cju) settings.a(5);
                builder.i(settings);
                if (!builder.a.s()) { builder.g(); }
                boolean value = this.enabled;
                FlagSettings current = (FlagSettings) builder.a;
                // Mode 0 writes thirdFlag with presence bit 4. Every other mode writes firstFlag
                // with bit 1.
                current.presenceBits = current.presenceBits | 4;
                current.thirdFlag = value;
                cjx result = (FlagSettings) builder.c();
                return result;
            }
            default: { // 1
                FlagSettings settings = (FlagSettings) argument;
                cju builder = (cju) settings.a(5);
                builder.i(settings);
                if (!builder.a.s()) { builder.g(); }
                boolean value = this.enabled;
                FlagSettings current = (FlagSettings) builder.a;
                current.presenceBits = current.presenceBits | 1;
                current.firstFlag = value;
                cjx result = (FlagSettings) builder.c();
                return result;
            }
        }
    }
}
