/*
 * Checks that GeneratorSequence yields the initial value, then applies the step function to each
 * previous value until it returns null. Each new iterator starts over from the initial supplier,
 * which the two passes over one sequence confirm.
 */
package app.sequence;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GeneratorSequenceTest {

    @Test
    public void yieldsInitialThenStepsUntilNullAndStartsOverForEachIterator() {
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, x -> x < 4 ? x + 1 : null);
        for (int pass = 0; pass < 2; pass++) {
            List<Integer> values = new ArrayList<>();
            Iterator<Integer> it = sequence.iterator();
            // Two next calls without hasNext in between show that next alone advances the
            // sequence.
            values.add(it.next());
            values.add(it.next());
            while (it.hasNext()) {
                values.add(it.next());
            }
            assertEquals(Arrays.asList(1, 2, 3, 4), values);
            // Once the step has returned null, next throws rather than returning null.
            assertThrows(NoSuchElementException.class, it::next);
        }
        // A null initial value gives an empty sequence.
        assertFalse(new GeneratorSequence<Integer>(() -> null, x -> x).iterator().hasNext());
    }
}
