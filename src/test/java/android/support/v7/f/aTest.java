/*
 * Checks by reflection that the ID constants in two nested classes of a share one layout: sorted
 * by name, each ID has top byte 0x7F and a fixed type byte, and IDs rise strictly between fixed
 * ends. Runs of consecutive values break only where the tests expect, and spot checks pin single
 * IDs and numbered series.
 */
package android.support.v7.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/**
 * Reads the IDs by reflection: javac copies the constants into this class if they are named
 * directly, so only reflection sees the numbers that {@link a} itself holds.
 */
public class aTest {

    @Test
    public void drawableIdsAreLaidOutAsTheCommentsSay() throws Exception {
        Map<String, Integer> ids = ids(a.drawable.class);
        // checkLayout returns the ID before each gap; only the first gap is pinned here.
        List<Integer> jumps = checkLayout(ids, 0x07, 2131165186, 2131165597);
        assertEquals("first jump", 2131165268, (int) jumps.get(0));
        assertEquals(2131165386, (int) ids.get("ic_audiotrack_dark"));
        for (int n = 0; n < 16; n++) {
            assertEquals(2131165402 + n, (int) ids.get(String.format("ic_group_collapse_%02d", n)));
            assertEquals(2131165418 + n, (int) ids.get(String.format("ic_group_expand_%02d", n)));
        }
        for (int n = 0; n < 23; n++) {
            String step = String.format("_%02d_", n);
            // Dark and light alternate per step, so step n sits 2n past the series start: step 1
            // dark is 2131165444.
            assertEquals(2131165442 + 2 * n, (int) ids.get("ic_mr_button_connected" + step + "dark"));
            assertEquals(2131165443 + 2 * n, (int) ids.get("ic_mr_button_connected" + step + "light"));
            assertEquals(2131165488 + 2 * n, (int) ids.get("ic_mr_button_connecting" + step + "dark"));
            assertEquals(2131165489 + 2 * n, (int) ids.get("ic_mr_button_connecting" + step + "light"));
        }
    }

    @Test
    public void stringIdsAreLaidOutAsTheCommentsSay() throws Exception {
        Map<String, Integer> ids = ids(a.string.class);
        List<Integer> jumps = checkLayout(ids, 0x0D, 2131558400, 2131558536);
        // Exactly two gaps, after 2131558430 and after 2131558525; every other pair of neighbours
        // in name order differs by one.
        assertEquals("IDs before each jump", Arrays.asList(2131558430, 2131558525), jumps);
        assertEquals(2131558506, (int) ids.get("mr_button_content_description"));
        assertEquals(2131558535, (int) ids.get("search_menu_title"));
    }

    /** The int constants of one nested class, by name in sorted order. */
    private static Map<String, Integer> ids(Class<?> type) throws IllegalAccessException {
        Map<String, Integer> ids = new TreeMap<>();
        // getFields returns public fields only, and the TreeMap orders them by name so that
        // values() follows name order.
        for (Field field : type.getFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }

    /**
     * Checks package, type, first and last ID, and that IDs rise strictly as the names sort.
     * Returns each ID that the next one does not follow by one.
     */
    private static List<Integer> checkLayout(Map<String, Integer> ids, int type, int first, int last) {
        List<Integer> values = new ArrayList<>(ids.values());
        // Index 0 is the ID of the alphabetically first name; an empty class makes get(0) throw
        // instead of failing an assertion.
        assertEquals("first", first, (int) values.get(0));
        assertEquals("last", last, (int) values.get(values.size() - 1));
        List<Integer> jumps = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            int id = values.get(i);
            assertTrue("zero ID", id != 0);
            // Bits 24 to 31 hold the package and bits 16 to 23 the type, so 0x7F070002 gives 0x7F
            // and 0x07.
            assertEquals("package of " + id, 0x7F, id >>> 24);
            assertEquals("type of " + id, type, (id >> 16) & 0xFF);
            if (i > 0) {
                int previous = values.get(i - 1);
                assertTrue(previous + " then " + id, id > previous);
                if (id != previous + 1) {
                    // Stores the ID just before the gap, not the gap size, so callers compare
                    // against the last ID of each run.
                    jumps.add(previous);
                }
            }
        }
        return jumps;
    }
}
