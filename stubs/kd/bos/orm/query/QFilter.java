// Host stand-in.
package kd.bos.orm.query;

import java.util.*;
import java.util.regex.Pattern;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ors = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter or(QFilter other) {
        ors.add(other);
        return this;
    }

    public boolean test(Map<String, Object> row) {
        Object actual = row.get(property);
        boolean met = switch (cp) {
            case QCP.equals -> Objects.equals(actual, value);
            // '%' is any run of characters; every other character is literal.
            case QCP.like -> Pattern.matches(Pattern.quote((String) value).replace("%", "\\E.*\\Q"), (String) actual);
            case QCP.in -> ((Collection<?>) value).contains(actual);
            default -> throw new IllegalArgumentException(cp);
        };
        return met || ors.stream().anyMatch(other -> other.test(row));
    }

    @Override
    public String toString() {
        return property + " " + cp + " " + value + (ors.isEmpty() ? "" : " or " + ors);
    }
}
