/*
 * Checks Helpers.firstNonNull and the text Helpers.ToStringHelper builds from its linked list of
 * ValueNodes, which add() extends by hand.
 */
package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void firstNonNullPrefersTheFirstAndFailsOnlyWhenBothAreNull() {
        assertEquals("a", Helpers.firstNonNull("a", "b"));
        assertEquals("b", Helpers.firstNonNull(null, "b"));
        assertThrows(NullPointerException.class, () -> Helpers.firstNonNull(null, null));
    }

    @Test
    public void toStringHelperListsItsEntriesInOrder() {
        Helpers.ToStringHelper helper = new Helpers.ToStringHelper("Foo");
        assertEquals("Foo{}", helper.toString());
        add(helper, "a", 1);
        add(helper, null, 2);
        add(helper, "arr", new int[]{1, 2});
        add(helper, "n", null);
        // Worked: a null name prints only the value (2), an int array prints its elements as [1,
        // 2], and a null value prints as null.
        assertEquals("Foo{a=1, 2, arr=[1, 2], n=null}", helper.toString());
    }

    private static void add(Helpers.ToStringHelper helper, String name, Object value) {
        Helpers.ToStringHelper.ValueNode node = new Helpers.ToStringHelper.ValueNode();
        node.name = name;
        node.value = value;
        // Links the node after the current tail, then makes it the new tail, in one chained
        // assignment.
        helper.tail = helper.tail.next = node;
    }
}
