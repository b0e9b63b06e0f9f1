/*
 * Compares ImmutableList with ArrayList behaviour and checks its index and mutation rules, then
 * tests a persistent red-black tree built from TreeNode. The list tests use one five-element list
 * with a repeated "b". The tree test inserts, overwrites and removes keys, rebuilding the root
 * after each step, then checks order, extremes, stored values and equal black counts on every
 * path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class CollectionsTest {

    private static final Comparator<Object> ORDER = Comparator.comparing(o -> (Integer) o);

    private static ImmutableList list() {
        return ImmutableList.copyOfNonNull(new Object[] {"a", "b", "c", "b", "d"});
    }

    @Test
    public void copyAnswersLikeAnArrayList() {
        ImmutableList list = list();
        List<String> same = new ArrayList<>(Arrays.asList("a", "b", "c", "b", "d"));
        assertEquals("c", list.get(2));
        assertEquals(1, list.indexOf("b"));
        assertEquals(3, list.lastIndexOf("b"));
        assertEquals(-1, list.indexOf("x"));
        assertTrue(list.contains("d"));
        assertFalse(list.contains(null));
        assertTrue(list.equals(same) && same.equals(list));
        assertFalse(list.equals(same.subList(0, 4)));
        assertEquals(same.hashCode(), list.hashCode());
        assertEquals(Arrays.asList("b", "c"), list.subList(1, 3));
        // reverse gives d,b,c,b,a, and its sublist 2..4 is c,b, so the view maps indexes through
        // the reversal.
        assertEquals(Arrays.asList("d", "b", "c", "b", "a"), list.reverse());
        assertEquals(Arrays.asList("c", "b"), list.reverse().subList(2, 4));
        // Starting at 2 puts the cursor between "b" and "c": previousIndex is 1, next returns "c",
        // and two previous calls walk back to "b", which leaves nextIndex at 1.
        ListIterator it = list.listIterator(2);
        assertEquals(1, it.previousIndex());
        assertEquals("c", it.next());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertEquals(1, it.nextIndex());
    }

    @Test
    public void nullElementIsRejectedWithItsIndex() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ImmutableList.copyOfNonNull(new Object[] {"a", "b", null}));
        assertEquals("at index 2", e.getMessage());
    }

    @Test
    public void emptyListIteratesWhenLoadedFirst() throws Exception {
        // A loader with a null parent and only the compiled classes loads ArrayImmutableList
        // afresh, so EMPTY is built with that class loaded first, before any other test has
        // touched it.
        ClassLoader fresh = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL()}, null);
        Object empty = Class.forName("unnamed.ArrayImmutableList", true, fresh).getField("EMPTY").get(null);
        assertFalse(((Iterator) empty.getClass().getMethod("iterator").invoke(empty)).hasNext());
    }

    @Test
    public void badIndexOrRangeIsRejected() {
        ImmutableList list = list();
        // With size 5 an iterator may start at 5 but not at 6.
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(6));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 6));
        // The 1..3 view holds two elements, so index 2 fails even though the backing list has one
        // there.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 3).get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.reverse().get(-1));
        assertSame(ArrayImmutableList.EMPTY, list.subList(2, 2));
    }

    @Test
    public void mutationIsRejected() {
        ImmutableList list = list();
        assertThrows(UnsupportedOperationException.class, () -> list.add("e"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "e"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> list.clear());
        assertThrows(UnsupportedOperationException.class, () -> list.iterator().remove());
        assertThrows(UnsupportedOperationException.class, () -> list.listIterator(1).set("e"));
    }

    @Test
    public void redBlackTreeStaysSortedAndBalanced() {
        TreeNode root = EmptyNode.INSTANCE;
        int[] keys = {50, 20, 80, 10, 30, 70, 90, 5, 15, 25, 35, 60, 75, 85, 95, 1, 40, 65};
        for (int k : keys) {
            // Each insert and remove returns a new root that replaces the old one.
            // replace(NodeColor.BLACK, null, null) is applied to every such root before the next
            // step.
            root = root.insert(k, "v" + k, ORDER).replace(NodeColor.BLACK, null, null);
        }
        // Inserting an existing key replaces its value: later, find sees "new" for 30, and the
        // traversal still holds a single 30.
        root = root.insert(30, "new", ORDER).replace(NodeColor.BLACK, null, null);
        // 99 was never inserted, so removing it must leave the keys as they were.
        for (int k : new int[] {50, 1, 85, 20, 99}) {
            root = root.remove(k, ORDER).replace(NodeColor.BLACK, null, null);
            // Checked after every removal, so an imbalance from any single step fails the test.
            blackHeight(root);
        }
        List<Object> inOrder = new ArrayList<>();
        walk(root, inOrder);
        assertEquals(Arrays.asList(5, 10, 15, 25, 30, 35, 40, 60, 65, 70, 75, 80, 90, 95), inOrder);
        assertEquals(5, root.getMinNode().getKey());
        assertEquals(95, root.getMaxNode().getKey());
        assertEquals("new", find(root, 30));
        assertEquals("v35", find(root, 35));
    }

    private static void walk(TreeNode node, List<Object> keys) {
        if (!node.isEmpty()) {
            walk(node.getLeft(), keys);
            keys.add(node.getKey());
            walk(node.getRight(), keys);
        }
    }

    /**
     * Binary-search descent; a missing key ends at an empty node and returns that node's value.
     */
    private static Object find(TreeNode node, int key) {
        while (!node.isEmpty() && !node.getKey().equals(key)) {
            node = key < (Integer) node.getKey() ? node.getLeft() : node.getRight();
        }
        return node.getValue();
    }

    /**
     * Counts black nodes per root-to-leaf path, with empty leaves counting as 1 and red nodes as
     * 0. It fails as soon as a left count differs from a right count.
     */
    private static int blackHeight(TreeNode node) {
        if (node.isEmpty()) {
            return 1;
        }
        int left = blackHeight(node.getLeft());
        assertEquals(left, blackHeight(node.getRight()));
        return left + (node.isRed() ? 0 : 1);
    }
}
