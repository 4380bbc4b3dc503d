/*
 * Holds a single name. compareTo casts its argument to NamedItem and always returns 0, so every
 * pair compares as equal.
 */
package booster.cleaner.coolermaster.model;

public final class NamedItem implements Comparable{
    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final int compareTo(Object obj) {
        NamedItem item = (NamedItem) obj;
        double d = 0.0F;
        return d >= 0 ? d <= 0 ? 0 : 1 : -1;
    }
}
