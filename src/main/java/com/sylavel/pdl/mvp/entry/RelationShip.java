/*
 * Maps contact relationships between integer keys and Chinese labels. Key 0 is kept for the
 * unknown entry, and there is no key 4. The two list methods build choices from values() in
 * declaration order and leave out the unknown entry.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum RelationShip {

    RELATION_SHIP0(0, "未知"),
    RELATION_SHIP1(1, "父亲"),
    RELATION_SHIP2(2, "母亲"),
    RELATION_SHIP3(3, "配偶"),
    RELATION_SHIP5(5, "兄弟"),
    RELATION_SHIP6(6, "姐妹"),
    RELATION_SHIP7(7, "朋友"),
    RELATION_SHIP8(8, "同事");

    private int key;
    private String value;

    private RelationShip(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static String getRelationShipValue(int key) {
        for (int i = 0; i < RelationShip.values().length; i++) {
            if (RelationShip.values()[i].key == key)
                return RelationShip.values()[i].value;
        }
        // An unmatched key, such as 4, falls back to the unknown entry.
        return RELATION_SHIP0.value;
    }

    public static int getRelationShipKey(String value) {
        for (int i = 0; i < RelationShip.values().length; i++) {
            if (RelationShip.values()[i].value.equals(value))
                return RelationShip.values()[i].key;
        }
        // An unmatched label returns 1, not 0, so the two lookups fall back to different entries.
        return RELATION_SHIP1.key;
    }

    public static String getRelationShipKeyString(String value) {
        return String.valueOf(getRelationShipKey(value));
    }

    public static List<String> getRelationValueList1() {
        List<String> relationShipList = new ArrayList<>();
        for (int i = 0; i < RelationShip.values().length; i++) {
            // Only keys strictly between 0 and 5 pass, that is 1, 2 and 3, so this list has three
            // items.
            if (RelationShip.values()[i].key > RELATION_SHIP0.key &&
                    RelationShip.values()[i].key < RELATION_SHIP5.key)
            relationShipList.add(values()[i].value);
        }
        return relationShipList;
    }

    public static List<String> getRelationValueList2() {
        List<String> relationShipList = new ArrayList<>();
        for (int i = 0; i < RelationShip.values().length; i++) {
            // Every key above 0 passes, so this list has seven items, from RELATION_SHIP1 through
            // RELATION_SHIP8.
            if (RelationShip.values()[i].key > RELATION_SHIP0.key) {
                relationShipList.add(values()[i].value);
            }
        }
        return relationShipList;
    }

}
