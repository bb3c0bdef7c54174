// Stand-in for the Megvii (Face++) ID-card SDK's card attributes, under the name the app calls them
// (com.megvii.a.a.a_2; not to be had here): only the card side, the nested enum a_3.
package com.megvii.a.a;

public class a_2 {

    public enum a_3 {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
