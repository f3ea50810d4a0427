/*
 * Small helpers: firstNonNull returns the first of two values that is not null, and ToStringHelper
 * renders a class name and a linked chain of optionally named values, for example as "Point{x=1,
 * [2, 3]}".
 */
package util;

import java.util.Arrays;

public final class Helpers {

    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        // If both values are null this throws, so the method never returns null.
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    public static final class ToStringHelper {

        public final String className;
        public final ValueNode head = new ValueNode();
        /**
         * head is a sentinel whose own name and value are never printed; the chain starts at
         * head.next, and tail starts at head so an empty helper prints just "Name{}".
         */
        public ValueNode tail = head;


        public ToStringHelper(String className) {
            this.className = className;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(32);
            builder.append(className).append('{');
            String separator = "";
            for (ValueNode current = head.next; current != null; current = current.next) {
                Object value = current.value;
                boolean condition = (current instanceof LinkedValueNode);
                builder.append(separator);
                // A node without a name prints its value alone, with no "=".
                if (current.name != null) {
                    builder.append(current.name).append('=');
                }
                if (value != null && value.getClass().isArray()) {
                    // deepToString wraps the array in brackets, which are cut off here
                    String arrayString = Arrays.deepToString(new Object[]{value});
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }
                // The separator is empty before the first entry and ", " after it, so no leading
                // comma is printed.
                separator = ", ";
            }
            builder.append('}');
            return builder.toString();
        }

        public static class ValueNode {
            public String name;
            public Object value;
            public ValueNode next;
        }

        public static final class LinkedValueNode extends ValueNode {

        }
    }
}
