/*
 * Pairs a type code with an af value and two asn states, plus a hasPayload flag; the constructors
 * differ only in how they fill these.
 */
package unnamed;

final class FragmentRecord {
    af fragment;
    asn currentState;
    boolean hasPayload;
    asn initialState;
    int size;
    int startIndex;
    int endIndex;
    int type;
    int flags;

    public FragmentRecord() {
    }

    public FragmentRecord(int type, af fragment) {
        this.type = type;
        this.fragment = fragment;
        this.hasPayload = false;
        asn s = asn.RESUMED;
        this.initialState = s;
        this.currentState = s;
    }

    /**
     * Uses type 10 and takes initialState from the fragment's Z field instead of RESUMED.
     */
    public FragmentRecord(af fragment, asn currentState) {
        this.type = 10;
        this.fragment = fragment;
        this.hasPayload = false;
        this.initialState = fragment.Z;
        this.currentState = currentState;
    }

    /**
     * Same as the two-argument form except that hasPayload is true.
     */
    public FragmentRecord(int type, af fragment, byte[] payload) {
        this.type = type;
        this.fragment = fragment;
        this.hasPayload = true;
        asn s = asn.RESUMED;
        this.initialState = s;
        this.currentState = s;
    }
}
