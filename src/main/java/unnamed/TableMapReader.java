/*
 * Walks a FlatBuffers-style table tree and merges string name/value pairs into a HashMap, and the
 * map also decides which branches get followed. A table's key string (field slot 4) must already
 * be a key in the map. The value stored under that key picks child tables, either by exact binary
 * search or by range comparison, depending on the byte at slot 6. Each chosen child writes its
 * entries (slot 8) into the map and recurses into its nested tables (slot 6). Entries written by
 * one branch can therefore steer later ones.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TableMapReader {
    public static void readEntries(FlatTable table, HashMap map) {
        int keyField = table.offset(4);
        // An absent key field looks up a null key, which HashMap allows; if there is no match,
        // nothing is read from this table.
        if (map.containsKey(keyField != 0 ? table.string(keyField + table.position) : null)) {
            int keyField2 = table.offset(4);
            // The map's current value for this table's key is what drives the selection of
            // children below.
            String selected = (String) map.get(keyField2 != 0 ? table.string(keyField2 + table.position) : null);
            ArrayList matches = new ArrayList<>();
            int modeField = table.offset(6);
            // An absent mode field reads as 0, which selects exact mode.
            if ((modeField != 0 ? table.buffer.get(modeField + table.position) : (byte) 0) != 0) {
                // Range mode: collect every child whose key is on the requested side of the selected value
                int i = 0;
                while (true) {
                    int childrenField = table.offset(8);
                    if (i >= (childrenField != 0 ? table.vectorLength(childrenField) : 0)) {
                        break;
                    }
                    Table child = new IntParamDerived(1);
                    int childrenField2 = table.offset(8);
                    if (childrenField2 != 0) {
                        int elementPos = i * 4 + table.vector(childrenField2);
                        child.reset(table.buffer.getInt(elementPos) + elementPos, table.buffer);
                    } else {
                        child = null;
                    }
                    int modeField2 = table.offset(6);
                    // Mode 1 keeps children whose key is at or below selected; any other nonzero
                    // mode keeps those at or above. With selected "m" and mode 1, keys "a" and "m"
                    // match but "z" does not.
                    if ((modeField2 != 0 ? table.buffer.get(modeField2 + table.position) : (byte) 0) == 1) {
                        int childKeyField = child.offset(4);
                        if (selected.compareTo(childKeyField != 0 ? child.string(childKeyField + child.position) : null) >= 0) {
                            matches.add(child);
                        }
                    } else {
                        int childKeyField = child.offset(4);
                        if (selected.compareTo(childKeyField != 0 ? child.string(childKeyField + child.position) : null) <= 0) {
                            matches.add(child);
                        }
                    }
                    i++;
                }
            } else {
                // Exact mode: binary search over the key-sorted children vector
                int childrenField = table.offset(8);
                Table found;
                search: {
                    if (childrenField != 0) {
                        int vectorStart = table.vector(childrenField);
                        ByteBuffer buffer = table.buffer;
                        byte[] keyBytes = selected.getBytes(StandardCharsets.UTF_8);
                        // The vector's length sits in the 4 bytes before its first element. span
                        // counts the candidates still left from start.
                        int span = buffer.getInt(vectorStart - 4);
                        int start = 0;
                        while (span != 0) {
                            int half = span / 2;
                            int elementPos = (start + half) * 4 + vectorStart;
                            int tablePos = buffer.getInt(elementPos) + elementPos;
                            // tableStart equals tablePos. The key's field offset is read from that
                            // table's vtable slot 4, and the string offset is then followed.
                            int vtableDistance = buffer.capacity() - tablePos;
                            int tableStart = buffer.capacity() - vtableDistance;
                            int keyPos = buffer.getShort(tableStart + 4 - buffer.getInt(tableStart)) + tableStart;
                            int stringPos = buffer.getInt(keyPos) + keyPos;
                            int stringLength = buffer.getInt(stringPos);
                            int length = keyBytes.length;
                            // Stored UTF-8 bytes are compared with keyBytes as signed Java bytes,
                            // and the lengths decide when one is a prefix of the other. Stored
                            // "ab" against key "abc" gives -1, so the search moves right.
                            int min = Math.min(stringLength, length);
                            int j = 0;
                            while (true) {
                                int comparison;
                                if (j < min) {
                                    int bytePos = stringPos + 4 + j;
                                    if (buffer.get(bytePos) == keyBytes[j]) {
                                        j++;
                                        continue;
                                    }
                                    comparison = buffer.get(bytePos) - keyBytes[j];
                                } else {
                                    comparison = stringLength - length;
                                }
                                // The stored key is greater than selected, so only the lower half
                                // is kept.
                                if (comparison > 0) {
                                    span = half;
                                } else {
                                    if (comparison >= 0) {
                                        found = new IntParamDerived(1);
                                        found.reset(tablePos, buffer);
                                        break search;
                                    }
                                    // The stored key is smaller, so the search skips past the
                                    // probe: start 0, span 5, half 2 becomes start 3, span 2.
                                    half++;
                                    start += half;
                                    span -= half;
                                }
                                break;
                            }
                        }
                    }
                    // Reached when the children field is absent or the search runs out, leaving no
                    // exact match.
                    found = null;
                }
                if (found != null) {
                    matches.add(found);
                }
            }
            // Both branches above add only IntParamDerived instances, so this cast holds.
            Iterator iterator = matches.iterator();
            while (iterator.hasNext()) {
                Table match = (IntParamDerived) iterator.next();
                int i = 0;
                while (true) {
                    int entriesField = match.offset(8);
                    if (i >= (entriesField != 0 ? match.vectorLength(entriesField) : 0)) {
                        break;
                    }
                    Table entry = new FlatTable(1);
                    int entriesField2 = match.offset(8);
                    if (entriesField2 != 0) {
                        int elementPos = i * 4 + match.vector(entriesField2);
                        entry.reset(match.buffer.getInt(elementPos) + elementPos, match.buffer);
                    } else {
                        entry = null;
                    }
                    int nameField = entry.offset(4);
                    String name = nameField != 0 ? entry.string(nameField + entry.position) : null;
                    int valueField = entry.offset(6);
                    // A later entry with the same name overwrites an earlier one. A missing name
                    // or value field is stored as null.
                    map.put(name, valueField != 0 ? entry.string(valueField + entry.position) : null);
                    i++;
                }
                int k = 0;
                while (true) {
                    int nestedField = match.offset(6);
                    if (k >= (nestedField != 0 ? match.vectorLength(nestedField) : 0)) {
                        break;
                    }
                    FlatTable nested = new FlatTable(1);
                    int nestedField2 = match.offset(6);
                    if (nestedField2 != 0) {
                        int elementPos = k * 4 + match.vector(nestedField2);
                        nested.reset(match.buffer.getInt(elementPos) + elementPos, match.buffer);
                    } else {
                        nested = null;
                    }
                    // Runs on the same map after this match's entries are written, so those
                    // entries can satisfy the key check of a nested table.
                    readEntries(nested, map);
                    k++;
                }
            }
        }
    }
}
