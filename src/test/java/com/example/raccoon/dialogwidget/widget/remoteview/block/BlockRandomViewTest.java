/*
 * Draws from BlockRandomView.RandomRange.nextBetween 500 times with the bounds 1 and 3 in both
 * orders, then checks a one-value range and the full int range.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * The random tile's rule: a number between the two bounds, both included, in either order.
 */
public class BlockRandomViewTest {

    @Test
    public void numberStaysWithinBothBoundsInEitherOrder() {
        Set<Integer> seen = new HashSet<>();
        // With three equally likely values, the chance that 500 draws miss one is about 3 ×
        // (2/3)^500, which is negligible.
        for (int i = 0; i < 500; i++) {
            int forward = BlockRandomView.RandomRange.nextBetween(1, 3);
            int backward = BlockRandomView.RandomRange.nextBetween(3, 1);
            assertTrue(forward >= 1 && forward <= 3);
            assertTrue(backward >= 1 && backward <= 3);
            seen.add(forward);
        }
        // Both ends are drawn, not only the numbers between them.
        assertEquals(3, seen.size());
        // Equal bounds give that bound.
        assertEquals(7, BlockRandomView.RandomRange.nextBetween(7, 7));
        // The full range holds 2^32 values, more than an int can count, so this checks only that
        // the call returns a value without throwing.
        int wide = BlockRandomView.RandomRange.nextBetween(Integer.MIN_VALUE, Integer.MAX_VALUE);
        assertTrue(wide >= Integer.MIN_VALUE && wide <= Integer.MAX_VALUE);
    }
}
