/*
 * Tests three bitslice circuits that each read and overwrite words of one shared BitsliceState,
 * starting from random ints. Every expected value is computed after the circuit has run, so each
 * assertion relates final words to other final words.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/** Runs each circuit over random words and checks what its closing lines say of the final words. */
public class BitslicePermutationTest {

    private static BitsliceState filledState() throws IllegalAccessException {
        BitsliceState state = new BitsliceState();
        // The fixed seed 7 makes the words repeatable. setInt is applied to every declared field,
        // so each field of BitsliceState must be an int.
        Random random = new Random(7);
        for (Field field : BitsliceState.class.getDeclaredFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    @Test
    public void permuteEndsWithTheAndAndAndNotOfX39AndX31() throws Exception {
        BitsliceState state = filledState();
        BlockPermutation permutation = new BitslicePermutation(state);
        // The two arguments are null; the assertions read only the words in the state.
        permutation.permute(null, null);
        assertEquals(state.x39 & state.x31, state.x118);
        assertEquals(state.x39 & state.x31, state.x48);
        assertEquals(state.x39 & ~state.x31, state.x123);
        assertEquals(state.x39 & ~state.x31, state.x125);
    }

    @Test
    public void applyEndsWithTheW57AndW133Products() throws Exception {
        BitsliceState state = filledState();
        // The byte arrays are empty; only the state's w words are checked.
        new BitsliceWordPermutation(state).apply(new byte[0], new byte[0]);
        assertEquals(state.w0 & ~state.w16, state.w57);
        assertEquals(state.w0 ^ state.w32, state.w98);
        assertEquals(((state.w0 ^ state.w32 ^ state.w16) & state.w8) ^ state.w43, state.w133);
    }

    @Test
    public void secondCircuitEndsWithS81FromS18() throws Exception {
        BitsliceState state = filledState();
        BlockPermutation permutation = new BitslicePermutation2(state);
        permutation.permute(null, null);
        assertEquals((state.s159 | state.s24) ^ state.s86, state.s18);
        assertEquals(state.s18 ^ (state.s76 | (state.s155 ^ (state.s24 & ~state.s86))), state.s81);
    }
}
