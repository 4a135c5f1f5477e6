/*
 * Holds the answer of CallDatabase.findAnswer: status is the bwDB type of the matched entry and
 * who its stored name, or status 0 and an empty who when nothing matched.
 */
package app.calls;

import x8.e_2;

public final class LookupResult {

    public final int status;
    public final String who;

    public LookupResult(int status, String who) {
        this.status = status;
        this.who = who;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LookupResult)) {
            return false;
        }
        LookupResult other = (LookupResult) o;
        if (this.status != other.status) {
            return false;
        }
        return e_2.a(this.who, other.who);
    }

    @Override
    public final int hashCode() {
        Integer boxedStatus = Integer.valueOf(this.status);
        // Calls who.hashCode directly, so who must not be null when this is used.
        return this.who.hashCode() + (boxedStatus.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BwAnswer(status=" + this.status + ", who=" + this.who + ")";
    }
}
