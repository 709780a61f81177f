/*
 * Checks, by reflection over the resource-ID class, that its ids follow a packed layout and that
 * its styleable index constants resolve to the right attr ids. The first test walks every nested
 * class except styleable. The second first gathers the styleable int arrays, then matches each int
 * index constant to its array by name prefix and compares the array slot with the expected attr
 * id.
 */
package com.NorbeVel.FaceTune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** Platform attr ids that the {@code android_} index constants point at. */
    private static final Map<String, Integer> PLATFORM_ATTRS = new HashMap<>();

    static {
        PLATFORM_ATTRS.put("orientation", 0x010100c4);
        PLATFORM_ATTRS.put("background", 0x010100d4);
    }

    @Test
    public void everyIdHasThePackageAndItsClassTypeByteAndIsUnique() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and small indexes rather than packed ids, so the byte checks
            // would not fit it.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            Set<Integer> seen = new HashSet<>();
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // The top byte must be 0x7f: 0x7f0b0012 >>> 24 gives 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type byte for its class (0x7f0b0012 gives 0x0b),
                    // and every later field must repeat it.
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
                // Set.add returns false on a repeat, so uniqueness is checked only within one
                // nested class.
                assertTrue(name + " shares its id", seen.add(id));
            }
        }
    }

    @Test
    public void everyStyleableIndexLandsOnItsAttrId() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String array = null;
            for (String candidate : arrays.keySet()) {
                // The longest matching prefix wins, so StickerView_borderColor resolves to array
                // StickerView and attr borderColor.
                if (name.startsWith(candidate + "_")
                        && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(name + " has no array", array);
            String attr = name.substring(array.length() + 1);
            // Names with the android_ prefix use the local platform table; other names go through
            // R.attr, where a missing field throws and fails the test.
            Integer expected = attr.startsWith("android_")
                    ? PLATFORM_ATTRS.get(attr.substring("android_".length()))
                    : (Integer) R.attr.class.getField(attr).getInt(null);
            assertNotNull(name + " has no known platform attr", expected);
            // The index constant's value picks the array slot to compare.
            assertEquals(name, (int) expected, arrays.get(array)[field.getInt(null)]);
        }
    }
}
