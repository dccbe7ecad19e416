/*
 * Wraps a list of strings given to the constructor, held by reference in a package-visible field.
 */
package com.cyviza.apartment.model;

import java.util.ArrayList;

public class ModelHowNewExpens {

    ArrayList<String> who;

    public ModelHowNewExpens(ArrayList<String> who) {
        this.who = who;
    }

}
