/*
 * Number that keeps its text exactly as given and parses it again on each conversion; equality and
 * hashing use the text, so "1.0" and "1" are not equal. Java serialization writes a BigDecimal in
 * its place.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    /**
     * Serialization calls this and stores a BigDecimal, so text that BigDecimal cannot parse
     * throws NumberFormatException at write time.
     */
    private Object writeReplace() {
        return new BigDecimal(this.value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        StringNumber o = (StringNumber) obj;
        if (this.value == o.value || this.value.equals(o.value)) {
            return true;
        }
        return false;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public int intValue() {
        // Falls back in steps: an int parse, then a long parse truncated to its low 32 bits, then
        // BigDecimal, so "4294967297" gives 1 and "2.9" gives 2.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        // "2.9" fails Long.parseLong and yields 2 through BigDecimal; text that is not a number at
        // all throws NumberFormatException.
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}
