/*
 * Pairs a numeric category id with its name; toString gives the name, so the object shows as its
 * name wherever it is turned into text.
 */
package com.belrivan.wordsearchfree;

class Category {

    public int CategoryID = 0;
    public String Category = "";

    public Category(int categoryID, String category) {
        CategoryID = categoryID;
        Category = category;
    }

    @Override
    public String toString() {
        return Category;
    }
}
